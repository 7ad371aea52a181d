/*
 * Makes the teacher and agency search results layout available as typed fields: the list view and
 * the tip shown when nothing is found. Callers obtain it through inflate or bind, all of which
 * reach the constructor, which maps the root and the two id'd views into slots 0 to 2 and assigns
 * each field from its slot. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only manage one dirty bit that never reaches a view.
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
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for R.layout.search_fragment_layout, the teacher or agency results of a search: the list
 * and the no-result tip.
 * It has no variables: the binding only exposes the views.
 */
public class SearchFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slot numbers here are the indexes the constructor reads; the root alone holds slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.tv_show, 2);
    }

    public final XRecyclerView recycleView;
    private final FrameLayout rootLayout;
    public final TextView tvShow;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public SearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the root plus two ids: bindings[1] is the list and bindings[2] the tip.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recycleView = (XRecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvShow = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the word to 0x1L rather than OR-ing, since one bit is all this binding tracks.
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
        // Any variable id is refused because the layout declares none.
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
            // After this the word is 0, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil, which may attach the inflated view to root when
        // attachToRoot is true.
        return (SearchFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.search_fragment_layout, root,
                attachToRoot, bindingComponent);
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.search_fragment_layout, null, false), bindingComponent);
    }

    public static SearchFragmentBinding bind(View view) {
        // Uses the default component set through DataBindingUtil, which is null when none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/search_fragment_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static SearchFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check runs before the constructor, so a wrong view fails with its tag in the
        // message.
        if (!"layout/search_fragment_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchFragmentBinding(bindingComponent, view);
    }
}
