/*
 * Binds the pay_result_layout tree: a root LinearLayout, an included title_bar held as a nested
 * TitleBarBinding, and one TextView. The title bar is the only observed field, and a change it
 * reports with fieldId 0 sets bit 0x1. invalidateAll sets bit 0x2 and cascades to the title bar.
 * hasPendingBindings and executeBindings also delegate to the child, because nothing in this
 * layout uses the flags directly.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class PayResultLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 covers the root in slot 0, the include in slot 1 and tv_myorder in slot 2.
        // The include entry is keyed by slot 0, the view containing it.
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[]
                        {
                                R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads slot 2 as tvMyOrder, so the two numbers must stay in step.
        sViewsWithIds.put(R.id.tv_myorder, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final android.widget.TextView tvMyOrder;

    private long dirtyFlags = -1L;
    public PayResultLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 1 reserves one observed field, local id 0, for the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag makes a second bind on the same view fail the check in bind.
        this.rootLayout.setTag(null);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Contained registration sends the child's rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.tvMyOrder = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x2, and the title bar is invalidated separately
                // just below.
                dirtyFlags = 0x2L;
        }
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
        // A clean parent with a dirty title bar still reports pending work.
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
     * Only fieldId 0 sets 0x1 and returns true. Other ids return false and leave the flags as they
     * were.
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
        // After the flags are taken and zeroed under the lock, the title bar's own bindings run.
        executeBindingsOn(titleBar);
    }

    public static PayResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PayResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.pay_result_layout, root, attachToRoot, bindingComponent);
    }
    public static PayResultLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PayResultLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.pay_result_layout, null, false), bindingComponent);
    }
    public static PayResultLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PayResultLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker throws.
        if (!"layout/pay_result_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayResultLayoutBinding(bindingComponent, view);
    }
}
