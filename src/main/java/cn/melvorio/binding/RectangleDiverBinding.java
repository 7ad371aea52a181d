/*
 * Wraps the rectangle_diver layout, whose only mapped view is its root FrameLayout, in a binding
 * that has no variables and no public child references. Factories either inflate the layout or
 * accept an inflated view only if its root tag matches, then construct the binding. The
 * constructor records the root, marks the binding dirty and requests a rebind, and executeBindings
 * merely clears that mark.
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

import cn.melvorio.R;

public class RectangleDiverBinding extends ViewDataBinding {
    /**
     * Pending-work mark guarded by synchronized (this): -1 at construction, 1 after invalidateAll,
     * 0 after executeBindings.
     */
    private long dirtyFlags;
    private final FrameLayout rootLayout;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public RectangleDiverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // One slot is enough: includes and viewsWithIds are both null, so only the root lands in
        // bindings[0].
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the root's layout tag once mapping has used it, before setRootTag attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The flag is set before requestRebind, so hasPendingBindings already returns true while
        // the rebind is waiting.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z=false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z=true;
            }
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 passed to super), so nothing can mark this binding dirty
        // through change events.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout; every id is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RectangleDiverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RectangleDiverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The returned binding is cast, so the layout resource must map to this class.
        return (RectangleDiverBinding) DataBindingUtil.inflate(inflater, R.layout.rectangle_diver, root, attachToRoot, bindingComponent);
    }

    public static RectangleDiverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RectangleDiverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.rectangle_diver, null, false), bindingComponent);
    }

    public static RectangleDiverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RectangleDiverBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison is exact, including the layout-v2 folder prefix, so a root tagged with
        // another prefix such as layout/rectangle_diver_0, or with no tag, raises the exception.
        if ("layout-v2/rectangle_diver_0".equals(view.getTag())) {
            return new RectangleDiverBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Neither includes nor id-bearing children exist, so both tables are null and mapBindings
        // finds only the root.
        includes = null;
        viewsWithIds = null;
    }
}
