/*
 * Binds each string to the option text view of item_dt; the constructor passes no data, so the
 * list is set later.
 */
package com.zenreria.zdzq.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.R;

public class DtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DtAdapter() {
        super(R.layout.item_dt);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.option, item);
    }
}
