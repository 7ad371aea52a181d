/*
 * Binds the course_catalog_item layout: a LinearLayout root, a plain View and two TextViews, found
 * by slot and kept in final fields. There are no binding variables and no observed fields. Its
 * only state is one dirty flag, which invalidateAll sets to 1, executeBindings clears and
 * hasPendingBindings reports. Unlike the other layouts here, the root field is public. Instances
 * come from the inflate and bind overloads.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseCatalogItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 follow the root in slot 0, so the array passed to mapBindings has 4
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.tv_times, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    /**
     * Public, so callers can reach the root LinearLayout directly; its marker tag is cleared in
     * the constructor.
     */
    public final LinearLayout rootLayout;
    public final TextView tvName;
    public final TextView tvTimes;
    public final View viewLine;
    private long mDirtyFlags = -1L;

    public CourseCatalogItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag that bind looked for, so the same view cannot pass bind a second
        // time.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvTimes = (TextView) bindings[2];
        this.viewLine = (View) bindings[1];

        // Attaches this binding to the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only non-zero flag this class writes.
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
        // Every variable id is refused, as the layout declares none.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the super call passes 0 slots), so every change returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock; afterwards hasPendingBindings is false.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static CourseCatalogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseCatalogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseCatalogItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_catalog_item, root, attachToRoot, bindingComponent);
    }

    public static CourseCatalogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseCatalogItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.course_catalog_item, null, false), bindingComponent);
    }

    public static CourseCatalogItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseCatalogItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws RuntimeException.
        if (!"layout/course_catalog_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseCatalogItemBinding(bindingComponent, view);
    }
}
