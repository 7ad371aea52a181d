/*
 * Maps the three id-bearing views of fragment_charge_cash, a TextInputEditText, a PayView and a
 * Button, under a private LinearLayout root. mapBindings fills a 4-slot array, with the root in
 * slot 0, and the constructor casts each slot. bind checks the root's tag before construction. The
 * layout has no variables, so invalidateAll and executeBindings only set and clear the dirty flag.
 */
package cn.melvorio.binding;

import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.PayView;

public class FragmentChargeCashBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // et_number takes slot 1, pay_view slot 2 and btn_pay slot 3; the constructor reads the
        // same indices.
        sViewsWithIds.put(R.id.et_number, 1);
        sViewsWithIds.put(R.id.pay_view, 2);
        sViewsWithIds.put(R.id.btn_pay, 3);
    }
    // pending rebind flags, cleared in executeBindings()
    private long mDirtyFlags = -1L;
    // views
    public final Button btnPay;
    public final TextInputEditText etNumber;
    /**
     * Cast from slot 2, so the pay_view id must belong to a PayView.
     */
    public final PayView payView;
    private final LinearLayout root;


    public FragmentChargeCashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 4 is the three ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnPay = (Button) bindings[3];
        this.etNumber = (TextInputEditText) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // The root's tag is nulled after mapping, so bind would now throw for this view.
        this.root.setTag(null);
        this.payView = (PayView) bindings[2];
        // Attaches this binding to the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Marks bit 0x1 dirty under the lock; requestRebind runs outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True right after construction, because the field starts at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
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
            // Takes and clears the flags atomically with respect to invalidateAll; no view updates
            // follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentChargeCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChargeCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_charge_cash and returns its binding, which is cast to
        // this class.
        return (FragmentChargeCashBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_charge_cash, root, attachToRoot, bindingComponent);
    }
    public static FragmentChargeCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChargeCashBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and no attachment, then passed to bind for the tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_charge_cash, null, false), bindingComponent);
    }
    public static FragmentChargeCashBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChargeCashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything but "layout/fragment_charge_cash_0", including a null tag, throws before a
        // binding is created.
        if (!"layout/fragment_charge_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargeCashBinding(bindingComponent, view);
    }
}
