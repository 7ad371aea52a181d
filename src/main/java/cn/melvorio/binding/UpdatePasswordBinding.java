/*
 * Wraps the update_password view tree in typed fields and treats its title_bar include as a nested
 * TitleBarBinding. The static tables tell mapBindings which array slot each view or include fills.
 * The constructor casts those slots into fields, makes the title bar a contained binding and marks
 * everything dirty. The layout has no variables, so the dirty bits only record a full invalidation
 * (0x2) or a title bar change (0x1). executeBindings passes the work on to the title bar. The
 * factories either go through DataBindingUtil or check the root's layout tag before constructing.
 */
package cn.melvorio.binding;

import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class UpdatePasswordBinding extends android.databinding.ViewDataBinding {

    /**
     * Size 6 is the total slot count and must equal the count passed to mapBindings. The include
     * is registered under slot 0, the root, and is placed in slot 1 by inflating
     * R.layout.title_bar.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 2 to 5, and the constructor casts exactly these indices.
        // Adding a view means changing this table, the count 6 and the casts together.
        sViewsWithIds.put(R.id.et_oldpaw, 2);
        sViewsWithIds.put(R.id.et_paw, 3);
        sViewsWithIds.put(R.id.confirm_paw, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }

    // views
    public final Button btnOk;
    public final TextInputLayout confirmPaw;
    public final TextInputLayout etOldPaw;
    public final TextInputLayout etPaw;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    /**
     * Starts at -1 so every bit is set, and hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public UpdatePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Slot 0 is the title bar, which is why
        // onFieldChange only handles localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        TitleBarBinding titleBarBinding = (TitleBarBinding) bindings[1];
        this.btnOk = (Button) bindings[5];
        this.confirmPaw = (TextInputLayout) bindings[4];
        this.etOldPaw = (TextInputLayout) bindings[2];
        this.etPaw = (TextInputLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the layout tag on the slot-0 view, so the plain tag is
        // cleared here. setRootTag then attaches this binding under its own key.
        this.rootLayout.setTag(null);
        this.titleBar = titleBarBinding;
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is absorbed into the full pass. The
            // title bar is invalidated as well, because executeBindings only delegates to it.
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
        // The child is checked too, so a dirty title bar keeps this binding reporting pending work
        // even when its own flags are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        // Only fieldId 0, a change to the whole title bar, sets bit 0x1 and returns true to
        // request a rebind; other field ids are ignored. Example: after a pass the flags are 0, a
        // fieldId 0 change makes them 1, and hasPendingBindings turns true.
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
            // The flags are copied and cleared under the same lock the setters use. A change that
            // arrives while the title bar rebinds therefore sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UpdatePasswordBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.update_password, root, attachToRoot, bindingComponent);
    }
    public static UpdatePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePasswordBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // This path inflates with no parent, so the root gets no parent layout params, and then it
        // passes through bind's tag check.
        return bind(inflater.inflate(R.layout.update_password, null, false), bindingComponent);
    }
    public static UpdatePasswordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UpdatePasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The comparison starts from the string literal, so a null tag simply fails the check. Any
        // view that does not carry the update_password root tag is rejected with a
        // RuntimeException that shows the tag it found.
        if (!"layout/update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePasswordBinding(bindingComponent, view);
    }
}
