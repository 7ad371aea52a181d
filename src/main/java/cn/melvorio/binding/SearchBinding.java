/*
 * Gives the search page typed handles on its keyword box, close label, tab strip and pager, looked
 * up once at construction. Every inflate path and bind ends in the constructor after the root tag
 * check; the constructor has mapBindings fill a five-slot array, root first, and casts each slot.
 * Since the layout binds no expressions, the rebind cycle only moves a single dirty bit:
 * invalidateAll sets it and asks for a pass, hasPendingBindings reports it, and executeBindings
 * clears it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.search_layout, the search page: the keyword box, the result tabs and their
 * pager.
 * It has no variables: the binding only exposes the views.
 */
public class SearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Each id gets a fixed slot: et_search 1, tv_close 2, tab_layout 3, view_pager 4; the
        // constructor casts by these same numbers, so a changed slot here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public final EditText etSearch;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final TextView tvClose;
    public final ViewPager viewPager;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's marker tag once mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.tvClose = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[4];
        // Stores this binding on the root, which is how DataBindingUtil.getBinding finds it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only asks for a pass; executeBindings runs later, not inside this call.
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
        // Returns false for any id, as the layout declares no variables.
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
            // Copied and zeroed under the lock, so an invalidate racing with the pass is kept
            // rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil pick the binding class for the layout and, with attachToRoot, add
        // the view to root.
        return (SearchBinding) DataBindingUtil.inflate(inflater, R.layout.search_layout, root,
                attachToRoot, bindingComponent);
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_layout, null, false), bindingComponent);
    }

    public static SearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/search_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static SearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/search_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBinding(bindingComponent, view);
    }
}
