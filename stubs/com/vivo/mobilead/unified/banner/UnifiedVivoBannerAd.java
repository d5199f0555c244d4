/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a unified banner. On loadAd a
 * served id is ready with a view of the ad's title and shows when that view is attached; any
 * other id gets onAdFailed. An answer that comes after destroy is dropped.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.ServedAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        ServedAds.load(params.getPositionId(), ad -> {
            if (destroyed) {
                return;
            }
            if (ad == null) {
                listener.onAdFailed(new VivoAdError("no banner ad for " + params.getPositionId()));
                return;
            }
            TextView adView = ServedAds.view(activity, ad, listener::onAdClick);
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onAdReady(adView);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
