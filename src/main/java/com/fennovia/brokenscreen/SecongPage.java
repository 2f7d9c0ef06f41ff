/*
 * Shows a two-column grid of sixty remote wallpaper image URLs, together with an adaptive banner
 * ad, a rating prompt, a button opening the developer's Play Store page and a row opening
 * InfoPage. onCreate builds everything. It sizes a spacer at once from getAdSize and defers the
 * real banner load with post, so the banner is built after the container has a width. It then
 * hands the URL list to RecyclerViewAdapter. Interstitial ads are shared with MainActivity through
 * its static click counter and ad field: showInterstitial reads both, and reloadInterstitialAds
 * replaces the stored ad.
 */
package com.fennovia.brokenscreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.kobakei.ratethisapp.RateThisApp;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Holds the image URLs added in onCreate, which are handed to the grid's adapter.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    RecyclerView rcvMain;
    /**
     * Null until the posted loadBanner call runs, which is why onDestroy checks it before
     * destroying.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * WallpaerPagerActivity uses the same tag text, so ad logs from both screens can be filtered
     * together.
     */
    public static final String TAG_GOOGLE = "CheckGoogleAds";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secong_page);


        //ADMOB BANNER ADS
        adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner until the container has been laid out, so getAdSize can read
        // the container's real width instead of 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        View AdsLayout = findViewById(R.id.SpaceAdsSecondPage);
        // Called during onCreate, before layout, so the container width is still 0 and getAdSize
        // falls back to the full screen width.
        AdSize adSize = getAdSize();
        ViewGroup.LayoutParams params = AdsLayout.getLayoutParams();
        // Writes the banner height in pixels into the spacer's layout params before the first
        // layout pass, so the spacer is sized when the screen is first drawn.
        params.height = adSize.getHeightInPixels(this);




        // Set before the check below, so that check already uses this config.
        RateThisApp.Config config = new RateThisApp.Config(1, 4);
        RateThisApp.init(config);
        // Records this launch before the dialog check below, so the current launch counts toward
        // the thresholds.
        RateThisApp.onCreate(this);
        RateThisApp.showRateDialogIfNeeded(this);

        Button textGoMarketSecondPage = findViewById(R.id.textGoMarketSecondPage);
        textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                // Restricting the intent to the Play Store app opens the page there rather than
                // offering a browser.
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        LinearLayout PrivacyClick = findViewById(R.id.PrivacyClick);
        PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Explicit intent, so InfoPage opens inside this app on top of this screen.
                Intent i = new Intent(SecongPage.this, InfoPage.class);
                startActivity(i);
            }
        });

        // Sixty URLs follow, numbered 1 to 60 in the same folder, and they are added in that
        // order.
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen1.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen2.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen3.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen4.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen5.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen6.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen7.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen8.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen9.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen10.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen11.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen12.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen13.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen14.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen15.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen16.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen17.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen18.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen19.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen20.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen21.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen22.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen23.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen24.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen25.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen26.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen27.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen28.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen29.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen30.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen31.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen32.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen33.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen34.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen35.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen36.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen37.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen38.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen39.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen40.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen41.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen42.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen43.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen44.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen45.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen46.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen47.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen48.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen49.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen50.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen51.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen52.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen53.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen54.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen55.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen56.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen57.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen58.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen59.jpg");
        imgArrylist.add("https://www.images.example/brokenscreen/same1/brokenscreen60.jpg");




        rcvMain = findViewById(R.id.rcvMain);
        // With 2 columns, the 60 URLs fill 30 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SecongPage.this, 2);
        rcvMain.setLayoutManager(gridLayoutManager);
        RecyclerViewAdapter imageAdapter = new RecyclerViewAdapter(SecongPage.this, imgArrylist);
        rcvMain.setAdapter(imageAdapter);




    }



    //ADS PART
    public void showInterstitial() {
        // The counter lives in MainActivity and is shared with every screen that bumps it, so only
        // every second call overall reaches the show step. For example, a count of 3 does nothing,
        // while a count of 4 shows and reloads.
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {
            if (MainActivity.mInterstitialAdSplash != null) {
                MainActivity.mInterstitialAdSplash.show(SecongPage.this);
            }
            // An interstitial can be shown only once, so a new one is requested right after the
            // show attempt. The request is made even when no ad was stored.
            reloadInterstitialAds();
        }
    }

    public void reloadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously, so the stored ad changes only later, inside the callback.
        InterstitialAd.load(SecongPage.this,getResources().getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Replaces the shared ad that showInterstitial reads on this and other
                        // screens.
                        MainActivity.mInterstitialAdSplash = interstitialAd;
                        Log.i(TAG_GOOGLE, "LOAD INTERSTITIAL (RELOAD)");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG_GOOGLE, "DON'T LOAD INTERSTITIAL (RELOAD) " + loadAdError.toString());
                        // Clearing the field makes showInterstitial skip showing until a later
                        // load succeeds.
                        MainActivity.mInterstitialAdSplash = null;
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Releases the banner, which otherwise keeps its web view and this activity alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //ADMOB BANNER ADS
    private void loadBanner() {
        // Each call builds a new AdView, and removeAllViews below drops any earlier one, so the
        // container holds at most one banner.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener only logs the outcome; nothing else on this screen changes when the banner
        // loads or fails.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG_GOOGLE, "ADAPTIVE BANNER ISN'T LOADED ON MAIN ACTIVITY: " + loadAdError.toString());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG_GOOGLE, "ADAPTIVE BANNER IS LOADING SUCCESSFULLY ON MAIN ACTIVITY");
            }
        });
    }

    /**
     * Works out the banner width in dp from the container width, or from the screen width before
     * layout. The result is sized for the current orientation, and both onCreate and loadBanner
     * rely on it.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates: for example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
}
