/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a unified interstitial. A served
 * ad is ready, and showAd covers the activity with it until it is clicked; any other id gets
 * onAdFailed. The stand-in serves no video: a video ad loads and shows as a plain one.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.ServedAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdParams params;
    private NativeResponse ad;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        ServedAds.load(params.getPositionId(), ad -> {
            this.ad = ad;
            if (ad == null) {
                listener.onAdFailed(new VivoAdError("no interstitial ad for " + params.getPositionId()));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd() {
        if (ad != null) {
            ServedAds.showOver(activity, ad, listener::onAdClick, listener::onAdClose);
            listener.onAdShow();
        }
    }

    public void setMediaListener(MediaListener mediaListener) {
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
