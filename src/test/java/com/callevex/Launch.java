/*
 * Runs the app's launch path under Robolectric and prints each step instead of asserting. It
 * serves an ad for every id in the vivo settings, starts the activity the manifest declares as
 * launcher, answers its permission request with all granted, and lets the splash run for its full
 * show time. It then starts the activity the splash opened and prints that activity's content and
 * every RecordAd count.
 */
package com.callevex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.callevex.manager.RecordAd;
import com.callevex.sdk.Configure;
import com.callevex.sdk.IdModel;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start, not a test: the app launched as Android would, under Robolectric. The ad stand-in
 * serves the shipped settings' ids; each step is printed. Run by the README's start command.
 */
public class Launch extends AdTestBase {
    @Test
    public void start() {
        IdModel ids = Configure.getIdModel("vivo");
        // The native id list is copied so the single ids can be appended to it.
        List<String> served = new ArrayList<>(ids.getNativeidList());
        served.add(ids.getSpsid());
        served.add(ids.getBid());
        served.add(ids.getSpoid());
        served.add(ids.getNativeid());
        for (String id : served) {
            serve(id, "Ad for " + id, 0);
        }
        System.out.println("served ad ids: " + served);

        // The intent comes from the manifest, so the run starts whatever activity the app declares
        // as its entry rather than a fixed class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println("asked for " + String.join(", ", request.requestedPermissions) + "; all granted");
        // Pops the permission dialog's intent, so the later getNextStartedActivity returns the
        // activity the splash itself starts.
        shadowOf(splash).getNextStartedActivity();
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Answers with the same request code and names, granting each permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
        System.out.println("splash shows: " + texts(splash.findViewById(android.R.id.content)).replace('\n', ' '));
        // Passing the splash's show time, in whole seconds, lets the splash start the next
        // activity.
        idleFor(VivoSplashAd.SHOW_MILLIS / 1000);

        Activity game = start(shadowOf(splash).getNextStartedActivity());
        idle();
        System.out.println("ad container shows: " + texts(game.findViewById(android.R.id.content)));
        System.out.println("RecordAd counts: " + app.getSharedPreferences(RecordAd.PREFS, 0).getAll());
    }

    private static Activity start(Intent intent) {
        System.out.println("start " + intent.getComponent().getClassName());
        try {
            // Robolectric only records a started intent, so the named class is built here; setup
            // runs the lifecycle until the activity is visible.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that can't be loaded ends the run with this exception.
            throw new IllegalStateException(e);
        }
    }
}
