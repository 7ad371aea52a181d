/*
 * Gives typed access to the check box and text view of the fiter_item layout, which the
 * constructor finds by id when it maps the view tree. No binding expressions update these views:
 * invalidateAll sets the one dirty bit and executeBindings clears it without touching any view.
 * Instances come from the static inflate methods, or from bind on a view already inflated from
 * this layout.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FilterItemBinding extends ViewDataBinding {

    /**
     * Null because this layout has no included layouts to map.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkBox;
    public final TextView tvText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to mark dirty.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills three slots: 0 is the root, and 1 and 2 come from the id map built in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag after mapping so the root's tag is left free.
        this.rootLayout.setTag(null);
        this.tvText = (TextView) bindings[2];
        // Stores this binding on the root view so it can be fetched from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices; value 1 stands for a full refresh.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass resets the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false and leaves the flags alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The reset happens under the lock; no view updates follow it.
            this.mDirtyFlags = 0L;
        }

    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil applies root and attachToRoot and returns the built binding.
        return (FilterItemBinding) DataBindingUtil.inflate(inflater, R.layout.fiter_item, root, attachToRoot, bindingComponent);
    }

    public static FilterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation, then bind, so the tag check applies to this path as well.
        return bind(inflater.inflate(R.layout.fiter_item, null, false), bindingComponent);
    }

    public static FilterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, which stops views from being mapped into the wrong slots.
        if (!"layout/fiter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FilterItemBinding(bindingComponent, view);
        }
    }

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is kept for the root view.
        _sViewsWithIds.put(R.id.checkbox, 1);
        _sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds = _sViewsWithIds;
    }
}
