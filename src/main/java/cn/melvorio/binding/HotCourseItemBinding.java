/*
 * Binds the hot_course_item layout and exposes four images and five text views, with a
 * LinearLayout root. The constructor asks mapBindings for ten slots, puts each view into the field
 * matching its slot, clears the root's layout tag and invalidates to request a rebind. With no
 * variables and no observed fields, the mask only goes from 0x1 to 0 when executeBindings runs.
 * bind accepts only views tagged for the layout-v2 resource folder, so views inflated from a plain
 * layout folder fail there.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class HotCourseItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 9 in this order, so iv_bg is bindings[1] and tv_price is bindings[9].
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_click, 2);
        sViewsWithIds.put(R.id.tv_top_left, 3);
        sViewsWithIds.put(R.id.iv_trial, 4);
        sViewsWithIds.put(R.id.tv_bottom_right, 5);
        sViewsWithIds.put(R.id.iv_status, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
    }
    // views
    public final android.widget.ImageView backgroundImage;
    public final android.widget.ImageView clickImage;
    public final android.widget.ImageView statusImage;
    public final android.widget.ImageView trialImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView bottomRightText;
    public final android.widget.TextView countText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView topLeftText;

    private long dirtyFlags = -1L;
    public HotCourseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover the root at 0 and the nine ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.clickImage = (android.widget.ImageView) bindings[2];
        // Field order differs from slot order: statusImage is slot 6 while trialImage is slot 4,
        // so a changed index must be checked against the map above.
        this.statusImage = (android.widget.ImageView) bindings[6];
        this.trialImage = (android.widget.ImageView) bindings[4];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0] );
        // Once the tag is cleared, bind on this view no longer matches and throws.
        this.rootLayout.setTag(null);
        this.bottomRightText = (android.widget.TextView) bindings[5];
        this.countText = (android.widget.TextView) bindings[8];
        this.priceText = (android.widget.TextView) bindings[9];
        this.titleText = (android.widget.TextView) bindings[7];
        this.topLeftText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, ending the all-bits start state, and schedules
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in the layout, so the result is false for any id.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes the next hasPendingBindings call report false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static HotCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HotCourseItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.hot_course_item, root, attachToRoot, bindingComponent);
    }
    public static HotCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotCourseItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then relies on bind to check the tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.hot_course_item, null, false), bindingComponent);
    }
    public static HotCourseItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HotCourseItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names the layout-v2 folder, so the view must come from that folder's
        // version of hot_course_item.
        if (!"layout-v2/hot_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotCourseItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
