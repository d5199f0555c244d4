/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a template banner. It loads when
 * constructed: its view is there at once and gets the served ad's title, then ready and show;
 * any other id gets onAdFailed. An answer that comes after destroy is dropped.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.ServedAds;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final FrameLayout adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new FrameLayout(activity);
        ServedAds.load(params.getPositionId(), ad -> {
            if (destroyed) {
                return;
            }
            if (ad == null) {
                listener.onAdFailed(new VivoAdError("no banner ad for " + params.getPositionId()));
                return;
            }
            adView.addView(ServedAds.view(activity, ad, listener::onAdClick));
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        adView.removeAllViews();
    }
}
