/*
 * After setup and idling the looper so the posted interstitial load answers, the shared ad field
 * is filled, SecongPage was started and the launcher is finishing.
 */
package com.fennovia.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchLoadsInterstitialAndOpensGrid() {
        // The field is static and outlives earlier tests, so it is cleared first to prove this
        // launch fills it.
        MainActivity.mInterstitialAdSplash = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(MainActivity.mInterstitialAdSplash);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecongPage.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
