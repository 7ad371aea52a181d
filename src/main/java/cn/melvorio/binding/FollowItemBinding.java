/*
 * Exposes the views of the follow_item layout: a LinearLayout root, a RelativeLayout rl_top and,
 * inside the tree, an ImageView and two TextViews. The constructor gets a 5-slot array from
 * mapBindings, with the tagged root at 0 and the four ids at 1 to 4, and casts each slot to its
 * field. There are no variables to bind. The dirty-flag cycle of invalidateAll and executeBindings
 * therefore only marks and clears pending work, and callers fill the views themselves.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FollowItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // rl_top is slot 1, ahead of the views listed after it; the constructor's casts rely on
        // this exact numbering.
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_sign, 4);
    }
    // pending rebind flags, cleared in executeBindings()
    private long mDirtyFlags = -1L;
    // views
    public final ImageView ivHead;
    public final RelativeLayout rlTop;
    /**
     * Unlike the other fields, root is private, so outside code reaches the LinearLayout through
     * getRoot().
     */
    private final LinearLayout root;
    public final TextView tvName;
    public final TextView tvSign;


    public FollowItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four ids plus the root give the array size 5; mapping must finish before any field is
        // read from it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Once the tag is cleared, bind rejects this view, so each view gets one binding through
        // this path.
        this.root.setTag(null);
        this.rlTop = (RelativeLayout) bindings[1];
        this.tvName = (TextView) bindings[3];
        this.tvSign = (TextView) bindings[4];
        // Here root is the constructor's View parameter, which shadows the field; it is the same
        // view mapBindings placed in slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x1 even though the field began as -1L; either way the value is
                // nonzero and a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock so a concurrent executeBindings cannot be seen halfway.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because this layout has no variables.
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
            // Taking and zeroing the flags together keeps hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FollowItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FollowItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot chooses whether the inflated tree is added to root; either way the binding
        // for follow_item is returned.
        return (FollowItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.follow_item, root, attachToRoot, bindingComponent);
    }
    public static FollowItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FollowItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation, followed by the tag check in bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.follow_item, null, false), bindingComponent);
    }
    public static FollowItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FollowItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than "layout/follow_item_0", null included, throws RuntimeException before
        // construction.
        if (!"layout/follow_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FollowItemBinding(bindingComponent, view);
    }
}
