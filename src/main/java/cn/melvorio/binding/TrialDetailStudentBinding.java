/*
 * Binds the trial_detail_student layout: a root LinearLayout holding an included title bar and
 * eighteen id-mapped views, among them an ExpandTextView, several layouts and many text views.
 * mapBindings fills a twenty-slot array from the static include and id tables, and the constructor
 * casts each slot into its field, links the title bar as a child binding, then calls
 * invalidateAll. Rebinding is driven by mDirtyFlags under the object's lock: bit 0x2 marks a full
 * refresh, bit 0x1 a title-bar change, and executeBindings clears both before delegating to the
 * title bar. No layout variables exist, so setVariable never accepts one.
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

public class TrialDetailStudentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public final ExpandTextView descInfo;
    public final RelativeLayout infoDesc;
    public final ImageView ivHead;
    public final ImageView ivRank;
    public final TextView lab;
    public final LinearLayout llBottom;
    public final LinearLayout llOrderinfo;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlPop;
    public final TitleBarBinding titleBar;
    public final TextView tvChat;
    public final TextView tvExpectTime;
    public final TextView tvGrade;
    public final TextView tvName;
    public final TextView tvOrderNo;
    public final TextView tvOrderTime;
    public final TextView tvPrice;
    public final TextView tvRank;
    public final TextView tvSettime;
    public final TextView tvSubject;

    static {
        // Twenty slots: root 0, title_bar binding 1, and ids rl_pop through tv_settime in slots 2
        // to 19.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Resource id to slot; for example tv_price maps to 9, which the constructor casts to
        // tvPrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_pop, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_rank, 5);
        sViewsWithIds.put(R.id.tv_rank, 6);
        sViewsWithIds.put(R.id.tv_grade, 7);
        sViewsWithIds.put(R.id.tv_subject, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.tv_expect_time, 10);
        sViewsWithIds.put(R.id.info_desc, 11);
        sViewsWithIds.put(R.id.lab, 12);
        sViewsWithIds.put(R.id.desc_info, 13);
        sViewsWithIds.put(R.id.ll_orderinfo, 14);
        sViewsWithIds.put(R.id.tv_order_no, 15);
        sViewsWithIds.put(R.id.tv_order_time, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.tv_chat, 18);
        sViewsWithIds.put(R.id.tv_settime, 19);
    }

    public TrialDetailStudentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, reserved for the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[13];
        this.infoDesc = (RelativeLayout) bindings[11];
        this.ivHead = (ImageView) bindings[3];
        this.ivRank = (ImageView) bindings[5];
        this.lab = (TextView) bindings[12];
        this.llBottom = (LinearLayout) bindings[17];
        this.llOrderinfo = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root view; its layout marker tag is cleared once mapping is complete.
        this.rootLayout.setTag(null);
        this.rlPop = (RelativeLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Ties the title bar's binding to this one so it is treated as a nested binding of this
        // layout.
        setContainedBinding(this.titleBar);
        this.tvChat = (TextView) bindings[18];
        this.tvExpectTime = (TextView) bindings[10];
        this.tvGrade = (TextView) bindings[7];
        this.tvName = (TextView) bindings[4];
        this.tvOrderNo = (TextView) bindings[15];
        this.tvOrderTime = (TextView) bindings[16];
        this.tvPrice = (TextView) bindings[9];
        this.tvRank = (TextView) bindings[6];
        this.tvSettime = (TextView) bindings[19];
        this.tvSubject = (TextView) bindings[8];
        // Records this binding on the root view so it can be recovered from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, discarding any separate 0x1, then invalidates the
            // nested title bar so both rebind on the next pass.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock; the title bar is asked only if they are
        // zero.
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
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true so a rebind is scheduled; other ids are
            // ignored.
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
        // Snapshot and reset happen together under the lock, so a change that lands during the
        // pass sets a new bit and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings from inside this binding's pass.
        executeBindingsOn(this.titleBar);
    }

    public static TrialDetailStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    public static TrialDetailStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (TrialDetailStudentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.trial_detail_student, root, attachToRoot, bindingComponent);
    }
    public static TrialDetailStudentBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Builds the view with no parent and passes it to bind, which enforces the marker tag check.
     */
    public static TrialDetailStudentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trial_detail_student, null, false), bindingComponent);
    }
    public static TrialDetailStudentBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TrialDetailStudentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker string, a null tag included, with
        // a RuntimeException naming the tag it found.
        if (!"layout/trial_detail_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrialDetailStudentBinding(bindingComponent, view);
    }
}
