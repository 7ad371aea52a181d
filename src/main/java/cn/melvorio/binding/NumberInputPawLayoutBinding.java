/*
 * Gives typed access to the single RecyclerView of number_input_paw_layout under a LinearLayout
 * root. The binding observes nothing and takes no variables, so its only state is one dirty bit,
 * 0x1, set by invalidateAll and cleared by executeBindings under the lock on this. Construction
 * maps both views in one mapBindings pass, removes the root's marker tag and marks the binding
 * dirty. The static inflate and bind overloads are the only ways in, and bind accepts only this
 * layout's marker tag.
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
import android.widget.LinearLayout;

import cn.melvorio.R;

public class NumberInputPawLayoutBinding extends ViewDataBinding {

    /**
     * Null because the layout includes nothing.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * One entry: number_recycler goes to slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView numberRecycler;
    /**
     * All bits set before invalidateAll narrows them to 0x1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_recycler, 1);
    }

    public NumberInputPawLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // 2 slots: the root at 0 and the recycler at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag that bind matched.
        this.rootLayout.setTag(null);
        this.numberRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass once both fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag this binding uses.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The local flag is the whole answer, since nothing is included.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flag under the lock; there are no bound expressions to apply.
            this.dirtyFlags = 0;
        }
    }

    public static NumberInputPawLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputPawLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for number_input_paw_layout, attached to root only
        // when attachToRoot is true.
        return (NumberInputPawLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.number_input_paw_layout, root, attachToRoot, bindingComponent);
    }

    public static NumberInputPawLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputPawLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.number_input_paw_layout, null, false), bindingComponent);
    }

    public static NumberInputPawLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputPawLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the number_input_paw_layout marker passes.
        if ("layout/number_input_paw_layout_0".equals(view.getTag())) {
            return new NumberInputPawLayoutBinding(bindingComponent, view);
        }
        // Any other tag, or none, ends here with the found tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
