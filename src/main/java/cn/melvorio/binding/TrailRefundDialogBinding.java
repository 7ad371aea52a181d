/*
 * Exposes the close image, title, price and button views of the trail_refund_dialog layout as
 * final fields of a binding object. The layout has no includes, variables or observed fields, so
 * dirty tracking reduces to one bit that invalidateAll sets and executeBindings clears without
 * updating any view.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TrailRefundDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    public final Button btnOk;
    public final ImageView ivClose;
    private final LinearLayout rootLayout;
    public final TextView tvPrice;
    public final TextView tvTitle;

    static {
        // No nested layouts, so mapBindings receives null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is filled from the view with id iv_colose and is exposed as ivClose.
        sViewsWithIds.put(R.id.iv_colose, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public TrailRefundDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[4];
        this.ivClose = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is cleared after mapping; bind() has already matched it.
        this.rootLayout.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so hasPendingBindings is true from here until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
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
        // The flags are taken and zeroed under the lock; no view is updated because the layout
        // binds no expressions.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TrailRefundDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    public static TrailRefundDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (TrailRefundDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.trail_refund_dialog, root, attachToRoot, bindingComponent);
    }
    public static TrailRefundDialogBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating without a parent still routes through bind, so a root lacking the
     * trail_refund_dialog marker tag throws.
     */
    public static TrailRefundDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trail_refund_dialog, null, false), bindingComponent);
    }
    public static TrailRefundDialogBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TrailRefundDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/trail_refund_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrailRefundDialogBinding(bindingComponent, view);
    }
}
