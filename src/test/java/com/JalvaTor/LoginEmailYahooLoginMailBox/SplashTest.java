/*
 * Tests the splash's ad-config fetch against a local HTTP server. serveAdConfig serves a text body
 * and points SettingsClasse.adsUnitsLink at it. startSplash creates the splash and expects its
 * create to throw, and waitFor polls while running the main looper until the fetched values land.
 * serveAdConfig and waitFor are static so that Launch can reuse them.
 */
package com.JalvaTor.LoginEmailYahooLoginMailBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private HttpServer server;
    private SharedPreferences pref;

    @Before
    public void setUp() {
        // Reset so that each test starts with these static fields empty.
        SettingsClasse.publisherID = "";
        SettingsClasse.Native = "";
        // "MyPref" in mode 0 (MODE_PRIVATE) is where the tests look for the stored config.
        pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the ad config on this machine and points the app's config link at it. */
    static HttpServer serveAdConfig(String config) throws IOException {
        // Port 0 takes any free port, which is read back below for the link; a backlog of 0 means
        // the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/units.txt", exchange -> {
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            // The exact length is sent, so the client sees where the body ends without chunking.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        SettingsClasse.adsUnitsLink = "http://localhost:" + server.getAddress().getPort() + "/units.txt";
        return server;
    }

    /** Starts the splash, which refuses with the shipped key. */
    private SplashActivity startSplash(String config) throws IOException {
        server = serveAdConfig(config);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // create throws NullPointerException with the shipped key, yet the fetch goes on, as the
        // tests that follow wait for its results; the activity object is still returned.
        assertThrows(NullPointerException.class, splash::create);
        return splash.get();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 50 ms apart, so about 10 seconds, running posted main-thread
        // tasks each time; it returns without failing and leaves the failing to the caller's
        // asserts.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void splashRefusesWithShippedKeyAndStoresTheAdConfig() throws Exception {
        // The first four lines go to admBanner, Interstitial, Native and publisherID in that
        // order, with the spaces around the banner trimmed; nothing is checked for the fifth line.
        SplashActivity splash = startSplash(" banner \ninterstitial\nnative\npub-1\nfifth\n");
        // No layout was set, so these views are absent.
        assertNull(splash.findViewById(R.id.start));
        assertNull(splash.findViewById(R.id.progressBar1));

        // Waits for the publisher id, the last of the four values the asserts read.
        waitFor(() -> pref.contains("publisherID"));
        // The trimmed banner is both in SettingsClasse and in the preferences.
        assertEquals("banner", SettingsClasse.admBanner);
        assertEquals("banner", pref.getString("admBanner", null));
        assertEquals("interstitial", pref.getString("Interstitial", null));
        assertEquals("native", pref.getString("Native", null));
        assertEquals("pub-1", pref.getString("publisherID", null));
    }

    @Test
    public void adConfigOfFewerThanFourLinesCommitsNothing() throws Exception {
        startSplash("banner\ninterstitial\nnative\n");
        // Three lines are enough to set the static native unit, which is what the wait watches.
        waitFor(() -> SettingsClasse.Native.equals("native"));
        assertEquals("native", SettingsClasse.Native);
        // With fewer than four lines, nothing reaches the preferences.
        assertFalse(pref.contains("admBanner"));
    }

    @Test
    public void sha1IsTheHexDigestOfTheUtf8Bytes() throws Exception {
        // A fixed input and its known digest pin the UTF-8 encoding, the lowercase hex and the
        // two-digit padding.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", AeSHAOne.SHA1("abc"));
    }
}
