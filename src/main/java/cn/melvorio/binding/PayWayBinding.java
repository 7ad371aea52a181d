/*
 * Binds the activity_pay_way layout. The constructor fills a seven-slot array from the view tree:
 * the root, an included title_bar binding, and five id-bearing views including a PayView and a pay
 * Button. There are no variables, so rebinds only cascade into the included bar. mDirtyFlags,
 * under the instance lock, records pending work between invalidateAll or bar changes and the next
 * executeBindings. Callers obtain instances through the inflate overloads or bind.
 */
package cn.melvorio.binding;

import android.view.View;

import cn.melvorio.R;

public class PayWayBinding extends android.databinding.ViewDataBinding {
    /**
     * Seven slots: 0 is the root, 1 is the title bar include, and 2 to 6 hold the views listed
     * below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The title_bar include sits directly under the root and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Each entry maps a view id to its slot in the array that mapBindings returns.
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.ll_money, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.pay_view, 5);
        sViewsWithIds.put(R.id.btn_pay, 6);
    }

    // views
    public final android.widget.Button btnPay;
    public final android.widget.LinearLayout llMoney;
    private final android.widget.LinearLayout root;
    public final cn.melvorio.customview.PayView payView;
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final android.widget.TextView tvDesc;
    public final android.widget.TextView tvPrice;

    public PayWayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field is reserved, and local field 0 is the included bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnPay = (android.widget.Button) bindings[6];
        this.llMoney = (android.widget.LinearLayout) bindings[3];
        this.root = (android.widget.LinearLayout) bindings[0];
        // With the layout tag gone, a second bind on this root view would fail its tag check.
        this.root.setTag(null);
        this.payView = (cn.melvorio.customview.PayView) bindings[5];
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Makes the bar a child of this binding, so its rebind requests and changes are routed
        // here.
        setContainedBinding(this.titleBar);
        this.tvDesc = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // reset mDirtyFlags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 requests a full pass, and 0x1 is reserved for bar changes. Assigning, rather
            // than OR-ing, replaces whatever bits were set before.
            mDirtyFlags = 0x2L;
        }
        // The bar is invalidated too, so the whole screen is refreshed together.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in the bar keep this binding pending until executeBindings flushes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // The layout accepts no variables, so false is returned for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known; any other id is ignored with false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // A whole-bar change sets bit 0x1 and returns true to trigger a rebind. Other field
            // ids report no change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            // The read and the reset share the lock, so bits set by another thread during the pass
            // remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Pushes the included bar's pending bindings. Nothing is bound on this layout's own views.
        executeBindingsOn(this.titleBar);
    }
    
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PayWayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PayWayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate activity_pay_way under root and create the binding. root
        // receives the view only if attachToRoot is true.
        return (cn.melvorio.binding.PayWayBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_pay_way, root, attachToRoot, bindingComponent);
    }
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PayWayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PayWayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which verifies the layout tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_pay_way, null, false), bindingComponent);
    }
    
    public static PayWayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PayWayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a freshly inflated activity_pay_way root carries this tag. Any other view raises a
        // RuntimeException quoting its tag.
        if (!"layout/activity_pay_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.melvorio.binding.PayWayBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
