/*
 * Gives direct references to the views of the coins item layout: a cash text, a checkbox and a
 * coins text under a LinearLayout root. The constructor maps the view tree into slots and marks
 * the binding dirty. The layout declares no variables, so a rebind only clears the flags. Every
 * static inflate and bind path ends in the constructor once the root's tag has been checked.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CoinsItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * these ids use slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkBox;
    public final TextView cashText;
    public final TextView coinsText;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending from the start; invalidateAll
     * then sets it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.text_cash, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.text_coins, 3);
    }

    public CoinsItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // The size 4 covers the root plus the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, so calling the static bind on this same view
        // afterwards fails the tag check.
        this.rootLayout.setTag(null);
        this.cashText = (TextView) bindings[1];
        this.coinsText = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            this.mDirtyFlags = 0;
        }
    }

    public static CoinsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CoinsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CoinsItemBinding) DataBindingUtil.inflate(inflater, R.layout.coins_item, root, attachToRoot, bindingComponent);
    }

    public static CoinsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CoinsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout attributes are not turned into layout params; use
        // the three-argument inflate when a parent is available.
        return bind(inflater.inflate(R.layout.coins_item, null, false), bindingComponent);
    }

    public static CoinsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoinsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view that does not carry this layout's tag ends in the RuntimeException, including a
        // view that has already been bound.
        if ("layout/coins_item_0".equals(view.getTag())) {
            return new CoinsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
