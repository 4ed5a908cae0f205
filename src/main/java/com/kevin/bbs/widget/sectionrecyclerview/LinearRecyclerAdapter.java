/*
 * Adapts one flat list to a RecyclerView in which every position is either a section header or a
 * content row, each backed by the list element at the same index. The view type of a position
 * picks the layout, the holder class and which abstract bind method receives the element.
 * isPinnedPosition reports the header positions as the ones to pin.
 */
package com.kevin.bbs.widget.sectionrecyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 这个是将数组展示为带悬浮条列表的Adapter
 */

public abstract class LinearRecyclerAdapter<T> extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    protected static final int VIEW_TYPE_SECTION = 0;
    protected static final int VIEW_TYPE_ITEM_CONTENT = 1;
    /**
     * Header and content entries share this list, so adapter position n is always list index n.
     */
    private List<T> mArraySource;
    private int mItemLayoutID;
    private int mSectionLayoutID;

    /**
     * @param arraySource     绑定的资源
     * @param sectionLayoutID 这是section布局的文件
     * @param itemLayoutID    这是非section布局的文件
     */
    public LinearRecyclerAdapter(List<T> arraySource, int sectionLayoutID, int itemLayoutID) {
        this.mArraySource = arraySource;
        setItemLayout(sectionLayoutID, itemLayoutID);
    }

    public void setData(List<T> list) {
        // Replaces the reference instead of copying the list, then refreshes every row; a null
        // list shows as empty through getItemCount.
        this.mArraySource = list;
        notifyDataSetChanged();
    }

    private void setItemLayout(int sectionLayoutID, int itemLayoutID) {
        this.mItemLayoutID = itemLayoutID;
        this.mSectionLayoutID = sectionLayoutID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_SECTION gets the content layout.
        if (viewType == VIEW_TYPE_SECTION) {
            return new TitleHolder(LayoutInflater.from(parent.getContext())
                    .inflate(mSectionLayoutID, parent, false));
        } else {
            return new ContentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(mItemLayoutID, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_SECTION) {
            // The cast relies on onCreateViewHolder having built a TitleHolder for the same view
            // type.
            TitleHolder viewHolder = (TitleHolder) holder;
            onbindItemSectionDataView(viewHolder.itemView, mArraySource.get(position), position);
        } else {
            ContentHolder viewHolder = (ContentHolder) holder;
            onbindItemDataView(viewHolder.itemView, mArraySource.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mArraySource == null ? 0 : mArraySource.size();
    }


    /**
     * section和非section分开绑定数据
     *
     * @param itemView
     * @param data                         数据对应的bean
     * @param position                     adapter的position
     */
    public abstract void onbindItemSectionDataView(View itemView, T data, int position);

    public abstract void onbindItemDataView(View itemView, T data, int position);

    @Override
    public boolean isPinnedPosition(int position) {
        // Pinning follows the view type, so a position is pinned exactly when it binds through
        // onbindItemSectionDataView.
        if(getItemViewType(position) == VIEW_TYPE_SECTION) return true ;
        return false;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TitleHolder(View itemView) {
            super(itemView);
        }
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        ContentHolder(View itemView) {
            super(itemView);
        }
    }
}
