/*
 * Robolectric tests for the question screen, which is started through its companion with a type.
 * Type 0 is checked as a 20-question practice run with right, wrong, hint and edge tips. Type 4 is
 * checked as a 30-question exam whose timer starts at 60:00. launch takes the intent that start
 * fires on the app context, builds the activity from it and keeps the controller so a test can
 * drive the lifecycle.
 */
package com.zenreria.zdzq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DtActivityTest {
    @Before
    public void setUp() {
        App.getContext().init();
    }

    private ActivityController<DtActivity> controller;

    private DtActivity launch(int type) {
        DtActivity.companion.start(App.getContext(), type);
        Intent intent = shadowOf(App.getContext()).getNextStartedActivity();
        controller = Robolectric.buildActivity(DtActivity.class, intent).setup();
        DtActivity a = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Joins the text of a view and all its descendants depth first, so a dialog's whole message
     * can be compared as one string.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static String tipAfter(View button) {
        button.performClick();
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void practiceTips() {
        DtActivity a = launch(0);
        RecyclerView list = a.findViewById(R.id.list2);
        // Measuring and laying out the list gives it a size, so it creates its four option rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(4, list.getChildCount());
        // The first question's content holds the 1-based number of its right option. For content 3
        // the right row is child 2, and (2 + 1) % 4 = 3 picks a wrong row, wrapping to 0 when the
        // right row is the last.
        int right = Integer.parseInt(a.getModels().get(0).content) - 1;
        assertEquals("恭喜您答对了", tipAfter(list.getChildAt(right)));
        assertEquals("您答错了", tipAfter(list.getChildAt((right + 1) % 4)));
        assertEquals(a.getModels().get(0).optionb, tipAfter(a.findViewById(R.id.hint)));
        assertEquals("已经是第一个了", tipAfter(a.findViewById(R.id.previous)));
        // Steps from the first question to the last in size - 1 taps; the title check then expects
        // index 19 to be the last question.
        for (int i = 1; i < a.getModels().size(); i++) {
            a.findViewById(R.id.next).performClick();
        }
        assertEquals(a.getModels().get(19).title, ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("已经是最后一个了", tipAfter(a.findViewById(R.id.next)));
    }

    @Test
    public void examCountsDownFromSixtyMinutes() {
        DtActivity a = launch(4);
        assertEquals(30, a.getModels().size());
        TextView time = a.findViewById(R.id.time);
        assertEquals("60:00", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("59:00", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("考试倒计时完成"));
    }

    @Test
    public void leavingTheExamStopsTheCountdown() {
        TextView time = launch(4).findViewById(R.id.time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("60:00", time.getText().toString());
    }
}
