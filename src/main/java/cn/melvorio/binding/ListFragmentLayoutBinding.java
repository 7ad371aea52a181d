/*
 * Binds a list screen whose root LinearLayout holds a SmartRefreshLayout and a RecyclerView,
 * exposed as refreshLayout and recyclerview. Callers get an instance from inflate or bind. Both
 * inflate paths use the list_fragemnt_layout resource, and bind accepts only a view carrying this
 * layout's exact marker tag. The layout declares nothing to bind, so the dirty flag set by
 * invalidateAll and cleared by executeBindings is the only state.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListFragmentLayoutBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * refresh_layout maps to slot 1 and recyclerview to slot 2, three slots in all counting the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }

    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Begins as -1, all bits set, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ListFragmentLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 receives the root. The array size of 3 must stay one above the highest mapped
        // slot.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's marker tag now that mapBindings has matched it.
        this.rootLayout.setTag(null);
        this.recyclerview = (RecyclerView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        // Schedules the first rebind right after the fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the lone invalidate-all bit. No variable bits exist.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending. This includes the -1 set at construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered, every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clears the flag under the lock. There are no view updates to perform after it.
            this.mDirtyFlags = 0;
        }
    }

    public static ListFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListFragmentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding for the inflated list_fragemnt_layout, attaching the
        // view to root only when attachToRoot is true.
        return (ListFragmentLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.list_fragemnt_layout, root, attachToRoot, bindingComponent);
    }

    public static ListFragmentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListFragmentLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind, which checks the root's tag.
        return bind(inflater.inflate(R.layout.list_fragemnt_layout, null, false), bindingComponent);
    }

    public static ListFragmentLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListFragmentLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only "layout-v2/list_fragemnt_layout_0" matches. A tag such as
        // "layout/list_fragemnt_layout_0", for example, fails the comparison and throws.
        if ("layout-v2/list_fragemnt_layout_0".equals(view.getTag())) {
            return new ListFragmentLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
