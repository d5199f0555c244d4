/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a native ad load. A served id gets
 * onADLoaded with its ad, any other id onNoAD.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.mobilead.ServedAds;

import java.util.Collections;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        ServedAds.load(params.getPositionId(), ad -> {
            if (ad == null) {
                listener.onNoAD(new AdError("no native ad for " + params.getPositionId()));
                return;
            }
            ad.setAdListener(listener);
            listener.onADLoaded(Collections.singletonList(ad));
        });
    }
}
