/*
 * Holds the views of the registration layout and the bindings of its two included layouts, the
 * title bar and the role choice. The constructor maps the tagged views into ten slots, links each
 * include to this binding and schedules a first pass. Changes reported by the includes set low
 * dirty bits, while invalidateAll sets the full-rebind bit and also invalidates both includes.
 * executeBindings clears the bits and runs any pending bindings of the includes; the layout itself
 * declares no variables, so no view is set here.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.activity_register, the registration page: role choice, phone, validation
 * code, password twice, the agreement and the register button.
 * It has no variables: the binding only exposes the views.
 */
public class ActivityRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 and 2 the included bindings, 3 to 9 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 0 holds titleBar (slot 1), roleCheck (slot 2).
        sIncludes.setIncludes(0, new String[]{"title_bar", "role_check"}, new int[]{1, 2}, new int[]{R.layout.title_bar, R.layout.role_check});
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot map, matching the casts in the constructor; for example, et_username goes to
        // slot 3.
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.et_validate, 4);
        sViewsWithIds.put(R.id.tv_getvalidate, 5);
        sViewsWithIds.put(R.id.et_paw, 6);
        sViewsWithIds.put(R.id.et_confirm, 7);
        sViewsWithIds.put(R.id.radio_permission, 8);
        sViewsWithIds.put(R.id.btn_register, 9);
    }

    public final Button btnRegister;
    public final TextInputLayout etConfirm;
    public final TextInputLayout etPaw;
    public final TextInputLayout etUsername;
    public final TextInputLayout etValidate;
    public final TextView radioPermission;
    public final RoleCheckBinding roleCheck;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvGetValidate;
    /**
     * Bit 0x4L asks for a full rebind; the lower bits mark changes reported by the includes.
     */
    private long mDirtyFlags = -1L;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for each include: 0 for titleBar, 1 for roleCheck.
        super(bindingComponent, root, 2);
        // Each slot holds either a view or, for an include, its binding object.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnRegister = (Button) bindings[9];
        this.etConfirm = (TextInputLayout) bindings[7];
        this.etPaw = (TextInputLayout) bindings[6];
        // These four fields are TextInputLayout wrappers, not the text fields themselves.
        this.etUsername = (TextInputLayout) bindings[3];
        this.etValidate = (TextInputLayout) bindings[4];
        this.radioPermission = (TextView) bindings[8];
        this.roleCheck = (RoleCheckBinding) bindings[2];
        // Links roleCheck to this binding as its container, so a rebind the include requests is
        // passed up to this binding.
        setContainedBinding(this.roleCheck);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tvGetValidate = (TextView) bindings[5];
        setRootTag(root);
        // Starts the binding dirty, together with both includes, so the first pass after inflation
        // covers all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the includes here means any later full rebind of this page also refreshes
        // the title bar and role choice.
        titleBar.invalidateAll();
        roleCheck.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, even when this binding's own bits
        // are all zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (roleCheck.hasPendingBindings()) {
            return true;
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
        // Example: a change reported by roleCheck arrives as local field 1 and goes to
        // onChangeRoleCheck; a true result tells the framework to schedule a rebind, while false
        // leaves the binding as it is.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeRoleCheck((RoleCheckBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on titleBar marks bit 0x1L, and other ids change nothing.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 on roleCheck marks bit 0x2L, and other ids change nothing.
     */
    private boolean onChangeRoleCheck(RoleCheckBinding RoleCheck, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits under the lock ends the pending state before the includes
        // run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the includes get work here; the title bar runs first, then the role choice.
        executeBindingsOn(titleBar);
        executeBindingsOn(roleCheck);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds for this
        // layout.
        return (ActivityRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_register, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent returns the tagged root that bind checks before building the
        // binding.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/activity_register_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): roleCheck
        flag 2 (0x4L): null
    flag mapping end*/
}
