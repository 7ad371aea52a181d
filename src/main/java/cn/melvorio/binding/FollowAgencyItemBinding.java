/*
 * Holds typed references to the four views of the follow_agency_item layout: a RelativeLayout
 * root, an ImageView and two TextViews. The constructor casts them out of a 4-slot array that
 * mapBindings fills from the id table, with the tagged root in slot 0. The layout has no variables
 * or observed fields, so the rebind cycle only toggles the dirty flag. Callers set view contents
 * directly through the public fields.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FollowAgencyItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three ids take slots 1 to 3, and the root takes slot 0, which is why mapBindings
        // is asked for an array of 4.
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_sign, 3);
    }
    // pending rebind flags, cleared in executeBindings()
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivHead;
    /**
     * root is public here, so the RelativeLayout is reachable through this field as well as
     * through getRoot().
     */
    public final RelativeLayout root;
    public final TextView tvName;
    public final TextView tvSign;


    public FollowAgencyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // With the plain tag gone, passing this view to bind again throws.
        this.root.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvSign = (TextView) bindings[3];
        // Ties the binding to its root view so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Resetting to 0x1 marks the binding dirty before requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A new binding already reports true, since the field starts at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any variable id gets false.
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
            // The flags are cleared under the same lock invalidateAll uses; no view is updated, as
            // nothing is bound by expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FollowAgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FollowAgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Cast safety depends on DataBindingUtil mapping follow_agency_item to this class.
        return (FollowAgencyItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.follow_agency_item, root, attachToRoot, bindingComponent);
    }
    public static FollowAgencyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FollowAgencyItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and is then validated by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.follow_agency_item, null, false), bindingComponent);
    }
    public static FollowAgencyItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FollowAgencyItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check is exact: only the tag "layout/follow_agency_item_0" on the root passes, and a
        // null tag throws with "null" in the message.
        if (!"layout/follow_agency_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FollowAgencyItemBinding(bindingComponent, view);
    }
}
