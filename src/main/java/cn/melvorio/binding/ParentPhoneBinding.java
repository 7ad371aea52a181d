/*
 * Wraps the parent_phone_layout view tree: a root LinearLayout that includes title_bar as a nested
 * TitleBarBinding, plus two TextInputLayouts, a TextInputEditText and a TextView. The included
 * binding is observed field 0, so its changes reach onFieldChange and set bit 0x1, while
 * invalidateAll sets bit 0x2. invalidateAll and hasPendingBindings both pass through to the title
 * bar, and executeBindings clears the flags and runs the title bar's pending work. The inflate and
 * bind overloads lead to the constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class ParentPhoneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count given to mapBindings. Entry 0 says that the view in
        // slot 0, the root, holds one include named title_bar, whose binding goes into slot 1.
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[]
                        {
                                R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 5 come after slot 1, which the include takes, and the constructor's casts for
        // etPhone, textInputEditText, etValidate and tvGetValidate rely on these numbers.
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.textInputEditText, 3);
        sViewsWithIds.put(R.id.et_validate, 4);
        sViewsWithIds.put(R.id.tv_getvalidate, 5);
    }
    // views
    public final android.support.design.widget.TextInputLayout etPhone;
    public final android.support.design.widget.TextInputLayout etValidate;
    private final android.widget.LinearLayout rootLayout;
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final android.support.design.widget.TextInputEditText textInputEditText;
    public final android.widget.TextView tvGetValidate;

    private long dirtyFlags = -1L;
    public ParentPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed fields. Local field 0 is the title bar, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.etPhone = (android.support.design.widget.TextInputLayout) bindings[2];
        this.etValidate = (android.support.design.widget.TextInputLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Registering the included binding as contained means the title bar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.titleBar);
        this.textInputEditText = (android.support.design.widget.TextInputEditText) bindings[3];
        this.tvGetValidate = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1. The title bar is invalidated directly on
                // the next line, so its work still runs in the next pass.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1. For example, a report with fieldId 0 takes the flags from 0 to
     * 0x1 and returns true, while any other id leaves them unchanged and returns false.
     */
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No view in this layout reads the flags, so the pass only snapshots them and then runs
        // the title bar's pending bindings.
        executeBindingsOn(titleBar);
    }

    public static ParentPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ParentPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.parent_phone_layout, root, attachToRoot, bindingComponent);
    }
    public static ParentPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ParentPhoneBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.parent_phone_layout, null, false), bindingComponent);
    }
    public static ParentPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ParentPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root carrying any other tag, or none, throws before the constructor can cast its
        // slots.
        if (!"layout/parent_phone_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ParentPhoneBinding(bindingComponent, view);
    }
}
