/*
 * Holds a row view and caches each child it looks up by id, so repeated binds skip findViewById.
 * The setters return the holder so calls can be chained.
 */
package com.kevin.widget.ptlrecyclerview.simpleadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SimpleAdapter 的 ViewHolder，按 id 缓存子 View
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        // Only the first lookup of an id searches the tree. An id that is not found stores null,
        // so the next call searches again.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (V) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        // Returning the holder lets several setters run in one chained expression.
        return this;
    }

    /** false hides the view with GONE. */
    public ViewHolder setVisible(int id, boolean visible) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
