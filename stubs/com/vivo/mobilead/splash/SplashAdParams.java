/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a splash request: its position
 * id and the app's title and description, shown under the ad.
 */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.unified.base.AdParams;

public class SplashAdParams extends AdParams {
    private final String appTitle, appDesc;

    private SplashAdParams(Builder builder) {
        super(builder);
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public static class Builder extends AdParams.Builder {
        private String appTitle = "", appDesc = "";

        public Builder(String positionId) {
            super(positionId);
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

        @Override
        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
