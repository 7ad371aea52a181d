/*
 * Maps an inflated agency_audition_layout view tree onto typed fields. mapBindings fills a 28-slot
 * array with the root LinearLayout in slot 0, the included title bar binding in slot 1 and 26
 * views found by id in slots 2 to 27. The constructor then casts each slot into its field. No
 * variables or expressions are bound, so a binding pass only clears dirty bits and runs the title
 * bar's bindings. mDirtyFlags is read and written under synchronized(this), with 0x2 for a full
 * invalidate and 0x1 for a title bar change. invalidateAll, hasPendingBindings and executeBindings
 * each consult the title bar after their own state.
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
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

public class AgencyAuditionLayoutBinding extends ViewDataBinding {
    /**
     * 28 matches the slot count passed to mapBindings; the only include, title_bar, is registered
     * in the static block.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(28);
    /**
     * Filled in the static block with R.id to slot pairs for slots 2 to 27.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditText etContent;
    public final RelativeLayout rlInfoDate;
    public final RelativeLayout rlInfoGrade;
    public final RelativeLayout rlInfoSubject;
    public final RelativeLayout rlInfoTime;
    public final ImageView ivStatus;
    public final ImageView ivStatus1;
    public final ImageView ivStatus2;
    public final ImageView ivStatus3;
    public final TextView lineInfo;
    public final LinearLayout llMenu;
    public final Space spaceLab;
    public final Space spaceInfo1;
    public final Space spaceInfo2;
    public final Space spaceInfo3;
    public final TextView tvFinalPrice;
    public final TextView tvInfo;
    public final TextView tvInfo1;
    public final TextView tvInfo2;
    public final TextView tvInfo3;
    public final TextView tvLab;
    public final TextView tvLab1;
    public final TextView tvLab2;
    public final TextView tvLab3;
    public final TextView tvSubmit;
    public final View viewLine;
    public final TitleBarBinding titleBar;
    /**
     * Slot 0, kept private; callers reach the tree through getRoot of the base class.
     */
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public AgencyAuditionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, which onFieldChange treats as the title bar.
        super(bindingComponent, root, 1);
        // Slots come out in the order fixed by sViewsWithIds, not in field declaration order. For
        // example, R.id.et_content is put at 23, so etContent reads bindings[23].
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // If an id's slot in the static block changes, the matching index and cast here must
        // change with it, or a field gets the wrong view or a ClassCastException.
        this.etContent = (EditText) bindings[23];
        // Field names do not always mirror ids: R.id.info_date maps to slot 13, which fills
        // rlInfoDate; R.id.info_grade at slot 2 fills rlInfoGrade.
        this.rlInfoDate = (RelativeLayout) bindings[13];
        this.rlInfoGrade = (RelativeLayout) bindings[2];
        this.rlInfoSubject = (RelativeLayout) bindings[8];
        this.rlInfoTime = (RelativeLayout) bindings[18];
        this.ivStatus = (ImageView) bindings[21];
        this.ivStatus1 = (ImageView) bindings[5];
        this.ivStatus2 = (ImageView) bindings[11];
        this.ivStatus3 = (ImageView) bindings[16];
        this.lineInfo = (TextView) bindings[7];
        this.llMenu = (LinearLayout) bindings[25];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this same root view.
        this.rootLayout.setTag(null);
        this.spaceLab = (Space) bindings[20];
        // R.id.space1 sits at slot 4 and becomes spaceInfo1; spaceInfo2 and spaceInfo3 come from
        // space2 and space3 at slots 10 and 15.
        this.spaceInfo1 = (Space) bindings[4];
        this.spaceInfo2 = (Space) bindings[10];
        this.spaceInfo3 = (Space) bindings[15];
        // Slot 26 comes from R.id.tv_finalprice.
        this.tvFinalPrice = (TextView) bindings[26];
        this.tvInfo = (TextView) bindings[22];
        this.tvInfo1 = (TextView) bindings[6];
        this.tvInfo2 = (TextView) bindings[12];
        this.tvInfo3 = (TextView) bindings[17];
        this.tvLab = (TextView) bindings[19];
        this.tvLab1 = (TextView) bindings[3];
        this.tvLab2 = (TextView) bindings[9];
        this.tvLab3 = (TextView) bindings[14];
        this.tvSubmit = (TextView) bindings[27];
        this.viewLine = (View) bindings[24];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Must follow the titleBar assignment, since it registers that binding as this one's child
        // so its changes and bindings flow through here.
        setContainedBinding(titleBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any pending 0x1 because a full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        // Propagates the full invalidate to the child, which keeps its own flags.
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
        // Pending work in the title bar counts as pending here, even when this binding's flags are
        // 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        // No variables exist in this layout, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field, the title bar; other ids return false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Only field id 0 sets 0x1; a call with another field id changes nothing
                        // and returns false, so no rebind is scheduled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags in one locked step lets changes that arrive after it set
        // new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }
    public static AgencyAuditionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyAuditionLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true; the cast holds because the layout id
        // names this binding's layout.
        return (AgencyAuditionLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.agency_audition_layout, root, attachToRoot, bindingComponent);
    }
    public static AgencyAuditionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyAuditionLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the result is detached, and bind still checks the root tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.agency_audition_layout, null, false), bindingComponent);
    }
    public static AgencyAuditionLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyAuditionLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals(null) is false, and throws with "null" in the
        // message.
        if (!"layout/agency_audition_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyAuditionLayoutBinding(bindingComponent, view);
    }
    static {
        // The title_bar include inside slot 0 is bound into slot 1 from R.layout.title_bar.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.info_grade, 2);
        sViewsWithIds.put(cn.melvorio.R.id.tv_lab1, 3);
        sViewsWithIds.put(cn.melvorio.R.id.space1, 4);
        sViewsWithIds.put(cn.melvorio.R.id.iv_status1, 5);
        sViewsWithIds.put(cn.melvorio.R.id.tv_info1, 6);
        sViewsWithIds.put(cn.melvorio.R.id.line_info, 7);
        sViewsWithIds.put(cn.melvorio.R.id.info_subject, 8);
        sViewsWithIds.put(cn.melvorio.R.id.tv_lab2, 9);
        sViewsWithIds.put(cn.melvorio.R.id.space2, 10);
        sViewsWithIds.put(cn.melvorio.R.id.iv_status2, 11);
        sViewsWithIds.put(cn.melvorio.R.id.tv_info2, 12);
        sViewsWithIds.put(cn.melvorio.R.id.info_date, 13);
        sViewsWithIds.put(cn.melvorio.R.id.tv_lab3, 14);
        sViewsWithIds.put(cn.melvorio.R.id.space3, 15);
        sViewsWithIds.put(cn.melvorio.R.id.iv_status3, 16);
        sViewsWithIds.put(cn.melvorio.R.id.tv_info3, 17);
        sViewsWithIds.put(cn.melvorio.R.id.info_time, 18);
        sViewsWithIds.put(cn.melvorio.R.id.tv_lab, 19);
        sViewsWithIds.put(cn.melvorio.R.id.space, 20);
        sViewsWithIds.put(cn.melvorio.R.id.iv_status, 21);
        sViewsWithIds.put(cn.melvorio.R.id.tv_info, 22);
        sViewsWithIds.put(cn.melvorio.R.id.et_content, 23);
        sViewsWithIds.put(cn.melvorio.R.id.view_line, 24);
        sViewsWithIds.put(cn.melvorio.R.id.ll_menu, 25);
        sViewsWithIds.put(cn.melvorio.R.id.tv_finalprice, 26);
        sViewsWithIds.put(cn.melvorio.R.id.tv_submit, 27);
    }
}
