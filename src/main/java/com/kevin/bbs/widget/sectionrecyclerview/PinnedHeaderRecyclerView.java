/*
 * Lets taps land on the header that PinnedHeaderItemDecoration draws over the list. A down inside
 * the decoration's last drawn rect starts a possible header tap, and moving past the touch slop
 * turns it back into a normal drag. On the up of a header tap the rows get a cancel and the
 * clickable view under the tap point in the header gets performClick. Every other event goes to
 * RecyclerView as usual.
 */
package com.kevin.bbs.widget.sectionrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 让 PinnedHeaderItemDecoration 画出的悬浮条可以点击：落在悬浮条上的轻触交给悬浮条里
 * 可点击的子 View，不再传给下面的列表项；拖动照常滚动列表
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    /**
     * Distance in pixels a finger may move and still count as a tap.
     */
    private final int mTouchSlop;
    private boolean mHeaderTap;
    private float mDownX, mDownY;

    public PinnedHeaderRecyclerView(Context context) {
        this(context, null);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinnedHeaderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If several decorations match, the last one is used.
        PinnedHeaderItemDecoration decoration = null;
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof PinnedHeaderItemDecoration) {
                decoration = (PinnedHeaderItemDecoration) getItemDecorationAt(i);
            }
        }
        if (decoration == null) return super.dispatchTouchEvent(ev);
        Rect rect = decoration.getPinnedHeaderRect();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // NO_POSITION means no header was drawn, so an empty rect is never treated as a
                // hit.
                mHeaderTap = decoration.getPinnedHeaderPosition() != NO_POSITION
                        && rect.contains((int) mDownX, (int) mDownY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: slop 8, finger moved 6 and 8, distance 10 > 8, so the gesture is a drag
                // from then on.
                if (Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) mHeaderTap = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!mHeaderTap) break;
                mHeaderTap = false;
                // The row under the header gets a cancel instead of a click.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                // The cancelled event lets the row below and the scroller drop the gesture they
                // saw begin.
                super.dispatchTouchEvent(ev);
                // Down coordinates minus the rect's corner give the point inside the header; for
                // example, a down at (100, 30) with rect left 0 and top -20 gives (100, 50).
                View target = findClickable(decoration.getPinnedHeaderView(),
                        (int) mDownX - rect.left, (int) mDownY - rect.top);
                if (target != null) target.performClick();
                // Consumed whether or not a clickable view was found, so the row below never gets
                // the click.
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The deepest visible clickable view at (x, y), in the coordinates of view. */
    private static View findClickable(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, so the one drawn on top wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View found = findClickable(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) return found;
                }
            }
        }
        // A non-clickable view with no clickable child under the point yields null.
        return view.isClickable() ? view : null;
    }
}
