/*
 * Binds the student_custom_layout layout, which exposes no views beyond its FrameLayout root.
 * There is no id table, include, variable or observed field, so a binding pass only clears one
 * dirty flag. The no-parent inflate method and both bind methods reach bind(View,
 * DataBindingComponent), which checks the view's tag first. Inflating with a parent goes through
 * DataBindingUtil instead.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;

public class StudentCustomBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Null because no view in this layout is looked up by id; only the root slot is filled.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public StudentCustomBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // One slot, holding the root.
        Object[] bindings = mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that bind() checked.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            // True from construction until the first executeBindings() call, and again after each
            // invalidateAll().
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id yields false and the value is ignored.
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
            // Taken and cleared under the lock; no view here reads the value.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }
    public static StudentCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.student_custom_layout, root, attachToRoot, bindingComponent);
    }
    public static StudentCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentCustomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.student_custom_layout, null, false), bindingComponent);
    }
    public static StudentCustomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentCustomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names the layout-v2 folder, so a view whose tag differs in any part,
        // including the folder, throws.
        if (!"layout-v2/student_custom_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentCustomBinding(bindingComponent, view);
    }
}
