/*
 * Wraps the inflated day tab item in a holder that finds its root layout and its two text views
 * once, by walking the tree, and keeps them in final fields. Every inflate overload ends in the
 * constructor, either through DataBindingUtil or through bind(), which checks the root's layout
 * tag first. The dirty flag only schedules passes: executeBindings writes nothing, so callers fill
 * tvWeek and tvDay themselves.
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
 * Binding for R.layout.day_time_item, the custom view of one day tab: the week day and the day of
 * the month.
 * It has no variables: the binding only exposes the views.
 */
public class DayTimeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Maps each view id to the slot mapBindings fills for it. Slot 0 is the root, so
        // R.id.tv_week lands in bindings[1] and R.id.tv_day in bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_week, 1);
        sViewsWithIds.put(R.id.tv_day, 2);
    }

    private final LinearLayout rootLayout;
    public final TextView tvDay;
    public final TextView tvWeek;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public DayTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDay = (TextView) bindings[2];
        this.tvWeek = (TextView) bindings[1];
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // No layout variables exist, so every id is refused and false reports that it was not
        // applied.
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
            // Reads and clears the flags under the same lock invalidateAll uses, so a flag set
            // during a pass is not lost but waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DayTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DayTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (DayTimeItemBinding) DataBindingUtil.inflate(inflater, R.layout.day_time_item, root,
                attachToRoot, bindingComponent);
    }

    public static DayTimeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DayTimeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against a
        // parent; the new tree must still pass the tag check in bind.
        return bind(inflater.inflate(R.layout.day_time_item, null, false), bindingComponent);
    }

    public static DayTimeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/day_time_item_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static DayTimeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with no tag takes the throwing path rather
        // than a NullPointerException.
        if (!"layout/day_time_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DayTimeItemBinding(bindingComponent, view);
    }
}
