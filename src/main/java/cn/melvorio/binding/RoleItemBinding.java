/*
 * Exposes the ImageView and TextView of the role_item layout as final fields, located once when
 * the binding is built. Factories inflate the layout or accept an inflated root only if its tag
 * matches, then construct the binding. The constructor maps views into slots by the static id
 * table, keeps the LinearLayout root privately and marks itself dirty. Nothing is bound, so
 * executeBindings only resets the pending mark.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class RoleItemBinding extends ViewDataBinding {
    public final ImageView ivRole;
    /**
     * Pending-work mark guarded by synchronized (this): -1 at construction, 1 after invalidateAll,
     * 0 after executeBindings.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView tvText;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public RoleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: root at 0, iv_role at 1 and the view with id text at 2, matching the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.ivRole = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it, before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.tvText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, then requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while the flag is nonzero.
        boolean z=false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z=true;
            }
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 observed fields were passed to super, so no change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; false reports the id as unused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RoleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RoleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on role_item mapping to this binding class.
        return (RoleItemBinding) DataBindingUtil.inflate(inflater, R.layout.role_item, root, attachToRoot, bindingComponent);
    }

    public static RoleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RoleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.role_item, null, false), bindingComponent);
    }

    public static RoleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Exact tag match; a null or foreign tag falls through to the exception carrying the tag
        // found.
        if ("layout/role_item_0".equals(view.getTag())) {
            return new RoleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = null;
        // Child id to slot table; includes is null since no layout is included.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_role, 1);
        viewsWithIds.put(R.id.text, 2);
    }
}
