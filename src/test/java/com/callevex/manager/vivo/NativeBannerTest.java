/*
 * Checks the native banner that takes over once the template banner id 'none' gets no ad. A served
 * ad's texts, bottom placement, height from settings, an image downloaded from a local HTTP server
 * and scaled down, click counting and the close button are covered. Other tests show how native
 * ids are split between banner and interstitial and rotated on refresh, the fifteen-second default
 * refresh, and how failing ids are retried.
 */
package com.callevex.manager.vivo;

import static com.callevex.manager.RecordAd.Action.click;
import static com.callevex.manager.RecordAd.Action.fail;
import static com.callevex.manager.RecordAd.Action.req;
import static com.callevex.manager.RecordAd.Type.Banner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callevex.AdTestBase;
import com.callevex.manager.SdkManager;
import com.game.main.GameMain;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/** The native banner, reached when the template banner has no ad. */
public class NativeBannerTest extends AdTestBase {
    private ViewGroup container;

    private void startGame(String nativeIds, String more) throws Exception {
        // bid 'none' makes the template banner fail first; more goes inside the outer object, so
        // callers begin it with a comma.
        settings("{vivo: {bid: 'none', nativeidList: [" + nativeIds + "]}" + more + "}");
        container = (ViewGroup) ((ViewGroup) Robolectric.buildActivity(GameMain.class).setup().get()
                .findViewById(android.R.id.content)).getChildAt(0);
        idle();
    }

    private View find(String name) {
        // Ids are looked up by name, as Utils does, since the layout's ids come from resources.
        return container.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
    }

    @Test
    public void servedAdFillsTheBannerWithItsDownloadedImageAndTheCloseButtonEmptiesIt() throws Exception {
        // The image is far larger than the banner so decoding must shrink it; if the asked width
        // is 320, parse doubles inSampleSize to 4 (1280/4 = 320) and stops before 8 (1280/8 = 160
        // < 320).
        BufferedImage image = new BufferedImage(1280, 1280, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system choose a free port, which is read back to build the ad's url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ad.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            // Closing the exchange ends the response, so the client gets the whole body.
            exchange.close();
        });
        server.start();
        try {
            // The button's text follows appStatus: this test uses 1 and the single-id test uses 0,
            // and their asserted button texts differ.
            serve("native_1", "Native ad", 1, "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png");
            startGame("'native_1'", ", bannerh: 50");
            assertEquals("Native ad|Native ad details|立即打开", texts(container));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
            // bannerh 50 becomes the banner's layout height as given, in pixels.
            assertEquals(50, params.height);
            assertEquals(Gravity.BOTTOM, params.gravity);
            ImageView image1 = (ImageView) find("native_banner_img");
            // The image is fetched on another thread and posted back, so the looper runs until the
            // drawable is a bitmap.
            idleUntil(() -> image1.getDrawable() instanceof BitmapDrawable);
            // Scaled down to the screen's width of 320 pixels.
            assertEquals(320, ((BitmapDrawable) image1.getDrawable()).getBitmap().getWidth());
            find("native_banner_comeon").performClick();
            assertEquals(1, count(Banner, click));
            find("native_banner_close").performClick();
            assertEquals(0, container.getChildCount());
        } finally {
            // Stopped in finally, so a failed assertion doesn't leave the server bound to its
            // port.
            server.stop(0);
        }
    }

    private String bannerTitle() {
        // The title is the first piece of the flattened texts.
        return texts(container).split("\\|")[0];
    }

    @Test
    public void idsAreSplitBetweenBannerAndInterstitialAndTakenInTurnOnEachRefresh() throws Exception {
        for (String id : new String[]{"n1", "n2", "n3", "n4"}) {
            serve(id, id, 0);
        }
        // refTime 30 makes the banner refresh every thirty seconds.
        startGame("'n1', 'n2', 'n3', 'n4'", ", refTime: 30");
        String first = bannerTitle();
        // At 29 seconds the banner is unchanged; one more second triggers the refresh to another
        // id.
        idleFor(29);
        assertEquals(first, bannerTitle());
        idleFor(1);
        String second = bannerTitle();
        // A further refresh brings back the first title, so the banner cycles between two ids.
        idleFor(30);
        assertEquals(first, bannerTitle());
        SdkManager.getInstance().closeBanner();
        Set<String> all = new LinkedHashSet<>(Set.of(first, second));
        // Each showSpot adds the native interstitial's title, which comes from the ids the banner
        // didn't use.
        for (int i = 0; i < 2; i++) {
            SdkManager.getInstance().showSpot(); // the template interstitial fails over to the native one
            idle();
            all.add(texts(container.getRootView().findViewById(
                    app.getResources().getIdentifier("native_title", "id", app.getPackageName()))));
        }
        // The four ids all appear, so banner and interstitial between them used each id.
        assertEquals(Set.of("n1", "n2", "n3", "n4"), all);
        // After closeBanner a minute of refresh time adds no banner back.
        idleFor(60);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aSingleIdServesBothAndTheRefreshIsFifteenSecondsWhenUnset() throws Exception {
        serve("n1", "n1", 0);
        startGame("'n1'", "");
        int requests = count(Banner, req);
        // With no refTime no request is made in the first 14 seconds and one is made at 15.
        idleFor(14);
        assertEquals(requests, count(Banner, req));
        idleFor(1);
        assertEquals(requests + 1, count(Banner, req));
        assertEquals("n1", bannerTitle());
        SdkManager.getInstance().showSpot();
        idle();
        // The single id also serves the interstitial, which appears in the root view rather than
        // the container.
        assertTrue(texts(container.getRootView()).contains("n1|n1 details|点击安装"));
    }

    @Test
    public void failingIdsAreRetriedOnceRoundTheListThenOnlyOnRefresh() throws Exception {
        // Nothing is served, so every request fails.
        startGame("'n1', 'n2', 'n3', 'n4'", "");
        // The template banner, then the banner's two native ids once each.
        assertEquals(1 + 2, count(Banner, fail));
        // A refresh at fifteen seconds retries only one id, adding one failure.
        idleFor(15);
        assertEquals(1 + 3, count(Banner, fail));
    }
}
