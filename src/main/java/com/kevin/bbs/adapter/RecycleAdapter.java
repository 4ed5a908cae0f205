/*
 * Base adapter that binds each list element to a row view built by the subclass and reports row
 * clicks to one optional callback. onCreateViewHolder asks getItemView for the view, and
 * onBindViewHolder attaches the click listener before calling onbindDataView with the element at
 * that position.
 */
package com.kevin.bbs.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecycleAdapter<T> extends RecyclerView.Adapter<RecycleAdapter.ViewHolder> {
    public List<T> datas = null;
    private RecycleAdapter.ItemClickCallBack clickCallBack;

    public RecycleAdapter(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public RecycleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getItemView(parent));
    }


    @Override
    public void onBindViewHolder(@NonNull RecycleAdapter.ViewHolder holder, int position) {
        // Reads getAdapterPosition at click time rather than the bound position, so the callback
        // gets the row's current index after inserts or removals.
        holder.itemView.setOnClickListener(v -> {
            if (clickCallBack != null) {
                clickCallBack.onItemClick(holder.getAdapterPosition());
            }
        });
        onbindDataView(holder.itemView, datas.get(position), position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        // datas must be non-null before the list is shown; it is public, so callers who change it
        // must notify the adapter themselves.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setClickCallBack(RecycleAdapter.ItemClickCallBack mcallBack) {
        this.clickCallBack = mcallBack;
    }

    public interface ItemClickCallBack {
        void onItemClick(int pos);
    }

    public abstract View getItemView(ViewGroup parent);

    public abstract void onbindDataView(View itemView, T data, int pos);

}
