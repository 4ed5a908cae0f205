/*
 * Base RecyclerView adapter over a caller-supplied list: subclasses build the item view in
 * getItemView and fill it in onbindDataView. This class creates the holders, passes each row's
 * item by position and takes the item count from the same list.
 */
package com.kevin.bbs.widget;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract  class RecycleAdapter<T> extends RecyclerView.Adapter<RecycleAdapter.ViewHolder> {

    /**
     * Holds the caller's list object itself, so BBSPullRefreshLayout can add to it and then notify
     * the adapter.
     */
    public List<T> datas = null;

    public RecycleAdapter(List<T> datas) {

        this.datas = datas;
    }

    public List<T> getDatas() {
        return datas;
    }

    @NonNull
    @Override
    public RecycleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getItemView(parent);
        return new ViewHolder(view);
    }

    public abstract View getItemView(ViewGroup parent);



    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onbindDataView(holder.itemView, datas.get(position), position);

    }

    /**
     * Passing to super sends payload binds on to the two-argument onBindViewHolder, so every
     * update rebinds the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public abstract void onbindDataView(View view, T data, int position);

    @Override
    public int getItemCount() {
        if(datas != null){
            return datas.size();
        }else{
            return 0;
        }
    }


    /**
     * Null or empty text leaves the TextView as it was.
     */
    protected void setText(View view , @IdRes int id , String text){
        if(!TextUtils.isEmpty(text)){
            ((TextView)(view.findViewById(id))).setText(text);
        }

    }


}
