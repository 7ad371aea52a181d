/*
 * Binds the message_toast_dialog layout, a RelativeLayout root with three TextViews, to public
 * fields. It has no variables, includes or observed fields. The constructor maps four slots and
 * calls invalidateAll, which sets the dirty flag to 1 and requests a rebind. executeBindings only
 * resets that flag, since no view carries a binding expression. The static inflate and bind
 * overloads create instances, and bind accepts only a view that still carries this layout's root
 * tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class MessageToastDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final TextView tvConfirm;

    public final TextView tvMsg;

    public final TextView tvTitle;
    private final RelativeLayout rootLayout;
    /**
     * Stays -1 until the constructor's invalidateAll sets 1.
     */
    private long mDirtyFlags = -1;

    public MessageToastDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and tv_title, tv_msg and tv_confirm at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on this view throw.
        this.rootLayout.setTag(null);
        // Slot 3 is tv_confirm and slot 1 is tv_title, per sViewsWithIds. The order of assignment
        // does not matter.
        this.tvConfirm = (TextView) bindings[3];
        this.tvMsg = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Only schedules the pass; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings false after the pass.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    public static MessageToastDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageToastDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from the layout id and attaches to the parent if
        // asked.
        return (MessageToastDialogBinding) DataBindingUtil.inflate(inflater, R.layout.message_toast_dialog, root, attachToRoot, bindingComponent);
    }

    public static MessageToastDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageToastDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates through bind.
        return bind(inflater.inflate(R.layout.message_toast_dialog, null, false), bindingComponent);
    }

    public static MessageToastDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageToastDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root throws.
        if ("layout/message_toast_dialog_0".equals(view.getTag())) {
            return new MessageToastDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
