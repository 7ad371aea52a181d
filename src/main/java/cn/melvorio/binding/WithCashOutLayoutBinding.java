/*
 * Binds with_cash_out_layout: a TabLayout, a ViewPager and an included title_bar, under a
 * LinearLayout root. mapBindings fills four slots using the static include and id tables. The
 * constructor links the title bar as a contained binding and casts the remaining slots into
 * fields. Dirty bits record a full invalidation (0x2) or a title bar change (0x1). A binding pass
 * clears them and runs the title bar's bindings. The inflate and bind factories default the
 * DataBindingComponent and check the root tag on the bind path.
 */
package cn.melvorio.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class WithCashOutLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0, the title_bar include at 1 (registered under the root and
        // inflated from R.layout.title_bar), and the two id-mapped views at 2 and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the ones the constructor casts to TabLayout and ViewPager.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    public final TabLayout tabLayout;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    public final ViewPager viewPager;

    /**
     * Starts with all bits set (-1), then invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;

    public WithCashOutLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, reserved for the nested title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Linking the child here, before invalidateAll runs, means the constructor's invalidation
        // reaches an already contained title bar.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has read the layout tag on the slot-0 view, so it is cleared; setRootTag
        // later stores the binding.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit. The title bar is invalidated too, because this
            // binding's pass only runs the child.
            mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A title bar with pending work keeps this method returning true, even when this binding's
        // own flags are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title bar, is handled; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // A whole title bar change (fieldId 0) ORs in 0x1 and requests a rebind. For example,
            // flags at 0 become 1; other field ids leave them unchanged.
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
            // Copying and clearing under the lock means a change that arrives during the pass
            // dirties the binding again for the next frame.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pending bindings run inside this pass, keeping the title bar in step with
        // this binding.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/

    public static WithCashOutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WithCashOutLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (WithCashOutLayoutBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.with_cash_out_layout, root, attachToRoot, bindingComponent);
    }
    public static WithCashOutLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WithCashOutLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root gets no parent layout params, then
        // validated by bind.
        return bind(inflater.inflate(R.layout.with_cash_out_layout, null, false), bindingComponent);
    }
    public static WithCashOutLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WithCashOutLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any tag other than the with_cash_out_layout root tag throws a
        // RuntimeException, so only a view from that layout is wrapped.
        if (!"layout/with_cash_out_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithCashOutLayoutBinding(bindingComponent, view);
    }
}
