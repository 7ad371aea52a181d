/*
 * Binds the my_follow_fragment layout: a FrameLayout root holding a MySwipRefreshLayout, an
 * XRecyclerView and a LoadView, each exposed as a typed field. There are no includes, variables or
 * observed fields. The factories validate the root tag before the constructor maps the three views
 * by id and invalidates the binding. A single bit, 0x1, marks a pending rebind; invalidateAll sets
 * it and executeBindings clears it without updating any view.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyFollowFragmentBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids map to slots 1 to 3 after the root in slot 0, so the constructor asks mapBindings
        // for four slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swiprefrsh, 1);
        viewsWithIds.put(R.id.follow_recycler, 2);
        viewsWithIds.put(R.id.load_view, 3);
    }

    // views
    public final XRecyclerView followRecycler;
    public final LoadView loadView;
    private final FrameLayout rootLayout;
    public final MySwipRefreshLayout swipRefresh;

    /**
     * Every bit is set, so the binding counts as pending before its first invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MyFollowFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.followRecycler = (XRecyclerView) bindings[2];
        this.loadView = (LoadView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag is cleared only after mapBindings has consulted it, and setRootTag then marks
        // the root with this binding.
        this.rootLayout.setTag(null);
        this.swipRefresh = (MySwipRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit and schedules a rebind pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags under the lock. The layout has nothing to bind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static MyFollowFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyFollowFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyFollowFragmentBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.my_follow_fragment, root, attachToRoot, bindingComponent);
    }
    public static MyFollowFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyFollowFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from a parent, then goes through bind for the tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.my_follow_fragment, null, false), bindingComponent);
    }
    public static MyFollowFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyFollowFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag causes a RuntimeException.
        if (!"layout/my_follow_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFollowFragmentBinding(bindingComponent, view);
    }

}
