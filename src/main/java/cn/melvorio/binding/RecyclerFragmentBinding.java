/*
 * Exposes the swipe-refresh container and the XRecyclerView of the recycler_fragment layout as
 * final fields, located once when the binding is built. Factories inflate the layout or check an
 * existing root's tag before constructing. The constructor maps views into slots by the static id
 * table, keeps the FrameLayout root privately and marks itself dirty. No variables are bound, so
 * executeBindings only clears the pending mark.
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
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecyclerFragmentBinding extends ViewDataBinding {
    /**
     * Pending-work mark guarded by synchronized (this); nonzero between invalidateAll and
     * executeBindings.
     */
    private long dirtyFlags;
    private final FrameLayout rootLayout;
    public final XRecyclerView recycler;
    public final MySwipRefreshLayout swipRefresh;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: the root at 0, swip_refresh at 1 and recycler at 2, matching the puts in
        // the static block, which is why bindings[2] is cast to XRecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared after mapping has read it, ahead of setRootTag.
        this.rootLayout.setTag(null);
        this.recycler = (XRecyclerView) bindings[2];
        this.swipRefresh = (MySwipRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 1, then asks for executeBindings to be scheduled.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports a pending rebind only while the flag is nonzero.
        boolean z=false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z=true;
            }
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to super, change callbacks never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RecyclerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil produced this binding class for recycler_fragment.
        return (RecyclerFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.recycler_fragment, root, attachToRoot, bindingComponent);
    }

    public static RecyclerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then sent through bind so the root's tag is checked.
        return bind(inflater.inflate(R.layout.recycler_fragment, null, false), bindingComponent);
    }

    public static RecyclerFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Exact tag match required; a root from another layout or with a null tag reaches the
        // exception, whose message includes the tag seen.
        if ("layout/recycler_fragment_0".equals(view.getTag())) {
            return new RecyclerFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = null;
        // Child id to slot table used by mapBindings; no includes exist, so that table is null.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swip_refresh, 1);
        viewsWithIds.put(R.id.recycler, 2);
    }
}
