/*
 * Loads a vivo interstitial through the VivoInterstitialAd API for a caller-given position ID and
 * shows it once the SDK reports it ready. setInterst creates the ad into the shared field, starts
 * loading and records the request. The listener records ready, show, click and fail, and a failed
 * load hands over to SdkManager.showSpot(). Closing the ad does nothing here.
 */
package com.callevex.manager.vivo;

import android.app.Activity;
import android.util.Log;

import com.callevex.manager.RecordAd;
import com.callevex.manager.SdkManager;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

/**
 * vivo插屏广告
 */
public class InterstUtils {
    public static String TAG = "Vivo_InterstUtils";
    private Activity activity;
    private static InterstUtils interstUtils;
    /**
     * Most recent ad; onAdReady shows whatever this field holds.
     */
    private VivoInterstitialAd interstitialAd;
    public InterstUtils(Activity activity) {
        this.activity = activity;
    }
    /**
     * Single shared instance, made again when a different activity is passed.
     */
    public static InterstUtils getInstance(Activity activity) {
        if (interstUtils == null || interstUtils.activity != activity) interstUtils = new InterstUtils(activity);
        return interstUtils;
    }
    public void setInterst(String posID){
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(posID);
        interstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {//广告物料加载完成的回调
                // Display starts straight from the ready callback, so callers never show the ad
                // themselves.
                interstitialAd.showAd();
                RecordAd.record(activity,RecordAd.Type.Spot,RecordAd.Action.ready);
            }

            @Override
            public void onAdClosed() {//广告关闭的回调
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
        });
        interstitialAd.load();

        // Request events are recorded once load() has started, whatever the outcome.
        AdReqUtils.getInstance().setRecord(AdType.spot,AdType.request, AdType.unknown);
        RecordAd.record(activity,RecordAd.Type.Spot,RecordAd.Action.req);
    }
}
