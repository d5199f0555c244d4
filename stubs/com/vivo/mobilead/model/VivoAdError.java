/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): why a banner or interstitial load failed.
 */
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "VivoAdError: " + msg;
    }
}
