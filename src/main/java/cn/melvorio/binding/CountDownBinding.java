/*
 * Binds the count_down layout. It finds a LinearLayout root and six TextViews by mapping view ids
 * to slots in an array, and exposes them as final fields. The class declares no binding variables
 * and no observed fields, so its only state is a dirty flag: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. Every static inflate and bind
 * overload ends in the constructor, which maps the views, tags the root with this binding and
 * schedules the first rebind.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CountDownBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by the
     * layout root, so these ids start at 1; for example, R.id.tv_minute_r goes to slot 4 and ends
     * up in tvMinuteR.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hour_l, 1);
        sViewsWithIds.put(R.id.tv_hour_r, 2);
        sViewsWithIds.put(R.id.tv_minute_l, 3);
        sViewsWithIds.put(R.id.tv_minute_r, 4);
        sViewsWithIds.put(R.id.tv_seconds_l, 5);
        sViewsWithIds.put(R.id.tv_seconds_r, 6);
    }

    private final LinearLayout rootLayout;
    public final TextView tvHourL;
    public final TextView tvHourR;
    public final TextView tvMinuteL;
    public final TextView tvMinuteR;
    public final TextView tvSecondsL;
    public final TextView tvSecondsR;
    /**
     * Starts with every bit set until the constructor replaces it through invalidateAll; besides
     * 0, the only value this class writes is 1.
     */
    private long mDirtyFlags = -1L;

    public CountDownBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the highest slot in sViewsWithIds (6) plus one, so the root and all six
        // text views fit.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so handing this same view to bind again
        // fails that check.
        this.rootLayout.setTag(null);
        this.tvHourL = (TextView) bindings[1];
        this.tvHourR = (TextView) bindings[2];
        this.tvMinuteL = (TextView) bindings[3];
        this.tvMinuteR = (TextView) bindings[4];
        this.tvSecondsL = (TextView) bindings[5];
        this.tvSecondsR = (TextView) bindings[6];

        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is under the lock that executeBindings also takes, so a reset there cannot
        // interleave with it.
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // No binding variables exist here, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the super call passes 0), so no change is handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Swapping the flag to 0 under the lock is the whole pass; hasPendingBindings then returns
        // false until the next invalidateAll.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static CountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CountDownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates R.layout.count_down into root (attached if
        // attachToRoot) and returns the binding for it.
        return (CountDownBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.count_down, root, attachToRoot, bindingComponent);
    }

    public static CountDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CountDownBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout params apply, then validates and wraps
        // the view through bind.
        return bind(inflater.inflate(R.layout.count_down, null, false), bindingComponent);
    }

    public static CountDownBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CountDownBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the exact marker tag for this layout; a null tag or another layout's
        // tag throws, with the tag text in the message.
        if (!"layout/count_down_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountDownBinding(bindingComponent, view);
    }
}
