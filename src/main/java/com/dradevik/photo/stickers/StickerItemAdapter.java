/*
 * Gives a RecyclerView a fixed number of rows for one sticker category. Each row's picture is
 * looked up by resource name at bind time, and taps are passed to the listener. Each holder keeps
 * the name it was last bound to, so after recycling a tap reports what the cell shows now.
 */
package com.dradevik.photo.stickers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Horizontal sticker list of one category; row n shows the drawable named category name + n.
 */
public class StickerItemAdapter extends RecyclerView.Adapter<StickerItemAdapter.StickerItemViewHolder> {

    interface OnStickerItemSelectedListener {
        void onStickerItemSelected(String name);
    }

    private final Context context;
    private final String categoryName;
    /**
     * This is the row count as given. It must not go past the category's last numbered drawable,
     * because names are built from positions rather than listed.
     */
    private final int count;
    private final OnStickerItemSelectedListener listener;

    public StickerItemAdapter(Context context, String categoryName, int count, OnStickerItemSelectedListener listener) {
        this.context = context;
        this.categoryName = categoryName;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public StickerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the parent only supplies layout params; RecyclerView attaches
        // the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stub, parent, false);
        return new StickerItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StickerItemViewHolder holder, int position) {
        // Sticker names count from 1, e.g. tools1 for the first row.
        holder.name = categoryName + (position + 1);
        // getIdentifier searches the app's drawables by name on every bind. For example, category
        // tools at position 2 gives tools3. A name with no drawable yields id 0.
        holder.image.setImageResource(context.getResources().getIdentifier(holder.name, "drawable", context.getPackageName()));
    }

    public class StickerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView image;
        private String name;

        public StickerItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imgCategory);
            // Only taps on the image itself report a selection.
            image.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the bound name, for instance tools1, rather than a position or resource id.
            listener.onStickerItemSelected(name);
        }
    }
}
