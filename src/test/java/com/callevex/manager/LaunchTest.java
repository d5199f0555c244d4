/*
 * Checks the launcher's splash activity. It first asks for three permissions and shows a served
 * splash ad even when all are denied, counting one request, one show and one click. It opens
 * GameMain and finishes only once the show time has passed, not on the click. With permissions
 * already granted and nothing served, it counts a failure and opens the game at once, and a second
 * launch logs a restart request instead of a first one.
 */
package com.callevex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.callevex.AdTestBase;
import com.callevex.manager.vivo.VivoSplash;
import com.game.main.GameMain;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.xy.httpreq.AdReqUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The launcher's splash. */
public class LaunchTest extends AdTestBase {
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void servedSplashIsShownAfterThePermissionsThenOpensTheGame() {
        serve("vivo_splash", "Splash ad", 0);
        VivoSplash splash = Robolectric.buildActivity(VivoSplash.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(String.join(",", PERMISSIONS), String.join(",", request.requestedPermissions));
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
        // All three denied still leads to the ad, so showing the splash doesn't depend on the
        // grant.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        View content = splash.findViewById(android.R.id.content);
        assertTrue(texts(content).startsWith("Splash ad"));
        ((android.view.ViewGroup) content).getChildAt(0).performClick();
        assertEquals(1, count(RecordAd.Type.Splash, RecordAd.Action.req));
        assertEquals(1, count(RecordAd.Type.Splash, RecordAd.Action.show));
        assertEquals(1, count(RecordAd.Type.Splash, RecordAd.Action.click));
        // The click alone leaves the splash in place; nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Only after the show time does the splash start the game and finish itself.
        idleFor(VivoSplashAd.SHOW_MILLIS / 1000);
        assertEquals(GameMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashNotServedCountsTheFailureAndOpensTheGameAtOnce_laterLaunchesAreRestarts() {
        // Granting up front means no permission request is made; with no ad served for the splash
        // id the load fails.
        shadowOf(app).grantPermissions(PERMISSIONS);
        VivoSplash splash = Robolectric.buildActivity(VivoSplash.class).setup().get();
        idle();
        assertEquals(1, count(RecordAd.Type.Splash, RecordAd.Action.fail));
        assertEquals(GameMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second launch in the same process; the two log counts show the first-launch message
        // appears once and this launch logs a restart.
        Robolectric.buildActivity(VivoSplash.class).setup();
        idle();
        assertEquals(1, ShadowLog.getLogsForTag(AdReqUtils.TAG).stream().filter(log -> log.msg.equals("record splash request first")).count());
        assertEquals(1, ShadowLog.getLogsForTag(AdReqUtils.TAG).stream().filter(log -> log.msg.equals("record splash request onRestart")).count());
    }
}
