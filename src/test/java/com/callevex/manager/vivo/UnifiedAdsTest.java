/*
 * Checks BannerNewUtils and InterstNewUtils on a plain activity. A served banner is counted ready
 * and shown, moves when given a second container for the same id, and destroy empties the
 * container it is in; a served interstitial is shown over the content and counted.
 */
package com.callevex.manager.vivo;

import static com.callevex.manager.RecordAd.Action.ready;
import static com.callevex.manager.RecordAd.Action.show;
import static com.callevex.manager.RecordAd.Type.Banner;
import static com.callevex.manager.RecordAd.Type.Spot;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.callevex.AdTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The public unified banner and interstitial. */
public class UnifiedAdsTest extends AdTestBase {
    @Test
    public void aReadyBannerIsShownMovesToAnotherContainerDestroyClearsItAndAServedInterstitialIsShown() {
        serve("u1", "Unified banner", 0);
        serve("s1", "Unified spot", 0);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        FrameLayout other = new FrameLayout(activity);
        activity.setContentView(container);
        // Both containers are in the window, so either can hold the banner.
        activity.addContentView(other, new FrameLayout.LayoutParams(-1, -1));

        BannerNewUtils.getInstance(activity).setBannerView("u1", container);
        idle();
        assertEquals("Unified banner", texts(container));
        assertEquals(1, count(Banner, ready));
        assertEquals(1, count(Banner, show));
        // The same position id with another container moves the ad there and leaves the old
        // container empty.
        BannerNewUtils.getInstance(activity).setBannerView("u1", other);
        idle();
        assertEquals("Unified banner", texts(other));
        assertEquals(0, container.getChildCount());
        BannerNewUtils.getInstance(activity).destroy(other);
        assertEquals(0, other.getChildCount());

        InterstNewUtils.getInstance(activity).setInterst("s1");
        idle();
        assertEquals("Unified spot", texts(activity.findViewById(android.R.id.content)));
        assertEquals(1, count(Spot, show));
    }
}
