/*
 * Covers the path from grid to pager. The grid holds 60 URLs in two columns and each cell asks
 * Glide for its own URL; a tap on cell 5 starts the pager with pos 5 and the same list, and the
 * pager opens on page 5 of 60. Started with no pos, the pager shows page 0, and its back row
 * finishes it.
 */
package com.fennovia.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    /**
     * Shared by the other test classes: runs MainActivity, builds SecongPage from the intent it
     * started, then idles the looper so posted ad loads finish before any assertion.
     */
    static SecongPage launchGrid() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SecongPage grid = Robolectric.buildActivity(SecongPage.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    @Test
    public void gridCellsLoadTheirImagesAndATapOpensThePagerThere() {
        SecongPage grid = launchGrid();
        RecyclerView rcvMain = grid.findViewById(R.id.rcvMain);
        assertEquals(60, rcvMain.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rcvMain.getLayoutManager()).getSpanCount());
        // Glide keeps its request under this tag on the target view, and the request's string form
        // names the model, matched here against the URL at index 1.
        Object request = rcvMain.findViewHolderForAdapterPosition(1).itemView
                .getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains("model=" + grid.imgArrylist.get(1) + ","));

        // Scrolling and idling lay out cell 5, as findViewHolderForAdapterPosition gives null for
        // a position with no bound view.
        rcvMain.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        rcvMain.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(5, intent.getIntExtra("pos", -1));
        assertEquals(grid.imgArrylist, intent.getStringArrayListExtra("list"));

        ViewPager viewPager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get()
                .findViewById(R.id.viewPager);
        assertEquals(60, viewPager.getAdapter().getCount());
        assertEquals(5, viewPager.getCurrentItem());
    }

    @Test
    public void pagerWithoutPosShowsFirstPageAndBackRowFinishesIt() {
        Intent intent = new Intent().putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("a", "b")));
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class, intent).setup().get();
        assertEquals(0, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());

        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
    }
}
