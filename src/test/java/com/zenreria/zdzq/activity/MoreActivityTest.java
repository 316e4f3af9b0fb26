/*
 * Robolectric tests for two list screens. Tapping an article row must open its detail page with
 * the matching title and content. The type 4 component list must show four capacitor entries, and
 * its first row must open the detail screen with its title as an extra. tapRow lays the list out
 * before tapping, since an unmeasured RecyclerView has no child rows.
 */
package com.zenreria.zdzq.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.model.zwmodel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @Before
    public void setUp() {
        App.getContext().init();
    }

    private static Intent tapRow(android.app.Activity a, int row) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(row).performClick();
        // Runs the work the click posted so the started intent can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String title(android.app.Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    @Test
    public void articleTapOpensItsDetail() {
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(4, a.getAdapter().getItemCount());
        Intent intent = tapRow(a, 1);
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailActivity d = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Row 1's detail page is expected to carry this title and the adapter item's content.
        assertEquals("串联电路与并联电路的区别", title(d));
        assertEquals(a.getAdapter().getItem(1).content, ((TextView) d.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void type4ListsOnlyCapacitors() {
        // start fires its intent on the app context; the test takes that intent and builds the
        // screen from it.
        MoreyqjActivity.companion.start(App.getContext(), 4);
        Intent type = shadowOf(App.getContext()).getNextStartedActivity();
        MoreyqjActivity a = Robolectric.buildActivity(MoreyqjActivity.class, type).setup().get();
        assertEquals("更多电容", title(a));
        assertEquals(4, a.getAdapter().getItemCount());
        for (zwmodel m : a.getAdapter().getData()) {
            assertEquals("file:///android_asset/pic_capacitor.png", m.path);
        }
        Intent intent = tapRow(a, 0);
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(a.getAdapter().getItem(0).title, intent.getStringExtra("title"));
    }
}
