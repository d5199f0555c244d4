/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a template banner request.
 */
package com.vivo.mobilead.banner;

import com.vivo.mobilead.unified.base.AdParams;

public class BannerAdParams extends AdParams {
    private BannerAdParams(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        @Override
        public BannerAdParams build() {
            return new BannerAdParams(this);
        }
    }
}
