/*
 * Gives typed access to the toast_message_dialog views: a RelativeLayout root, a message text and
 * a confirm text. The constructor fills the final fields from one walk of the tree and queues a
 * first pass, and bind guards it with an exact tag check. No variables or observed fields exist,
 * so each pass only clears the dirty flags.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * 信息提示
 *
 */
public class ToastMessageDialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg, 1);
        // tv_msg is slot 1 and tv_confirm is slot 2. The constructor reads them back by these
        // numbers, so changing a slot here means changing the matching cast.
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }
    private final RelativeLayout rootLayout;
    public final TextView tvConfirm;
    public final TextView tvMsg;
    /**
     * Any nonzero value means a pass is owed: -1 at creation, 1 after invalidateAll, and 0 after
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public ToastMessageDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for three slots: the root at 0 plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm = (TextView) bindings[2];
        this.tvMsg = (TextView) bindings[1];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never reports a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static ToastMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the container receives the view, and the returned binding still
        // refers to the inflated layout root.
        return (ToastMessageDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.toast_message_dialog, root, attachToRoot, bindingComponent);
    }
    public static ToastMessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastMessageDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Skips any parent, so no layout params from a container apply, and bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.toast_message_dialog, null, false), bindingComponent);
    }
    public static ToastMessageDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastMessageDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // For example, passing the root of toast_dialog fails because its tag differs, and the
        // exception text includes that tag.
        if (!"layout/toast_message_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToastMessageDialogBinding(bindingComponent, view);
    }
}
