/*
 * Binds the home_recycler layout, which exposes one RecyclerView and has no variables or observed
 * fields. The constructor maps a two-slot array, with the root at 0 and the list at 1, and then
 * invalidates, which sets the single dirty bit and requests a rebind. executeBindings only clears
 * that bit, so after a pass hasPendingBindings is false until invalidateAll runs again. Static
 * inflate and bind methods create instances, and bind checks the view's layout tag first.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class HomeRecyclerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_item goes to slot 1; slot 0 is the root, which is why mapBindings is told 2.
        sViewsWithIds.put(R.id.recycler_item, 1);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerItem;
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1L, all bits set, so a new instance counts as pending until invalidateAll narrows
     * the mask to 0x1.
     */
    private long dirtyFlags = -1L;
    public HomeRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0] );
        // Clearing the tag that bind matched makes a second bind on this view throw.
        this.rootLayout.setTag(null);
        this.recyclerItem = ((android.support.v7.widget.RecyclerView) bindings[1] );
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings; with no variables, that pass only resets the mask.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist; every id gets false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static HomeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeRecyclerBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_recycler, root, attachToRoot, bindingComponent);
    }
    public static HomeRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyclerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and a false attach flag leave the view detached; bind then checks its tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_recycler, null, false), bindingComponent);
    }
    public static HomeRecyclerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecyclerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly; a view from another layout, or one already bound, fails
        // here.
        if (!"layout/home_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecyclerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
