/*
 * Binds the pay_result layout: a root LinearLayout that includes title_bar in slot 1, with a
 * RelativeLayout, two ImageViews and a TextView in slots 2 to 5. The nested TitleBarBinding is the
 * one observed field. A change it reports with fieldId 0 sets bit 0x1, and invalidateAll sets bit
 * 0x2 and invalidates the title bar too. Pending checks and execution both reach into the title
 * bar, since executeBindings only clears this binding's flags and then runs the child's pass.
 * Entry comes through the inflate and bind overloads.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class PayResultBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is indexed by the slot of the view holding the include. Here the root
        // in slot 0 holds title_bar, whose binding is stored in slot 1 of the 6-slot array.
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[]
                        {
                                R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The id iv_colose maps to slot 3, and the constructor stores slot 3 in the field ivClose,
        // so the id and the field name differ in spelling.
        sViewsWithIds.put(R.id.fl_bg, 2);
        sViewsWithIds.put(R.id.iv_colose, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.tv_show, 5);
    }
    // views
    public final android.widget.RelativeLayout flBg;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivStatus;
    private final android.widget.LinearLayout rootLayout;
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final android.widget.TextView tvShow;

    private long dirtyFlags = -1L;
    public PayResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field, the title bar, is declared. Its local id 0 is the case handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.flBg = (android.widget.RelativeLayout) bindings[2];
        this.ivClose = (android.widget.ImageView) bindings[3];
        this.ivStatus = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After the string tag on the root is cleared, calling bind on this same view throws.
        this.rootLayout.setTag(null);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // The title bar is registered as contained, so its rebind requests go through this binding
        // rather than being scheduled separately.
        setContainedBinding(this.titleBar);
        this.tvShow = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child here is needed because the 0x2 assignment above overwrites any
        // 0x1 the child had set.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked only when this binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: starting from flags 0, a fieldId 0 report leaves 0x1 and returns true. With 0x2
     * already set, it leaves 0x3.
     */
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The snapshot is taken and cleared under the lock first, so a concurrent change after
        // this point marks the flags again for the next pass.
        executeBindingsOn(titleBar);
    }

    public static PayResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PayResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.pay_result, root, attachToRoot, bindingComponent);
    }
    public static PayResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PayResultBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and without attaching yields the bare root, which bind then
        // checks by its tag.
        return bind(inflater.inflate(R.layout.pay_result, null, false), bindingComponent);
    }
    public static PayResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout passes, so a mismatched view fails here instead of in
        // the casts.
        if (!"layout/pay_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayResultBinding(bindingComponent, view);
    }
}
