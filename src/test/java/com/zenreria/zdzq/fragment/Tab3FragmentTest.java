/*
 * Robolectric tests for the tools tab in the main screen, whose qib buttons select pages of a
 * child pager: a sound level meter, a torch, a tilt readout and a compass. Each test opens the
 * tab, taps one button and finds that page's fragment among the tab's child fragments. It then
 * drives the page with shadow sensors, a shadow camera or a recorder that always reports amplitude
 * 1000.
 */
package com.zenreria.zdzq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.zdzq.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Tab3FragmentTest.LoudRecorder.class)
public class Tab3FragmentTest {
    /**
     * Shadow that fixes every MediaRecorder's maximum amplitude at 1000, so the measured level is
     * the same on every read.
     */
    @Implements(MediaRecorder.class)
    public static class LoudRecorder extends ShadowMediaRecorder {
        @Implementation
        protected int getMaxAmplitude() {
            return 1000;
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

    /**
     * Expects the tab in R.id.container right after the main screen starts; the looper is idled
     * after setup and again after the tap so the pages and their views exist.
     */
    private Tab3Fragment open(int qib) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Tab3Fragment tab = (Tab3Fragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        tab.requireView().findViewById(qib).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    private View page(Tab3Fragment tab, Class<?> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        // Fails with the wanted class when no child fragment matches.
        throw new AssertionError(type);
    }

    /**
     * Robolectric's sensor manager starts with no sensors, so a page finds only the types added
     * here.
     */
    private void addSensors(int... types) {
        for (int type : types) shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
    }

    private void send(int type, float... values) {
        // Builds the event for the default sensor of that type, so that type must have been added
        // first.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void qibTapSelectsItsPage() {
        // qib4 selects pager index 3: the buttons are numbered from 1 and the pages from 0.
        assertEquals(3, open(R.id.qib4).pager.getCurrentItem());
    }

    @Test
    public void measuringShowsDecibelsFromAmplitude() {
        // Granting the microphone permission up front lets the start tap begin measuring without a
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        View fb = page(open(R.id.qib1), FbFragment.class);
        fb.findViewById(R.id.tv_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Amplitude 1000 is expected to show as 60, which equals 20 · log10(1000).
        assertEquals("60", text(fb, R.id.tv1));
        assertEquals("60", text(fb, R.id.tv_decibels2));
        assertEquals("停止测试", text(fb, R.id.tv_start));
        fb.findViewById(R.id.tv_start).performClick();
        assertEquals("开始测试", text(fb, R.id.tv_start));
    }

    @Test
    public void leavingThePageStopsMeasuring() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Tab3Fragment tab = open(R.id.qib1);
        page(tab, FbFragment.class).findViewById(R.id.tv_start).performClick();
        // Switching to another page for a second and then back must leave the sound page stopped.
        tab.qib3.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.qib1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始测试", text(page(tab, FbFragment.class), R.id.tv_start));
    }

    @Test
    public void torchTurnsOnAndOff() {
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera 0 must exist for the torch calls to reach the shadow.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        View button = page(open(R.id.qib3), FlashlightFragment.class).findViewById(R.id.ib_flashlight);
        button.performClick();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        button.performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));
    }

    @Test
    public void sensorEventSetsLevelText() {
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        View spy = page(open(R.id.qib4), SpyFragment.class);
        // Both a magnetic and an accelerometer reading are sent, and the expected X and Y angles
        // are read after the second one.
        send(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -30f);
        send(Sensor.TYPE_ACCELEROMETER, -4f, 5f, 7f);
        assertEquals("X=31°", text(spy, R.id.tv_gradienter1));
        assertEquals("Y=29°", text(spy, R.id.tv_gradienter2));
    }

    @Test
    public void headingShowsDegreesAndDirection() {
        addSensors(Sensor.TYPE_ORIENTATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        View znz = page(open(R.id.qib5), ZnzFragment.class);
        send(Sensor.TYPE_ORIENTATION, 45f, 0f, 0f);
        assertEquals("45°东北", text(znz, R.id.tv_compass));
    }

    @Test
    public void missingSensorsShowDialog() {
        // No sensors are added, so opening the compass page must show exactly one dialog with this
        // text.
        open(R.id.qib5);
        ArrayList<View> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.getWindow().getDecorView().findViewsWithText(found, "指南针无法运作", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, found.size());
    }
}
