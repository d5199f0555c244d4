/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): a splash ad. A served ad covers
 * the activity, is presented, and is dismissed a few seconds later; any other id gets onNoAD.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.ServedAds;

public class VivoSplashAd {
    public static final int SHOW_MILLIS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        dismiss = listener::onADDismissed;
    }

    public void loadAd() {
        ServedAds.load(params.getPositionId(), ad -> {
            if (ad == null) {
                listener.onNoAD(new AdError("no splash ad for " + params.getPositionId()));
                return;
            }
            TextView view = ServedAds.view(activity, ad, listener::onADClicked);
            view.append("\n\n" + params.getAppTitle() + "\n" + params.getAppDesc());
            activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
            listener.onADPresent();
            handler.postDelayed(dismiss, SHOW_MILLIS);
        });
    }

    public void close() {
        handler.removeCallbacks(dismiss);
    }
}
