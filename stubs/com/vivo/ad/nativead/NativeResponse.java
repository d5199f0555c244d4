/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): one ad as the network serves it:
 * title, description, image urls, the advertised app's status (0 not installed, 1 installed) and
 * the material mode (4 is video). Every kind of ad in the stand-in is served as one of these.
 */
package com.vivo.ad.nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class NativeResponse {
    private final String title, desc;
    private final List<String> imgUrl;
    private final int appStatus, materialMode;
    private NativeAdListener listener;

    public NativeResponse(String title, String desc, List<String> imgUrl, int appStatus, int materialMode) {
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.appStatus = appStatus;
        this.materialMode = materialMode;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    /** Set by the load that hands this ad out; its listener gets the clicks registered next. */
    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Clicks on the container and on the button are reported to the listener of the load. */
    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams markParams, View button) {
        NativeAdListener clicks = listener;
        View.OnClickListener click = v -> clicks.onClick(this);
        container.setOnClickListener(click);
        button.setOnClickListener(click);
    }

    public void registerView(VivoNativeAdContainer container, FrameLayout.LayoutParams markParams, View button,
                             NativeVideoView videoView) {
        registerView(container, markParams, button);
    }
}
