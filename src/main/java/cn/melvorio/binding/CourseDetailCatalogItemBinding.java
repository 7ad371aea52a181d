/*
 * Binds the course_detail_catalog_item layout, mapping the same view ids as the catalog item
 * layout (view_line, tv_times, tv_name) into a private LinearLayout root and three public fields.
 * With no variables and no observed fields, the class keeps only a dirty flag. invalidateAll sets
 * it to 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings tests it.
 * Instances are made through the inflate and bind overloads.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseDetailCatalogItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; for example, R.id.tv_name goes to slot 3
        // and is cast to TextView for tvName.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.tv_times, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    private final LinearLayout rootLayout;
    public final TextView tvName;
    public final TextView tvTimes;
    public final View viewLine;
    /**
     * Every bit is set until the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailCatalogItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root slot plus the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's marker tag means the string check in bind no longer passes for this
        // view.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvTimes = (TextView) bindings[2];
        this.viewLine = (View) bindings[1];

        // setRootTag ties the binding to its root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the one in executeBindings, so the set and the reset do not
        // interleave.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id is known to this layout.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed slots there is no field to react to.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flag in one locked step, which ends the pending state.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static CourseDetailCatalogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailCatalogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.course_detail_catalog_item, optionally into root, and
        // the result is cast to this type.
        return (CourseDetailCatalogItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_detail_catalog_item, root, attachToRoot, bindingComponent);
    }

    public static CourseDetailCatalogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailCatalogItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_detail_catalog_item, null, false), bindingComponent);
    }

    public static CourseDetailCatalogItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailCatalogItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker.
        if (!"layout/course_detail_catalog_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseDetailCatalogItemBinding(bindingComponent, view);
    }
}
