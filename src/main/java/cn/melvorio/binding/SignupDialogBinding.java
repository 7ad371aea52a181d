/*
 * Binds the signup_dialog layout and exposes its sixteen id-bearing views, including a
 * NumberPicker from the com.shawnlin library, as public final fields. Each factory overload ends
 * in the constructor, either through DataBindingUtil.inflate or after bind verifies the root tag.
 * The constructor calls mapBindings once with seventeen slots and casts each slot to its field
 * type. No variables or observable fields are involved, so the dirty flag only records whether an
 * empty pass is still due.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.shawnlin.numberpicker.NumberPicker;

public class SignupDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Assigns each child id a slot from 1 to 16 in the order listed. Slot 0 is the root, which is
     * why mapBindings is asked for 17 slots.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_colose, 1);
        VIEWS_WITH_IDS.put(R.id.tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.rl_count_total, 3);
        VIEWS_WITH_IDS.put(R.id.tv_cout_total, 4);
        VIEWS_WITH_IDS.put(R.id.tv_lab, 5);
        VIEWS_WITH_IDS.put(R.id.tv_price, 6);
        VIEWS_WITH_IDS.put(R.id.ll_titmes, 7);
        VIEWS_WITH_IDS.put(R.id.num_pic, 8);
        VIEWS_WITH_IDS.put(R.id.ll_allow, 9);
        VIEWS_WITH_IDS.put(R.id.radio_group, 10);
        VIEWS_WITH_IDS.put(R.id.radio_ok, 11);
        VIEWS_WITH_IDS.put(R.id.radio_no, 12);
        VIEWS_WITH_IDS.put(R.id.tv_show_num, 13);
        VIEWS_WITH_IDS.put(R.id.ll_check, 14);
        VIEWS_WITH_IDS.put(R.id.checkbox, 15);
        VIEWS_WITH_IDS.put(R.id.btn_ok, 16);
    }
    public final Button btnOk;
    public final TextView checkbox;
    public final ImageView ivClose;
    public final LinearLayout llAllow;
    public final LinearLayout llCheck;
    public final LinearLayout llTitles;
    private final LinearLayout mRootView;
    public final NumberPicker numPic;
    public final RadioGroup radioGroup;
    public final RadioButton radioNo;
    public final RadioButton radioOk;
    public final RelativeLayout rlCountTotal;
    public final TextView tvCountTotal;
    public final TextView tvLab;
    public final TextView tvPrice;
    public final TextView tvShowNum;
    public final TextView tvTitle;

    private long mDirtyFlags = -1L;

    public SignupDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array is indexed by the slot numbers above. For example, btn_ok is found in
        // slot 16 and tv_title in slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS);
        this.btnOk = (Button) bindings[16];
        this.checkbox = (TextView) bindings[15];
        this.ivClose = (ImageView) bindings[1];
        this.llAllow = (LinearLayout) bindings[9];
        this.llCheck = (LinearLayout) bindings[14];
        this.llTitles = (LinearLayout) bindings[7];
        this.mRootView = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here. setRootTag then stores this binding on the root.
        this.mRootView.setTag(null);
        this.numPic = (NumberPicker) bindings[8];
        this.radioGroup = (RadioGroup) bindings[10];
        this.radioNo = (RadioButton) bindings[12];
        this.radioOk = (RadioButton) bindings[11];
        this.rlCountTotal = (RelativeLayout) bindings[3];
        this.tvCountTotal = (TextView) bindings[4];
        this.tvLab = (TextView) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        this.tvShowNum = (TextView) bindings[13];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the flag at 0x1 and requests a rebind, so a pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Writing 0x1 replaces any earlier flag value rather than adding to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a pass is still due. No included binding exists to be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is recognised, so every id yields false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the super constructor, so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is swapped to zero under the lock. There are no expressions, so nothing
            // further happens in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SignupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SignupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is used for layout params. attachToRoot decides whether the view is added to
        // it.
        return (SignupDialogBinding)DataBindingUtil.inflate(inflater, R.layout.signup_dialog, root, attachToRoot, bindingComponent);
    }
    public static SignupDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SignupDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the dialog layout unattached and returns bind's result, so the tag check runs
        // on this path too.
        return bind(inflater.inflate(R.layout.signup_dialog, null, false), bindingComponent);
    }
    public static SignupDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SignupDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check fails for any root whose tag differs, and the exception message reports the
        // tag that was found.
        if (!"layout/signup_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignupDialogBinding(bindingComponent, view);
    }
}
