/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a floating icon. A served ad is
 * ready, and showAd puts its title at the right edge of the activity until destroy; any other
 * id gets onAdFailed.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.ServedAds;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloaticonAd {
    private final AdParams params;
    private final UnifiedVivoFloaticonListener listener;
    private NativeResponse ad;
    private View icon;

    public UnifiedVivoFloaticonAd(Activity activity, AdParams params, UnifiedVivoFloaticonListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        ServedAds.load(params.getPositionId(), ad -> {
            this.ad = ad;
            if (ad == null) {
                listener.onAdFailed(new VivoAdError("no floating icon for " + params.getPositionId()));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        if (ad != null && icon == null) {
            icon = ServedAds.view(activity, ad, listener::onAdClick);
            activity.addContentView(icon, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
            listener.onAdShow();
        }
    }

    public void destroy() {
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
            listener.onAdClose();
        }
    }
}
