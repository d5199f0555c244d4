/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a native ad request.
 */
package com.vivo.mobilead.nativead;

import com.vivo.mobilead.unified.base.AdParams;

public class NativeAdParams extends AdParams {
    private NativeAdParams(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        @Override
        public NativeAdParams build() {
            return new NativeAdParams(this);
        }
    }
}
