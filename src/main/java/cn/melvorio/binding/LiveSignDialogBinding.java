/*
 * Binds the sign dialog layout: the root LinearLayout, plus countDown and btnOk found by id.
 * mapBindings fills three slots, and the constructor casts them. Only the two inner views are
 * public, so callers reach the root through the binding's root view. No variables or observed
 * fields exist. dirtyFlags is set to 0x1L by invalidateAll and cleared by executeBindings, and
 * that state alone drives hasPendingBindings.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LiveSignDialogBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * count_down goes to slot 1 and btn_ok to slot 2, matching the TextView and Button casts in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.count_down, 1);
        sViewsWithIds.put(cn.melvorio.R.id.btn_ok, 2);
    }
    /**
     * -1L keeps the binding pending until the first pass.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.Button btnOk;
    public final android.widget.TextView countDown;
    /**
     * Private field for slot 0. Inside the constructor, a parameter of the same name shadows it.
     */
    private final android.widget.LinearLayout root;

    public LiveSignDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root and the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        // btn_ok must be a Button in the layout, or this cast throws during construction.
        this.btnOk = (android.widget.Button) bindings[2];
        this.countDown = (android.widget.TextView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared after mapping.
        this.root.setTag(null);
        // root here is the constructor parameter, the same view as slot 0.
        setRootTag(root);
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
            // For example, the flags are 0x1L after invalidateAll, so this returns true; after
            // executeBindings they are 0, so it returns false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock, so an invalidateAll that races with this pass sets the flag
            // again and is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveSignDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveSignDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches the view to root only when attachToRoot is true.
        return (LiveSignDialogBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.live_sign_dialog, root, attachToRoot, bindingComponent);
    }
    public static LiveSignDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveSignDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.live_sign_dialog, null, false), bindingComponent);
    }
    public static LiveSignDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveSignDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/live_sign_dialog_0", or a RuntimeException naming the
        // found tag is thrown.
        if (!"layout/live_sign_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveSignDialogBinding(bindingComponent, view);
    }
}
