/*
 * Starts loading the one interstitial that later screens read from the static field, then opens
 * SecongPage at once and closes itself. The load answers asynchronously, so the grid opens before
 * the ad is ready and can find the field still null until the callback fills it.
 */
package com.fennovia.brokenscreen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Launcher: loads the interstitial that every screen shares, then opens the grid.
 */
public class MainActivity extends AppCompatActivity {
    // Taps counted across all screens; SecongPage.showInterstitial offers an ad on every second.
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAdSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MainActivity.this, getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAdSplash = interstitialAd;
                        Log.i(SecongPage.TAG_GOOGLE, "LOAD INTERSTITIAL (SPLASH)");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(SecongPage.TAG_GOOGLE, "DON'T LOAD INTERSTITIAL (SPLASH) " + loadAdError.toString());
                        // A failed load leaves the field null, so no earlier ad stays behind for
                        // the other screens to show.
                        mInterstitialAdSplash = null;
                    }
                });

        // Calling finish() takes the launcher off the back stack, so Back from the grid leaves the
        // app instead of returning to this screen, which has no layout of its own.
        startActivity(new Intent(MainActivity.this, SecongPage.class));
        finish();
    }
}
