/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a template interstitial. A served
 * ad is ready, and showAd covers the activity with it until it is clicked; any other id gets
 * onAdFailed.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.ServedAds;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private NativeResponse ad;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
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
            ServedAds.showOver(activity, ad, listener::onAdClick, listener::onAdClosed);
            listener.onAdShow();
        }
    }
}
