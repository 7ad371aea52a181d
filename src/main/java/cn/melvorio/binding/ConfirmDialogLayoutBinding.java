/*
 * Holds the close icon, message text and OK text of the confirm dialog layout as final fields. The
 * constructor maps the view tree once. Later rebinds only clear the dirty flags, since there are
 * no variables or observed fields. Instances come from inflate or bind, which share the layout tag
 * check.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ConfirmDialogLayoutBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView closeImage;
    public final TextView messageText;
    public final TextView okText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // These three ids fill slots 1 to 3; a slot whose id is missing from the layout stays
        // null, and so does its field.
        sViewsWithIds.put(R.id.iv_colose, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }

    public ConfirmDialogLayoutBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots in all, counting the root at 0.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.closeImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.okText = (TextView) bindings[3];
        // Records this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a full invalidation and is the only bit this binding uses.
            this.mDirtyFlags = 1;
        }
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
        // No variable ids are known, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    public static ConfirmDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConfirmDialogLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.confirm_dialog_layout, root, attachToRoot, bindingComponent);
    }

    public static ConfirmDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDialogLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly, skipping DataBindingUtil's
        // layout lookup.
        return bind(inflater.inflate(R.layout.confirm_dialog_layout, null, false), bindingComponent);
    }

    public static ConfirmDialogLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConfirmDialogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor runs only for a root tagged as the confirm dialog layout.
        if ("layout/confirm_dialog_layout_0".equals(view.getTag())) {
            return new ConfirmDialogLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
