/*
 * Wraps an inflated list grid layout so callers reach its views as fields instead of looking them
 * up. mapBindings walks the view tree once and uses the include table and the id table to put each
 * view, or nested binding, at a fixed array slot. The constructor then casts those slots into
 * titleBar, container and recycler. The included title bar gets its own TitleBarBinding, which
 * this class registers and watches as local field 0. dirtyFlags, guarded by synchronized(this),
 * records pending work: invalidateAll and onChangeTitleBar set bits, and executeBindings clears
 * them before running the title bar's own bindings.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ListGridLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Three slots, matching the count passed to mapBindings; slot 0, the root, is the only view
     * that holds an include.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(
        3);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include named title_bar is inflated from R.layout.title_bar, and its binding lands
        // in slot 1, which the constructor casts to TitleBarBinding.
        includes.setIncludes(0, new String[] {"title_bar"}, 
            new int[] {1}, 
            new int[] {cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding tag are found by id; recycler is placed in slot 2, so this
        // number and the cast in the constructor must change together.
        sViewsWithIds.put(cn.melvorio.R.id.recycler, 2);
    }
    // bit 0 (0x1L): title bar changed, bit 1 (0x2L): everything invalidated
    private long dirtyFlags = -1L;
    // views
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    private final android.widget.LinearLayout container;
    public final com.jcodecraeer.xrecyclerview.XRecyclerView recycler;

    public ListGridLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, reserves one observed local field (the title bar), which arrives
        // in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Registering the nested binding lets its changes reach onFieldChange and lets this
        // binding drive its rebinds.
        setContainedBinding(this.titleBar);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Once the root is mapped, its marker tag is cleared; the root stays reachable through
        // container and the binding's root.
        this.container.setTag(null);
        this.recycler = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[2];
        // The constructor parameter root is the same view as slot 0. setRootTag stores this
        // binding on it, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The title bar is invalidated as well, so a full rebind refreshes both layers.
        // requestRebind only schedules executeBindings and does not run it here.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a parent whose flags are 0 but
        // whose title bar is dirty still returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // This layout declares no variables, so every variableId is rejected with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other localFieldId falls through to false.
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case  0 :
                synchronized(this) {
                        // Field id 0 sets bit 0x1L. Any other fieldId returns false and leaves the
                        // flags unchanged.
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step. A change that arrives during the pass
            // sets fresh bits, and the next pass sees them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The nested title bar binding runs inside this pass, which keeps parent and child in
        // step.
        executeBindingsOn(titleBar);
    }

    public static ListGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument overload takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ListGridLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate attaches the new view to root only when attachToRoot is true.
        return (ListGridLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.list_grid_layout, root, attachToRoot, bindingComponent);
    }
    public static ListGridLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ListGridLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through bind, so the layout tag
        // check applies here too.
        return bind(inflater.inflate(cn.melvorio.R.layout.list_grid_layout, null, false), bindingComponent);
    }
    public static ListGridLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListGridLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/list_grid_layout_0". A view from another layout, or
        // one with no tag, throws RuntimeException; a null view fails at getTag.
        if (!"layout/list_grid_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListGridLayoutBinding(bindingComponent, view);
    }
}
