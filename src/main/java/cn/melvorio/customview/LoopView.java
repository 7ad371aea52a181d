package cn.melvorio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.melvorio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker over a list of strings that wraps around at both ends. Dragging or flinging
 * turns it, it always comes to rest with one item between the two lines, and tapping an item
 * turns it to that item. The listener hears each new resting item picked by the user.
 */
public class LoopView extends View {
    /**
     * Rows shown at once; odd, so one sits in the middle.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 250;

    private List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * How far the wheel has turned, in pixels: item i rests in the middle at i * itemHeight. It
     * is not bounded while the wheel turns, and wraps back into the list when it comes to rest.
     */
    private int scrollOffset = 0;
    private int itemHeight;
    private final Paint centerPaint;
    private final Paint outerPaint;
    private final Paint linePaint;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private SelectionListener loopListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        centerPaint.setColor(getResources().getColor(R.color.text_black));
        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        outerPaint.setColor(getResources().getColor(R.color.text_sub_color));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(getResources().getColor(R.color.divider_color));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        itemHeight = (int) (centerPaint.getTextSize() * 2.2f);
    }

    /**
     * Shows these items; the list is read as it is each time the wheel draws. The selection is
     * kept when it still fits, otherwise it goes back to the first item.
     */
    public void setDataList(List<String> list) {
        scroller.forceFinished(true);
        items = list == null ? new ArrayList<String>() : list;
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        scrollOffset = selectedIndex * itemHeight;
        invalidate();
    }

    /**
     * Turns the wheel straight to this position without telling the listener.
     */
    public void setInitPosition(int position) {
        scroller.forceFinished(true);
        selectedIndex = items.isEmpty() ? 0 : wrap(position);
        scrollOffset = selectedIndex * itemHeight;
        invalidate();
    }

    /**
     * The position of the item resting in the middle.
     */
    public int getSelectedItem() {
        return selectedIndex;
    }

    public void setLoopListener(SelectionListener listener) {
        this.loopListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            itemHeight = Math.max(1, h / VISIBLE_ITEMS);
            scroller.forceFinished(true);
            scrollOffset = selectedIndex * itemHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) return;
        int base = (int) Math.floor((double) scrollOffset / itemHeight);
        int fraction = scrollOffset - base * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            float y = centerY + k * itemHeight - fraction;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(items.get(wrap(base + k)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                downY = lastY;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking the drag away from the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - lastY);
                scrollOffset -= dy;
                lastY += dy;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap turns the wheel to the row under the finger.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    smoothScrollTo((Math.round((float) scrollOffset / itemHeight) + rows) * itemHeight);
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, (int) -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    settle();
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                settle();
                releaseTracker();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    /**
     * Snaps to the nearest item, then takes it as the selection once the wheel rests on it.
     */
    private void settle() {
        int nearest = Math.round((float) scrollOffset / itemHeight);
        if (scrollOffset != nearest * itemHeight) {
            smoothScrollTo(nearest * itemHeight);
            return;
        }
        int index = wrap(nearest);
        scrollOffset = index * itemHeight;
        invalidate();
        if (index != selectedIndex) {
            selectedIndex = index;
            if (loopListener != null) {
                loopListener.onSelected(index);
            }
        }
    }

    private void smoothScrollTo(int offset) {
        if (offset == scrollOffset) {
            settle();
            return;
        }
        scroller.startScroll(0, scrollOffset, 0, offset - scrollOffset, SNAP_DURATION);
        invalidate();
    }

    private int wrap(int position) {
        int size = items.size();
        return ((position % size) + size) % size;
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
