/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): banner and interstitial events.
 */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdClosed();

    void onAdClick();

    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady();

    void onAdShow();
}
