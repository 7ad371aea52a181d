/*
 * Wraps an inflated activity_third view tree and exposes its views as typed fields, including the
 * role_check layout included inside the panel. The static tables tell mapBindings where each view
 * lands in a nine-slot array. The constructor casts each slot into a field, makes the included
 * binding a child of this one and schedules a first bind. Pending work is tracked in mDirtyFlags
 * under the instance lock: invalidateAll and child change notices set bits, hasPendingBindings
 * reads them, and executeBindings clears them and runs the child's bindings.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ActivityThirdBinding extends ViewDataBinding {

    public final Button btnLogin;
    public final TextInputLayout etPaw;
    public final TextInputLayout etUsername;
    public final TextInputLayout etValidate;
    public final ImageView ivLeft;
    private final LinearLayout layoutPanel;
    private final LinearLayout layoutRoot;
    public final RoleCheckBinding roleCheck;
    public final TextView tvGetValidate;
    /**
     * Nine slots: 0 is the root, 1 the panel, 2 the included binding, and 3 to 8 the views with
     * ids. The size must match the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Maps the included layout and the views with ids to their binding indexes
    static {
        // The include sits inside slot 1, the panel, and its binding is stored in slot 2. The
        // name, index and layout arrays are parallel, with one entry each.
        INCLUDES.setIncludes(1, new String[]{"role_check"}, new int[]{2}, new int[]{R.layout.role_check});
        // Each id's index must be unique and below 9, or two views would share a slot.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_left, 3);
        VIEWS_WITH_IDS.put(R.id.et_username, 4);
        VIEWS_WITH_IDS.put(R.id.et_paw, 5);
        VIEWS_WITH_IDS.put(R.id.et_validate, 6);
        VIEWS_WITH_IDS.put(R.id.tv_getvalidate, 7);
        VIEWS_WITH_IDS.put(R.id.btn_login, 8);
    }

    /**
     * Starts with every bit set so a new instance counts as pending, and the constructor's
     * invalidateAll replaces this with 0x2. Bit 0x1 marks a change reported by roleCheck.
     */
    private long mDirtyFlags = -1L;

    public ActivityThirdBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed slot, local field id 0, which onFieldChange maps
        // to roleCheck.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS);
        this.btnLogin = (Button) bindings[8];
        this.etPaw = (TextInputLayout) bindings[5];
        this.etUsername = (TextInputLayout) bindings[4];
        this.etValidate = (TextInputLayout) bindings[6];
        this.ivLeft = (ImageView) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        // mapBindings has already read the marker tags of the root and the panel, so they are
        // cleared here. setRootTag later records this binding on the root instead.
        this.layoutRoot.setTag(null);
        this.layoutPanel = (LinearLayout) bindings[1];
        this.layoutPanel.setTag(null);
        this.roleCheck = (RoleCheckBinding) bindings[2];
        setContainedBinding(this.roleCheck);
        this.tvGetValidate = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing folds any earlier 0x1 bit into the full-invalidate bit.
            mDirtyFlags = 0x2L;
        }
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
        if (roleCheck.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRoleCheck((RoleCheckBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoleCheck(RoleCheckBinding RoleCheck, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind. Other field ids are ignored.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked block means a change that arrives during the bind
            // sets fresh bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the bind consists of running roleCheck's
        // pending bindings.
        executeBindingsOn(this.roleCheck);
    }
    public static ActivityThirdBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityThirdBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               DataBindingComponent bindingComponent) {
        return (ActivityThirdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_third,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityThirdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityThirdBinding inflate(LayoutInflater inflater,
                                               DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates and wraps the result
        // through bind.
        return bind(inflater.inflate(R.layout.activity_third, null, false),
                bindingComponent);
    }


    public static ActivityThirdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityThirdBinding bind(View view,
                                            DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A null tag, or one from another layout,
        // throws before any slot is cast.
        if (!"layout/activity_third_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityThirdBinding(bindingComponent, view);
    }
}
