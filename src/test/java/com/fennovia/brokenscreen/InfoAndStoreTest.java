/*
 * Checks two navigations. The grid's privacy row starts InfoPage, whose text view shows the
 * info_text string; the store buttons on both the grid and the pager start a VIEW intent for the
 * developer page, aimed at the com.android.vending package. Robolectric only records started
 * intents, and the tests read them back.
 */
package com.fennovia.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoAndStoreTest {

    @Test
    public void privacyRowOpensInfoPageWithItsText() {
        SecongPage grid = WallpapersTest.launchGrid();
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());

        // The recorded intent is used to build InfoPage by hand, since Robolectric does not launch
        // it.
        InfoPage info = Robolectric.buildActivity(InfoPage.class, intent).setup().get();
        TextView text = info.findViewById(R.id.textInfo);
        assertEquals(info.getString(R.string.info_text), text.getText().toString());
        assertTrue(text.isShown());
    }

    @Test
    public void storeButtonsOpenTheDeveloperPageInThePlayStore() {
        SecongPage grid = WallpapersTest.launchGrid();
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class,
                new Intent().putStringArrayListExtra("list", grid.imgArrylist)).setup().get();
        assertOpensStore(grid, R.id.textGoMarketSecondPage);
        assertOpensStore(pager, R.id.textButton2);
    }

    /**
     * isShown is false if the view or any ancestor is hidden, so the button must really be
     * visible, not just present in the layout.
     */
    private static void assertOpensStore(Activity activity, int buttonId) {
        View button = activity.findViewById(buttonId);
        assertTrue(button.isShown());
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), intent.getData());
        assertEquals("com.android.vending", intent.getPackage());
    }
}
