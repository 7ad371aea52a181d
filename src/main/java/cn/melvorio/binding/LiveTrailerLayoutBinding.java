/*
 * Binds the trailer layout, which exposes no views except its root LinearLayout. mapBindings fills
 * one slot, and the constructor stores it in a private field. No variables or observed fields
 * exist, so the binding only tracks dirtyFlags: 0x1L after invalidateAll and 0 after
 * executeBindings. Callers reach the layout through the static inflate or bind methods and then
 * use the binding's root view.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LiveTrailerLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * No view is bound by id and no include exists, so both tables are null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1L makes hasPendingBindings true before the first pass.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout root;

    public LiveTrailerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // One slot: the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared once it is mapped.
        this.root.setTag(null);
        // Here root is the constructor parameter, which shadows the field; both refer to the same
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Read and zeroed together under the lock; clearing the flags is the whole pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveTrailerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveTrailerLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches the view to root only when attachToRoot is true.
        return (LiveTrailerLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.live_trailer_layout, root, attachToRoot, bindingComponent);
    }
    public static LiveTrailerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveTrailerLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.live_trailer_layout, null, false), bindingComponent);
    }
    public static LiveTrailerLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveTrailerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/live_trailer_layout_0". Any other or missing tag
        // throws RuntimeException, and a null view fails at getTag.
        if (!"layout/live_trailer_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveTrailerLayoutBinding(bindingComponent, view);
    }
}
