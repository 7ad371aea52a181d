/*
 * Binds the hour_dialog layout, exposing cancel and ok text views and four LoopView pickers: hour
 * and minute, each with an end counterpart. The constructor maps seven slots, casts the pickers to
 * LoopView, clears the root tag and invalidates to schedule a rebind. No variables or observed
 * fields exist, so executeBindings only clears the single dirty bit set by invalidateAll.
 * Instances come from inflate or bind, and bind throws when the view's tag does not match this
 * layout.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class HourDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The text views take slots 1 and 2 and the pickers 3 to 6, with hour_end at 5 and
        // minute_end at 6.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
        sViewsWithIds.put(R.id.hour, 3);
        sViewsWithIds.put(R.id.minute, 4);
        sViewsWithIds.put(R.id.hour_end, 5);
        sViewsWithIds.put(R.id.minute_end, 6);
    }
    // views
    public final cn.melvorio.customview.LoopView hourView;
    /**
     * These casts require the hour and minute ids to be cn.melvorio.customview.LoopView in the
     * layout.
     */
    public final cn.melvorio.customview.LoopView hourEndView;
    private final android.widget.LinearLayout rootLayout;
    public final cn.melvorio.customview.LoopView minuteView;
    public final cn.melvorio.customview.LoopView minuteEndView;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView okText;

    private long dirtyFlags = -1L;
    public HourDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.hourView = (cn.melvorio.customview.LoopView) bindings[3];
        this.hourEndView = (cn.melvorio.customview.LoopView) bindings[5];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0] );
        // With the tag cleared, a second bind on this view throws.
        this.rootLayout.setTag(null);
        this.minuteView = (cn.melvorio.customview.LoopView) bindings[4];
        this.minuteEndView = (cn.melvorio.customview.LoopView) bindings[6];
        this.cancelText = (android.widget.TextView) bindings[1];
        this.okText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag; it replaces the initial -1L and marks the binding pending.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the mask here makes hasPendingBindings report false after the pass.
            this.dirtyFlags = 0;
        }
    }
    public static HourDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HourDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HourDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.hour_dialog, root, attachToRoot, bindingComponent);
    }
    public static HourDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HourDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation, then bind, so the tag check runs before the constructor.
        return bind(inflater.inflate(cn.melvorio.R.layout.hour_dialog, null, false), bindingComponent);
    }
    public static HourDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HourDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the tag equals the hour_dialog tag, and reports the tag that was found.
        if (!"layout/hour_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HourDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
