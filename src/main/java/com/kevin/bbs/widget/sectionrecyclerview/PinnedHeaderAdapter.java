package com.kevin.bbs.widget.sectionrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明哪个位置是悬浮条的Adapter
 */
public abstract class PinnedHeaderAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     *  根据判断当前的位置是否是
     * 悬浮条的ViewType，从而采用不同的ViewHodler来装载
     * @param parent 容器
     * @param viewType view的type 说明是area /不是 area
     */
    public RecyclerView.ViewHolder onCreatePinnedViewHolder(ViewGroup parent, int viewType) {
        // By default the pinned header is built exactly like the in-list row, so both look the
        // same.
        return onCreateViewHolder(parent,viewType);
    }

    /**
     * 给悬浮条的holder绑定数据，默认与普通item的绑定相同
     * @param holder 这个viewholder
     * @param position 位置
     */
    public void onBindPinnedViewHolder(VH holder, int position) {
        // Override this to bind the pinned copy differently from the row it mirrors.
        onBindViewHolder(holder,position);
    }

    /**
     *  判断当前的位置是否是
     * 悬浮条的ViewType，从而采用不同的ViewHodler来装载
     * @param position 位置
     * @return true 表明当前的是area的位置 false表明其他位置
     */
    public abstract boolean isPinnedPosition(int position);
}
