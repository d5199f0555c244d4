/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): unified banner events.
 */
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdClose();

    void onAdClick();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady(View adView);

    void onAdShow();
}
