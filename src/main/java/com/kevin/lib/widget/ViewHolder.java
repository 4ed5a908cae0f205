/*
 * Lookup cache over one root view: the first getView for an id runs findViewById, and later calls
 * read the SparseArray.
 */
package com.kevin.lib.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 按 id 缓存 findViewById 的结果
 */
public class ViewHolder {

    private final View mRootView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View rootView) {
        mRootView = rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        // A null result is cached too, but it reads back as null, so a missing id is searched
        // again on every call.
        if (view == null) {
            view = mRootView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
    }
}
