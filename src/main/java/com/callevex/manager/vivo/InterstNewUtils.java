/*
 * Loads a vivo unified interstitial for a caller-given position ID and shows it as soon as the SDK
 * reports it ready. Each setInterst call builds a new ad into the shared field, starts loading,
 * then records the request. The listener records ready, show, click and fail through RecordAd and
 * AdReqUtils. A failed load hands off to SdkManager.showSpot(), and closing the ad does nothing
 * here. setvideo builds a separate, local video interstitial whose callbacks are all empty.
 */
package com.callevex.manager.vivo;

import android.app.Activity;
import android.util.Log;

import com.callevex.manager.RecordAd;
import com.callevex.manager.SdkManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

/**
 * vivo插屏广告
 */
public class InterstNewUtils {
    public static String TAG = "Vivo_InterstUtils";
    private Activity activity;
    private static InterstNewUtils interstUtils;
    /**
     * Latest ad built by setInterst; the ready callback reads this field to show the ad.
     */
    private UnifiedVivoInterstitialAd interstitialAd;
    public InterstNewUtils(Activity activity) {
        this.activity = activity;
    }
    /**
     * Single shared instance, made again when a different activity is passed.
     */
    public static InterstNewUtils getInstance(Activity activity) {
        if (interstUtils == null || interstUtils.activity != activity) interstUtils = new InterstNewUtils(activity);
        return interstUtils;
    }
    /**
     * Called with a position ID each time an interstitial is wanted; no ID selection or retry
     * happens in this class.
     */
    public void setInterst(String posID){
        AdParams.Builder builder = new AdParams.Builder(posID);
        interstitialAd = new UnifiedVivoInterstitialAd(activity, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {//广告物料加载完成的回调
                // Showing from the ready callback makes display follow loading with no separate
                // show call from the caller. Ready is recorded after showAd is invoked.
                interstitialAd.showAd();
                RecordAd.record(activity,RecordAd.Type.Spot,RecordAd.Action.ready);
            }

            @Override
            public void onAdClose() {//广告关闭的回调
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {//广告加载失败的回调
                Log.e(TAG,"插屏广告错误"+vivoAdError);
                RecordAd.record(activity,RecordAd.Type.Spot,RecordAd.Action.fail);
                // No retry with this ID; the next choice is left to SdkManager.
                SdkManager.getInstance().showSpot();
            }

            @Override
            public void onAdShow() {//广告展示时的回调
                AdReqUtils.getInstance().setRecord(AdType.spot,AdType.show, AdType.unknown);
                RecordAd.record(activity,RecordAd.Type.Spot,RecordAd.Action.show);
            }

            @Override
            public void onAdClick() {//广告被点击时的回调
                AdReqUtils.getInstance().setRecord(AdType.spot,AdType.onclick, AdType.unknown);
                RecordAd.record(activity,RecordAd.Type.Spot,RecordAd.Action.click);
            }
        }, builder.build());
        interstitialAd.loadAd();

        // The request is counted once loadAd has been started, whether the listener later reports
        // ready or failure.
        AdReqUtils.getInstance().setRecord(AdType.spot,AdType.request, AdType.unknown);
        RecordAd.record(activity,RecordAd.Type.Spot,RecordAd.Action.req);
    }
    /**
     * Builds a video interstitial in a local variable, then calls loadVideoAd and showVideoAd with
     * the activity. No callback here records events.
     */
    private void setvideo(String posID){
        AdParams.Builder builder = new AdParams.Builder(posID);
        UnifiedVivoInterstitialAd interstitialAd = new UnifiedVivoInterstitialAd(activity, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {//广告物料加载完成的回调

            }

            @Override
            public void onAdClose() {//广告关闭的回调

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {//广告加载失败的回调

            }

            @Override
            public void onAdShow() {//广告展示时的回调

            }

            @Override
            public void onAdClick() {//广告被点击时的回调

            }
        }, builder.build());
        interstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
                //视频开始播放
            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoPause() {
                //视频暂停播放回调

            }

            @Override
            public void onVideoCompletion() {
                //视频播放完毕回调

            }

            @Override
            public void onVideoError(VivoAdError error) {
                //视频播放过程中的错误回调

            }
        });
        interstitialAd.loadVideoAd();
        interstitialAd.showVideoAd(activity);
    }
}
