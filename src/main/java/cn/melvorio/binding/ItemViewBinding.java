/*
 * Binds a RelativeLayout row that holds an icon ImageView, a status ImageView and a description
 * TextView, and exposes them as final fields. Instances come from inflate, which either goes
 * through DataBindingUtil or inflates without a parent and calls bind. bind refuses any view whose
 * tag is not this layout's marker. The constructor maps the tree into a four-slot array, clears
 * the root's tag and requests a rebind. After that only the dirty flag changes, since the layout
 * has no variables to push into views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_desc sits at slot 2 and iv_status at slot 3, which differs from the field order. The
     * constructor casts by slot, not by field position.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.iv_status, 3);
    }

    public final ImageView ivIcon;
    public final ImageView ivStatus;
    public final TextView tvDesc;
    /**
     * All bits set at start, so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public ItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then iv_icon, tv_desc and iv_status at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.ivStatus = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's marker tag has served its purpose and is cleared here.
        this.rootLayout.setTag(null);
        this.tvDesc = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one invalidate-all bit, then asks for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so false is returned for every id.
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
            // Zeroing under the lock pairs with invalidateAll, so the flag never goes back to zero
            // while a fresh invalidation is still unseen.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemViewBinding) DataBindingUtil.inflate(inflater, R.layout.item_view, root, attachToRoot, bindingComponent);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates item_view with no parent, then runs bind, which throws if the root's tag does
        // not match.
        return bind(inflater.inflate(R.layout.item_view, null, false), bindingComponent);
    }

    public static ItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Exact string match on "layout/item_view_0". Any other tag throws a RuntimeException
        // carrying the tag that was found.
        if ("layout/item_view_0".equals(view.getTag())) {
            return new ItemViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
