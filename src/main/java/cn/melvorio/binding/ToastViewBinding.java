/*
 * Gives typed access to the toast_view views: the LinearLayout root, the llToast and order-info
 * containers, and texts for the total money, order time and order number. The constructor resolves
 * all six from one walk of the tree. inflate and bind create instances, and bind checks the layout
 * tag first. With no layout variables, the rebind cycle only sets and clears one dirty-flag word.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * 金额视图
 *
 */
public class ToastViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_money, 1);
        sViewsWithIds.put(R.id.ll_orderinfo, 2);
        sViewsWithIds.put(R.id.tv_order_time, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        // Five ids take slots 1 to 5 and the root takes slot 0, hence the size 6. ll_orderinfo, in
        // slot 2, feeds the llOrderInfo field.
        sViewsWithIds.put(R.id.ll_toast, 5);
    }
    public final LinearLayout llOrderInfo;
    public final LinearLayout llToast;
    private final LinearLayout rootLayout;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvTotalMoney;
    private long dirtyFlags = -1;
    public ToastViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.llOrderInfo = (LinearLayout) bindings[2];
        // Slot 5 is the last mapped id, and an array shorter than 6 would not reach it.
        this.llToast = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag checked by bind, so this root is not bound again.
        this.rootLayout.setTag(null);
        this.tvOrderNo = (TextView) bindings[4];
        this.tvOrderTime = (TextView) bindings[3];
        this.tvTotalMoney = (TextView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a plain assignment, not an OR, because a single flag is enough to request
                // the one empty pass.
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since nothing is observed.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock ends the pending state that hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static ToastViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast to this class holds only while the library maps toast_view to ToastViewBinding.
        return (ToastViewBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.toast_view, root, attachToRoot, bindingComponent);
    }
    public static ToastViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.toast_view, null, false), bindingComponent);
    }
    public static ToastViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToastViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only an exact match passes: a null tag, or one from a different layout, throws before
        // the constructor's casts can run.
        if (!"layout/toast_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToastViewBinding(bindingComponent, view);
    }
}
