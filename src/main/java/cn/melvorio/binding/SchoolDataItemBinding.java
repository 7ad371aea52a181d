/*
 * Binds the school_data_item layout: a FrameLayout root holding three TextViews for the title, the
 * sub-grade and the download text. With no includes, variables or observed fields, mDirtyFlags
 * only ever holds the invalidate-all bit 0x1, and executeBindings simply clears it. The static
 * inflate and bind methods accept only a view whose tag carries this layout's layout-v2 marker.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class SchoolDataItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No include layouts, so only the id map is needed.
        sIncludes = null;
        // The three TextViews are found by id into slots 1 to 3, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_sub_grade, 2);
        sViewsWithIds.put(R.id.tv_download, 3);
    }

    public final TextView tvTitle;
    public final TextView tvSubGrade;
    public final TextView tvDownload;
    private final FrameLayout rootLayout;

    /**
     * All bits set up front, so the binding counts as dirty until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;


    public SchoolDataItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // No observed local fields.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tag means the root no longer passes bind()'s check afterwards.
        this.rootLayout.setTag(null);
        this.tvDownload = (TextView) bindings[3];
        this.tvSubGrade = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];

        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit this binding uses.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag is the only source of pending work here.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every id falls through to false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Empty, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroes the flags under the lock, and with no expressions to apply the pass ends
            // there.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SchoolDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates school_data_item and returns the binding it built.
        return (SchoolDataItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.school_data_item, root, attachToRoot, bindingComponent);
    }
    public static SchoolDataItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent before the tag check in bind.
        return bind(inflater.inflate(R.layout.school_data_item, null, false), bindingComponent);
    }
    public static SchoolDataItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected marker uses the layout-v2 prefix, so a root tagged with a plain layout
        // prefix is rejected with a RuntimeException.
        if (!"layout-v2/school_data_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SchoolDataItemBinding(bindingComponent, view);
    }
}
