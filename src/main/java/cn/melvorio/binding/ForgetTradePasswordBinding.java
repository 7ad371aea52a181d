/*
 * Binds the eight id-bearing views of the foget_tradepassword layout, plus its RelativeLayout
 * root, to typed fields. These are a title and two clickable TextViews, two TextInputEditText
 * fields, two PawView instances and a Button. mapBindings fills a 9-slot array from the id table,
 * and the constructor casts each slot. Some field names differ from their ids, so the table, not
 * the names, decides which view each field holds. No variables exist, so rebinding only clears the
 * dirty flag.
 */
package cn.melvorio.binding;

import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.PawView;

public class ForgetTradePasswordBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        // The id tv_cacel fills slot 2, which the constructor casts into tvCancel; tv_getvalidate
        // at 5 becomes tvGetValidate.
        sViewsWithIds.put(R.id.tv_cacel, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_validate, 4);
        sViewsWithIds.put(R.id.tv_getvalidate, 5);
        // Both PawView ids, paw and paw_confirm, get their own slots, 6 and 7, so the two fields
        // never share one view.
        sViewsWithIds.put(R.id.paw, 6);
        sViewsWithIds.put(R.id.paw_confirm, 7);
        // btnok at slot 8 is the last index, which sets the array size at 9.
        sViewsWithIds.put(R.id.btnok, 8);
    }

    // pending rebind flags, cleared in executeBindings()
    private long mDirtyFlags = -1L;
    // views
    public final Button btnOk;
    public final TextInputEditText etPhone;
    public final TextInputEditText etValidate;
    public final PawView paw;
    public final PawView pawConfirm;
    public final TextView tvCancel;
    public final TextView tvGetValidate;
    public final TextView tvTitle;
    /**
     * Private, unlike the view fields above; callers use getRoot() for the RelativeLayout.
     */
    private final RelativeLayout root;


    public ForgetTradePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, found by its layout tag rather than an id; slots 1 to 8 come from
        // the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[8];
        this.etPhone = (TextInputEditText) bindings[3];
        this.etValidate = (TextInputEditText) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the tag after mapping makes a repeat bind on this view throw.
        this.root.setTag(null);
        this.paw = (PawView) bindings[6];
        this.pawConfirm = (PawView) bindings[7];
        this.tvCancel = (TextView) bindings[2];
        this.tvGetValidate = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[1];
        // The constructor's View parameter is passed here; it shadows the private field of the
        // same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag bit this layout uses, and any nonzero value means a rebind
                // is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads true from construction, because the field starts at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so nothing is accepted.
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
            // Copying then zeroing under one lock prevents a lost invalidation; there is nothing
            // further to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The returned binding comes from DataBindingUtil for foget_tradepassword and is cast to
        // this class.
        return (ForgetTradePasswordBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.foget_tradepassword, root, attachToRoot, bindingComponent);
    }
    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetTradePasswordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.foget_tradepassword, null, false), bindingComponent);
    }
    public static ForgetTradePasswordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgetTradePasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/foget_tradepassword_0" passes; a null or different tag
        // throws.
        if (!"layout/foget_tradepassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetTradePasswordBinding(bindingComponent, view);
    }
}
