/*
 * Tests the rating prompt as grid launches drive it, using the RateThisApp class in stubs, whose
 * launch count persists in SharedPreferences within a test. One test checks that three launches
 * stay silent, the fourth shows a dialog, and Rate now opens the market page for this package; the
 * other checks that after No, thanks a later launch shows nothing new.
 */
package com.fennovia.brokenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;

import com.kobakei.ratethisapp.RateThisApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {

    /** Each launch is a fresh start of the app, so the library's config is back at its default. */
    private static SecongPage launch(int times) {
        SecongPage grid = null;
        for (int i = 0; i < times; i++) {
            RateThisApp.init(new RateThisApp.Config(7, 10));
            grid = WallpapersTest.launchGrid();
        }
        return grid;
    }

    @Test
    public void fourthLaunchAsksForARatingThatOpensTheStorePage() {
        launch(3);
        // The latest dialog is null only while none has been shown in this test, so the first
        // three launches stayed silent.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        SecongPage grid = launch(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=com.fennovia.brokenscreen"),
                shadowOf(grid).getNextStartedActivity().getData());
    }

    @Test
    public void declinedPromptIsNotShownAgain() {
        launch(4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        launch(1);
        // assertSame proves no newer dialog was built after the decline, since a new prompt would
        // become the latest one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
