/*
 * Wraps one calendar day cell in a typed object that exposes its three texts, and no data flows
 * through it. Both the inflate overloads and bind on a root that is already built lead to the
 * constructor. The constructor copies the views from the mapBindings slots and marks the binding
 * dirty. Afterwards the dirty flag is the only state that changes: invalidateAll sets it and
 * executeBindings clears it, under the lock on this object.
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

/**
 * Binding for R.layout.day_item, one day of the month calendar: the today mark, the day and the
 * arranged mark.
 * It has no variables: the binding only exposes the views.
 */
public class DayItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // The slot order is tv_today 1, tv_day 2, tv_pai 3, which is not the field order below.
        // The constructor's indexes follow this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_today, 1);
        sViewsWithIds.put(R.id.tv_day, 2);
        sViewsWithIds.put(R.id.tv_pai, 3);
    }

    private final LinearLayout rootLayout;
    public final TextView tvDay;
    public final TextView tvPai;
    public final TextView tvToday;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public DayItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the tagged root at 0 and the three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker from the root's tag once mapping has read it.
        this.rootLayout.setTag(null);
        this.tvDay = (TextView) bindings[2];
        this.tvPai = (TextView) bindings[3];
        this.tvToday = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the new binding dirty, with its first pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards against the read-and-reset in executeBindings, which may run on another
        // thread.
        synchronized (this) {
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
        // There are no variables here, so every id gets false.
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
            // Zeroing the flag ends the pending state, because no expressions write to the three
            // texts.
            mDirtyFlags = 0;
        }
    }

    public static DayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this class.
        return (DayItemBinding) DataBindingUtil.inflate(inflater, R.layout.day_item, root,
                attachToRoot, bindingComponent);
    }

    public static DayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DayItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout params are not applied, and bind then checks the
        // tag.
        return bind(inflater.inflate(R.layout.day_item, null, false), bindingComponent);
    }

    public static DayItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/day_item_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static DayItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails too, because equals runs on the literal.
        if (!"layout/day_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DayItemBinding(bindingComponent, view);
    }
}
