/*
 * Gives typed access to the cash_deposit_out layout: a pay button, badge image, two spaces and a
 * deposit text under a LinearLayout root, plus an included title_bar_white layout held as its own
 * TitleBarWhiteBinding. The constructor fills seven slots, links the included binding and observes
 * it as local field 0. Each stage of the rebind cycle reaches the child: invalidateAll invalidates
 * it, hasPendingBindings asks it, executeBindings runs it, and a change it reports sets a dirty
 * bit here.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.melvorio.R;

public class CashDepositOutBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Tells mapBindings that the root, index 0, holds one include tagged title_bar_white whose
        // binding goes to slot 1 and is inflated from R.layout.title_bar_white; 7 matches the
        // bindings array length.
        includes = new IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[]{cn.melvorio.R.layout.title_bar_white});
        // Plain views found by id take slots 2 to 6, after the root and the include.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_spqce, 2);
        viewsWithIds.put(R.id.space, 3);
        viewsWithIds.put(R.id.iv_badge, 4);
        viewsWithIds.put(R.id.tv_deposit, 5);
        viewsWithIds.put(R.id.btn_pay, 6);
    }

    public final Button btnPay;
    public final ImageView ivBadge;
    public final Space lineSpace;
    public final Space space;
    public final TextView tvDeposit;
    public final TitleBarWhiteBinding titleBar;
    /**
     * invalidateAll sets bit 0x2, above the titleBar bit, so a full refresh and a child change
     * occupy different bits; -1 at start means everything is pending.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public CashDepositOutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange reads as titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.btnPay = (Button) bindings[6];
        this.titleBar = (TitleBarWhiteBinding) bindings[1];
        // Makes this binding the container of titleBar, whose pending work is then run from
        // executeBindings below.
        setContainedBinding(this.titleBar);
        this.ivBadge = (ImageView) bindings[4];
        this.lineSpace = (Space) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.space = (Space) bindings[3];
        this.tvDeposit = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too so its own views are refreshed on a full rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleBar((TitleBarWhiteBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarWhiteBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A change to the whole observed object sets bit 0x1 and returns true so a rebind
            // follows; for example flags of 0x2 after invalidateAll become 0x3.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the included binding is executed; this layout's own views take no bound values.
        executeBindingsOn(titleBar);
    }

    public static CashDepositOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CashDepositOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CashDepositOutBinding) android.databinding.DataBindingUtil.inflate(inflater,
                cn.melvorio.R.layout.cash_deposit_out, root, attachToRoot, bindingComponent);
    }

    public static CashDepositOutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CashDepositOutBinding inflate(LayoutInflater inflater,
                                                android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.cash_deposit_out, null, false), bindingComponent);
    }

    public static CashDepositOutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CashDepositOutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of cash_deposit_out must carry "layout/cash_deposit_out_0"; any other tag
        // throws.
        if (!"layout/cash_deposit_out_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CashDepositOutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
}
