/*
 * Binds the trial_detail_teacher layout, exposing an included title bar and eighteen id-mapped
 * views such as the agency and person sections, two image views and the order-time text. Static
 * tables give each view a slot in a twenty-entry array that mapBindings fills; the constructor
 * casts the slots into final fields, registers the title bar as a child binding and forces a first
 * rebind. mDirtyFlags, guarded by the object's lock, is set by invalidateAll to 0x2 and by
 * title-bar change callbacks with 0x1, and executeBindings clears it before running the title
 * bar's bindings. The class holds no layout variables, so all observable work is delegated to the
 * title bar.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.lcodecore.extextview.ExpandTextView;

public class TrialDetailTeacherBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits set at construction; invalidateAll in the constructor replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    public final ExpandTextView descInfo;
    public final RelativeLayout infoDesc;
    public final RelativeLayout infoPep;
    public final ImageView ivAvter;
    public final ImageView ivHead;
    public final TextView lab;
    public final LinearLayout llOrderinfo;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlAgency;
    public final TitleBarBinding titleBar;
    public final TextView tvCountfans;
    public final TextView tvExpectTime;
    public final TextView tvGrade;
    public final TextView tvName;
    public final TextView tvOrderTime;
    public final TextView tvPrice;
    public final TextView tvRoleLab;
    public final TextView tvRoleName;
    public final TextView tvScore;
    public final TextView tvSubject;

    static {
        // Twenty slots: the root at 0, the title_bar binding at 1, then rl_agency through
        // tv_order_time at 2 to 19.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps view ids to slots; for example iv_avter goes to slot 8, which becomes ivAvter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_agency, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_countfans, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.info_pep, 7);
        sViewsWithIds.put(R.id.iv_avter, 8);
        sViewsWithIds.put(R.id.tv_role_lab, 9);
        sViewsWithIds.put(R.id.tv_role_name, 10);
        sViewsWithIds.put(R.id.tv_grade, 11);
        sViewsWithIds.put(R.id.tv_subject, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_expect_time, 14);
        sViewsWithIds.put(R.id.info_desc, 15);
        sViewsWithIds.put(R.id.lab, 16);
        sViewsWithIds.put(R.id.desc_info, 17);
        sViewsWithIds.put(R.id.ll_orderinfo, 18);
        sViewsWithIds.put(R.id.tv_order_time, 19);
    }

    public TrialDetailTeacherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The single observed field, local id 0, belongs to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[17];
        this.infoDesc = (RelativeLayout) bindings[15];
        this.infoPep = (RelativeLayout) bindings[7];
        this.ivAvter = (ImageView) bindings[8];
        this.ivHead = (ImageView) bindings[3];
        this.lab = (TextView) bindings[16];
        this.llOrderinfo = (LinearLayout) bindings[18];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root sits in slot 0 and has its layout marker tag cleared now that mapping has read
        // it.
        this.rootLayout.setTag(null);
        this.rlAgency = (RelativeLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the included title bar as a binding contained by this one.
        setContainedBinding(this.titleBar);
        this.tvCountfans = (TextView) bindings[5];
        this.tvExpectTime = (TextView) bindings[14];
        this.tvGrade = (TextView) bindings[11];
        this.tvName = (TextView) bindings[4];
        this.tvOrderTime = (TextView) bindings[19];
        this.tvPrice = (TextView) bindings[13];
        this.tvRoleLab = (TextView) bindings[9];
        this.tvRoleName = (TextView) bindings[10];
        this.tvScore = (TextView) bindings[6];
        this.tvSubject = (TextView) bindings[12];
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, folds any pending title-bar bit into the single full-refresh bit
            // before the title bar is invalidated itself.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding is dirty, or otherwise if the title bar still has
        // bindings to run.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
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

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 marks bit 0x1 and requests a rebind; other fields are not tracked.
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
        // Reading and clearing together under the lock keeps a concurrent change from being wiped
        // out, because it sets a bit after the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    public static TrialDetailTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    public static TrialDetailTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (TrialDetailTeacherBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.trial_detail_teacher, root, attachToRoot, bindingComponent);
    }
    public static TrialDetailTeacherBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and hands the view to bind, so the marker tag check still applies.
     */
    public static TrialDetailTeacherBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trial_detail_teacher, null, false), bindingComponent);
    }
    public static TrialDetailTeacherBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TrialDetailTeacherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag when the root does not carry this layout's
        // marker string, including when its tag is null.
        if (!"layout/trial_detail_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrialDetailTeacherBinding(bindingComponent, view);
    }
}
