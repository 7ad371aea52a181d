/*
 * Gives typed access to the change_day_item layout, a day text inside a FrameLayout root. Static
 * inflate and bind methods check the root tag and construct the binding, which maps two slots and
 * reads tvDay from slot 1. No variables exist, so the dirty-flag methods only set, test and clear
 * one bit.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ChangeDayItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    public final TextView tvDay;
    /**
     * -1 at start makes the binding pending until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // Only R.id.tv_day is mapped, to slot 1; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_day, 1);
    }

    public ChangeDayItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2 covers the root and the one mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The layout tag is cleared after mapping; setRootTag then stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.tvDay = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under the lock; no view is set from them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ChangeDayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeDayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the parent, attaching only when attachToRoot is true.
        return (ChangeDayItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.change_day_item, root, attachToRoot, bindingComponent);
    }

    public static ChangeDayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeDayItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate followed by bind's tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.change_day_item, null, false), bindingComponent);
    }

    public static ChangeDayItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeDayItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only "layout/change_day_item_0" passes; any other tag, or null, throws.
        if (!"layout/change_day_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeDayItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
