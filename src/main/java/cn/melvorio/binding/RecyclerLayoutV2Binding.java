/*
 * Exposes the LoadView and the RecyclerView of the recycler_layout_v2 layout as final fields,
 * found once during construction. Factories inflate the layout or accept an inflated root only if
 * its tag matches, then build the binding. The constructor maps views into slots by the static id
 * table, keeps the FrameLayout root privately and marks itself dirty. With nothing to bind,
 * executeBindings just resets the pending mark.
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
import cn.melvorio.customview.LoadView;

public class RecyclerLayoutV2Binding extends ViewDataBinding {
    public final LoadView loadView;
    /**
     * Pending-work mark guarded by synchronized (this): -1 at construction, 1 after invalidateAll,
     * 0 after executeBindings.
     */
    private long dirtyFlags;
    private final FrameLayout rootLayout;
    public final RecyclerView recyclerView;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public RecyclerLayoutV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: root at 0, load_view at 1, recycler_view at 2, as registered in the static
        // block; changing those indices without these casts breaks the casts.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.loadView = (LoadView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping has used it, before setRootTag links this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, then requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while the flag is nonzero.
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
        // No fields are observed (0 passed to super), so callbacks never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; false signals the id went unused.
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

    public static RecyclerLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on recycler_layout_v2 mapping to this binding class.
        return (RecyclerLayoutV2Binding) DataBindingUtil.inflate(inflater, R.layout.recycler_layout_v2, root, attachToRoot, bindingComponent);
    }

    public static RecyclerLayoutV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerLayoutV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_layout_v2, null, false), bindingComponent);
    }

    public static RecyclerLayoutV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerLayoutV2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly, including its layout-v2 folder prefix; any other tag, or
        // none, leads to the exception.
        if ("layout-v2/recycler_layout_v2_0".equals(view.getTag())) {
            return new RecyclerLayoutV2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = null;
        // Maps child ids to slots 1 and 2; includes is null as no layout is included.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.load_view, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
    }
}
