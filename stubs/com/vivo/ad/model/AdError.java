/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): why a load failed.
 */
package com.vivo.ad.model;

public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ": " + msg;
    }
}
