/*
 * Binds the me_comment layout to typed fields for an InputView, a LoadView, an XRecyclerView and a
 * MySwipRefreshLayout under a RelativeLayout root. There are no variables or observed fields. The
 * constructor maps five slots from sViewsWithIds, clears the root tag and calls invalidateAll.
 * executeBindings only resets the dirty flag that invalidateAll set. The static inflate overloads
 * either go through DataBindingUtil with a parent group, or inflate detached and pass the view to
 * the tag-checked bind.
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

import cn.melvorio.R;
import cn.melvorio.customview.InputView;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MeCommentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final InputView input;

    public final LoadView loadView;

    public final XRecyclerView recycler;

    public final MySwipRefreshLayout swipRefresh;
    private final RelativeLayout rootLayout;
    /**
     * Stays -1 until invalidateAll sets 1. hasPendingBindings reports any nonzero value as
     * pending.
     */
    private long mDirtyFlags = -1;

    public MeCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is one more than the highest slot, 4 for load_view. Adding a view with an id needs a
        // larger count and a matching entry in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.input = (InputView) bindings[1];
        this.loadView = (LoadView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared, so bind rejects this view if it is called on it again.
        this.rootLayout.setTag(null);
        this.recycler = (XRecyclerView) bindings[3];
        this.swipRefresh = (MySwipRefreshLayout) bindings[2];
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change id is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock, so hasPendingBindings turns false once this pass has run.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the slot numbers matter, not the order of the put calls; each must match its cast
        // in the constructor.
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.swip_refresh, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }

    public static MeCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MeCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MeCommentBinding) DataBindingUtil.inflate(inflater, R.layout.me_comment, root, attachToRoot, bindingComponent);
    }

    public static MeCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MeCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.me_comment, null, false), bindingComponent);
    }

    public static MeCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root.
        if ("layout/me_comment_0".equals(view.getTag())) {
            return new MeCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
