/*
 * Gives typed access to the single TextView of one number_input_item view under a LinearLayout
 * root. With no includes, variables or observed fields, the only state is a dirty bit, 0x1, which
 * invalidateAll sets and executeBindings clears under the lock on this. The constructor maps both
 * views in one pass, clears the root's marker tag and marks itself dirty. The static factories go
 * through DataBindingUtil or the tag check in bind.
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

public class NumberInputItemBinding extends ViewDataBinding {

    /**
     * No included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id table with a single entry: tv_number goes to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvNumber;
    /**
     * All bits set until the constructor's invalidateAll assigns 0x1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number, 1);
    }

    public NumberInputItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields.
        super(bindingComponent, root, 0);
        // 2 slots: 0 root and 1 tv_number.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that bind matched.
        this.rootLayout.setTag(null);
        this.tvNumber = (TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass after both fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is this binding's only flag.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No children, so the local flag decides alone.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Reset under the lock; no expression updates any view.
            this.dirtyFlags = 0;
        }
    }

    public static NumberInputItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates number_input_item and casts to this class.
        return (NumberInputItemBinding) DataBindingUtil.inflate(inflater, R.layout.number_input_item, root, attachToRoot, bindingComponent);
    }

    public static NumberInputItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked through bind.
        return bind(inflater.inflate(R.layout.number_input_item, null, false), bindingComponent);
    }

    public static NumberInputItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's marker passes; anything else, including null, throws below.
        if ("layout/number_input_item_0".equals(view.getTag())) {
            return new NumberInputItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
