/*
 * Binds the time chooser layout: a root linear layout, cancel and OK text views, and two LoopView
 * pickers held as year and month. The constructor sorts them into five slots, casts each into its
 * field, links the binding to the root view and calls invalidateAll. The only state is
 * mDirtyFlags. invalidateAll sets it and executeBindings clears it, each under the object lock,
 * and nothing is written to the views.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.LoopView;

public class TimeChooseBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no layouts are included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 1 to 4 by view id, leaving 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final LoopView month;
    public final TextView tvCancel;
    public final TextView tvOk;
    public final LoopView year;
    /**
     * Starts with every bit set, so the binding is pending until first executed.
     */
    private long mDirtyFlags = -1;

    public TimeChooseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Five slots: root, cancel, OK, year and month. The casts below rely on those indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.month = (LoopView) bindings[4];
        this.tvCancel = (TextView) bindings[1];
        this.tvOk = (TextView) bindings[2];
        this.year = (LoopView) bindings[3];
        // Ties this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
        sViewsWithIds.put(R.id.year, 3);
        sViewsWithIds.put(R.id.month, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false comes back for every id.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under one lock; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    public static TimeChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimeChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TimeChooseBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.time_choose, root, attachToRoot, bindingComponent);
    }
    public static TimeChooseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimeChooseBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag in bind.
        return bind(inflater.inflate(R.layout.time_choose, null, false), bindingComponent);
    }
    public static TimeChooseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TimeChooseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Requires the exact tag "layout/time_choose_0". An untagged view fails as well, since the
        // literal calls equals.
        if (!"layout/time_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimeChooseBinding(bindingComponent, view);
    }
}
