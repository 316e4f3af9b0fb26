/*
 * Binds the title text of a zwmodel and loads its path with Glide into the img view of item_pic.
 */
package com.zenreria.zdzq.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.model.zwmodel;

public class Tab1Adapter extends BaseQuickAdapter<zwmodel, BaseViewHolder> {
    public Tab1Adapter() {
        super(R.layout.item_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, zwmodel item) {
        holder.setText(R.id.title, item.title);
        // Glide is tied to the adapter's context, not to the cell view.
        Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.img));
    }
}
