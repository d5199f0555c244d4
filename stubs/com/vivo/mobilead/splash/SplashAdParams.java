/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a splash request: its position
 * id and the app's title and description, shown under the ad.
 */
package com.vivo.mobilead.splash;

public class SplashAdParams {
    private final Builder builder;

    private SplashAdParams(Builder builder) {
        this.builder = builder;
    }

    public String getPositionId() {
        return builder.positionId;
    }

    public String getAppTitle() {
        return builder.appTitle;
    }

    public String getAppDesc() {
        return builder.appDesc;
    }

    public static class Builder {
        private final String positionId;
        private String appTitle = "", appDesc = "";

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        /** The stand-in answers on the next turn of the main looper, so it never times out. */
        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        /** The stand-in's splash fills the window in either orientation. */
        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
