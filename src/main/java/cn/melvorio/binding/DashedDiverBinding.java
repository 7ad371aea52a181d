/*
 * Wraps the dashed_diver layout, whose only mapped view is its FrameLayout root, in a binding with
 * no variables, no included layouts and no observed fields. inflate and bind lead to the
 * constructor, which maps one slot, clears the root tag, attaches the binding to the root and
 * calls invalidateAll; a later pass only resets mDirtyFlags.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;

public class DashedDiverBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because nothing is included and no child view is mapped by id, so
        // only the root is mapped.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;
    public DashedDiverBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A single slot is enough, since slot 0, the root, is the only view mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit; it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass has nothing to bind, so resetting the flags under the lock is all it does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static DashedDiverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DashedDiverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps R.layout.dashed_diver to this class.
        return (DashedDiverBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.dashed_diver, root, attachToRoot, bindingComponent);
    }
    public static DashedDiverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DashedDiverBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dashed_diver, null, false), bindingComponent);
    }
    public static DashedDiverBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DashedDiverBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag carries the layout-v2 prefix rather than layout, so a root whose tag
        // reads otherwise, or is null, throws here.
        if (!"layout-v2/dashed_diver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DashedDiverBinding(bindingComponent, view);
    }
}
