/*
 * Binds the home_find_student_long resource: a LinearLayout root, an included title_bar layout and
 * 22 views with ids, each exposed as a public field. The included title bar is held as its own
 * TitleBarBinding, which this binding owns and drives. invalidateAll, hasPendingBindings and
 * executeBindings each forward to it, and changes it reports come back through onFieldChange as
 * local field 0. No variables are declared, so the dirty flags record only a full invalidation
 * (0x2) and a title-bar change (0x1). Instances come from the inflate overloads or from bind after
 * its root-tag check.
 */
package cn.melvorio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.customview.InfoView;

import com.lcodecore.extextview.ExpandTextView;

public class HomeFindStudentLongBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 24 slots as mapBindings. Inside slot 0, the root, one include tagged
        // title_bar is placed in slot 1 and bound with the title_bar layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 23 hold the views with ids. Together with slot 0 for the root and slot 1 for
        // the include, this gives the 24 used in the constructor.
        sViewsWithIds.put(cn.melvorio.R.id.ll_bottom, 2);
        sViewsWithIds.put(cn.melvorio.R.id.tv_chat, 3);
        sViewsWithIds.put(cn.melvorio.R.id.tv_accept, 4);
        sViewsWithIds.put(cn.melvorio.R.id.rl_content, 5);
        sViewsWithIds.put(cn.melvorio.R.id.iv_head, 6);
        sViewsWithIds.put(cn.melvorio.R.id.tv_name, 7);
        sViewsWithIds.put(cn.melvorio.R.id.tv_sign, 8);
        sViewsWithIds.put(cn.melvorio.R.id.tv_time, 9);
        sViewsWithIds.put(cn.melvorio.R.id.info_type, 10);
        sViewsWithIds.put(cn.melvorio.R.id.info_grade, 11);
        sViewsWithIds.put(cn.melvorio.R.id.info_sub, 12);
        sViewsWithIds.put(cn.melvorio.R.id.info_version, 13);
        sViewsWithIds.put(cn.melvorio.R.id.info_ping, 14);
        sViewsWithIds.put(cn.melvorio.R.id.info_score, 15);
        sViewsWithIds.put(cn.melvorio.R.id.yaoqiu_lab, 16);
        sViewsWithIds.put(cn.melvorio.R.id.info_yaoqiu, 17);
        sViewsWithIds.put(cn.melvorio.R.id.lab, 18);
        sViewsWithIds.put(cn.melvorio.R.id.desc_info, 19);
        sViewsWithIds.put(cn.melvorio.R.id.info_date, 20);
        sViewsWithIds.put(cn.melvorio.R.id.lab_time, 21);
        sViewsWithIds.put(cn.melvorio.R.id.desc_time, 22);
        sViewsWithIds.put(cn.melvorio.R.id.info_price, 23);
    }
    // views
    public final ExpandTextView descInfo;
    public final ExpandTextView descTime;
    public final InfoView infoDate;
    public final InfoView infoGrade;
    public final InfoView infoPing;
    public final InfoView infoPrice;
    public final InfoView infoScore;
    public final InfoView infoSub;
    public final InfoView infoType;
    public final InfoView infoVersion;
    public final ExpandTextView infoYaoqiu;
    public final ImageView ivHead;
    public final TextView lab;
    public final TextView labTime;
    public final LinearLayout llBottom;
    /**
     * This is the included layout's binding, not a View. It is cast from slot 1.
     */
    public final TitleBarBinding titleBar;
    private final LinearLayout root;
    public final RelativeLayout rlContent;
    public final TextView tvAccept;
    public final TextView tvChat;
    public final TextView tvName;
    public final TextView tvSign;
    public final TextView tvTime;
    public final TextView yaoqiuLab;
    /**
     * 0x2 means everything was invalidated and 0x1 means the title bar changed. The initial -1 has
     * all bits set, so a first rebind is always pending.
     */
    private long mDirtyFlags = -1L;

    public HomeFindStudentLongBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, the title bar, which is why onFieldChange only
        // handles localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the 24 slots by the tables above, so each index below
        // must match its entry in sViewsWithIds or sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[19];
        this.descTime = (ExpandTextView) bindings[22];
        this.infoDate = (InfoView) bindings[20];
        this.infoGrade = (InfoView) bindings[11];
        this.infoPing = (InfoView) bindings[14];
        this.infoPrice = (InfoView) bindings[23];
        this.infoScore = (InfoView) bindings[15];
        this.infoSub = (InfoView) bindings[12];
        this.infoType = (InfoView) bindings[10];
        this.infoVersion = (InfoView) bindings[13];
        this.infoYaoqiu = (ExpandTextView) bindings[17];
        this.ivHead = (android.widget.ImageView) bindings[6];
        this.lab = (TextView) bindings[18];
        this.labTime = (TextView) bindings[21];
        this.llBottom = (LinearLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Sets this binding as the title bar's container, so the title bar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.titleBar);
        this.root = (LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping. setRootTag then stores this binding on the
        // root.
        this.root.setTag(null);
        this.rlContent = (RelativeLayout) bindings[5];
        this.tvAccept = (TextView) bindings[4];
        this.tvChat = (TextView) bindings[3];
        this.tvName = (TextView) bindings[7];
        this.tvSign = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.yaoqiuLab = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-invalidate bit. The title bar is invalidated
                // as well, so both levels are redone on the next pass.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts too, so this is true when either level is
        // dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other id is not observed and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id, so any change of the whole title bar sets bit 0x1
            // and returns true, which makes the base class request a rebind. Other field ids
            // return false and leave the flags alone.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            // Takes and clears this level's flags under the lock. Nothing in this layout reads
            // them afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this level's flags are cleared.
        executeBindingsOn(titleBar);
    }

    public static HomeFindStudentLongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeFindStudentLongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The lookup by layout id yields this class for this layout, which makes the cast valid.
        return (HomeFindStudentLongBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_find_student_long, root, attachToRoot, bindingComponent);
    }
    public static HomeFindStudentLongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeFindStudentLongBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_find_student_long, null, false), bindingComponent);
    }
    public static HomeFindStudentLongBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeFindStudentLongBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, including a null tag. The
        // exception text carries the tag it found.
        if (!"layout/home_find_student_long_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFindStudentLongBinding(bindingComponent, view);
    }
}
