/*
 * Binds the school_data_layout layout by exposing the title, sub-grade and download TextViews and
 * the down-arrow ImageView, found under a LinearLayout root at construction. There are no
 * includes, variables or observed fields, so mDirtyFlags has the single invalidate-all bit 0x1,
 * and executeBindings only clears it. The inflate and bind entry points all end in the tag check
 * in bind.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class SchoolDataLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null: nothing is included.
        sIncludes = null;
        // Four id-only views take slots 1 to 4 after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_sub_grade, 2);
        sViewsWithIds.put(R.id.tv_download, 3);
        sViewsWithIds.put(R.id.iv_down, 4);
    }

    public final TextView tvTitle;
    public final TextView tvSubGrade;
    public final TextView tvDownload;
    private final LinearLayout rootLayout;
    public final ImageView ivDown;

    /**
     * Every bit set initially, so hasPendingBindings() answers true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;


    public SchoolDataLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Nothing to observe, so the local field count is 0.
        super(bindingComponent, view, 0);
        // Five slots, so the highest usable index is 4, taken by the ImageView.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.ivDown = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag is dropped here, so this root would fail a later bind().
        this.rootLayout.setTag(null);
        this.tvDownload = (TextView) bindings[3];
        this.tvSubGrade = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];

        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag in use.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work means only that this single flag is still set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Has no cases because no fields are observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag inside the lock, and nothing else needs binding.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SchoolDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil for school_data_layout.
        return (SchoolDataLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.school_data_layout, root, attachToRoot, bindingComponent);
    }
    public static SchoolDataLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate followed by bind.
        return bind(inflater.inflate(R.layout.school_data_layout, null, false), bindingComponent);
    }
    public static SchoolDataLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact school_data_layout marker passes; other tags, null included, throw.
        if (!"layout/school_data_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SchoolDataLayoutBinding(bindingComponent, view);
    }
}
