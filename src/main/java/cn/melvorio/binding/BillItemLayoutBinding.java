/*
 * Binds bill_item_layout: a LinearLayout root with one ImageView and four TextViews, each found by
 * id. The static table gives each id a slot, mapBindings fills a six-slot array from the inflated
 * tree, and the constructor casts the slots into final fields. No variables or observed fields
 * exist, so the binding keeps one dirty bit, and a rebind resets it without touching the views.
 * Instances are created by the inflate overloads or by bind, which first checks the root's layout
 * tag.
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

public class BillItemLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the puts: tv_time 1, iv_show 2, tv_money 3, tv_date 4 and
        // tv_desc 5. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_show, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }
    // views
    public final ImageView ivShow;
    private final LinearLayout rootLayout;
    public final TextView tvDate;
    public final TextView tvDesc;
    public final TextView tvMoney;
    public final TextView tvTime;

    // runtime data
    private long mDirtyFlags = -1L;
    public BillItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root plus the five ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are assigned in declaration order, not slot order. Each cast must match its slot
        // in the table; for example, tvTime reads slot 1.
        this.ivShow = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-marker tag once mapping is done, before setRootTag attaches the
        // binding.
        this.rootLayout.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvDesc = (TextView) bindings[5];
        this.tvMoney = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the flags at 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so notifications never reach a handler here.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step; no view is written during the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BillItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BillItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for bill_item_layout, and the cast
        // relies on that class being this one.
        return (BillItemLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.bill_item_layout, root, attachToRoot, bindingComponent);
    }
    public static BillItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BillItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips the parent's layout params, then bind verifies the
        // tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.bill_item_layout, null, false), bindingComponent);
    }
    public static BillItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BillItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag falls through to the RuntimeException.
        if ("layout/bill_item_layout_0".equals(view.getTag())) {
            return new BillItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
