/*
 * Wraps its first child so that pulling down while the child sits at its top moves the child down
 * and shows a ring, and releasing far enough starts a refresh. onInterceptTouchEvent decides when
 * a drag starts; onTouchEvent then drives setOffset, which both translates the child and redraws.
 * mOffset, mRefreshing and mRotation are shared between the touch handlers and dispatchDraw, which
 * draws the ring in the gap above the child and keeps animating it while refreshing. A refresh
 * ends only through setRefreshing(false).
 */
package com.kevin.pull.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 下拉刷新布局：包裹一个可滚动的子 View。子 View 已到顶部时向下拖动，子 View 随手指下移，
 * 超过阈值松手即进入刷新状态并回调 onRefresh；刷新中在露出的空白处画一个旋转的圆环
 */
public class PullRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * System touch slop in pixels; a downward move must exceed it before a drag starts.
     */
    private final int mTouchSlop;
    /**
     * Release distance of 64 dp in pixels, for example 128 px at density 2; it is also the offset
     * held while refreshing.
     */
    private final float mThreshold;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRingRect = new RectF();
    private int mRefreshStyle;
    private int[] mColors = {Color.GRAY};
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private float mOffset;
    /**
     * Ring start angle while refreshing; it grows by 8 degrees per frame and wraps at 360 times
     * the number of colours.
     */
    private float mRotation;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = 64 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * density);
    }

    /** 只有一种样式：旋转的圆环；样式值仅保存 */
    public void setRefreshStyle(int style) {
        mRefreshStyle = style;
    }

    public void setColorSchemeColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** Shows or hides the refreshing state; it does not call onRefresh. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Refreshing parks the child at the threshold; ending moves it back to 0, which hides the
        // ring and stops the animation loop in dispatchDraw.
        setOffset(refreshing ? mThreshold : 0);
    }

    public boolean getRefreshing() {
        return mRefreshing;
    }

    private View getTarget() {
        // Only the first child is moved and checked for scrolling; with no child, no drag starts.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View target = getTarget();
        if (target != null) target.setTranslationY(offset);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = getTarget();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // Each gesture starts undragged, and the down position becomes the origin for the pull
            // distance.
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing && target != null
                && !target.canScrollVertically(-1) && ev.getY() - mDownY > mTouchSlop) {
            // The child is at its top and the finger moves down: the pull takes over.
            mDragging = true;
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the child.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            // The distance is measured from the down point, not from where the slop was crossed: a
            // 300 px move gives an offset of 150, and moving above the start clamps to 0.
            case MotionEvent.ACTION_MOVE:
                // Half of the finger distance, so the pull feels resistant.
                setOffset(Math.max(0, (ev.getY() - mDownY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Only a finger lift past the threshold starts a refresh; a cancel always springs
                // back, as does a short pull.
                if (mOffset >= mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    setRefreshing(true);
                    // The layout is already in the refreshing state when the listener runs.
                    if (mListener != null) mListener.onRefresh();
                } else {
                    setOffset(0);
                }
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn while the child is at rest.
        if (mOffset <= 0) return;
        // Example with a 128 px threshold: at offset 64 the radius is 16, the centre 32 px below
        // the top and the sweep 135 degrees; at 128 or beyond, the radius stays 32 and the sweep
        // 270.
        float radius = Math.min(mThreshold, mOffset) / 4;
        float cx = getWidth() / 2f, cy = mOffset / 2;
        mRingRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The colour index changes once per full turn: with three colours and a rotation of 400,
        // the index is 1.
        mPaint.setColor(mColors[(int) (mRotation / 360) % mColors.length]);
        float sweep = mRefreshing ? 270 : 270 * Math.min(1f, mOffset / mThreshold);
        // While pulling, the start angle follows the offset so the arc turns with the finger;
        // while refreshing, it follows mRotation.
        canvas.drawArc(mRingRect, mRefreshing ? mRotation : mOffset, sweep, false, mPaint);
        if (mRefreshing) {
            mRotation = (mRotation + 8) % (360f * mColors.length);
            // Each refreshing frame schedules the next, so the ring keeps spinning until
            // setRefreshing(false).
            postInvalidateOnAnimation();
        }
    }
}
