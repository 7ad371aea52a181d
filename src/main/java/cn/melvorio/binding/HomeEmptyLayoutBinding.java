/*
 * Binds the home_empty_layout resource, whose only tracked view is its LinearLayout root, so the
 * class exposes no view fields. With no variables and no ids mapped, its methods only move a dirty
 * flag: construction and invalidateAll set it, and executeBindings clears it. The static factories
 * either let DataBindingUtil build the instance or check the root tag before calling the
 * constructor.
 */
package cn.melvorio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeEmptyLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null map means no child view gets its own slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout root;
    /**
     * All bits start set, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public HomeEmptyLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because only the root, at index 0, is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag once mapping is done. setRootTag then stores this binding with
        // the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the lone flag bit and asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Without variables in the layout, any id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags atomically. There is nothing else to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeEmptyLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_empty_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeEmptyLayoutBinding inflate(LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeEmptyLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs bind's tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_empty_layout, null, false), bindingComponent);
    }
    public static HomeEmptyLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeEmptyLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root passes. Any other tag, or none, throws.
        if (!"layout/home_empty_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeEmptyLayoutBinding(bindingComponent, view);
    }
}
