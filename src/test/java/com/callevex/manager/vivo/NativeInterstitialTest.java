/*
 * Checks the native interstitial reached when the template interstitial id 'none' gets no ad. It
 * covers the served ad's texts and removal through the close area, close sizes and alpha taken
 * from settings or their defaults, two shows before a load leaving one ad, click counting and
 * removal, and retries over failing ids where a response without images is counted ready but not
 * shown.
 */
package com.callevex.manager.vivo;

import static com.callevex.manager.RecordAd.Action.click;
import static com.callevex.manager.RecordAd.Action.fail;
import static com.callevex.manager.RecordAd.Action.ready;
import static com.callevex.manager.RecordAd.Action.show;
import static com.callevex.manager.RecordAd.Type.SpotNat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.callevex.AdTestBase;
import com.callevex.manager.SdkManager;
import com.game.main.GameMain;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.ServedAds;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** The native interstitial, reached when the template interstitial has no ad. */
public class NativeInterstitialTest extends AdTestBase {
    private View content;

    /** Shows the interstitial in the game, started with these settings on the first call. */
    private void showSpot(String nativeIds, String settings) throws Exception {
        // spoid 'none' makes the template interstitial fail and hand over to the native ids.
        settings("{vivo: {spoid: 'none', nativeidList: [" + nativeIds + "]}" + settings + "}");
        // The game is built once per test; later calls only change settings and show again, which
        // the defaults check relies on.
        if (content == null) {
            content = Robolectric.buildActivity(GameMain.class).setup().get().findViewById(android.R.id.content);
        }
        SdkManager.getInstance().showSpot();
        idle();
    }

    private View find(String name) {
        return content.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    @Test
    public void servedAdCoversTheGameAndTheCloseAreaRemovesIt() throws Exception {
        serve("n1", "Native spot", 2);
        showSpot("'n1'", "");
        assertEquals("Native spot|Native spot details|查看详细|×", texts(find("native_lay")));
        assertEquals(1, count(SpotNat, show));
        // The click goes to the close area, not the smaller close image.
        find("native_close_touch").performClick();
        assertNull(find("native_lay"));
    }

    @Test
    public void closeSizesAndAlphaComeFromTheSettingsOrTheirDefaults() throws Exception {
        serve("n1", "Native spot", 0);
        // touchSide and btnSide give the close area's and image's sizes in pixels; btnAlpha 128 is
        // asserted as alpha 0.5.
        showSpot("'n1'", ", touchSide: 40, btnSide: 30, btnAlpha: 128");
        RelativeLayout.LayoutParams touch = (RelativeLayout.LayoutParams) find("native_close_touch").getLayoutParams();
        assertEquals(40, touch.width);
        assertEquals(40, touch.height);
        assertEquals(RelativeLayout.TRUE, touch.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(30, find("native_close").getLayoutParams().width);
        assertEquals(0.5f, find("native_close").getAlpha(), 0);

        // Shown again without these keys, the defaults apply: 24 for both sizes and full alpha.
        showSpot("'n1'", "");
        assertEquals(24, find("native_close_touch").getLayoutParams().height);
        assertEquals(24, find("native_close").getLayoutParams().height);
        assertEquals(1f, find("native_close").getAlpha(), 0);
    }

    @Test
    public void aSecondShowBeforeTheFirstLoadLeavesOneAdThatTheCloseAreaRemoves() {
        serve("n1", "Native spot", 0);
        // A plain Activity without GameMain tests InterstNativeUtils on its own.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        InterstNativeUtils.getInstance(activity).setInterstNativadShow(Collections.singletonList("n1"));
        // Two calls before idle let two loads run, yet a single close leaves no native_lay, so
        // only one ad remains.
        InterstNativeUtils.getInstance(activity).setInterstNativadShow(Collections.singletonList("n1"));
        idle();
        find("native_close_touch").performClick();
        assertNull(find("native_lay"));
    }

    @Test
    public void aClickOnTheAdIsCountedAndRemovesIt() throws Exception {
        serve("n1", "Native spot", 0);
        showSpot("'n1'", "");
        // A click on the ad's button is counted and also removes the ad.
        find("native_comeon").performClick();
        assertEquals(1, count(SpotNat, click));
        assertNull(find("native_lay"));
    }

    @Test
    public void failingIdsAreRetriedOnceRoundTheListAndVideoShowsNothing() throws Exception {
        // With four ids and nothing served, two failures are counted.
        showSpot("'n1', 'n2', 'n3', 'n4'", "");
        assertEquals(2, count(SpotNat, fail));

        for (String id : new String[]{"n1", "n2", "n3", "n4"}) {
            // Each id now serves a response with no images and last argument 4, which the test
            // name treats as video.
            ServedAds.serve(id, new NativeResponse("Video", "", Collections.emptyList(), 0, 4));
        }
        SdkManager.getInstance().showSpot();
        idle();
        // The load counts as ready, but nothing is shown and no layout is added.
        assertEquals(1, count(SpotNat, ready));
        assertEquals(0, count(SpotNat, show));
        assertNull(find("native_lay"));
    }
}
