/*
 * Binds the fragment_share layout, a frame layout root holding a RecyclerView. The constructor
 * finds the recycler by id in a two-slot array, marks the root and requests a bind pass. Having no
 * variables or observed fields, each pass only resets the dirty flag.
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
import android.widget.FrameLayout;

import cn.melvorio.R;

public class FragmentShareBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The recycler's id sits at slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerShare;
    private final FrameLayout rootLayout;
    /**
     * Holds 0x1 after invalidateAll; the initial all-ones value is overwritten in the constructor.
     */
    private long dirtyFlags = -1L;

    public FragmentShareBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields are reserved.
        super(bindingComponent, root, 0);
        // Two slots in all: the frame layout root and the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the root's layout marker tag before this binding is attached to the root.
        this.rootLayout.setTag(null);
        this.recyclerShare = (RecyclerView) bindings[1];
        setRootTag(root);
        // Called last, after the fields are set, so the requested pass sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Schedules the pass; hasPendingBindings stays true until it runs.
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
        // Every variable id is refused, since the layout has none.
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
            // Clears the pending flag under the lock, and nothing further is bound.
            dirtyFlags = 0;
        }
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the given parent and attach choice; the library binds the inflated root.
        return (FragmentShareBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_share, root, attachToRoot, bindingComponent);
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_share, null, false), bindingComponent);
    }

    public static FragmentShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a null tag or another layout's tag before the constructor runs.
        if (!"layout/fragment_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShareBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_share, 1);
    }
}
