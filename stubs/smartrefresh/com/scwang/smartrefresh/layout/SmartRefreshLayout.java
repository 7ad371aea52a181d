/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, 1.x), which Maven Central does
 * not serve. Written from the app's calls, which use the library's short member names:
 *   a(OnRefreshListener), a(d.b_2) load-more listener, a(a.e) header, a(a.d_2) footer,
 *   a(delay, duration, dragRate) auto refresh, a(boolean) load-more on/off,
 *   g(boolean) load-more as soon as the content is scrolled to its end (on unless turned off),
 *   m() finish refresh, n() finish load-more, q() refreshing?, r() loading more?,
 *   h, m, c, d (boolean): further behaviour switches whose effect the app's calls do not show;
 *   they are not acted on.
 * The layout holds one content view (its first child from XML). Pulling the content down past the
 * header's height and letting go refreshes; pulling it up past the footer's height at its end, or
 * (with g on) scrolling it to its end, loads more. A ClassicsHeader and ClassicsFooter are used
 * until the app gives others.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.a.d_2;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    public static final int STATE_NONE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE_TO_ACT = 2;
    public static final int STATE_WORKING = 3;
    public static final int STATE_FINISHED = 4;

    private static final float DRAG_RATE = 0.5f;
    private static final int NONE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private View content;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private b_2 loadmoreListener;
    private boolean enableLoadmore = true;
    private boolean autoLoadmore = true;

    private int state = NONE;
    private float offset;
    private ValueAnimator animator;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            loadMoreIfAtEnd();
        }
    };

    private final RecyclerView.OnScrollListener recyclerWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                loadMoreIfAtEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = replace(null, new ClassicsHeader(context));
        footer = replace(null, new ClassicsFooter(context));
    }

    // ---- the app's calls ----

    public void a(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void a(b_2 listener) {
        loadmoreListener = listener;
    }

    public void a(e newHeader) {
        header = replace(header, (View) newHeader);
    }

    public void a(d_2 newFooter) {
        footer = replace(footer, (View) newFooter);
    }

    /** Turns loading more on or off. */
    public void a(boolean enabled) {
        enableLoadmore = enabled;
    }

    /** Starts a refresh after delayed ms, sliding the header in over duration ms. */
    public boolean a(int delayed, final int duration, float dragRate) {
        // In this stub dragRate takes no part: the header always slides in to its full measured
        // height. The library instead scales how far the header is pulled by dragRate.
        if (state != NONE) {
            return false;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == NONE) {
                    startRefresh(duration);
                }
            }
        }, delayed);
        return true;
    }

    public void g(boolean enabled) {
        autoLoadmore = enabled;
    }

    public void h(boolean enabled) {
    }

    public void m(boolean enabled) {
    }

    public void c(boolean enabled) {
    }

    public void d(boolean enabled) {
    }

    /** Finishes a refresh. */
    public void m() {
        if (state == REFRESHING) {
            state = NONE;
            notifyState(header, STATE_FINISHED);
            animateOffsetTo(0, 300);
        }
    }

    /** Finishes loading more. */
    public void n() {
        if (state == LOADING) {
            state = NONE;
            notifyState(footer, STATE_FINISHED);
            animateOffsetTo(0, 300);
        }
    }

    public boolean q() {
        return state == REFRESHING;
    }

    public boolean r() {
        return state == LOADING;
    }

    // ---- layout ----

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        if (content != null && content.getParent() == this) {
            return;
        }
        content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                content = child;
                return;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findContent();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(recyclerWatcher);
        } else {
            getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).removeOnScrollListener(recyclerWatcher);
        } else {
            getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        }
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int hSpec = child == content
                    ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), hSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == header) {
                // above the content, slid in by the offset
                child.layout(left, top - h, left + w, top);
            } else if (child == footer) {
                // below the content, slid in by the offset
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applyOffset();
    }

    private int heightOf(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getMeasuredHeight() == 0) {
            view.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return view.getMeasuredHeight();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
    }

    private void animateOffsetTo(float target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(Math.max(duration, 1));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private static void notifyState(View view, int viewState) {
        if (view instanceof e) {
            ((e) view).onStateChanged(viewState);
        } else if (view instanceof d_2) {
            ((d_2) view).onStateChanged(viewState);
        }
    }

    // ---- refresh and load-more ----

    private void startRefresh(int duration) {
        state = REFRESHING;
        notifyState(header, STATE_WORKING);
        animateOffsetTo(heightOf(header), duration);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore(int duration) {
        state = LOADING;
        notifyState(footer, STATE_WORKING);
        animateOffsetTo(-heightOf(footer), duration);
        if (loadmoreListener != null) {
            loadmoreListener.a(this);
        }
    }

    private void loadMoreIfAtEnd() {
        if (autoLoadmore && enableLoadmore && state == NONE && !dragging && loadmoreListener != null
                && content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadmore(300);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragging = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float total = y - downY;
                    if (state == NONE && content != null && Math.abs(total) > touchSlop) {
                        if (total > 0 && !content.canScrollVertically(-1)) {
                            dragging = true;
                        } else if (total < 0 && enableLoadmore && !content.canScrollVertically(1)) {
                            dragging = true;
                        }
                        if (dragging) {
                            lastY = y;
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                            return true;
                        }
                    }
                    break;
                }
                float next = offset + (y - lastY) * DRAG_RATE;
                lastY = y;
                next = downY < y ? Math.max(0, next) : Math.min(0, next);
                setOffset(next);
                if (next > 0) {
                    notifyState(header, next >= heightOf(header) ? STATE_RELEASE_TO_ACT : STATE_PULLING);
                } else if (next < 0) {
                    notifyState(footer, -next >= heightOf(footer) ? STATE_RELEASE_TO_ACT : STATE_PULLING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (offset > 0 && offset >= heightOf(header)) {
            startRefresh(200);
        } else if (offset < 0 && -offset >= heightOf(footer) && loadmoreListener != null) {
            startLoadmore(200);
        } else {
            notifyState(offset > 0 ? header : footer, STATE_NONE);
            animateOffsetTo(0, 200);
        }
    }
}
