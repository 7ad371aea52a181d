/*
 * Binds the trial_list_layout screen: a root FrameLayout with a refresh layout, a recycler view
 * and a loading view, each exposed as a final field. There are no includes, variables or observed
 * fields, so after the views are mapped only one dirty bit is tracked, set by invalidateAll and
 * cleared by executeBindings.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TrialListLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    public final LoadView loadView;
    private final FrameLayout rootLayout;
    public final XRecyclerView recycleTrial;
    public final MySwipRefreshLayout swipRefresh;

    static {
        // No nested layouts exist, so mapBindings gets null for includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // swip_refresh, recycle_trial and load_view take slots 1, 2 and 3.
        sViewsWithIds.put(R.id.swip_refresh, 1);
        sViewsWithIds.put(R.id.recycle_trial, 2);
        sViewsWithIds.put(R.id.load_view, 3);
    }

    public TrialListLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the FrameLayout root at 0 plus the three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadView = (LoadView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's marker tag is cleared once mapping no longer needs it.
        this.rootLayout.setTag(null);
        this.recycleTrial = (XRecyclerView) bindings[2];
        this.swipRefresh = (MySwipRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit and schedules a pass that only clears it again.
            mDirtyFlags = 0x1L;
        }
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read and reset under the lock; there are no views to update.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TrialListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    public static TrialListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (TrialListLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.trial_list_layout, root, attachToRoot, bindingComponent);
    }
    public static TrialListLayoutBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and still enforces the tag check through bind.
     */
    public static TrialListLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trial_list_layout, null, false), bindingComponent);
    }
    public static TrialListLayoutBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TrialListLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, a null tag included, with a
        // RuntimeException quoting the tag it found.
        if (!"layout/trial_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrialListLayoutBinding(bindingComponent, view);
    }
}
