/*
 * Binds the long variant of the teacher accept header: thirteen views found by id, plus the root
 * linear layout. The constructor places them into a fourteen-slot array, casts each slot into a
 * public field, replaces the root's marker tag with a link to this binding, and calls
 * invalidateAll. With no variables and no observed fields, the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under the object lock. The static inflate and bind
 * helpers are the ways to get an instance.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

import com.lcodecore.extextview.ExpandTextView;

public class TeacherAcceptHeadLongBinding extends android.databinding.ViewDataBinding {

    /**
     * No includes in this layout, so this stays null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. Slot numbers run 1 to 13 in the order the ids are added, with
     * 0 held for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ExpandTextView descInfo;
    public final InfoView infoDate;
    public final InfoView infoGrade;
    public final RelativeLayout infoMedesc;
    public final InfoView infoOrderTeacher;
    public final InfoView infoPing;
    public final InfoView infoPrice;
    public final InfoView infoScore;
    public final InfoView infoSub;
    public final InfoView infoTime;
    public final InfoView infoVersion;
    public final InfoView infoYaoqiu;
    public final TextView label;
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1;

    public TeacherAcceptHeadLongBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields; onFieldChange therefore has no cases.
        super(bindingComponent, root, 0);
        // The 14 must cover the root plus all thirteen ids. An index here that disagrees with the
        // table below would cast the wrong view and throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[9];
        this.infoDate = (InfoView) bindings[10];
        this.infoGrade = (InfoView) bindings[1];
        // Slot 7 comes from R.id.info_medesc, a RelativeLayout rather than an InfoView.
        this.infoMedesc = (RelativeLayout) bindings[7];
        this.infoOrderTeacher = (InfoView) bindings[13];
        this.infoPing = (InfoView) bindings[4];
        this.infoPrice = (InfoView) bindings[12];
        this.infoScore = (InfoView) bindings[5];
        this.infoSub = (InfoView) bindings[2];
        this.infoTime = (InfoView) bindings[11];
        this.infoVersion = (InfoView) bindings[3];
        this.infoYaoqiu = (InfoView) bindings[6];
        // Slot 8 is filled by the view whose id is lab.
        this.label = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is no longer needed after mapping and is cleared.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view itself.
        setRootTag(root);
        // Runs last so every field is set before a rebind is requested.
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_grade, 1);
        sViewsWithIds.put(R.id.info_sub, 2);
        sViewsWithIds.put(R.id.info_version, 3);
        sViewsWithIds.put(R.id.info_ping, 4);
        sViewsWithIds.put(R.id.info_score, 5);
        sViewsWithIds.put(R.id.info_yaoqiu, 6);
        sViewsWithIds.put(R.id.info_medesc, 7);
        sViewsWithIds.put(R.id.lab, 8);
        sViewsWithIds.put(R.id.desc_info, 9);
        sViewsWithIds.put(R.id.info_date, 10);
        sViewsWithIds.put(R.id.info_time, 11);
        sViewsWithIds.put(R.id.info_price, 12);
        sViewsWithIds.put(R.id.info_order_teacher, 13);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used; invalidation always sets it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any nonzero flag; there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is unknown here and yields false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock. Nothing is bound to the
            // views, so clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TeacherAcceptHeadLongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherAcceptHeadLongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TeacherAcceptHeadLongBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.teacheraccept_head_long, root, attachToRoot, bindingComponent);
    }
    public static TeacherAcceptHeadLongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherAcceptHeadLongBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.teacheraccept_head_long, null, false), bindingComponent);
    }
    public static TeacherAcceptHeadLongBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherAcceptHeadLongBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal "layout/teacheraccept_head_long_0" exactly. A view without a tag
        // throws with "null" in the message.
        if (!"layout/teacheraccept_head_long_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherAcceptHeadLongBinding(bindingComponent, view);
    }
}
