/*
 * Gives typed access to the views of the calendar_item layout: a title text and a day RecyclerView
 * under a LinearLayout root. The static inflate and bind methods check the root's layout tag and
 * call the constructor, which fills a three-slot array through mapBindings and assigns each field
 * from a fixed slot. With no variables, the dirty-flag methods only set, test and clear one bit.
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

public class CalendarItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Maps each view id to the slot that mapBindings fills for it: R.id.title goes to slot 1 and
     * R.id.recycler_day to slot 2, while slot 0 is the tagged root.
     */
    private static final SparseIntArray viewsWithIds;

    public final RecyclerView recyclerDay;
    public final TextView title;
    /**
     * Starts as -1, every bit set, so the binding counts as pending before invalidateAll narrows
     * it to 0x1; read and written only under synchronized(this).
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.recycler_day, 2);
    }

    public CalendarItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag after mapping has read it; setRootTag below then
        // stores this binding on the root view.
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
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; nothing in this layout is updated from them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CalendarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CalendarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CalendarItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.calendar_item, root, attachToRoot, bindingComponent);
    }

    public static CalendarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CalendarItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.calendar_item, null, false), bindingComponent);
    }

    public static CalendarItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CalendarItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag this constructor already cleared, fails
        // this check and throws.
        if (!"layout/calendar_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CalendarItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
