/*
 * Robolectric tests of the weather page. Each test starts a StubServer on a free local port with
 * the given data files, points the zdzq.weatherHost property at it and re-inits App. It then
 * builds MainActivity, clicks qib2 and searches the fragment tree for the TqFragment. Replies
 * arrive asynchronously, so checks poll the main looper through waitFor until a view shows the
 * expected text. The fields stub and controller are shared by open, page and the @After stop, so
 * every test has to go through open first.
 */
package com.zenreria.zdzq.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.MainActivity;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TqFragmentTest {
    private server.StubServer stub;
    /**
     * Each page() call replaces this, so it always refers to the newest MainActivity; the leaving
     * test tears that one down through it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void stop() {
        stub.stop();
    }

    @Test
    public void opensWithBeijingWeather() throws Exception {
        View v = open("stubs/server/weather.tsv").requireView();
        waitFor(() -> text(v, R.id.tv1), "25");
        assertEquals("晴", text(v, R.id.tv_weather));
        assertEquals("℃/24℃", text(v, R.id.tv_feels_like));
    }

    @Test
    public void pickedCityIsShownSavedAndLoaded() throws Exception {
        TqFragment fragment = open("stubs/server/weather.tsv");
        View v = fragment.requireView();
        pickShenzhen(v);
        assertEquals(" 深圳 ", text(v, R.id.tv3));
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = fragment.requireContext().getSharedPreferences("weather_radar", 0);
        assertEquals("广东", sp.getString("weather_province", null));
        assertEquals("101280601", sp.getString("weather_city_num", null));
        assertEquals("深圳", sp.getString("weather_city", null));
        waitFor(() -> text(v, R.id.tv1), "30");
        assertEquals("多云", text(v, R.id.tv_weather));

        // This second activity reuses the running server and the current App state without calling
        // init again, so the city it shows has to come from what the first page saved.
        View reopened = page().requireView();
        assertEquals(" 深圳 ", text(reopened, R.id.tv3));
        waitFor(() -> text(reopened, R.id.tv1), "30");
    }

    @Test
    public void leavingBeforeTheWeatherArrivesKeepsRunning() throws Exception {
        pickShenzhen(open("stubs/server/weather.tsv").requireView());
        // The activity is destroyed while the new city's request may still be pending. The test
        // passes if the following roughly one second of looper idling throws nothing.
        controller.pause().stop().destroy();
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    /** Waits for the first weather, then picks 广东 / 深圳 in the address picker. */
    private static void pickShenzhen(View v) throws InterruptedException {
        // Waiting for the first reply makes the later "30" reading come only from the request for
        // the picked city.
        waitFor(() -> text(v, R.id.tv1), "25");
        v.findViewById(R.id.tv3).performClick();
        idle();
        // The dialogs are matched by position: index 2 is the third province row and index 1 that
        // province's second city. The test expects these to be 广东 and 深圳.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    }

    @Test
    public void serverErrorShowsToast() throws Exception {
        // With no data files every request gets 404, and the page is expected to report it with a
        // toast.
        open();
        waitFor(ShadowToast::getTextOfLatestToast, "天气查询错误！");
    }

    /** Starts the stand-in weather server on the data files (none: it answers 404) and opens the weather page. */
    private TqFragment open(String... data) throws Exception {
        stub = new server.StubServer(0, data);
        // Port 0 lets the OS pick a free port, which stub.port() reports. The property is set
        // before init() and page() so the app reaches this server.
        System.setProperty("zdzq.weatherHost", "http://127.0.0.1:" + stub.port() + "/");
        App.getContext().init();
        return page();
    }

    private TqFragment page() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.qib2).performClick();
        idle();
        return find(activity.getSupportFragmentManager());
    }

    private static TqFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            // The search is depth-first through child fragment managers, so a TqFragment nested
            // inside another fragment is found too; it gives null if there is none.
            TqFragment found = f instanceof TqFragment ? (TqFragment) f : find(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitFor(Supplier<String> actual, String expected) throws InterruptedException {
        // The loop runs up to 500 rounds of idle plus a 10 ms sleep, about 5 s, and stops as soon
        // as the text matches; the assert then reports the last value seen.
        for (int i = 0; i < 500 && !expected.equals(actual.get()); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(expected, actual.get());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
