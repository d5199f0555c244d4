/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): why a banner or interstitial load failed.
 */
package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(String msg) {
        super(msg);
    }
}
