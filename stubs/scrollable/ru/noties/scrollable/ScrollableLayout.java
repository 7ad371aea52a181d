/*
 * Stand-in for ru.noties.scrollable's ScrollableLayout, which Maven Central does not serve.
 * Written from the app's calls (setCanScrollVerticallyDelegate, addOnScrollChangedListener,
 * setMaxScrollY) and its detail screens' layouts: a header, a tab strip and a pager.
 * The children are stacked from top to bottom (with their margins). The layout itself scrolls by up
 * to the maximum scroll: by default the first child's height, so that the children after it stick
 * to the top; setMaxScrollY changes it. A child whose height is match_parent gets the height that
 * fills the layout once it is scrolled to the maximum.
 * A drag towards the top scrolls the layout until the maximum, then the content below; a drag
 * towards the bottom scrolls the content while the delegate says it can still scroll up, then the
 * layout. Each change of scroll is told to the listeners as (y, oldY, maxY).
 */
package ru.noties.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Every event of a gesture passes through one decision in dispatchTouchEvent. That decision can
 * pass the drag between the layout and its children partway through, by sending the children a
 * made-up cancel or down. Drags, flings and setMaxScrollY all end in the clamped scrollTo, and
 * onScrollChanged passes each change to the listeners. maxScroll ties measuring, layout and
 * scrolling together: onMeasure sizes match_parent children from it, and onLayout and scrollTo
 * clamp the scroll to it.
 */
public class ScrollableLayout extends ViewGroup {

    private final List<OnScrollChangedListener> listeners = new ArrayList<>();
    private CanScrollVerticallyDelegate delegate;
    /**
     * -1 means unset, so maxScroll falls back to the first child's height; setMaxScrollY stores
     * only values of 0 or more, after which that fallback no longer applies.
     */
    private int maxScrollY = -1;

