/*
 * Binds the sub_panel_two layout, a LinearLayout root holding a FrameLayout header, a TabLayout
 * and a ViewPager, exposed as public final fields for callers to fill. Every factory ends in the
 * constructor, which maps the views by slot in one walk and then invalidates. With no includes,
 * variables or observed fields, mDirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class SubPanelTwoBinding extends ViewDataBinding {
    /**
     * Null because no other layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout headerView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Every bit is set at first, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // fl_tab goes to slot 1, tab_layout to 2 and viewpager to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.fl_tab, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public SubPanelTwoBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Returns four slots; headerView is read from slot 1, the view with id fl_tab.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headerView = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag checked by bind() before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; no child bindings exist to invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id gets false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock is the whole pass; no view values are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SubPanelTwoBinding) DataBindingUtil.inflate(inflater, R.layout.sub_panel_two, root, attachToRoot, bindingComponent);
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and its XML
        // layout params are not resolved against a parent.
        return bind(inflater.inflate(R.layout.sub_panel_two, null, false), bindingComponent);
    }

    public static SubPanelTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SubPanelTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from sub_panel_two; a missing tag gives a message ending
        // in "null".
        if (!"layout/sub_panel_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new SubPanelTwoBinding(bindingComponent, view);
    }

}
