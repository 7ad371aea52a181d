/*
 * Binds the quit_live_dialog layout: one mapBindings pass fills the root linear layout and three
 * text views, and after that the binding holds no expressions, variables or observed fields.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit, so a rebind leaves the views unchanged.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class QuitLiveDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no child
     * bindings.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The message, cancel and ok text views take slots 1 to 3; slot 0 is the root, found by
        // its tag rather than an ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mesg, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    private final LinearLayout llRoot;
    public final TextView tvCancel;
    public final TextView tvMesg;
    public final TextView tvOk;
    /**
     * All bits set at first; invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public QuitLiveDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, matching an onFieldChange that has nothing to handle.
        super(bindingComponent, root, 0);
        // Returns 4 entries; bindings[2] is the cancel text view because the ID table maps
        // tv_cancel to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvCancel = (TextView) bindings[2];
        this.tvMesg = (TextView) bindings[1];
        this.tvOk = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidation and the next executeBindings pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so the result is false for every id.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view is touched afterwards because the
        // layout binds nothing.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static QuitLiveDialogBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuitLiveDialogBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so attachToRoot and the parent's layout params apply as in
        // a normal inflate.
        return (QuitLiveDialogBinding) DataBindingUtil.inflate(inflater, R.layout.quit_live_dialog,
                root, attachToRoot, bindingComponent);
    }

    public static QuitLiveDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuitLiveDialogBinding inflate(LayoutInflater inflater,
                                                DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.quit_live_dialog, null, false),
                bindingComponent);
    }

    public static QuitLiveDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuitLiveDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks the root of this layout; an untagged view or one from another layout
        // throws.
        if (!"layout/quit_live_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuitLiveDialogBinding(bindingComponent, view);
    }
}
