/*
 * Binds the ticket list item layout: a FrameLayout root plus eight views found by id, namely a
 * background image, six text views and a separator view. The constructor maps them into nine
 * slots, exposes the root as the public field root, links the binding to the root view and marks
 * it dirty. No variables or observed fields exist, so executeBindings only resets mDirtyFlags.
 * Instances come from the static inflate and bind helpers.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.R;

public class TicketItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the item includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 1 to 8; slot 0 is the FrameLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBg;
    public final FrameLayout root;
    public final TextView tvAgency;
    public final TextView tvDate;
    public final TextView tvLocation;
    public final TextView tvPrice;
    public final TextView tvPriceCashcoupon;
    public final TextView tvTitle;
    public final View viewLine;
    /**
     * -1 leaves the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public TicketItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Nine slots, the root plus eight ids. The indexes below must follow the table in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        // this.root is the field; the bare name root below still means the constructor parameter.
        this.root = (FrameLayout) bindings[0];
        // Clears the marker tag from the FrameLayout after mapping.
        this.root.setTag(null);
        this.tvAgency = (TextView) bindings[3];
        this.tvDate = (TextView) bindings[4];
        this.tvLocation = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        this.tvPriceCashcoupon = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[2];
        this.viewLine = (View) bindings[8];
        // Uses the parameter, not the field, to tie this binding to the inflated view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_agency, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_price_cashcoupon, 7);
        sViewsWithIds.put(R.id.view_line, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since only invalidation can dirty this binding.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock. No view is written to, so after this call
            // hasPendingBindings is false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TicketItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the item can be attached to a parent such as a list
        // container.
        return (TicketItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.ticket_item, root, attachToRoot, bindingComponent);
    }
    public static TicketItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TicketItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.ticket_item, null, false), bindingComponent);
    }
    public static TicketItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TicketItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the "layout-v2/ticket_item_0" tag passes, so a view with any other tag, or none,
        // throws.
        if (!"layout-v2/ticket_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TicketItemBinding(bindingComponent, view);
    }
}
