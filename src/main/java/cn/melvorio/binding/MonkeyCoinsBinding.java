/*
 * Binds the activity_monkey_coins layout to typed fields. A static table gives each id-bearing
 * view and the included title_bar_white layout a slot, and the constructor walks the inflated tree
 * once to fill those slots into final fields. The included bar becomes a child binding. The layout
 * takes no variables, so each binding pass only forwards to that child. mDirtyFlags is guarded by
 * the instance lock: invalidateAll and title-bar changes set bits, hasPendingBindings reads them,
 * and executeBindings clears them.
 */
package cn.melvorio.binding;

import android.view.View;

import cn.melvorio.R;

public class MonkeyCoinsBinding extends android.databinding.ViewDataBinding {
    /**
     * Eleven slots: index 0 is the root, index 1 is the included title bar, and indexes 2 to 10
     * are the views registered below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root (slot 0) holds one include, title_bar_white, and its binding object is stored
        // in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[]{R.layout.title_bar_white});
        // Each id-to-slot pair tells mapBindings where to store that view, so these numbers must
        // match the array indexes cast in the constructor.
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.tv_lab, 3);
        sViewsWithIds.put(R.id.tv_cash_number, 4);
        sViewsWithIds.put(R.id.tv_monkeycons, 5);
        sViewsWithIds.put(R.id.tv_charge, 6);
        sViewsWithIds.put(R.id.tv_cash_out, 7);
        sViewsWithIds.put(R.id.tv_detail, 8);
        sViewsWithIds.put(R.id.ll_toast, 9);
        sViewsWithIds.put(R.id.tv_three, 10);
    }

    // views
    public final cn.melvorio.binding.TitleBarWhiteBinding titleBar;
    public final android.widget.LinearLayout llToast;
    private final android.widget.LinearLayout root;
    public final android.widget.RelativeLayout rlTop;
    public final android.widget.TextView tvCashNumber;
    public final android.widget.TextView tvCashOut;
    public final android.widget.TextView tvCharge;
    public final android.widget.TextView tvDetail;
    public final android.widget.TextView tvLab;
    public final android.widget.TextView tvMonkeycons;
    public final android.widget.TextView tvThree;

    /**
     * The 1 passed to super reserves one observed local field, index 0, which onFieldChange treats
     * as the title bar.
     */
    public MonkeyCoinsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.titleBar = (cn.melvorio.binding.TitleBarWhiteBinding) bindings[1];
        // Registering the bar as a contained binding routes its rebind requests through this
        // binding, and its changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        this.llToast = (android.widget.LinearLayout) bindings[9];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the layout marker, so calling bind on this same
        // view again would fail the tag check.
        this.root.setTag(null);
        this.rlTop = (android.widget.RelativeLayout) bindings[2];
        this.tvCashNumber = (android.widget.TextView) bindings[4];
        this.tvCashOut = (android.widget.TextView) bindings[7];
        this.tvCharge = (android.widget.TextView) bindings[6];
        this.tvDetail = (android.widget.TextView) bindings[8];
        this.tvLab = (android.widget.TextView) bindings[3];
        this.tvMonkeycons = (android.widget.TextView) bindings[5];
        this.tvThree = (android.widget.TextView) bindings[10];
        // setRootTag attaches this binding to the root view so DataBindingUtil can find it from
        // the view later.
        setRootTag(root);
        // reset mDirtyFlags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the all-ones starting value. Bit 0x2 marks a full rebind, and bit
            // 0x1 is left for title-bar changes set by onChangeTitleBar.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included bar as well, so both layouts are refreshed in the same pass.
        titleBar.invalidateAll();
        // Schedules executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also counts as pending here, because executeBindings is what
        // flushes the child.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable id is accepted, so every call returns false and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title bar, is observed. Any other id returns false
        // without marking anything dirty.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((cn.melvorio.binding.TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarWhiteBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole bar changed. It sets bit 0x1 and returns true, which asks
            // the base class for a rebind. Other field ids return false.
            case 0:
                {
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
            // Taking and zeroing the flags under one lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the included bar's bindings. This binding sets nothing on its own views.
        executeBindingsOn(this.titleBar);
    }
    
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static MonkeyCoinsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static MonkeyCoinsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates activity_monkey_coins, attaching it to root only when
        // attachToRoot is true, and builds the matching binding. The cast relies on that layout
        // mapping to this class.
        return (cn.melvorio.binding.MonkeyCoinsBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_monkey_coins, root, attachToRoot, bindingComponent);
    }
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static MonkeyCoinsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static MonkeyCoinsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the XML root's layout params are not applied. The view
        // is then checked and wrapped by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_monkey_coins, null, false), bindingComponent);
    }
    
    public static MonkeyCoinsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MonkeyCoinsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag names the layout file the view came from. A view from another layout, or one
        // already bound (its tag cleared), throws a RuntimeException that shows the tag found.
        if (!"layout/activity_monkey_coins_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.melvorio.binding.MonkeyCoinsBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
