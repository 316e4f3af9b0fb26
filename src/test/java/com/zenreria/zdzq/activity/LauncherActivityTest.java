/*
 * Robolectric tests for the launch screen, run against a local stub HTTP server. Each test points
 * the app at the stub through a system property, starts the launcher with a home-screen intent and
 * waits for the screen it opens next. The server's config answers decide whether the ad SDK is
 * initialised, which ad switches stay open and whether a splash time is stored. Every case is
 * expected to end on the main screen.
 */
package com.zenreria.zdzq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.MainActivity;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.ad.AdConfig;
import com.zenreria.zdzq.util.AreaUtil;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * Path and query prefix of the switch request; a test appends the JSON body to form one
     * tab-separated stub line.
     */
    private static final String SWITCHES = "/api/vip/queryCloseSwitch\tchannel=huawei\t";
    private StubServer server;
    private LauncherActivity launcher;

    /**
     * The ad flags and the SDK's private started field are static and would carry over between
     * tests, so each test starts with ads open and the SDK not started.
     */
    @Before
    public void resetProcessState() throws Exception {
        AdConfig.adClosed = false;
        AdConfig.splashAdOpen = true;
        AdConfig.feedAdOpen = true;
        Field started = TTAdSdk.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the launcher as the home screen does and runs the main looper until it starts the next screen. */
    private Intent launch(String host) throws Exception {
        System.setProperty("zdzq.apiHost", host);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // Runs up to 1000 rounds of 50 ms of looper time, each followed by a short real sleep that
        // gives background network work time to post its result before the next check; after that
        // the test fails.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(5);
        }
        throw new AssertionError("no screen started");
    }

    private Intent launchWith(String... lines) throws Exception {
        Path data = Files.createTempFile("config", ".tsv");
        Files.writeString(data, String.join("\n", lines));
        // Port 0 together with port() lets the stub choose a free port.
        server = new StubServer(0, data.toString());
        return launch("http://127.0.0.1:" + server.port() + "/");
    }

    private long lastSplash() {
        // Reads the time stored under adsp; 0 means no splash was asked for in this test.
        return launcher.getSharedPreferences("ad_timer", Context.MODE_PRIVATE).getLong("adsp", 0L);
    }

    @Test
    public void shippedConfigTriesSplashThenOpensMain() throws Exception {
        // commit writes synchronously, so the agreement is stored before the launcher reads it.
        App.getContext().getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).commit();
        server = new StubServer(0, "stubs/server/config.tsv");
        Intent next = launch("http://127.0.0.1:" + server.port() + "/");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TTAdSdk.isInitSuccess());
        assertFalse("switch 5 is off", AdConfig.feedAdOpen);
        assertEquals(60000, AdActivity.adInterval);
        assertNotEquals("a splash was asked for", 0L, lastSplash());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void noPrivacyAgreementClosesAdsAndOpensMain() throws Exception {
        // No agreement is stored here, so the launcher is expected to close ads and skip the
        // splash.
        server = new StubServer(0, "stubs/server/config.tsv");
        Intent next = launch("http://127.0.0.1:" + server.port() + "/");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdConfig.adClosed);
        assertEquals(0L, lastSplash());
    }

    @Test
    public void closedSplashSwitchSkipsTheSplash() throws Exception {
        // Closing switch 1 is expected to turn off only the splash; the SDK is still expected to
        // start.
        Intent next = launchWith("/api/queryConfigByKey\tkey=zdzq_electric_config\t{\"code\":200,\"closeAd\":0,\"obj\":{\"status\":\"1\"}}",
                SWITCHES + "{\"code\":200,\"obj\":[{\"sName\":\"1\",\"isOpen\":\"0\"}]}");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AdConfig.splashAdOpen);
        assertTrue(TTAdSdk.isInitSuccess());
        assertEquals(0L, lastSplash());
    }

    @Test
    public void closeAdKeepsTheSdkOff() throws Exception {
        Intent next = launchWith("/api/queryConfigByKey\tkey=zdzq_electric_config\t{\"code\":200,\"closeAd\":1,\"obj\":{}}",
                SWITCHES + "{\"code\":200,\"obj\":[]}");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AdConfig.adClosed);
        assertFalse(TTAdSdk.isInitSuccess());
    }

    @Test
    public void serverDownStillOpensMain() throws Exception {
        // Port 1 on localhost is expected to refuse the connection, so this test covers a failed
        // config request.
        Intent next = launch("http://127.0.0.1:1/");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownChannelClosesAds() throws Exception {
        // A 404 answer to the switch request is expected to leave the SDK uninitialised.
        Intent next = launchWith("/api/queryConfigByKey\tkey=zdzq_electric_config\t{\"code\":200,\"closeAd\":0,\"obj\":{}}",
                "/api/vip/queryCloseSwitch\t*\t{\"code\":404}");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(TTAdSdk.isInitSuccess());
    }

    @Test
    public void showsTheFilingNumber() throws Exception {
        launch("http://127.0.0.1:1/");
        assertEquals(AreaUtil.getBeianNumber(), ((TextView) launcher.findViewById(R.id.beian_numb)).getText().toString());
    }
}