    /**
     * Runs flings; computeScroll reads its position each frame.
     */
    private final OverScroller scroller;
    /**
     * While the finger stays within this distance in both axes, the gesture is left undecided and
     * goes to the children.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first event of a gesture and recycled at its up or cancel.
     */
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastY;
    /**
     * Whether the gesture has left the touch slop and been classed as horizontal or vertical for
     * the rest of its life.
     */
    private boolean decided;
    private boolean horizontal;
    /**
     * Whether the layout itself moved during this gesture; a fling on release needs it.
     */
    private boolean layoutScrolled;
    /**
     * Whether the children hold a live gesture, that is, they have seen a down and no cancel
     * since.
     */
    private boolean childHasGesture;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        this.delegate = delegate;
    }

    public void addOnScrollChangedListener(OnScrollChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * A negative value becomes 0. The scroll is clamped at once, and a new layout is requested
     * because match_parent children are sized from the maximum.
     */
    public void setMaxScrollY(int maxY) {
        maxScrollY = Math.max(0, maxY);
        if (getScrollY() > maxScrollY) {
            scrollTo(0, maxScrollY);
        }
        requestLayout();
    }

    private int maxScroll() {
        if (maxScrollY >= 0) {
            return maxScrollY;
        }
        // With fewer than two children nothing sits below the first, so the maximum is 0. Example:
        // a 300 px header with 8 px top and bottom margins gives 316.
        if (getChildCount() < 2) {
            return 0;
        }
        View first = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) first.getLayoutParams();
        return first.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, so the layout always reports the size
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int used = 0;
        // first the children sized by their content, then those that fill what is left
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || lp.height == LayoutParams.MATCH_PARENT) {
                continue;
            }
            // An unspecified height lets each child take its full content height, which can exceed
            // the layout's own.
            measureChildWithMargins(child, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            used += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || lp.height != LayoutParams.MATCH_PARENT) {
                continue;
            }
            // maxScroll is read after the first loop because by default it comes from the header's
            // fresh height. Example: inner 1000, header 316, tab strip 48 gives used 364 and fill
            // 1000 + 316 - 364 = 952. Once scrolled by 316, the strip and pager fill exactly 1000.
            int fill = Math.max(0, innerHeight + maxScroll() - used - lp.topMargin - lp.bottomMargin);
            int childWidth = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(childWidth, MeasureSpec.makeMeasureSpec(fill, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children keep their stacked positions; scrolling moves the view's window over them.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        // A shorter header lowers the maximum, so the old scroll may now exceed it.
        if (getScrollY() > maxScroll()) {
            scrollTo(0, maxScroll());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /**
     * Measuring, maxScroll and layout all cast to MarginLayoutParams, so any other kind is
     * converted through generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- scrolling ----

    @Override
    public void scrollTo(int x, int y) {
        // Horizontal scroll is dropped and vertical clamped to 0..maxScroll. scrollBy and flings
        // land here too, so a drag past either edge stops there.
        super.scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int max = maxScroll();
        // Iterates over a copy, so a listener may add listeners while being told.
        for (OnScrollChangedListener listener : new ArrayList<>(listeners)) {
            listener.onScrollChanged(t, oldt, max);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the fling's current position and asks for another frame until the
        // scroller is done.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /** Whether a drag by dy (positive: towards the top) moves the layout rather than its content. */
    private boolean layoutTakes(float dy) {
        // Towards the top the layout takes the drag until fully scrolled. Towards the bottom it
        // takes the drag only above 0 and once the content is at its top, or when there is no
        // delegate. A zero step keeps whoever holds the gesture now.
        if (dy > 0) {
            return getScrollY() < maxScroll();
        }
        if (dy < 0) {
            return getScrollY() > 0 && (delegate == null || !delegate.canScrollVertically(-1));
        }
        return !childHasGesture;
    }

    private void sendToChildren(MotionEvent ev, int action) {
        // The copy goes through ViewGroup's own dispatch, so the children see a cancel or down at
        // the event's position while the original event is left unchanged.
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            // A down stops any fling and resets the gesture state. Returning true keeps the rest
            // of the gesture coming here even if no child takes it.
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                decided = false;
                horizontal = false;
                layoutScrolled = false;
                childHasGesture = true;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                if (!decided) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dyTotal = Math.abs(y - downY);
                    if (dx < touchSlop && dyTotal < touchSlop) {
                        return super.dispatchTouchEvent(ev);
                    }
                    decided = true;
                    horizontal = dx > dyTotal;
                }
                // Horizontal gestures go to the children untouched, for example to let the pager
                // swipe.
                if (horizontal) {
                    return super.dispatchTouchEvent(ev);
                }
                // dy is positive when the finger moves up. Example: lastY 500 and y 480 give dy 20
                // and scrollBy(0, 20).
                float dy = lastY - y;
                lastY = y;
                if (layoutTakes(dy)) {
                    // The children's gesture is cancelled first, so they stop reacting to a touch
                    // they no longer get.
                    if (childHasGesture) {
                        sendToChildren(ev, MotionEvent.ACTION_CANCEL);
                        childHasGesture = false;
                    }
                    layoutScrolled = true;
                    scrollBy(0, Math.round(dy));
                    return true;
                }
                // When the content takes the drag back, the children get a fresh down here so they
                // can start their own scroll.
                if (!childHasGesture) {
                    sendToChildren(ev, MotionEvent.ACTION_DOWN);
                    childHasGesture = true;
                }
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean handled;
                // The layout flings only if it held the gesture at release and moved during it,
                // and never on cancel or below the minimum speed. The velocity is negated because
                // an upward finger, which has a negative velocity, must raise the scroll.
                if (!childHasGesture && layoutScrolled) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxScroll());
                        postInvalidateOnAnimation();
                    }
                    handled = true;
                } else {
                    handled = super.dispatchTouchEvent(ev);
                }
                // The tracker is released here, so the next gesture's first event obtains a new
                // one.
                velocityTracker.recycle();
                velocityTracker = null;
                return handled;
            }
            default:
                return super.dispatchTouchEvent(ev);
        }
    }
}
