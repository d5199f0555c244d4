/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): the position id of an ad request,
 * the base of every kind's request.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    protected AdParams(Builder builder) {
        positionId = builder.positionId;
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

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
