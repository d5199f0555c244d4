/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): why a unified ad load failed.
 */
package com.vivo.mobilead.unified.base;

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
