/*
 * Robolectric tests for the feedback screen. Submitting text is expected to show a success dialog,
 * clear the box and finish. Tapping the image box with the image permission already granted is
 * expected to start the media picker straight away.
 */
package com.zenreria.zdzq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dffioqbaov.udujbvn.ynyckqb.R;
import com.zenreria.pickerlib.PickerMediaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void submitShowsTipAndFinishes() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.etContent);
        content.setText("很好用");
        activity.findViewById(R.id.btnSubmit).performClick();
        // Runs posted work so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches all of the latest dialog's views for the success text rather than reading one
        // known view.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(found, "提交成功", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        assertEquals("", content.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageBoxWithPermissionOpensPicker() {
        // Granting READ_MEDIA_IMAGES up front lets the screen skip the permission request, so the
        // next started activity is the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.addimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PickerMediaActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
