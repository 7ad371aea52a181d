/*
 * Binds the views of the activity_login resource to typed fields, for both the account form and
 * the code form held in a view switcher. The layout has no includes and no observed fields, so
 * only the root's tag and the id table decide how mapBindings fills its 18 slots. The static
 * inflate methods lead to bind, which checks the root's tag and then calls the constructor.
 * dirtyFlags holds a single bit: invalidateAll sets it and executeBindings clears it, with no
 * expressions to evaluate in between.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.melvorio.R;

public class ActivityLoginBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view of interest gets its own slot, from 1 to 17. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.tv_cacel, 1);
        sViewsWithIds.put(R.id.tv_login_account, 2);
        sViewsWithIds.put(R.id.tv_login_validate_code, 3);
        sViewsWithIds.put(R.id.view_switcher, 4);
        sViewsWithIds.put(R.id.et_username, 5);
        sViewsWithIds.put(R.id.et_paw, 6);
        sViewsWithIds.put(R.id.tv_foget_paw, 7);
        sViewsWithIds.put(R.id.tv_register, 8);
        sViewsWithIds.put(R.id.et_user_phone, 9);
        sViewsWithIds.put(R.id.et_validate, 10);
        sViewsWithIds.put(R.id.tv_getvalidate, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.rl_divider, 13);
        sViewsWithIds.put(R.id.tv_lab, 14);
        sViewsWithIds.put(R.id.tv_wechat, 15);
        sViewsWithIds.put(R.id.tv_qq, 16);
        sViewsWithIds.put(R.id.tv_sina, 17);
    }
    // bit set of pending binding changes
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public final Button btnLogin;
    public final TextInputLayout etPaw;
    public final TextInputLayout etUserPhone;
    public final TextInputLayout etUsername;
    public final TextInputLayout etValidate;
    public final RelativeLayout rlDivider;
    public final TextView tvCancel;
    public final TextView tvForgetPaw;
    public final TextView tvGetValidate;
    public final TextView tvLab;
    public final TextView tvLoginAccount;
    public final TextView tvLoginValidateCode;
    public final ImageView ivQq;
    public final TextView tvRegister;
    public final ImageView ivSina;
    public final ImageView ivWechat;
    public final ViewSwitcher viewSwitcher;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The 18 slots are the root's slot 0 plus the 17 id slots. A new id entry needs this count
        // raised to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[12];
        this.etPaw = (TextInputLayout) bindings[6];
        this.etUserPhone = (TextInputLayout) bindings[9];
        this.etUsername = (TextInputLayout) bindings[5];
        this.etValidate = (TextInputLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has resolved it.
        this.rootLayout.setTag(null);
        this.rlDivider = (RelativeLayout) bindings[13];
        this.tvCancel = (TextView) bindings[1];
        this.tvForgetPaw = (TextView) bindings[7];
        this.tvGetValidate = (TextView) bindings[11];
        this.tvLab = (TextView) bindings[14];
        this.tvLoginAccount = (TextView) bindings[2];
        this.tvLoginValidateCode = (TextView) bindings[3];
        // Fields take their views by slot. For example, the tv_qq id maps to slot 16, which is
        // cast here to ImageView, so the view in the layout must be of that type.
        this.ivQq = (ImageView) bindings[16];
        this.tvRegister = (TextView) bindings[8];
        this.ivSina = (ImageView) bindings[17];
        this.ivWechat = (ImageView) bindings[15];
        this.viewSwitcher = (ViewSwitcher) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {

            // 1 is the only flag. hasPendingBindings reports true until executeBindings resets it
            // to 0.
            dirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every call falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bit under the lock. Nothing else is bound, so each pass
        // only empties the flags.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, parent, attachToParent, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag of this layout is accepted. Any other tag, including null, throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
