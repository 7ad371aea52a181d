/*
 * Binds the update_personal layout: an EditText, a TextView and an included title bar, exposed as
 * public final fields. mapBindings fills a four-slot array from the include table and the id
 * table, and the constructor casts each slot into its field. Because there are no layout
 * variables, rebinding only records whether everything, or just the title bar, changed. The pass
 * itself then runs the title bar's bindings. The inflate overloads fall back to the default
 * DataBindingComponent when none is given.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class UpdatePersonalBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 4 covers the root in slot 0, the title_bar include in slot 1 and the two id-mapped
        // views in slots 2 and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are the indices the constructor reads, so the table and the casts
        // must stay in step.
        sViewsWithIds.put(R.id.et_text, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
    }

    // views
    public final EditText etText;
    private final LinearLayout rootLayout;
    public final TextView tvNum;
    public final TitleBarBinding titleBar;

    /**
     * All bits set (-1) until the constructor's invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1;

    public UpdatePersonalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single observed local field is reserved for the nested title bar binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etText = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The slot-0 view's layout tag has served its purpose once mapBindings returns, so it is
        // cleared before setRootTag stores the binding.
        this.rootLayout.setTag(null);
        this.tvNum = (TextView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the title bar as contained links it to this binding, so its rebinding is
        // coordinated through this parent.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the invalidate-all bit. Setting it and then invalidating the child keeps
            // both levels dirty until the next executeBindings.
            mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending work here, even when mDirtyFlags is 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar. Any other localFieldId has no observed field, so
                // it falls through to false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true. For example, flags at 2 become 3 after a
        // whole title bar change.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so a concurrent onChangeTitleBar
            // either lands before the reset or dirties the binding again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/

    public static UpdatePersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UpdatePersonalBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.update_personal, root, attachToRoot, bindingComponent);
    }
    public static UpdatePersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePersonalBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached and without a parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.update_personal, null, false), bindingComponent);
    }
    public static UpdatePersonalBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePersonalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws, so only a view inflated from update_personal gets past
        // this check.
        if (!"layout/update_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePersonalBinding(bindingComponent, view);
    }
}
