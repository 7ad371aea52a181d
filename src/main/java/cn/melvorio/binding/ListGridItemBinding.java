/*
 * Binds a grid cell: a LinearLayout root holding a FrameLayout image area with a source ImageView
 * and a play ImageView, plus a course-name TextView. The root is exposed as a public rootLayout
 * field, so callers can reach the cell container directly. The constructor fills the fields from a
 * five-slot array built by mapBindings and requests a first rebind. After that only the dirty flag
 * changes, since there are no variables or observed fields.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ListGridItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * fl_image is slot 1, iv_src 2, iv_play 3 and tv_course_name 4. The constructor casts by these
     * numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_image, 1);
        sViewsWithIds.put(R.id.iv_src, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.tv_course_name, 4);
    }

    public final FrameLayout flImage;
    public final ImageView ivPlay;
    public final ImageView ivSrc;
    /**
     * The cell's root view, taken from slot 0. Its marker tag is cleared in the constructor.
     */
    public final LinearLayout rootLayout;
    public final TextView tvCourseName;
    /**
     * -1 means every bit is set, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1;

    public ListGridItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped ids. Any id missing from the view leaves its
        // slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flImage = (FrameLayout) bindings[1];
        this.ivPlay = (ImageView) bindings[3];
        this.ivSrc = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker that let mapBindings identify this view as the layout root.
        this.rootLayout.setTag(null);
        this.tvCourseName = (TextView) bindings[4];
        setRootTag(root);
        // Requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single invalidate-all bit and then requests a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings has zeroed the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is read and reset together under the lock. Nothing is written to the views.
            this.mDirtyFlags = 0;
        }
    }

    public static ListGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_grid_item and returns this binding. attachToRoot decides
        // whether the cell is added to root.
        return (ListGridItemBinding) DataBindingUtil.inflate(inflater, R.layout.list_grid_item, root, attachToRoot, bindingComponent);
    }

    public static ListGridItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListGridItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then calls bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.list_grid_item, null, false), bindingComponent);
    }

    public static ListGridItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListGridItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only "layout/list_grid_item_0" passes. A different tag throws a RuntimeException that
        // includes the tag found.
        if ("layout/list_grid_item_0".equals(view.getTag())) {
            return new ListGridItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
