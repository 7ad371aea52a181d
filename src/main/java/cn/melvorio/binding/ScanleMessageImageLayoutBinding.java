/*
 * Binds the scanle_message_image_layout layout by holding the root RelativeLayout, the pager and a
 * ProgressBar found at construction. With no includes and no variables, mDirtyFlags carries only
 * the invalidate-all bit 0x1. executeBindings clears that bit and does nothing further, so the
 * binding exists to give typed access to the views.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.melvorio.R;

import com.lzy.imagepicker.view.ViewPagerFixed;

public class ScanleMessageImageLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // The pager and the progress bar are found by id and placed in slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public final RelativeLayout rootView;
    public final ProgressBar progress;
    public final ViewPagerFixed viewPager;

    /**
     * Begins with all bits set, so the first hasPendingBindings() is true.
     */
    private long mDirtyFlags = -1L;


    public ScanleMessageImageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, view, 0);
        // Three slots: the root is 0, the pager is 1 and the progress bar is 2.
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout marker tag, so bind() on this same root would now throw.
        this.rootView.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.viewPager = (ViewPagerFixed) bindings[1];

        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // With no child bindings, 0x1 is the only bit in use.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only its own flags count, since there is no contained binding to ask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id by returning false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so any change notice returns false and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags is the whole pass, because there are no bound
            // expressions or children to run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates scanle_message_image_layout through DataBindingUtil, with root and attachToRoot
        // passed through.
        return (ScanleMessageImageLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.scanle_message_image_layout, root, attachToRoot, bindingComponent);
    }
    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScanleMessageImageLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, then the result goes through bind's tag check.
        return bind(inflater.inflate(R.layout.scanle_message_image_layout, null, false), bindingComponent);
    }
    public static ScanleMessageImageLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScanleMessageImageLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's marker; otherwise, including a null tag,
        // it throws.
        if (!"layout/scanle_message_image_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanleMessageImageLayoutBinding(bindingComponent, view);
    }
}
