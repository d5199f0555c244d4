/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): why a native or splash load failed.
 */
package com.vivo.ad.model;

public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AdError: " + msg;
    }
}
