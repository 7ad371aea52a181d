/*
 * Wraps the discovery page layout in a holder that finds its root, a ScrollableLayout, a TabLayout
 * and a ViewPager once, and keeps them in final fields. Inflate overloads end in the constructor,
 * either through DataBindingUtil or through bind(), which checks the root's layout tag first.
 * executeBindings only clears the dirty flag, so any wiring between tabLayout and viewPager, and
 * the pager's adapter, is done by the caller.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

import ru.noties.scrollable.ScrollableLayout;

/**
 * Binding for R.layout.discovery_layout, the discovery tab: course, agency and teacher lists under
 * one tab strip.
 * It has no variables: the binding only exposes the views.
 */
public class DiscoveryLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slot 0 is the root; scrollable_layout, tab_layout and view_pager take slots 1, 2 and 3
        // in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollable_layout, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private final LinearLayout rootLayout;
    public final ScrollableLayout scrollableLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public DiscoveryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 4 must cover the highest slot above; with a smaller value, bindings[3] below
        // would be out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The casts assume each id belongs to a view of that type in the layout; a view of another
        // type throws ClassCastException here.
        this.scrollableLayout = (ScrollableLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Any caller that invalidates gets one pass queued, and that pass sets no view properties.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // False only once executeBindings has reset the flags to 0 and nothing has invalidated
        // since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DiscoveryLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The result comes from DataBindingUtil's lookup for R.layout.discovery_layout, so the
        // cast depends on that lookup producing this class.
        return (DiscoveryLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.discovery_layout, root,
                attachToRoot, bindingComponent);
    }

    public static DiscoveryLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoveryLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.discovery_layout, null, false), bindingComponent);
    }

    public static DiscoveryLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout-v2/discovery_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static DiscoveryLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout-v2 folder, so a view inflated from a discovery_layout file in a
        // different folder carries another tag and is rejected here.
        if (!"layout-v2/discovery_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryLayoutBinding(bindingComponent, view);
    }
}
