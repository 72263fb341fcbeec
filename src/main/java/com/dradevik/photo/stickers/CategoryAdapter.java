/*
 * Shows sticker category thumbnails and marks the selected one. Each row inflates item_stub.
 * Binding looks up a drawable whose resource name equals the category name and shows the selection
 * frame when the category's selected flag is set. It also attaches a CategoryClickListener, which
 * clears and sets those flags and then tells the supplied listener.
 */
package com.dradevik.photo.stickers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {

    interface CategoryListener {
        void onCategorySelected(int position);
    }
    /**
     * The constructor replaces this with the caller's list by reference, so flags changed by
     * CategoryClickListener are seen through the caller's list too.
     */
    ArrayList<StickerCategory> categories=new ArrayList<>();
    private Context context;
    public CategoryListener listener=null;
    public CategoryAdapter(Context context, ArrayList<StickerCategory> categories, CategoryListener l) {
        this.context=context;
        this.categories=categories;
        listener=l;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createCategoryViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCategoryViewHolder((CategoryViewHolder) holder, position);
    }
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout selectFrame;
        public ImageView image;


        public CategoryViewHolder(View itemView)
        {
            super(itemView);

            image=(ImageView)itemView.findViewById(R.id.imgCategory);

            selectFrame=(FrameLayout) itemView.findViewById(R.id.layoutFrameSelect);

        }
    }
    public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stub,parent,false);
        return new CategoryViewHolder(v);

    }
    public void bindCategoryViewHolder(final CategoryViewHolder holder,final int position)
    {
        // The category name must match a drawable resource name: a category named tools needs a
        // drawable named tools.
        holder.image.setImageResource(context.getResources().getIdentifier(categories.get(position).getName(),"drawable", context.getPackageName()));

        // Row views are recycled, so the frame is set in both branches; otherwise a reused row
        // could keep the frame from an earlier category.
        if(categories.get(position).isSelected())
        {
            holder.selectFrame.setVisibility(View.VISIBLE);
        }
        else {
            holder.selectFrame.setVisibility(View.GONE);

        }
        // A new listener is attached on every bind and holds this row's position.
        holder.image.setOnClickListener(new CategoryClickListener(this, holder, position));
    }
}
