/*
 * Exposes a RadioGroup and its two RadioButtons from the role_check layout, where the RadioGroup
 * is itself the root, so it is both slot 0 and a public field. Factories inflate the layout or
 * accept an inflated root only if its tag matches, then build the binding. The constructor maps
 * views into slots by the static id table and marks itself dirty; executeBindings only clears that
 * mark since nothing is bound.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melvorio.R;

public class RoleCheckBinding extends ViewDataBinding {
    /**
     * Pending-work mark guarded by synchronized (this): -1 at construction, 1 after invalidateAll,
     * 0 after executeBindings.
     */
    private long dirtyFlags;
    public final RadioGroup radioGroup;
    public final RadioButton radioStudent;
    public final RadioButton radioTeacher;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public RoleCheckBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Three slots: the RadioGroup root at 0, radio_teacher at 1, radio_student at 2, which is
        // why bindings[1] becomes radioTeacher.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.radioGroup = (RadioGroup) bindings[0];
        // The root's layout tag is cleared after mapping has used it, before setRootTag links this
        // binding to it.
        this.radioGroup.setTag(null);
        this.radioStudent = (RadioButton) bindings[2];
        this.radioTeacher = (RadioButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, then requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while the flag is nonzero.
        boolean z=false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z=true;
            }
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 passed to super), so callbacks never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RoleCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RoleCheckBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires role_check to map to this class.
        return (RoleCheckBinding) DataBindingUtil.inflate(inflater, R.layout.role_check, root, attachToRoot, bindingComponent);
    }

    public static RoleCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RoleCheckBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.role_check, null, false), bindingComponent);
    }

    public static RoleCheckBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoleCheckBinding bind(View view, DataBindingComponent bindingComponent) {
        // Exact tag match; a null or other tag leads to the exception, which shows the tag found.
        if ("layout/role_check_0".equals(view.getTag())) {
            return new RoleCheckBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = null;
        // Child id to slot table; includes is null as nothing is included.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.radio_teacher, 1);
        viewsWithIds.put(R.id.radio_student, 2);
    }
}
