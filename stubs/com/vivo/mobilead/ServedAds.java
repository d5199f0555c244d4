/*
 * Stand-in for the vivo ad network SDK (not the vendor's code): the ads it serves, by position
 * id. A test or the start puts them here; every load answers on a later turn of the main looper.
 */
package com.vivo.mobilead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class ServedAds {
    private static final Map<String, NativeResponse> ADS = new HashMap<>();

    public static void serve(String posId, NativeResponse ad) {
        ADS.put(posId, ad);
    }

    public static void clear() {
        ADS.clear();
    }

    /** Hands the ad served for posId, or null when there is none, to answer on the main looper. */
    public static void load(String posId, Consumer<NativeResponse> answer) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(ADS.get(posId)));
    }

    /** A plain view with the ad's title; a click on it runs onClick. */
    public static TextView view(Context context, NativeResponse ad, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText(ad.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF202020);
        view.setBackgroundColor(0xFFFFE082);
        view.setOnClickListener(v -> onClick.run());
        return view;
    }

    /** Shows the ad over the activity; a click runs onClick, then removes it and runs onClose. */
    public static void showOver(Activity activity, NativeResponse ad, Runnable onClick, Runnable onClose) {
        View view = view(activity, ad, onClick);
        view.setOnClickListener(v -> {
            onClick.run();
            ((ViewGroup) v.getParent()).removeView(v);
            onClose.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
    }
}
