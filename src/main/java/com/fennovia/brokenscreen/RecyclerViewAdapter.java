/*
 * Binds each URL to a cell through Glide and sets a click listener that first calls
 * showInterstitial on the SecongPage it holds, then starts the pager with the position under "pos"
 * and the whole URL list under "list". That one activity serves as the inflater context, the Glide
 * owner and the starter of the pager.
 */
package com.fennovia.brokenscreen;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of SecongPage, one image per URL. A tap counts toward the interstitial and opens
 * WallpaerPagerActivity at that position over the whole list.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final SecongPage secongPage;
    private final ArrayList<String> imageList;

    public RecyclerViewAdapter(SecongPage secongPage, ArrayList<String> imageList) {
        this.secongPage = secongPage;
        this.imageList = imageList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(secongPage).inflate(R.layout.item_wallpaper, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Glide.with(secongPage).load(imageList.get(position)).into(holder.imageView);
        // The listener is replaced on every bind, so a recycled cell never keeps the click target
        // of its previous position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secongPage.showInterstitial();
                Intent intent = new Intent(secongPage, WallpaerPagerActivity.class);
                // The position is read when the tap happens rather than taken from the bind, and
                // it is NO_POSITION (-1) if the adapter has a change pending.
                intent.putExtra("pos", holder.getAdapterPosition());
                intent.putStringArrayListExtra("list", imageList);
                secongPage.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            // The cell layout's root must itself be an ImageView, or this cast throws.
            imageView = (ImageView) itemView;
        }
    }
}
