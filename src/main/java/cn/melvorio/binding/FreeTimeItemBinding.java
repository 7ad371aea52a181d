/*
 * Binds the free time list item layout, a linear layout root containing one time text view. The
 * constructor finds the text view by id in a two-slot array, marks the root with this binding and
 * requests a pass. Because the layout has no variables or observed fields, the text must be set by
 * outside code, and each pass only clears the dirty flag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FreeTimeItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the time text view's id to slot 1, next to the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvTime;
    private final LinearLayout rootLayout;
    /**
     * Starts as all ones and holds 0x1 after the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FreeTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so field changes never reach this binding.
        super(bindingComponent, root, 0);
        // Two slots: the root and the time text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout marker tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        // Requests the first pass only after both views are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Defers the pass to a later frame.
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
        // Every variable id is refused, since none are declared.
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
            // Clearing the flag is the whole pass; hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }

    public static FreeTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FreeTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params; attachToRoot decides whether the item is added to it
        // right away.
        return (FreeTimeItemBinding) DataBindingUtil.inflate(inflater, R.layout.free_time_item, root, attachToRoot, bindingComponent);
    }

    public static FreeTimeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreeTimeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the root's layout params and leaves the view
        // unattached.
        return bind(inflater.inflate(R.layout.free_time_item, null, false), bindingComponent);
    }

    public static FreeTimeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FreeTimeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws before construction.
        if (!"layout/free_time_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeTimeItemBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
    }
}
