/*
 * Shows wallpaper images full screen in a swipeable pager, starting at the page given by the
 * launching intent's "pos" extra and using the URL list in its "list" extra. onCreate sizes a
 * spacer for an adaptive banner and posts loadBanner, so the banner is built once its container
 * has a width. The spacer is hidden after the banner loads. The buttons either open the
 * developer's Play Store page or go back, and onDestroy releases the banner.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    ViewPager viewpager;
    ArrayList<String> allImageList = new ArrayList<>();
    /**
     * Index of the page to open first, read once from the intent in onCreate.
     */
    int pos;
    private AdView adView;
    private FrameLayout adContainerViewFullWallpaper;
    public static final String TAG_GOOGLE = "CheckGoogleAds";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaer_pager);

        //ADMOB BANNER ADS
        adContainerViewFullWallpaper = findViewById(R.id.ad_view_container_full_wallpaper);
        // Deferred so getAdSize runs after layout and reads the container's real width.
        adContainerViewFullWallpaper.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        View AdsLayout = findViewById(R.id.space_ad_full_wallpaper);
        // Still before layout here, so the size is based on the full screen width.
        AdSize adSize = getAdSize();
        ViewGroup.LayoutParams params = AdsLayout.getLayoutParams();
        // The spacer reserves the banner's height in pixels until onAdLoaded hides it.
        params.height = adSize.getHeightInPixels(this);


        // Without a "pos" extra the pager opens on the first page.
        pos = getIntent().getIntExtra("pos",0);

        allImageList = getIntent().getStringArrayListExtra("list");

        viewpager = findViewById(R.id.viewPager);

        // The adapter gets the list exactly as read from the intent.
        PagerAdapter adapter = new PagerAdapter(WallpaerPagerActivity.this, allImageList);

        viewpager.setAdapter(adapter);

        // Must follow setAdapter, because the pager needs the adapter's page count to move to pos.
        viewpager.setCurrentItem(pos);


        Button textButton2 = findViewById(R.id.textButton2);
        textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });

        LinearLayout linerImageBack = findViewById(R.id.linerImageBack);
        linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // Goes back exactly as the system back action does, normally returning to the
                // screen that opened this one.
                onBackPressed();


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
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_admob));
        adContainerViewFullWallpaper.removeAllViews();
        adContainerViewFullWallpaper.addView(adView);
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.i(TAG_GOOGLE, "Adaptive banner is loaded on WallpaperPagerActivity");
                // The spacer is removed only on success; after a failed load it keeps its reserved
                // height.
                TextView textView = findViewById(R.id.space_ad_full_wallpaper);
                textView.setVisibility(View.GONE);

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG_GOOGLE, "Adaptive banner is NOT loaded on WallpaperPagerActivity " + loadAdError.toString());

            }
        });
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float widthPixels = adContainerViewFullWallpaper.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        // Pixels are converted to dp with truncation: 720 px at density 2.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }
}
