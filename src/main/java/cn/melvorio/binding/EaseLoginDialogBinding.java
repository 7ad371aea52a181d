/*
 * Wraps the chat login dialog layout in a holder that finds its root and the ok and relogin texts
 * once, and keeps them in final fields. Inflate overloads end in the constructor, either through
 * DataBindingUtil or through bind(), which checks the root's layout tag first. executeBindings
 * only clears the dirty flag, so the caller attaches click handling to tvOk and tvRelogin itself.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.ease_login_dialog, the dialog shown when the chat login is lost: accept it
 * or log in again.
 * It has no variables: the binding only exposes the views.
 */
public class EaseLoginDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // tv_ok maps to bindings[1] and tv_relogin to bindings[2]; these are the indexes the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ok, 1);
        sViewsWithIds.put(R.id.tv_relogin, 2);
    }

    private final LinearLayout rootLayout;
    public final TextView tvOk;
    public final TextView tvRelogin;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public EaseLoginDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, tvOk and tvRelogin. The fields are final, so they stay fixed to the
        // views found here for the binding's life.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOk = (TextView) bindings[1];
        this.tvRelogin = (TextView) bindings[2];
        // Tags the root with this binding, so DataBindingUtil.getBinding on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues a pass rather than binding at once; executePendingBindings forces it to run now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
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
            dirtyFlags = mDirtyFlags;
            // After this the flag is 0, and hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static EaseLoginDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EaseLoginDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (EaseLoginDialogBinding) DataBindingUtil.inflate(inflater, R.layout.ease_login_dialog, root,
                attachToRoot, bindingComponent);
    }

    public static EaseLoginDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EaseLoginDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.ease_login_dialog, null, false), bindingComponent);
    }

    public static EaseLoginDialogBinding bind(View view) {
        // Same check as the two-argument bind, using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/ease_login_dialog_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static EaseLoginDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is any other string, or null, makes this throw, and the message shows
        // the tag that was found.
        if (!"layout/ease_login_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EaseLoginDialogBinding(bindingComponent, view);
    }
}
