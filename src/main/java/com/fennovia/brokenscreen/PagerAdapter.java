/*
 * Supplies the ViewPager with one ImageView per URL, loaded by Glide. Each page's view is also its
 * key object: instantiateItem adds the view and returns it, isViewFromObject matches by identity,
 * and destroyItem removes that same view.
 */
package com.fennovia.brokenscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of WallpaerPagerActivity, one full-screen image per URL.
 */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private final Context context;
    private final ArrayList<String> imageList;

    public PagerAdapter(Context context, ArrayList<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added by hand just below; the item layout's
        // root must be an ImageView or this cast throws.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_page, container, false);
        Glide.with(context).load(imageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
