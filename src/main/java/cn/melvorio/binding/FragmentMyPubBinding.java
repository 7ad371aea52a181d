/*
 * Binds the published-items fragment layout: a relative layout root holding a spacer, a swipe
 * refresh container, an XRecyclerView and a load view. The constructor captures these four views
 * by id into a five-slot array, tags the root and schedules one bind pass. There are no variables
 * or observed fields, so later passes only clear the dirty flag. Every static inflate and bind
 * entry point ends in the constructor after the layout tag check.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentMyPubBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use
     * slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LoadView loadView;
    public final XRecyclerView recyclerPub;
    public final Space space;
    public final MySwipRefreshLayout swipRefresh;
    private final RelativeLayout rootLayout;
    /**
     * The single bit 0x1 means everything must be rebound; the field starts as all ones and the
     * constructor's invalidateAll sets it to exactly 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentMyPubBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        // The count 5 covers the root plus the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadView = (LoadView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerPub = (XRecyclerView) bindings[3];
        this.space = (Space) bindings[1];
        this.swipRefresh = (MySwipRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        boolean variableSet = false;
        // The layout declares no variables, so every id is rejected.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = dirtyFlags;
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }

    public static FragmentMyPubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMyPubBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_pub, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyPubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPubBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout params are not applied and the view comes back
        // unattached.
        return bind(inflater.inflate(R.layout.fragment_my_pub, null, false), bindingComponent);
    }

    public static FragmentMyPubBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPubBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag mismatch, including a null tag, throws before any field is assigned.
        if (!"layout/fragment_my_pub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyPubBinding(bindingComponent, view);
    }

    static {
        // Filled in the slot order that the constructor reads back: space 1, swipe refresh 2,
        // recycler 3, load view 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.swip_refresh, 2);
        sViewsWithIds.put(R.id.recycler_pub, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }
}
