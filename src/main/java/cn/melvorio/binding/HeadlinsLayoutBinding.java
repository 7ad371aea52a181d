/*
 * Binds the headlins_layout resource, a LinearLayout root holding a single MarqueeView, and
 * exposes that view as a public field. The layout declares no variables, so the binding's only
 * state is a dirty-flag word that invalidateAll sets and executeBindings clears. Every inflate
 * overload ends in the constructor, either through DataBindingUtil or through bind's root-tag
 * check, and the constructor queues the first rebind.
 */
package cn.melvorio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HeadlinsLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no include tags in this layout, so mapBindings receives null for included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is always the root, and marqueeView gets slot 1. That is
        // why the constructor asks mapBindings for 2 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.marqueeView, 1);
    }
    // views
    public final com.gongwen.marqueen.MarqueeView marqueeView;
    private final android.widget.LinearLayout root;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from construction until the
     * first executeBindings. Reads and writes happen under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public HeadlinsLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.marqueeView = (com.gongwen.marqueen.MarqueeView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind checked. setRootTag then attaches this binding to the
        // root so it can be found again from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock, so hasPendingBindings reports false
            // afterwards. No expressions follow because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HeadlinsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeadlinsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HeadlinsLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.headlins_layout, root, attachToRoot, bindingComponent);
    }
    public static HeadlinsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeadlinsLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.headlins_layout, null, false), bindingComponent);
    }
    public static HeadlinsLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HeadlinsLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with no tag,
        // fails with a message such as "view tag isn't correct on view:null".
        if (!"layout-v2/headlins_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadlinsLayoutBinding(bindingComponent, view);
    }
}
