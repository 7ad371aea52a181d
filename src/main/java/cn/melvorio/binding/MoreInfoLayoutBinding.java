/*
 * Wraps the more_info_layout layout, which exposes no child views: only its FrameLayout root is
 * mapped, and that field stays private. The factories inflate or check a view, and the constructor
 * maps the root and marks the binding dirty. The one flag bit, 0x1, is set by invalidateAll and
 * cleared by executeBindings, which has nothing to apply.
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

public class MoreInfoLayoutBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includes = null;
    /**
     * Null because no child views are looked up by id, so mapBindings fills only slot 0 with the
     * root.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public MoreInfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot, for the root alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag has already been read by mapBindings, so it is cleared before setRootTag records
        // the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit. While it is set, hasPendingBindings returns true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; no view updates follow.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static MoreInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MoreInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MoreInfoLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.more_info_layout, root, attachToRoot, bindingComponent);
    }
    public static MoreInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MoreInfoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the root to bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.more_info_layout, null, false), bindingComponent);
    }
    public static MoreInfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MoreInfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag begins with layout-v2/ rather than layout/, and any other tag throws a
        // RuntimeException.
        if (!"layout-v2/more_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreInfoLayoutBinding(bindingComponent, view);
    }
    
}
