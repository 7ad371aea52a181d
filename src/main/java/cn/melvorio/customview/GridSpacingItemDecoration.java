/*
 * Computes per-item spacing for RecyclerViews laid out by a GridLayoutManager or a
 * StaggeredGridLayoutManager. getItemOffsets reads the span count, the adapter item count and the
 * item's adapter position. It takes the spacing from the fixed horizontal and vertical values, or,
 * once any SizeProvider is registered, from the provider for the item's view type. It then
 * classifies the position as first row, last row, leading or trailing. Those flags, together with
 * the orientation and the fullEdges and includeEdges switches, decide which sides of the offset
 * rectangle get spacing. The setters only store values, which take effect on the next layout pass.
 */
package cn.melvorio.customview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Divides each grid item by the given spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    /**
     * Keyed by adapter view type. Once it holds any entry, view types without a provider get zero
     * spacing instead of the fixed values.
     */
    private final SparseArray<SizeProvider> sizeProviders = new SparseArray<>();

    /**
     * Any value other than ORIENTATION_VERTICAL makes the four flag methods use their horizontal
     * formulas.
     */
    private int orientation;
    private int verticalSpacing;
    private int horizontalSpacing;
    private boolean includeEdges;
    private boolean fullEdges;

    public GridSpacingItemDecoration(int orientation) {
        setOrientation(orientation);
        // Both switches start true, so by default the outer edges of the grid also get spacing.
        this.includeEdges = true;
        this.fullEdges = true;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }


    /**
     * 设置是否需要充满整个行，true则进行首尾充满整个边界宽度
     * @param fullEdges (充满包裹全部的情况)
     */
    public void setFullEdges(boolean fullEdges) {
        this.fullEdges = fullEdges;
    }


    /**
      * 设置 layout 末尾边缘也需要间距
     */

    public void setIncludeEdges(boolean includeEdges) {
        this.includeEdges=includeEdges;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        // This is the adapter position, not the index among attached children, so the row and
        // column flags follow the data set.
        int childIndex = parent.getChildAdapterPosition(view);

        int horizontalSpacing = resolveHorizontalSpacing(parent, view);
        int verticalSpacing = resolveVerticalSpacing(parent, view);

        boolean isInFirstRow = isInFirstRow(childIndex, spanCount, childCount);
        boolean isInLastRow = isInLastRow(childIndex, spanCount, childCount);
        boolean isLeading = isLeadingItem(childIndex, spanCount, childCount);
        boolean isTrailing = isTrailingItem(childIndex, spanCount, childCount);

        outRect.set(0, 0, horizontalSpacing, verticalSpacing);
        // Before the fullEdges branch, bottom is dropped only for the last row of a horizontal
        // grid, and right only for trailing items of a vertical grid.
        outRect.bottom = orientation == ORIENTATION_VERTICAL || !isInLastRow
                ? verticalSpacing
                : 0;
        outRect.right = orientation == ORIENTATION_HORIZONTAL || !isTrailing
                ? horizontalSpacing
                : 0;

        // This branch overrides the two assignments above. Example: vertical, 3 spans, 7 items,
        // spacing 10. Item 0 gets 10 on all four sides, while item 4 gets only right 10 and bottom
        // 10, so neighbouring gaps never add up twice.
        if (fullEdges) { // every item is full surrounded by item_decoration
            outRect.top = isInFirstRow ? verticalSpacing : 0;
            outRect.left = isLeading ? horizontalSpacing : 0;
            outRect.right = horizontalSpacing;
            outRect.bottom = verticalSpacing;
        }

        // Runs last, so it also undoes a bottom or right set by fullEdges. The scroll-end edge of
        // the last row (vertical) or of the trailing column (horizontal) then gets no spacing.
        if (!includeEdges) {
            if (orientation == ORIENTATION_VERTICAL && isInLastRow) {
                outRect.bottom = 0;
            } else if (orientation == ORIENTATION_HORIZONTAL && isTrailing) {
                outRect.right = 0;
            }
        }
    }

    private int resolveHorizontalSpacing(RecyclerView parent, View view) {
        int horizontalSize;
        // With no providers registered, the fixed spacing applies to every item.
        if (sizeProviders.size() == 0)
        {

            horizontalSize = horizontalSpacing;
        }
        else
        {
            // get the view type
            int position = parent.getChildAdapterPosition(view);
            int viewType = parent.getAdapter().getItemViewType(position);

            // then get it's provider
            SizeProvider provider = sizeProviders.get(viewType);
            // A view type with no provider gets 0 here.
            horizontalSize = provider != null ? provider.getHorizontalSize(parent, position) : 0;
        }
        return horizontalSize;
    }

    private int resolveVerticalSpacing(RecyclerView parent, View view) {
        int verticalSize;

        if (sizeProviders.size() == 0)
        {

            verticalSize = verticalSpacing;
        }
        else
        {
            // get the view type
            int position = parent.getChildAdapterPosition(view);
            int viewType = parent.getAdapter().getItemViewType(position);

            // then get it's provider
            SizeProvider provider = sizeProviders.get(viewType);
            verticalSize = provider != null ? provider.getVerticalSize(parent, position) : 0;
        }
        return verticalSize;
    }

    /**
     * Leading means first along the cross axis. In a vertical grid with 3 spans, positions 0, 3
     * and 6 lead.
     */
    private boolean isLeadingItem(int childIndex, int spanCount, int childCount) {



        // Horizontal example: with 3 spans only the first column leads, so indices below 3 lead.
        return orientation == ORIENTATION_VERTICAL
                ? childIndex % spanCount == 0
                : childIndex < spanCount;



    }

    private boolean isTrailingItem(int childIndex, int spanCount, int childCount) {

        // Vertical: the last item in each row, for example 2, 5 and 8 with 3 spans. Horizontal:
        // any item in the last column, found with the same remainder formula as the vertical case
        // of isInLastRow.
        return orientation == ORIENTATION_VERTICAL
                ? (childIndex + 1) % spanCount == 0
                : childIndex >= childCount - (childCount % spanCount != 0 ? (childCount % spanCount) : spanCount);




    }

    private boolean isInFirstRow(int childIndex, int spanCount, int childCount) {

        // Vertical: the first spanCount positions. Horizontal: the first item of each column, for
        // example 0, 3 and 6 with 3 spans.
        return orientation == ORIENTATION_VERTICAL
                ? childIndex < spanCount
                : (childIndex % spanCount) == 0;
    }

    private boolean isInLastRow(int childIndex, int spanCount, int childCount) {
        // This is the size of the final partial line. When it is zero, the final line is a full
        // span.
        int mod = childCount % spanCount;
        // Vertical example: 8 items with 3 spans leave a remainder of 2, so positions 6 and 7 form
        // the last row. Horizontal: the last item of each column.
        return orientation == ORIENTATION_VERTICAL
                ? childIndex >= childCount - (mod != 0 ? childCount % spanCount : spanCount)
                : (childIndex + 1) % spanCount == 0;



    }

    /**
     * Throws UnsupportedOperationException for any other layout manager, so the decoration fails
     * on its first offset pass.
     */
    private  int getSpanCount(RecyclerView parent) {
        // column count
        RecyclerView.LayoutManager layoutManager=parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager)
        {
            return ((GridLayoutManager)layoutManager).getSpanCount();
        }else if(layoutManager instanceof StaggeredGridLayoutManager)
        {
            return ((StaggeredGridLayoutManager)layoutManager).getSpanCount();

        }
        else{
            throw new UnsupportedOperationException("the GridDividerItemDecoration can only be used in the RecyclerView which use a " +
                    "GridLayoutManager or StaggeredGridLayoutManager");
        }
    }

    /**
     * A later call with the same view type replaces the earlier provider.
     */
    public void addSizeProvider(int viewType, SizeProvider provider) {
        sizeProviders.put(viewType, provider);
    }

    /**
     * Lets each view type supply its own spacing per adapter position. The returned values go
     * straight into the offset rectangle.
     */
    public interface SizeProvider {
        int getVerticalSize(RecyclerView parent, int position);

        int getHorizontalSize(RecyclerView parent, int position);
    }


    /**
     * Retained only in source, so it is absent from compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface SourceOnlyMarker {
    }


}
