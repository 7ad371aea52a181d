/*
 * Wraps the inflated charge-coins layout, a ScrollView root holding a RecyclerView, a PayView and
 * a Button, and exposes those children as final fields that are looked up once, at construction.
 * The static inflate overloads either go through DataBindingUtil or inflate the layout themselves
 * and pass the root to bind, which checks the root's marker tag before calling the constructor.
 * The layout declares no variables and no observed fields, so the rebind cycle only sets and
 * clears dirtyFlags.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import cn.melvorio.R;
import cn.melvorio.customview.PayView;

public class FragmentChargeCoinsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each child's resource id to its slot in the array that mapBindings returns. Slot 0 is
     * the root, so numbering starts at 1, and the highest slot, 3, gives the count of 4 passed
     * below.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.charge_recycler, 1);
        viewsWithIds.put(R.id.pay_view, 2);
        viewsWithIds.put(R.id.btn_pay, 3);
    }

    public final Button btnPay;

    public final RecyclerView chargeRecycler;

    public final PayView payView;

    private final ScrollView scrollView;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x1 straight
     * away, and executeBindings clears it to 0; hasPendingBindings reports on exactly this value.
     */
    private long dirtyFlags = -1L;

    public FragmentChargeCoinsBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings walks the view tree once and fills each slot by tag or id. For example,
        // R.id.btn_pay was put at 3, so bindings[3] is cast to Button; if the layout has a
        // different view type under that id, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.btnPay = (Button) bindings[3];
        this.chargeRecycler = (RecyclerView) bindings[1];
        this.scrollView = (ScrollView) bindings[0];
        // Clears the layout marker from the root once mapping is done, so a later bind call on
        // this same view fails the tag check and throws.
        this.scrollView.setTag(null);
        this.payView = (PayView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentChargeCoinsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChargeCoinsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentChargeCoinsBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_charge_coins, root, attachToRoot, bindingComponent);
    }

    public static FragmentChargeCoinsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChargeCoinsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_charge_coins, null, false), bindingComponent);
    }

    public static FragmentChargeCoinsBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentChargeCoinsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_charge_coins_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargeCoinsBinding(bindingComponent, view);
    }
}
