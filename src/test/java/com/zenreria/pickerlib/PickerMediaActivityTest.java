/*
 * Robolectric tests for the media picker screen, fed by a stub content provider registered under
 * the media authority with a chosen number of image rows. One test checks the toast for an empty
 * confirm, the toast for going past the limit of two, and then the returned result. The other
 * checks the empty-state title when there are no rows.
 */
package com.zenreria.pickerlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quexin.pickmedialib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaActivityTest {
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; launch sets it before
         * registering, and query returns that many rows with ids 1 to rows and paths /sdcard/1.jpg
         * onwards.
         */
        static int rows;

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data"});
            for (int i = 1; i <= rows; i++) cursor.addRow(new Object[]{i, "/sdcard/" + i + ".jpg"});
            return cursor;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private PickerMediaActivity launch(int rows) {
        Media.rows = rows;
        // Registered under the media authority so the picker's queries reach this stub.
        Robolectric.setupContentProvider(Media.class, "media");
        PickerMediaOptions options = new PickerMediaOptions();
        options.setMaxCount(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickerMediaActivity.class)
                .putExtra("PickerMediaOptions", options);
        PickerMediaActivity activity = Robolectric.buildActivity(PickerMediaActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void selectsUpToMaxCountAndReturnsItems() {
        PickerMediaActivity activity = launch(3);
        ViewGroup grid = activity.findViewById(R.id.recycler_picker_media);
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // Taps three cells with a limit of two. The third tap is refused with the limit toast, so
        // the result holds rows 1 and 2, and the second item's path is /sdcard/2.jpg.
        for (int i = 0; i < 3; i++) grid.getChildAt(i).performClick();
        assertEquals("最多2张图片", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.topbar_right_btn).performClick();
        // The picker is expected to finish with result code 1000, with the items under the same
        // extra key it reads its options from.
        assertEquals(1000, shadowOf(activity).getResultCode());
        ArrayList<MediaItem> items = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("PickerMediaOptions");
        assertEquals("/sdcard/2.jpg", items.get(1).getPath());
        assertEquals(2, items.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noneFoundShowsEmptyTitle() {
        PickerMediaActivity activity = launch(0);
        assertEquals("暂无图片", ((TextView) activity.findViewById(R.id.empty_view_title)).getText().toString());
    }
}
