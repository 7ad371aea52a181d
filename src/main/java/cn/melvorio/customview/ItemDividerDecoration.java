/*
 * Draws the theme's list divider below and to the right of each RecyclerView item, and reserves
 * matching space around each item. In grid layouts the last row gets no bottom inset and the last
 * column gets no right inset. The constructor picks the drawable once. getItemOffsets asks
 * isLastRow and isLastColumn, which both take the span count from getSpanCount, to choose each
 * item's inset. onDraw then paints a horizontal strip under every attached child and a vertical
 * strip at its right edge. All of these paths share the one divider drawable, whose intrinsic
 * width and height set both the inset sizes and the strip thickness; setDivider swaps it.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import cn.melvorio.R;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single attribute, so index 0 of the styled array is the listDivider value.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;

    public ItemDividerDecoration(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        // The drawable is read before recycling because the array must not be used once it is
        // returned to the pool.
        typedArray.recycle();
        // A theme without listDivider makes getDrawable return null, so the app's own divider
        // drawable is used and divider is non-null after construction.
        if (divider == null)
            divider = context.getResources().getDrawable(R.drawable.divider_drawable);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Vertical strips are painted last, so where both strips meet at a corner the vertical one
        // lies on top.
        this.drawHorizontal(canvas, parent);
        this.drawVertical(canvas, parent);
    }

    private int getSpanCount(RecyclerView parent) {
        // -1 marks a layout manager that is neither grid type, such as a linear one or none. The
        // row and column tests use the count only inside their grid branches, so -1 never reaches
        // a modulo.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // getChildCount covers only attached children, so each frame paints strips for on-screen
        // items only.
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            // The strip runs across the child's width including its side margins and extends one
            // divider width further right so it also fills the corner under the vertical strip.
            // Example: left 0, right 100, no margins and a 2px divider give bounds 0 to 102,
            // starting at the child's bottom.
            int right = child.getRight() + params.rightMargin + this.divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }

    }

    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip spans the child's height with its margins and starts at the outer edge of
            // the right margin. Its width is the divider's intrinsic width, the same as the right
            // inset set in getItemOffsets.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            int left = child.getRight() + params.rightMargin;
            int right = left + this.divider.getIntrinsicWidth();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }

    }

    /**
     * In a vertical grid the last column holds the positions where (pos + 1) % spanCount == 0.
     * With spanCount 3 that is 2, 5 and 8. For a horizontal staggered grid the last column starts
     * at the last multiple of spanCount below the count, so 10 items with spanCount 3 give 9, and
     * 9 items give 6.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // childCount is reused to hold the first position of the last column; the caller's
                // count is unchanged.
                childCount = (childCount - 1) - (childCount - 1) % spanCount;
                if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        // Layouts other than the two grid managers never count as a last column, so linear lists
        // keep the right inset on every item.
        return false;
    }

    /**
     * For a vertical grid the last row starts the same way. The assignment changes only the
     * local parameter.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // With 7 items and spanCount 3 the expression gives 6, so only position 6 is the last
            // row. With 8 items it also gives 6, covering positions 6 and 7.
            if ((childCount = (childCount - 1) - (childCount - 1) % spanCount) <= pos) // 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = (childCount - 1) - (childCount - 1) % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                // StaggeredGridLayoutManager 且横向滚动
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        // Non-grid layouts never report a last row, so every item in a linear list, including the
        // final one, reserves bottom space.
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        // The adapter's full item count is used, not the attached child count, so the last row is
        // judged against the whole data set.
        int childCount = parent.getAdapter().getItemCount();
        // The row test runs first, so an item in both the last row and the last column takes this
        // branch and keeps its right inset.
        if (isLastRow(parent, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // Every other item reserves one divider width on the right and one divider height
            // below, which is exactly where the draw methods paint.
            outRect.set(0, 0, this.divider.getIntrinsicWidth(),
                    this.divider.getIntrinsicHeight());

        }
    }

    public void setDivider(@NonNull Drawable divider) {
        // Rejects null with IllegalArgumentException, keeping divider usable for drawing and
        // offsets. The new drawable takes effect on the next offset and draw passes; this method
        // requests neither.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            this.divider = divider;
        }
    }

}
