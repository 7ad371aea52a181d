/*
 * Binds student_base_item: a LinearLayout root with a FrameLayout holding two image views, plus
 * two text views, all exposed as public fields. The layout has no includes, variables or observed
 * fields. The only state is a single dirty bit, which invalidateAll sets to 0x1 and
 * executeBindings clears. Every factory checks or inflates the layout and then calls the
 * constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class StudentBaseItemBinding extends ViewDataBinding {

    /**
     * Null because nothing is nested here, matching the 0 passed to super.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five ids take slots 1 to 5, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_head, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_info, 5);
    }

    public final FrameLayout flHead;
    public final ImageView ivHead;
    public final ImageView ivStatus;
    public final TextView tvInfo;
    public final TextView tvName;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1;

    public StudentBaseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flHead = (FrameLayout) bindings[1];
        this.ivHead = (ImageView) bindings[2];
        this.ivStatus = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's mapping tag is cleared, because the remaining views are found by id.
        this.rootLayout.setTag(null);
        this.tvInfo = (TextView) bindings[5];
        this.tvName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit and schedules a rebind; no child binding exists to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the flag is nonzero, that is, between invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so false is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so this never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock. Nothing is written to the views, so the pass only ends the
     * pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StudentBaseItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil returns the binding for R.layout.student_base_item, which makes the cast
     * hold.
     */
    public static StudentBaseItemBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentBaseItemBinding) DataBindingUtil.inflate(inflater, R.layout.student_base_item, root, attachToRoot, bindingComponent);
    }

    public static StudentBaseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached and relies on bind for the tag check.
     */
    public static StudentBaseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.student_base_item, null, false), bindingComponent);
    }

    public static StudentBaseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view's tag equals this layout's marker string; a
     * missing tag also fails.
     */
    public static StudentBaseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/student_base_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentBaseItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
