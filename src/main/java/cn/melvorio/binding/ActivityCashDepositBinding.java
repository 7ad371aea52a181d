/*
 * Binds the activity_cash_deposit layout to typed fields: a LinearLayout root, an included white
 * title bar and twelve views looked up by id, among them four checkbox rows and a pay button. The
 * static block builds the include table and the id-to-slot table. The constructor hands both to
 * mapBindings, which walks the view tree and fills one array slot per view, and then casts each
 * field from its slot. The layout has no binding variables, so the only work at bind time is
 * flushing the included title bar binding. mDirtyFlags, guarded by this object's lock, records
 * whether that flush is still pending.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import cn.melvorio.R;

public class ActivityCashDepositBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 1 holds the title_bar_white include, which sits directly under the root in slot 0. The
     * table is sized 14 to match the array that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapped array. For example, R.id.btn_pay goes to 13, and
     * the constructor reads os[13] and casts it to Button. Adding a view means adding an id here,
     * raising 14 in both places and casting the new slot.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button btnPay;
    public final TitleBarWhiteBinding titleBarWhite;
    public final CheckBox checkboxAli;
    public final CheckBox checkboxOne;
    public final CheckBox checkboxTwo;
    public final CheckBox checkboxWechat;
    public final ImageView ivBadge;
    public final Space lineSpace;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlAliPay;
    public final RelativeLayout rlOne;
    public final RelativeLayout rlTwo;
    public final RelativeLayout rlWechatPay;
    public final Space space;
    /**
     * Bit 0x1 marks a change reported by the included title bar, and 0x2 marks a full
     * invalidation. Starting at -1 sets every bit; the constructor's call to invalidateAll then
     * narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[]{R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_spqce, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.iv_badge, 4);
        sViewsWithIds.put(R.id.rl_one, 5);
        sViewsWithIds.put(R.id.checkbox_one, 6);
        sViewsWithIds.put(R.id.rl_two, 7);
        sViewsWithIds.put(R.id.checkbox_two, 8);
        sViewsWithIds.put(R.id.rl_ali_pay, 9);
        sViewsWithIds.put(R.id.checkbox_ali, 10);
        sViewsWithIds.put(R.id.rl_wechat_pay, 11);
        sViewsWithIds.put(R.id.checkbox_wechat, 12);
        sViewsWithIds.put(R.id.btn_pay, 13);
    }

    public ActivityCashDepositBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Local field 0 is the included title bar,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        btnPay = (Button) os[13];
        titleBarWhite = (TitleBarWhiteBinding) os[1];
        // Registers the include as a child, so that its lifecycle follows this binding.
        setContainedBinding(titleBarWhite);
        checkboxAli = (CheckBox) os[10];
        checkboxOne = (CheckBox) os[6];
        checkboxTwo = (CheckBox) os[8];
        checkboxWechat = (CheckBox) os[12];
        ivBadge = (ImageView) os[4];
        lineSpace = (Space) os[2];
        rootLayout = (LinearLayout) os[0];
        // os[0] is the root view itself. Clearing its layout tag after mapping means a later bind
        // on the same view fails the tag check.
        rootLayout.setTag(null);
        rlAliPay = (RelativeLayout) os[9];
        rlOne = (RelativeLayout) os[5];
        rlTwo = (RelativeLayout) os[7];
        rlWechatPay = (RelativeLayout) os[11];
        space = (Space) os[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, invalidates the title bar binding as well, then
     * schedules executeBindings through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBarWhite.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here, or if the included title bar still has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarWhite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id is accepted, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    /**
     * Routes a change on local field 0, the title bar include, to onChangeTitleBarWhite. Any other
     * id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarWhite((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarWhite(TitleBarWhiteBinding TitleBarWhite, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true, which lets the base class request a
            // rebind. Other field ids are ignored.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change reported while bindings run sets
     * fresh bits for the next pass. It then runs the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarWhite);
    }

    public static ActivityCashDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, optionally attaches it to root, and creates this
     * binding for the inflated view.
     */
    public static ActivityCashDepositBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCashDepositBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_cash_deposit, root, attachToRoot, bindingComponent);
    }
    public static ActivityCashDepositBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root tag is checked before the
     * constructor runs.
     */
    public static ActivityCashDepositBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cash_deposit, null, false), bindingComponent);
    }
    public static ActivityCashDepositBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashDepositBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged layout/activity_cash_deposit_0 throws before any casting. That covers
        // a view inflated from another layout, or one already bound, whose tag the constructor
        // cleared.
        if (!"layout/activity_cash_deposit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashDepositBinding(bindingComponent, view);
    }
}
