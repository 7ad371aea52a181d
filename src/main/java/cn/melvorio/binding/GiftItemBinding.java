/*
 * Maps an inflated gift_item view tree to typed view fields and runs the empty bind cycle of
 * ViewDataBinding for it. Every inflate overload and bind(View) ends in the tag-checked bind,
 * directly or through DataBindingUtil; the constructor then reads the views out of the array that
 * mapBindings fills, retags the root and marks the binding dirty. mDirtyFlags, read and written
 * under the instance lock, is the only state that invalidateAll, hasPendingBindings and
 * executeBindings share.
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

/**
 * Binding for R.layout.gift_item, one gift of the gift panel: its image, name and price.
 * It has no variables: the binding only exposes the views.
 */
public class GiftItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Each id is paired with its slot in the mapBindings array; slot 0 is kept for the root,
        // so the slots run 1 to 3 and the constructor asks for 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gift, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_coin, 3);
    }

    public final ImageView ivGift;
    private final LinearLayout rootLayout;
    public final TextView tvCoin;
    public final TextView tvName;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public GiftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are taken by slot rather than in slot order: iv_gift is slot 1, tv_name slot 2
        // and tv_coin slot 3.
        this.ivGift = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag removes the layout tag that bind checks; setRootTag then keeps
        // this binding on the root.
        this.rootLayout.setTag(null);
        this.tvCoin = (TextView) bindings[3];
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        // Called last, so the first pass is requested only once every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that ends in executeBindings.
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
            // Reading and clearing the flags under the lock makes hasPendingBindings false again;
            // with no expressions to apply, nothing else happens.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static GiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GiftItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (GiftItemBinding) DataBindingUtil.inflate(inflater, R.layout.gift_item, root,
                attachToRoot, bindingComponent);
    }

    public static GiftItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GiftItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the new root detached before the tag check.
        return bind(inflater.inflate(R.layout.gift_item, null, false), bindingComponent);
    }

    public static GiftItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/gift_item_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static GiftItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/gift_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GiftItemBinding(bindingComponent, view);
    }
}
