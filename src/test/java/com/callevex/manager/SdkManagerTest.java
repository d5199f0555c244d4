/*
 * Checks ads through SdkManager on GameMain, whose content's first child is the ad container. A
 * served template banner fills it and closeBanner empties it; showSpot shows the template
 * interstitial. A banner id with no ad hands over to the native banner, retries between the two
 * platforms stop after a bounded count, and showSplash starts the splash activity.
 */
package com.callevex.manager;

import static com.callevex.manager.RecordAd.Action.fail;
import static com.callevex.manager.RecordAd.Action.req;
import static com.callevex.manager.RecordAd.Action.show;
import static com.callevex.manager.RecordAd.Type.Banner;
import static com.callevex.manager.RecordAd.Type.Spot;
import static com.callevex.manager.RecordAd.Type.SpotNat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevex.AdTestBase;
import com.callevex.manager.vivo.BannerUtils;
import com.callevex.manager.vivo.VivoSplash;
import com.game.main.GameMain;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The template banner and interstitial, and the splash, through SdkManager. */
public class SdkManagerTest extends AdTestBase {
    static ViewGroup container(GameMain game) {
        // These tests take the first child of the activity's content view as the container the
        // banner goes into.
        return (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void templateBannerAndInterstitialAreShownAndTheBannerCloses() {
        serve("vivo_banner", "Banner ad", 0);
        serve("vivo_spot", "Spot ad", 0);
        GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
        // The banner appears only after idle, so its load and show run on the main looper.
        idle();
        ViewGroup container = container(game);
        assertEquals("Banner ad", texts(container));
        assertEquals(1, count(Banner, show));
        // closeBanner goes to bannerSdk, the platform that showed last, which here removes its
        // view.
        SdkManager.getInstance().closeBanner();
        assertEquals(0, container.getChildCount());

        // spotnum starts at 0, so this first showSpot goes to sdks[0], the template platform.
        SdkManager.getInstance().showSpot();
        idle();
        assertEquals("Spot ad", texts(game.findViewById(android.R.id.content)));
        assertEquals(1, count(Spot, show));
    }

    @Test
    public void theTemplateBannerMovesToAnotherContainer() {
        serve("vivo_banner", "Banner ad", 0);
        GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
        idle();
        FrameLayout other = new FrameLayout(game);
        // Handing BannerUtils another container moves the same ad there and leaves the first
        // container empty.
        BannerUtils.getInstance(game).setBannerView("vivo_banner", other);
        idle();
        assertEquals("Banner ad", texts(other));
        assertEquals(0, container(game).getChildCount());
    }

    @Test
    public void aBannerIdNotServedHandsTheBannerToTheNativeSdk() throws Exception {
        // No ad is served for bid 'none', so the template banner fails and the banner passes to
        // the native id.
        settings("{vivo: {bid: 'none', nativeidList: ['native_1']}}");
        serve("native_1", "Native ad", 0);
        GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
        idle();
        assertEquals(1, count(Banner, fail));
        assertTrue(texts(container(game)).startsWith("Native ad|Native ad details"));
    }

    @Test
    public void retriesEndWhenNothingIsServed() throws Exception {
        settings("{vivo: {bid: 'b', spoid: 's', nativeid: 'n'}}");
        Robolectric.buildActivity(GameMain.class).setup();
        SdkManager.getInstance().showSpot();
        idle();
        // Each native failure hands over to the template one and back, until the fifth.
        assertEquals(10, count(Banner, req));
        // The failures split evenly, five on each platform, matching the alternating banner
        // requests.
        assertEquals(5, count(Spot, fail));
        assertEquals(5, count(SpotNat, fail));
        // A minute later the request count is unchanged and the looper has nothing queued, so the
        // hand-offs have stopped rather than being rescheduled.
        idleFor(60);
        assertEquals(10, count(Banner, req));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void showSplashStartsTheSplash() {
        GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
        // showSplash uses bannerSdk when a banner was shown and sdks[0] otherwise; here the
        // activity started is VivoSplash.
        SdkManager.getInstance().showSplash();
        assertEquals(VivoSplash.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
