/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): unified interstitial events.
 */
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdClose();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();

    void onAdClick();
}
