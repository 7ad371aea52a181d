/*
 * Gives typed access to the views of the activity_error layout. The static id table tells
 * mapBindings which array slot each tagged view goes into, and the constructor casts those slots
 * into the root LinearLayout and two TextViews. The layout declares no variables and no observed
 * fields, so the dirty flags only record whether the first bind is still pending, and
 * executeBindings clears them without touching any view. Callers start from the inflate or bind
 * overloads, which all end in the constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class ActivityErrorBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Slot numbers must agree with the casts in the constructor: 1 is tv_restart, 2 is
        // tv_feedback and slot 0 is the root, which gives the size 3 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_restart, 1);
        sViewsWithIds.put(R.id.tv_feedback, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvFeedback;
    public final android.widget.TextView tvRestart;

    /**
     * With every bit set, the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x1, the only bit this class uses.
     */
    private long dirtyFlags = -1L;
    public ActivityErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's string tag means that a later bind on this same view fails the tag
        // check in bind.
        this.rootLayout.setTag(null);
        this.tvFeedback = (android.widget.TextView) bindings[2];
        this.tvRestart = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id falls through, and false tells the caller that
        // nothing was set.
        switch(variableId) {
        }
        return false;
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
        // Copying and zeroing under the lock means an invalidateAll that races with this pass sets
        // the flag again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_error, root, attachToRoot, bindingComponent);
    }
    public static ActivityErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_error, null, false), bindingComponent);
    }
    public static ActivityErrorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityErrorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The string tag names this layout. A view from any other layout, or one with no tag,
        // throws here instead of being cast wrongly in the constructor.
        if (!"layout/activity_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityErrorBinding(bindingComponent, view);
    }
}
