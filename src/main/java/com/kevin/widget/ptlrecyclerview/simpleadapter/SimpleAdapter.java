/*
 * Adapter for lists whose rows all share one layout. It inflates that layout into a ViewHolder and
 * maps a position to its list element, leaving subclasses to fill the row from the item alone.
 */
package com.kevin.widget.ptlrecyclerview.simpleadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一布局的列表 Adapter：每行用 layoutId 生成，子类只需绑定一条数据。列表按引用保存
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    private final List<T> mDatas;
    private final int mLayoutId;

    public SimpleAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // Kept by reference, so changes the caller makes to the list appear after a notify call.
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach set to false applies the parent's layout params
        // and leaves adding the view to RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position outside the list throws from List.get.
        onBindViewHolder(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract void onBindViewHolder(ViewHolder holder, T item);
}
