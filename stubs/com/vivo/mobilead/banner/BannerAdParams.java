/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): the position id of a banner request.
 */
package com.vivo.mobilead.banner;

public class BannerAdParams {
    private final String positionId;

    private BannerAdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /** The stand-in loads each banner once; the interval is not used. */
        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(positionId);
        }
    }
}
