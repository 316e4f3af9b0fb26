/*
 * Robolectric test of the media-picker demo in the main screen. It opens the demo through the
 * button labelled 媒体选择 and taps pick images. It then feeds a two-item result back with code 1000
 * and expects a dialog saying two images were chosen.
 */
package com.zenreria.zdzq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.pickerlib.MediaItem;
import com.zenreria.pickerlib.PickerMediaActivity;
import com.zenreria.zdzq.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
    @Test
    public void manyImagesResultShowsCount() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup buttons = activity.findViewById(R.id.buttons);
        // Every child of buttons is cast to Button, so the bar must hold only buttons; the one
        // with that label is clicked.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (((Button) buttons.getChildAt(i)).getText().equals("媒体选择")) buttons.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_pick_images).performClick();
        // The demo is expected to start the picker for a result rather than with a plain start.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickerMediaActivity.class.getName(), started.intent.getComponent().getClassName());
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem(Uri.parse("content://media/external/images/media/1"), "/sdcard/1.jpg"));
        items.add(new MediaItem(Uri.parse("content://media/external/images/media/2"), "/sdcard/2.jpg"));
        // The items go under the extra key the picker itself uses for its result, paired with the
        // intent the activity started.
        shadowOf(activity).receiveResult(started.intent, 1000,
                new Intent().putParcelableArrayListExtra("PickerMediaOptions", items));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, "选择了2张图片", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
