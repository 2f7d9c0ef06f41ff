/*
 * Robolectric tests of the ad wiring, run against the ad classes in stubs. One test checks that
 * the grid and the pager each size a spacer to the anchored adaptive banner height and put an
 * AdView in their container; the other taps one grid cell four times and checks that only the even
 * taps show the interstitial and swap in a freshly loaded one.
 */
package com.fennovia.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bothScreensReserveTheBannerHeightAndLoadTheirBanner() {
        SecongPage grid = WallpapersTest.launchGrid();
        DisplayMetrics metrics = grid.getResources().getDisplayMetrics();
        // Recomputes the expected banner size from the screen width in dp (pixels divided by
        // density), then turns its height back into pixels for comparing with layout params.
        int bannerHeight = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(grid,
                (int) (metrics.widthPixels / metrics.density)).getHeightInPixels(grid);
        assertTrue(bannerHeight > 0);
        assertEquals(bannerHeight, grid.findViewById(R.id.SpaceAdsSecondPage).getLayoutParams().height);
        assertTrue(((ViewGroup) grid.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);

        // setup() idles the main looper, so the banner has been posted, built and loaded.
        WallpaerPagerActivity pager = Robolectric.buildActivity(WallpaerPagerActivity.class,
                new Intent().putStringArrayListExtra("list", grid.imgArrylist)).setup().get();
        View spacer = pager.findViewById(R.id.space_ad_full_wallpaper);
        assertEquals(bannerHeight, spacer.getLayoutParams().height);
        assertTrue(((ViewGroup) pager.findViewById(R.id.ad_view_container_full_wallpaper)).getChildAt(0)
                instanceof AdView);
        // The pager's spacer keeps the banner height yet must be GONE once setup has run.
        assertEquals(View.GONE, spacer.getVisibility());
    }

    @Test
    public void everySecondTapShowsTheInterstitialAndReloadsIt() {
        MainActivity.clickCounterAd = 0;
        SecongPage grid = WallpapersTest.launchGrid();
        assertNotNull(MainActivity.mInterstitialAdSplash);
        View cell = ((RecyclerView) grid.findViewById(R.id.rcvMain)).getChildAt(0);
        for (int tap = 1; tap <= 4; tap++) {
            InterstitialAd before = MainActivity.mInterstitialAdSplash;
            int shown = ShadowLog.getLogsForTag("InterstitialAd").size();
            cell.performClick();
            // Idling lets the reload posted by a show run, so the field has changed before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            boolean even = tap % 2 == 0;
            // A show is detected as a new log line under the InterstitialAd tag, and a reload as a
            // different instance in the static field.
            assertEquals(even, ShadowLog.getLogsForTag("InterstitialAd").size() > shown);
            assertEquals(even, MainActivity.mInterstitialAdSplash != before);
            assertNotNull(MainActivity.mInterstitialAdSplash);
        }
    }
}
