/*
 * Makes a tapped category the only selected one. It clears every category's flag, asks the adapter
 * to rebind, shows this row's frame at once, marks the tapped category and reports its position to
 * the adapter's listener.
 */
package com.dradevik.photo.stickers;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final CategoryAdapter.CategoryViewHolder holder;
    final int position;
    CategoryClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    @Override
    public void onClick(View view) {

        for(StickerCategory c:adapter.categories)
        {
            c.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        holder.selectFrame.setVisibility(View.VISIBLE);
        adapter.categories.get(position).setSelected(true);
        adapter.listener.onCategorySelected(position);
    }
}
