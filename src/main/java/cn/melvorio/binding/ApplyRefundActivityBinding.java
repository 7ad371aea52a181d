/*
 * Binds the apply_refund_activity layout: a status line, a radio group with self and teacher
 * choices, a description field, and a course summary block, plus an included title_bar whose own
 * binding is exposed as titleBar. The parent forwards invalidation, the pending check, and
 * execution to that child binding, so the title bar is processed each time this binding runs.
 * mDirtyFlags uses two bits: invalidateAll sets 0x2, and field 0 of the title bar sets 0x1.
 * executeBindings clears both together.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ApplyRefundActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included title bar, stored in slot 1 rather than as a plain view.
     */
    public final TitleBarBinding titleBar;
    public final EditText descriptionEdit;
    public final ImageView infoHead;
    public final LinearLayout refundLayout;
    public final RadioButton selfRadio;
    public final RadioButton teacherRadio;
    public final RadioGroup radioGroup;
    public final RelativeLayout courseLayout;
    public final TextView timeLabel;
    public final TextView moneyText;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView subGradeText;
    public final TextView teacherText;
    public final TextView timeText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Sixteen slots. The include entry says the view at slot 0 contains a title_bar include
        // whose binding goes in slot 1, which leaves slots 2 to 15 for the mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_refund, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.radiogroup, 4);
        sViewsWithIds.put(R.id.radio_self, 5);
        sViewsWithIds.put(R.id.radio_teacher, 6);
        sViewsWithIds.put(R.id.et_desc, 7);
        sViewsWithIds.put(R.id.rl_course, 8);
        sViewsWithIds.put(R.id.info_head, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_teacher, 11);
        sViewsWithIds.put(R.id.tv_sub_grade, 12);
        sViewsWithIds.put(R.id.time_lab, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_money, 15);
    }

    public ApplyRefundActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observer slot. This is local field id 0, which
        // onFieldChange routes to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers this object as the title bar's containing binding, so rebinds are coordinated
        // through this parent.
        setContainedBinding(this.titleBar);
        this.descriptionEdit = (EditText) bindings[7];
        this.infoHead = (ImageView) bindings[9];
        this.refundLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selfRadio = (RadioButton) bindings[5];
        this.teacherRadio = (RadioButton) bindings[6];
        this.radioGroup = (RadioGroup) bindings[4];
        this.courseLayout = (RelativeLayout) bindings[8];
        this.timeLabel = (TextView) bindings[13];
        this.moneyText = (TextView) bindings[15];
        this.nameText = (TextView) bindings[10];
        this.statusText = (TextView) bindings[3];
        this.subGradeText = (TextView) bindings[12];
        this.teacherText = (TextView) bindings[11];
        this.timeText = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending 0x1 from the title bar is replaced by 0x2.
            // Either value keeps the binding pending.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated first, so its pending state is already set when this parent's
        // pass reaches executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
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
        // Local id 0 is the only slot, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 ORs in bit 0x1 and returns true, which makes the library request a rebind. Any
     * other field id returns false and leaves the flags unchanged.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(titleBar);
    }

    public static ApplyRefundActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyRefundActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates apply_refund_activity and casts the result through the library's layout
        // registry.
        return (ApplyRefundActivityBinding) DataBindingUtil.inflate(inflater, R.layout.apply_refund_activity, root, attachToRoot, bindingComponent);
    }

    public static ApplyRefundActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyRefundActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.apply_refund_activity, null, false), bindingComponent);
    }

    public static ApplyRefundActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyRefundActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of apply_refund_activity, including one with a
        // null tag.
        if (!"layout/apply_refund_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyRefundActivityBinding(bindingComponent, view);
    }
}
