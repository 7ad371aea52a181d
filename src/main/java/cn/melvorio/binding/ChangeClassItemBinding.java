/*
 * Gives typed access to the chaneg_class_item layout: a title text and a day RecyclerView under a
 * LinearLayout root. Static inflate and bind methods verify the root's layout tag and construct
 * the binding, which maps three slots and reads its fields from slots 1 and 2. Without variables,
 * the dirty bit is set on invalidation and cleared on execution with nothing else bound.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ChangeClassItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    public final RecyclerView recyclerDay;
    public final TextView title;
    /**
     * Starts at -1 so the binding reports pending work at once.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // R.id.title fills slot 1 and R.id.recycler_day slot 2; moving a slot here requires the
        // same change to the casts in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.recycler_day, 2);
    }

    public ChangeClassItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's string tag is cleared after mapping, and setRootTag then stores this binding
        // instead.
        this.rootLayout.setTag(null);
        this.recyclerDay = (RecyclerView) bindings[2];
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains, from the start value or from invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and reset under the lock; the snapshot is not used to update views.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ChangeClassItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeClassItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout, attaching it only when attachToRoot
        // is true, and the result is cast to this type.
        return (ChangeClassItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.chaneg_class_item, root, attachToRoot, bindingComponent);
    }

    public static ChangeClassItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeClassItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.chaneg_class_item, null, false), bindingComponent);
    }

    public static ChangeClassItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeClassItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than "layout/chaneg_class_item_0", including null after a prior construction
        // on this view, throws.
        if (!"layout/chaneg_class_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeClassItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
