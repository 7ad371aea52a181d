/*
 * Stand-in for the daimajia swipe library's SwipeLayout (com.daimajia.swipe), which Maven Central
 * does not serve. Written from the app's calls (setSwipeEnabled, setShowMode) and its row layouts:
 * the last child is the surface, the first (when there are two or more) the bottom view. Dragging
 * the surface to the left reveals the bottom view at the right edge; let go past half its width (or
 * flung left) the row stays open, else it closes. ShowMode.PullOut pulls the bottom view in with
 * the surface, ShowMode.LayDown leaves it lying under the surface.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public enum ShowMode {
        LayDown, PullOut
    }

    /** Told when the row comes to rest open or closed (used by SwipeItemManager). */
    interface OpenListener {
        void onOpenChanged(SwipeLayout layout, boolean open);
    }

    private final ViewDragHelper dragHelper;
    private boolean swipeEnabled = true;
    private ShowMode showMode = ShowMode.PullOut;
    private int offset;
    private boolean open;
    OpenListener openListener;
    int position = -1;

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == surface() && bottom() != null;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return bottomWidth();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(-bottomWidth(), Math.min(0, left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                offset = left;
                placeBottom();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                boolean opens = xvel < -dragHelper.getMinVelocity()
                        || (xvel <= 0 && -offset > bottomWidth() / 2);
                dragHelper.settleCapturedViewAt(opens ? -bottomWidth() : 0, releasedChild.getTop());
                invalidate();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    setOpenState(offset != 0 && offset == -bottomWidth());
                }
            }
        });
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int bottomWidth() {
        View bottom = bottom();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = surface();
        if (surface != null) {
            offset = Math.max(-bottomWidth(), Math.min(0, offset));
            surface.offsetLeftAndRight(offset - surface.getLeft() + getPaddingLeft());
        }
        placeBottom();
    }

    private void placeBottom() {
        View bottom = bottom();
        View surface = surface();
        if (bottom == null || surface == null) {
            return;
        }
        int targetLeft = showMode == ShowMode.PullOut
                ? surface.getRight()
                : getWidth() - getPaddingRight() - bottom.getMeasuredWidth();
        bottom.offsetLeftAndRight(targetLeft - bottom.getLeft());
    }

    /** Opens or closes the row at once (a recycled row shows the state of the item bound to it). */
    void setOpenNow(boolean shouldOpen) {
        dragHelper.abort();
        offset = shouldOpen ? -bottomWidth() : 0;
        open = shouldOpen;
        requestLayout();
    }

    /** Slides the row closed. */
    void close() {
        View surface = surface();
        if (surface != null && dragHelper.smoothSlideViewTo(surface, getPaddingLeft(), surface.getTop())) {
            invalidate();
        } else {
            setOpenNow(false);
        }
        open = false;
    }

    private void setOpenState(boolean nowOpen) {
        if (nowOpen != open) {
            open = nowOpen;
            if (openListener != null) {
                openListener.onOpenChanged(this, open);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }
}
