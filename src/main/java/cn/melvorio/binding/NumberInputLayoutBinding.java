/*
 * Gives typed access to the views of number_input_layout: an input LinearLayout, a PawView, a
 * TextView mapped from the tv_foget id, and a RecyclerView, all under a LinearLayout root. It has
 * no includes, variables or observed fields, so its state is one dirty bit, 0x1, set by
 * invalidateAll and cleared by executeBindings under the lock on this. The constructor maps five
 * views in one mapBindings pass, clears the root's marker tag and marks the binding dirty. The
 * static inflate overloads end in DataBindingUtil or in bind, which checks the marker tag.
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
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.PawView;

public class NumberInputLayoutBinding extends ViewDataBinding {

    /**
     * No layout is included here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id to slot table read by mapBindings; the slot numbers fix which cast in the constructor
     * reads which view.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llInput;
    public final RecyclerView numberRecycler;
    public final PawView pawView;
    public final TextView tvForget;
    /**
     * Every bit set until invalidateAll assigns 0x1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_input, 1);
        sViewsWithIds.put(R.id.paw_view, 2);
        // The tv_foget id is stored in slot 3 and exposed as the tvForget field.
        sViewsWithIds.put(R.id.tv_foget, 3);
        sViewsWithIds.put(R.id.number_recycler, 4);
    }

    public NumberInputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields.
        super(bindingComponent, root, 0);
        // 5 slots: 0 root, then ll_input, paw_view, tv_foget and number_recycler at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llInput = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag that bind has already checked.
        this.rootLayout.setTag(null);
        this.numberRecycler = (RecyclerView) bindings[4];
        this.pawView = (PawView) bindings[2];
        this.tvForget = (TextView) bindings[3];
        setRootTag(root);
        // Comes after all fields are set, then schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings, so this check alone decides.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clearing under the lock is the whole pass; no view is updated from data.
            this.dirtyFlags = 0;
        }
    }

    public static NumberInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates number_input_layout and builds this binding, attaching only if
        // attachToRoot is true.
        return (NumberInputLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.number_input_layout, root, attachToRoot, bindingComponent);
    }

    public static NumberInputLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation, then the tag check in bind.
        return bind(inflater.inflate(R.layout.number_input_layout, null, false), bindingComponent);
    }

    public static NumberInputLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NumberInputLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects every view without this layout's marker tag.
        if ("layout/number_input_layout_0".equals(view.getTag())) {
            return new NumberInputLayoutBinding(bindingComponent, view);
        }
        // The message shows the tag actually found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
