/*
 * Tests the splash, start and policy screens against a local HTTP server, which `serve` starts on
 * the fixed address the app's settings name. `await` and `idleFor` advance Robolectric's main
 * looper so network results and delayed starts land. The tests read the static `AdUnitIds` fields
 * that the settings fill. A test that serves relies on `stopServer` to close the server so the
 * next one can bind the same port.
 */
package zenneren.fullhdvideoplayer.videoplayer.Splash;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import zenneren.fullhdvideoplayer.videoplayer.R;
import zenneren.fullhdvideoplayer.videoplayer.hdvideoplayer_activity.hdvideoplayer_VideoListActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * A one-entry `myappsdata` list. The first test expects its `admob_int`, `admob_native`,
     * `acc_policy` and `flag` values to appear in `AdUnitIds`.
     */
    static final String SETTINGS = "{\"myappsdata\":[{\"flag\":true,\"admob_app_id\":\"app\",\"admob_banner\":\"banner\","
            + "\"admob_int\":\"int-1\",\"admob_native\":\"native-1\",\"acc_name\":\"name\",\"acc_link\":\"link\","
            + "\"acc_policy\":\"http://127.0.0.1:8080/privacy\",\"first_app_list\":\"\",\"middle_app_list\":\"\",\"back_app_list\":\"\"}]}";
    HttpServer server;
    /**
     * Written on the server's thread and read on the test thread, hence atomic. It stays null
     * until a request to /appsdata arrives.
     */
    final AtomicReference<String> appsDataBody = new AtomicReference<>();

    /** The apps-data server on the address the app's settings name, answering with status and body. */
    void serve(int status, String appsData) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            // The body is read for every request, but only the one sent to /appsdata is kept.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().equals("/appsdata")) {
                appsDataBody.set(body);
            }
            // /token always answers token-1 and every other path gets `appsData`, all with the
            // same status code.
            byte[] answer = (exchange.getRequestURI().getPath().equals("/token") ? "token-1" : appsData).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stopping with no delay frees port 8080 for the next test's server.
            server.stop(0);
        }
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about 5 s in all. Each round idles the main looper so
        // results posted from background threads run. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    static void idleFor(long millis) {
        // Moves the looper's clock forward and runs tasks due within that span; unlike `await`, it
        // does no real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void settingsFromTheServerFillAdUnitIdsThenTheStartScreenOpensOnce() throws Exception {
        serve(200, SETTINGS);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(() -> "int-1".equals(AdUnitIds.admobInterstitial));
        // The request body is form-encoded with the package name and ends with &.
        assertEquals("app_packagename=zenneren.fullhdvideoplayer.videoplayer&", appsDataBody.get());
        assertEquals("native-1", AdUnitIds.admobNative);
        assertEquals("http://127.0.0.1:8080/privacy", AdUnitIds.accountPolicy);
        assertTrue(AdUnitIds.flag);
        // The settings arriving do not start the next screen by themselves; the 2000 ms idle below
        // does.
        assertFalse(splash.isFinishing());
        idleFor(2000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Running the full timeout afterwards starts nothing more, so the start screen opens only
        // once.
        idleFor(SplashScreenActivity.SPLASH_TIMEOUT_MS);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anEmptyListKeepsTheSettingsAndStillProceeds() throws Exception {
        // `AdUnitIds` is static and outlives each test, so a known value is set here to show that
        // an empty list leaves it unchanged.
        AdUnitIds.admobInterstitial = "before";
        serve(200, "{\"myappsdata\":[]}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(() -> appsDataBody.get() != null);
        // About a second of extra rounds gives the response time to be parsed and posted before
        // checking that nothing changed.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        idleFor(2000);
        assertEquals("before", AdUnitIds.admobInterstitial);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anUnreachableServerIsToastedAndTheTimeoutOpensTheStartScreen() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        await(() -> ShadowToast.shownToastCount() > 0);
        // After the failure the splash waits for its timeout instead of moving on at once.
        assertFalse(splash.isFinishing());
        idleFor(SplashScreenActivity.SPLASH_TIMEOUT_MS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startButtonReachesTheFoldersThroughBothFailedInterstitials() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(getMainLooper()).idle();
        // 8 is `View.GONE`: with no ad loaded, the native ad slot stays hidden.
        assertEquals(8, main.nativeAdPlaceholder.getVisibility());
        main.findViewById(R.id.start_button).performClick();
        shadowOf(getMainLooper()).idle();
        // The click alone starts nothing; the folder screen opens only after 500 ms of looper
        // time.
        assertNull(shadowOf(main).getNextStartedActivity());
        idleFor(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(hdvideoplayer_VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertNull(main.getFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void webPageLoadsThePolicyAndHandsOtherSchemesOn() {
        AdUnitIds.accountPolicy = "http://127.0.0.1:8080/privacy";
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = (WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The page loads whatever `AdUnitIds.accountPolicy` holds, as set above.
        assertEquals(AdUnitIds.accountPolicy, shadowOf(webView).getLastLoadedUrl());
        WebViewUrlClient client = (WebViewUrlClient) shadowOf(webView).getWebViewClient();
        // A web link returns false, so the `WebView` loads it itself and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/more"));
        assertNull(shadowOf(web).getNextStartedActivity());
        // A mailto link returns true and is handed to an activity with the link as the intent's
        // data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:privacy@example.org"));
        assertEquals(Uri.parse("mailto:privacy@example.org"), shadowOf(web).getNextStartedActivity().getData());
        // With activity checking on, Robolectric throws when an intent resolves to nothing; the
        // call below must still return true.
        shadowOf(web.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "nosuchscheme:page"));
    }
}
