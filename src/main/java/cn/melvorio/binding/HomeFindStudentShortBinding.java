/*
 * Binds the home_find_student_short resource: a LinearLayout root, an included title_bar layout
 * and 22 views with ids, exposed as public fields. The title bar is owned as a TitleBarBinding.
 * Invalidation, pending checks and executeBindings all cascade into it, and its change notices
 * arrive via onFieldChange as local field 0. With no variables declared, the flag word records
 * only a full invalidation (0x2) or a title-bar change (0x1). Callers build instances through the
 * inflate overloads or through bind, which checks the root's tag first.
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

public class HomeFindStudentShortBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Uses 24 slots, the same count as mapBindings. The root in slot 0 has one include tagged
        // title_bar, which is assigned slot 1 and the title_bar layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 2 to 23. Root plus include plus these 22 views make the 24 slots
        // requested in the constructor.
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
        sViewsWithIds.put(cn.melvorio.R.id.info_pro, 13);
        sViewsWithIds.put(cn.melvorio.R.id.tv_lab_spe, 14);
        sViewsWithIds.put(cn.melvorio.R.id.pro_info, 15);
        sViewsWithIds.put(cn.melvorio.R.id.lab, 16);
        sViewsWithIds.put(cn.melvorio.R.id.desc_info, 17);
        sViewsWithIds.put(cn.melvorio.R.id.yaoqiu_lab, 18);
        sViewsWithIds.put(cn.melvorio.R.id.info_yaoqiu, 19);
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
    public final InfoView infoPrice;
    /**
     * This one is a RelativeLayout, unlike the InfoView fields around it.
     */
    public final RelativeLayout infoPro;
    public final InfoView infoSub;
    public final InfoView infoType;
    public final ExpandTextView infoYaoqiu;
    public final ImageView ivHead;
    public final TextView lab;
    public final TextView labTime;
    public final LinearLayout llBottom;
    public final ExpandTextView proInfo;
    public final RelativeLayout rlContent;
    /**
     * This holds the child binding of the included layout, taken from slot 1, rather than a view.
     */
    public final TitleBarBinding titleBar;
    public final TextView tvAccept;
    public final TextView tvChat;
    public final TextView tvLabSpe;
    public final TextView tvName;
    public final TextView tvSign;
    public final TextView tvTime;
    public final TextView yaoqiuLab;
    private final LinearLayout root;
    /**
     * Bit 0x2 is set by invalidateAll and bit 0x1 by a title-bar change. -1 starts with every bit
     * pending.
     */
    private long mDirtyFlags = -1L;

    public HomeFindStudentShortBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field is observed, the title bar, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills 24 slots in a single pass over the view tree. The casts below depend on each index
        // agreeing with the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[17];
        this.descTime = (ExpandTextView) bindings[22];
        this.infoDate = (InfoView) bindings[20];
        this.infoGrade = (InfoView) bindings[11];
        this.infoPrice = (InfoView) bindings[23];
        this.infoPro = (RelativeLayout) bindings[13];
        this.infoSub = (InfoView) bindings[12];
        this.infoType = (InfoView) bindings[10];
        this.infoYaoqiu = (ExpandTextView) bindings[19];
        this.ivHead = (android.widget.ImageView) bindings[6];
        this.lab = (TextView) bindings[16];
        this.labTime = (TextView) bindings[21];
        this.llBottom = (LinearLayout) bindings[2];
        this.proInfo = (ExpandTextView) bindings[15];
        this.rlContent = (RelativeLayout) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so its rebind requests go through this
        // binding.
        setContainedBinding(this.titleBar);
        this.tvAccept = (TextView) bindings[4];
        this.tvChat = (TextView) bindings[3];
        this.tvLabSpe = (TextView) bindings[14];
        this.tvName = (TextView) bindings[7];
        this.tvSign = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.yaoqiuLab = (TextView) bindings[18];
        this.root = (LinearLayout) bindings[0];
        // Removes the marker tag once mapping has consumed it, before setRootTag links this
        // binding to the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full invalidation and invalidates the included binding too, so neither
                // level keeps stale state.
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
        // Also reports pending work if only the title bar is dirty.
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
        // Only local field 0, the title bar, is observed. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all id. It sets bit 0x1 and returns true so a rebind
            // follows. Other ids change nothing and return false.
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
            // Reads and zeroes the flags under the lock. Nothing in this layout consumes them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Then lets the included binding run its own pending work.
        executeBindingsOn(titleBar);
    }

    public static HomeFindStudentShortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeFindStudentShortBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the binding class from this layout id.
        return (HomeFindStudentShortBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_find_student_short, root, attachToRoot, bindingComponent);
    }
    public static HomeFindStudentShortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeFindStudentShortBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag via bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_find_student_short, null, false), bindingComponent);
    }
    public static HomeFindStudentShortBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeFindStudentShortBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including one with a null tag, throws
        // RuntimeException.
        if (!"layout/home_find_student_short_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFindStudentShortBinding(bindingComponent, view);
    }
}
