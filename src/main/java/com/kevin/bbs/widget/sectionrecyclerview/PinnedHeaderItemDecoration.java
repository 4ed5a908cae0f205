/*
 * Draws, over the top of the list, the header of the section that the first visible row belongs
 * to, using a view holder the adapter creates and binds. Each draw resets and then records where
 * the header sits and which adapter position it shows; PinnedHeaderRecyclerView reads these to
 * route taps. When the next section's pinned row scrolls up into the header, the header is drawn
 * shifted up by the overlap.
 */
package com.kevin.bbs.widget.sectionrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 在列表顶部画出当前分组的悬浮条，下一个悬浮条到达时把它顶上去。Adapter 须是 PinnedHeaderAdapter
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements IPinnedHeaderDecoration {

    private final Rect mPinnedHeaderRect = new Rect();
    private int mPinnedHeaderPosition = RecyclerView.NO_POSITION;
    /**
     * One holder is reused across draws and replaced only when the pinned row's view type changes.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedViewType;

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Reset first, so an early return leaves no stale rect for touch handling.
        mPinnedHeaderPosition = RecyclerView.NO_POSITION;
        mPinnedHeaderRect.setEmpty();
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) return;
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        // The nearest pinned row at or before the first visible one.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (position >= 0 && !adapter.isPinnedPosition(position)) position--;
        // With no pinned row at or above the first visible one, nothing is drawn.
        if (position < 0) return;

        int viewType = adapter.getItemViewType(position);
        if (mPinnedHolder == null || mPinnedViewType != viewType) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, viewType);
            mPinnedViewType = viewType;
        }
        // Bound on every draw, so a refreshed list shows fresh header content.
        adapter.onBindPinnedViewHolder(mPinnedHolder, position);
        View header = mPinnedHolder.itemView;
        int left = parent.getPaddingLeft();
        // The header width fills the list between its left and right padding.
        int width = parent.getWidth() - left - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed layout height is used exactly; otherwise the header may be at most as tall as
        // the list.
        int heightSpec = lp != null && lp.height >= 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Laid out at 0,0 because the view is never attached; the canvas translation puts it in
        // place.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());

        // The next pinned row pushes the header up once it reaches the header's bottom.
        int top = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition > position && adapter.isPinnedPosition(childPosition)) {
                // Only the first later pinned row counts. Example: padding 0, header 60 tall, next
                // pinned row top at 40, so top becomes -20 and the header slides 20 px up.
                top = Math.min(top, child.getTop() - header.getMeasuredHeight());
                break;
            }
        }
        // The rect is in the list's coordinates, matching the positions in touch events.
        mPinnedHeaderRect.set(left, top, left + header.getMeasuredWidth(), top + header.getMeasuredHeight());
        mPinnedHeaderPosition = position;
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
    }

    @Override
    public int getPinnedHeaderPosition() {
        return mPinnedHeaderPosition;
    }

    @Override
    public Rect getPinnedHeaderRect() {
        return mPinnedHeaderRect;
    }

    /** The header view drawn last; PinnedHeaderRecyclerView sends taps on it here. */
    View getPinnedHeaderView() {
        // null until the first header has been drawn.
        return mPinnedHolder == null ? null : mPinnedHolder.itemView;
    }
}
