/*
 * Shows media thumbnails and keeps the user's choice in selectedList, which the click listener
 * edits and convert reads to colour each cell's check view. A tap toggles an item, and a new pick
 * past maxCount fires the limit listener instead of selecting.
 */
package com.zenreria.pickerlib;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.R;

import java.util.ArrayList;
import java.util.List;

/** Grid cells of media; a tap selects or unselects, up to maxCount. */
public class PickerMediaAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    /**
     * Kept in tap order; membership goes by MediaItem.equals, that is, by Uri.
     */
    private final ArrayList<MediaItem> selectedList = new ArrayList<>();
    private SelectLimitListener selectLimitListener;

    public interface SelectLimitListener {
        void onSelectLimit();
    }

    public PickerMediaAdapter(List<MediaItem> data, int maxCount) {
        super(R.layout.item_picker_media, data);
        setOnItemClickListener((adapter, view, position) -> {
            MediaItem item = getItem(position);
            // remove returns true when the item was already selected, so this one call both
            // unselects it and tells the two cases apart.
            if (!selectedList.remove(item)) {
                if (selectedList.size() >= maxCount) {
                    // setSelectLimitListener must be called before a tap can reach the limit.
                    selectLimitListener.onSelectLimit();
                    return;
                }
                selectedList.add(item);
            }
            // Only the tapped cell rebinds; the limit case returns before this because nothing
            // changed.
            notifyItemChanged(position);
        });
    }

    public PickerMediaAdapter(List<MediaItem> data, int maxCount, List<MediaItem> selected) {
        this(data, maxCount);
        // Preselected items count toward maxCount and are not trimmed if there are more of them.
        selectedList.addAll(selected);
    }

    public void setSelectLimitListener(SelectLimitListener listener) {
        selectLimitListener = listener;
    }

    public ArrayList<MediaItem> getSelectedList() {
        // Returns the live list, so changes made by the caller show in cells on their next rebind.
        return selectedList;
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaItem item) {
        Glide.with(holder.itemView).load(item.getUri()).into((ImageView) holder.getView(R.id.iv_media));
        // Green marks a selected cell; otherwise the check view gets a translucent black.
        holder.setBackgroundColor(R.id.v_check, selectedList.contains(item) ? 0xFF2E7D32 : 0x66000000);
    }
}
