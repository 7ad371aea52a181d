/*
 * Binds the date dialog layout: a root linear layout, cancel and OK text views, and three LoopView
 * pickers for the start year, month and day. The constructor fills six slots, casts each into a
 * public field, replaces the root's marker tag with a link to this binding and schedules a first
 * pass. mDirtyFlags is the only state, set by invalidateAll and cleared by executeBindings under
 * the object lock. No variable or field change is handled. The static inflate and bind helpers
 * produce instances.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.LoopView;

public class TimeDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Null since nothing is included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts each id in slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LoopView dayStart;
    private final LinearLayout rootLayout;
    public final LoopView monthStart;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final LoopView yearStart;
    /**
     * -1 means pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public TimeDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange returns false for any id.
        super(bindingComponent, root, 0);
        // Six slots in the order root, cancel, OK, year, month, day. Changing one index without
        // the table breaks the casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dayStart = (LoopView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag once mapping is done.
        this.rootLayout.setTag(null);
        this.monthStart = (LoopView) bindings[4];
        this.tvCancel = (TextView) bindings[1];
        this.tvOk = (TextView) bindings[2];
        this.yearStart = (LoopView) bindings[3];
        // Links this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
        sViewsWithIds.put(R.id.year_start, 3);
        sViewsWithIds.put(R.id.month_start, 4);
        sViewsWithIds.put(R.id.day_start, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses.
                mDirtyFlags = 1;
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
        // No variables are declared, so nothing is accepted.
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
        synchronized(this) {
            // Reads and clears together under the lock. Since no views are written, the pass ends
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TimeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so the dialog view can be attached to root when asked.
        return (TimeDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.time_dialog, root, attachToRoot, bindingComponent);
    }
    public static TimeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimeDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then sends the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.time_dialog, null, false), bindingComponent);
    }
    public static TimeDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimeDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only "layout/time_dialog_0" passes. A view with no tag also throws, and its message ends
        // in "null".
        if (!"layout/time_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimeDialogBinding(bindingComponent, view);
    }
}
