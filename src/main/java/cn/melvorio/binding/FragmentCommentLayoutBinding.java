/*
 * Builds the comment layout's binding: a LinearLayout root holding a MySwipRefreshLayout, an
 * XRecyclerView and a Space, each published as a final field. A single mapBindings pass locates
 * the children in the constructor. That constructor is reached only through bind, after the root's
 * marker tag has been checked, or through DataBindingUtil.inflate. Since nothing is bound to
 * variables, invalidateAll, hasPendingBindings and executeBindings only set, test and reset one
 * flag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import cn.melvorio.R;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentCommentLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swip_refresh, 1);
        viewsWithIds.put(R.id.recycler_comment, 2);
        // Slots run 1 to 3 after the root at 0, so mapBindings below is given a count of 4.
        viewsWithIds.put(R.id.space, 3);
    }

    public final XRecyclerView recyclerComment;

    public final Space space;

    public final MySwipRefreshLayout swipRefresh;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentCommentLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Fills four slots. Index 2, recycler_comment, is cast to XRecyclerView and index 1,
        // swip_refresh, to MySwipRefreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerComment = (XRecyclerView) bindings[2];
        this.space = (Space) bindings[3];
        this.swipRefresh = (MySwipRefreshLayout) bindings[1];
        // Attaches this binding to the root view, so data-binding lookups on that view return this
        // object.
        setRootTag(view);
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; until it runs, dirtyFlags stays
        // 0x1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
            // concurrent reset is not seen half-done.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flag to 0 under the lock; with no expressions in the layout, this reset is the
        // whole of the work.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommentLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCommentLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_comment_layout, root, attachToRoot, bindingComponent);
    }

    public static FragmentCommentLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommentLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_comment_layout, null, false), bindingComponent);
    }

    public static FragmentCommentLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCommentLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or already passed through the constructor, which
        // clears the marker, fails here with a RuntimeException.
        if (!"layout/fragment_comment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommentLayoutBinding(bindingComponent, view);
    }
}
