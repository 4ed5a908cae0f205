/*
 * Adapts one flat list of T, where header rows and content rows sit side by side, into a
 * RecyclerView with pinnable headers. onCreateViewHolder picks the section or item layout by view
 * type, and onBindViewHolder hands the row's view and element to one of two abstract bind hooks.
 * isPinnedPosition marks every section row for pinning. The view type comes from getItemViewType,
 * which this class does not override, so a subclass must report header rows as VIEW_TYPE_SECTION.
 */
package com.kevin.bbs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.bbs.widget.sectionrecyclerview.PinnedHeaderAdapter;

import java.util.List;

/**
 * 此RecyclerAdpater 不具备分页功能
 */
public abstract class LinearRecyclerAdapter<T> extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, and may be null, which getItemCount reports as zero rows.
     */
    private List<T> mArraySource;
    private int mItemLayoutID;
    private int mSectionLayoutID;
    protected static final int VIEW_TYPE_SECTION = 0;
    protected static final int VIEW_TYPE_ITEM_CONTENT = 1;

    public LinearRecyclerAdapter(List<T> listData, int sectionLayoutID, int itemLayoutID) {
        this.mArraySource = listData;
        setItemLayout(sectionLayoutID,itemLayoutID);
    }
    public void setData(List<T> listData){
        this.mArraySource = listData;
        notifyDataSetChanged();
    }
    private void setItemLayout(int sectionLayoutID, int itemLayoutID) {
        this.mItemLayoutID = itemLayoutID;
        this.mSectionLayoutID = sectionLayoutID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_SECTION inflates the item layout; attachToRoot is
        // false because RecyclerView adds the view itself.
        return viewType == VIEW_TYPE_SECTION
                ? new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(mSectionLayoutID, parent, false))
                : new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutID, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_SECTION){
            TitleHolder titleHolder = (TitleHolder) holder;
            // Sections and items index the same list, so position maps straight to an element with
            // no offset.
            onbindItemSectionDataView(holder.itemView,mArraySource.get(position),position);
        }else {
            ContentHolder contentHolder = (ContentHolder) holder;
            onbindItemDataView(holder.itemView,mArraySource.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return mArraySource==null ? 0 : mArraySource.size();
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_SECTION;
    }

    static class TitleHolder extends RecyclerView.ViewHolder{
        TitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    static class ContentHolder extends RecyclerView.ViewHolder{

        ContentHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public abstract void onbindItemDataView(View itemView, T data, int position);
    public abstract void onbindItemSectionDataView(View itemView, T data, int position);
}
