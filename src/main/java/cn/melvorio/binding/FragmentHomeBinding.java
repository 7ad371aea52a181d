/*
 * Binds the home screen layout, a LinearLayout root holding a title bar with a plain View and a
 * search TextView, a LoadView, a SmartRefreshLayout and a RecyclerView. Each child is published as
 * a final field. The constructor gets all six children from one mapBindings call, using the
 * id-to-slot table built in the static block. Creation runs through DataBindingUtil.inflate or
 * through bind, which first checks the marker tag. No variables are bound, so the invalidate,
 * pending-check and execute cycle only sets and clears one flag.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_home_title, 1);
        viewsWithIds.put(R.id.fake_status_bar, 2);
        viewsWithIds.put(R.id.tv_search, 3);
        viewsWithIds.put(R.id.load_view, 4);
        viewsWithIds.put(R.id.refresh_layout, 5);
        // Six ids fill slots 1 to 6, the root takes slot 0, and that yields the count of 7 below.
        viewsWithIds.put(R.id.recyclerView, 6);
    }

    public final View fakeStatusBar;

    public final LinearLayout llHomeTitle;

    public final LoadView loadView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView tvSearch;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Walks the tree once. A slot whose id is missing from the inflated layout stays null, and
        // the matching field is then null.
        final Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewsWithIds);
        // The fake_status_bar child is kept as a bare View, so any View subclass in the layout
        // passes this cast.
        this.fakeStatusBar = (View) bindings[2];
        this.llHomeTitle = (LinearLayout) bindings[1];
        this.loadView = (LoadView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.tvSearch = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Queues executeBindings; because the constructor also calls invalidateAll, every new
        // binding starts with one rebind pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so property changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil and wraps the fresh root directly through bind, which runs the
        // same marker-tag check.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    public static FragmentHomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker tag must equal this exact string; otherwise a RuntimeException names the tag
        // that was found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
