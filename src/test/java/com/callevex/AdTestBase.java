/*
 * Base for the module's Robolectric tests. Before each test it clears the served ads and nulls the
 * singleton statics, so every test builds fresh instances. Subclasses get helpers to swap in
 * settings JSON, serve an ad for a position id, read RecordAd counts, drive the main looper and
 * flatten a view tree into its texts. Tests serve ads and set settings before building the
 * activity that requests them.
 */
package com.callevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevex.manager.RecordAd;
import com.callevex.sdk.Configure;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.ServedAds;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** What every test of the module starts from: no ads served and no singletons kept. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetModule() throws Exception {
        ServedAds.clear();
        // The module's singletons live in statics, which outlast a test in Robolectric's sandbox.
        for (String name : new String[]{"manager.SdkManager", "manager.VivoNewSdk", "manager.VivoNativeSdk",
                "manager.vivo.BannerUtils", "manager.vivo.InterstUtils", "manager.vivo.BannerNUtils",
                "manager.vivo.InterstNativeUtils", "manager.vivo.BannerNewUtils", "manager.vivo.InterstNewUtils"}) {
            Class<?> type = Class.forName("com.callevex." + name);
            for (Field field : type.getDeclaredFields()) {
                // Only a static field whose type is its own class is cleared, the field that holds
                // the single instance; other statics, such as an image cache, stay.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Replaces the shipped settings, as if the settings file held this JSON. */
    protected static void settings(String json) throws Exception {
        // Reflection replaces Configure's private static settings, overriding whatever load read
        // from the assets file.
        Field settings = Configure.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, new JSONObject(json));
    }

    protected static void serve(String posId, String title, int appStatus, String... imgUrls) {
        // The description is the title plus " details", which tests then match in the flattened
        // texts; appStatus and the image urls go through unchanged.
        ServedAds.serve(posId, new NativeResponse(title, title + " details", Arrays.asList(imgUrls), appStatus, 1));
    }

    protected int count(RecordAd.Type type, RecordAd.Action action) {
        // Builds the same key RecordAd.record uses, type and action joined by an underscore, and
        // reads 0 when that event was never recorded.
        return app.getSharedPreferences(RecordAd.PREFS, 0).getInt(type + "_" + action, 0);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        // Advances the paused main looper's clock by whole seconds and runs the delayed tasks that
        // fall due, which tests use for refresh timers and the splash's show time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until done holds, for work that another thread posts to it. */
    protected static void idleUntil(BooleanSupplier done) {
        // The ten-second deadline stops a background result that never arrives from hanging the
        // test; the method just returns and the caller's next check fails.
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            idle();
            // Yielding gives the background thread a chance to post its result between passes.
            Thread.yield();
        }
    }

    /** The texts a view shows, in layout order. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // The separator goes in only between two non-empty pieces, so a child without text
            // adds nothing; for example texts "A", an empty image and "B" flatten to "A|B".
            texts.append(texts.length() > 0 && !text.isEmpty() ? "|" : "").append(text);
        }
        return texts.toString();
    }
}
