/*
 * Draws the theme's list divider drawable between RecyclerView items and reserves room for it in
 * each item's offsets. The constructor reads android.R.attr.listDivider from the context's theme,
 * and setDivider can swap in another drawable later. onDraw paints a bar under every attached
 * child and a bar to its right. getItemOffsets uses the span count and the adapter's item count to
 * decide, per position, whether to leave out the bottom or the right gap through isLastRow and
 * isLastColumn. Only the offsets consult those checks; drawing does not.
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

public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    private static final int[] DIVIDER_ATTRS = {
            android.R.attr.listDivider
    };

    private Drawable divider;

    public DrawableDividerDecoration(Context context) {
        // The styled attributes are read once and recycled right after, as TypedArray requires.
        final TypedArray a = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }


    /**
     * Sets the {@link Drawable} for this divider.
     *
     * @param drawable Drawable that should be used as a divider.
     */
    public void setDivider(@NonNull Drawable drawable) {
        // The annotation is not enforced at runtime, so this check is what rejects null, with an
        // IllegalArgumentException.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Both passes walk the same attached children. Horizontal bars are drawn first, so
        // vertical bars paint over them where they cross.
        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }

    private int getSpanCount(RecyclerView parent) {
        // The value stays -1 for layout managers other than the two grid types. isLastRow and
        // isLastColumn only use spanCount inside their grid branches, so such lists get both gaps.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // The drawable's width is added on the right so the bar also fills the corner where it
            // meets this child's vertical bar.
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            // The bar starts just below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The vertical bar spans the child's full height, including its top and bottom
            // margins, and sits just past its right margin.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // For example, with 3 spans positions 2, 5 and 8 are the last in their row.
            if ((pos + 1) % spanCount == 0) { // 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // A vertical staggered grid uses the same modulo test as a plain grid. In a horizontal
            // one, the last column is the final group of positions.
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {

                if ((pos + 1) % spanCount == 0) { // 如果是最后一列，则不需要绘制右边
                    return true;
                }
            } else {
                // This is the start of the last group. Example: 7 items, 3 spans gives 6, so only
                // position 6 matches, and with 6 items positions 3 to 5 match.
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);

                if (pos >= childCount) // 如果是最后一列，则不需要绘制右边
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            // Subtracts the size of the final row, whether partial or full. With 7 items and 3
            // spans this gives 6, so only position 6 is in the last row. With 6 items it gives 3,
            // so positions 3 to 5 are.
            childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
            if (pos >= childCount) // 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // In horizontal staggered grids rows and columns swap roles, so the row test becomes
            // the modulo test that columns use elsewhere.
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                childCount = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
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
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {

        int spanCount = getSpanCount(parent);
        // An adapter must be attached. The count covers all adapter items, not just the attached
        // children.
        int childCount = parent.getAdapter().getItemCount();
        // The last-row test runs first, so an item in both the last row and the last column still
        // gets a right gap but no bottom gap.
        if (isLastRow(parent, itemPosition, spanCount, childCount)) // 如果是最后一行，则不需要绘制底部
        {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else if (isLastColumn(parent, itemPosition, spanCount, childCount)) // 如果是最后一列，则不需要绘制右边
        {
            // Items in the last column keep only the bottom gap.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // All other items get a right gap as wide as the drawable and a bottom gap as tall as
            // it.
            outRect.set(0, 0, divider.getIntrinsicWidth(),
                    divider.getIntrinsicHeight());
        }
    }

}
