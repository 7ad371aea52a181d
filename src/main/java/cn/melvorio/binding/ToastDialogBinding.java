/*
 * Gives typed access to the toast_dialog views: a LinearLayout root, a ProgressBar and a message
 * text. The constructor maps the tree once, and the static inflate and bind methods lead either to
 * it or to DataBindingUtil.inflate. Nothing is bound from data, so the rebind cycle reduces to
 * setting, testing and clearing one dirty-flag word.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Toast
 *
 */
public class ToastDialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // progressBar and tv_msg take slots 1 and 2. With the root in slot 0, the constructor asks
        // for 3.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
    }
    private final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView tvMsg;
    private long dirtyFlags = -1;
    public ToastDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        // Nulls the root's layout tag after mapping, so a later bind on this root throws because
        // the tag no longer matches.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // Throws ClassCastException if the tv_msg view in the inflated layout is not a TextView.
        this.tvMsg = (TextView) bindings[2];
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
        // No variables are declared for this layout, so every setVariable call is ignored and
        // returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing happen in one locked block, so no invalidation can land between
            // them and be lost.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static ToastDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ToastDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.toast_dialog, root, attachToRoot, bindingComponent);
    }
    public static ToastDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Follows the same flow as the parented inflate without attachment: the view is built with
        // a null parent, then tag-checked by bind.
        return bind(inflater.inflate(R.layout.toast_dialog, null, false), bindingComponent);
    }
    public static ToastDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/toast_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToastDialogBinding(bindingComponent, view);
    }
}
