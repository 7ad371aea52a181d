/*
 * Binds the teacher accept header layout to typed fields: eleven views found by id, plus the root
 * linear layout. The constructor fills a twelve-slot array, casts each slot to its field, swaps
 * the root's marker tag for a link to this binding, and marks the binding dirty. No variables or
 * observed fields exist, so executeBindings only clears mDirtyFlags and writes nothing to the
 * views. Instances come from the static inflate and bind helpers, which all reach the constructor.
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

public class TeacherAcceptHeadBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the array from mapBindings. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ExpandTextView descInfo;
    public final InfoView infoDate;
    public final RelativeLayout infoDesc;
    public final InfoView infoGrade;
    public final InfoView infoOrderTeacher;
    public final InfoView infoPrice;
    public final InfoView infoPro;
    public final InfoView infoSub;
    public final InfoView infoTime;
    public final InfoView infoYaoqiu;
    public final TextView label;
    private final LinearLayout rootLayout;
    /**
     * All bits set at start, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    public TeacherAcceptHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Twelve slots: the root at 0 plus the eleven ids at 1 to 11. A wrong count or index would
        // make a cast below fail or pick the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[6];
        this.infoDate = (InfoView) bindings[8];
        this.infoDesc = (RelativeLayout) bindings[4];
        this.infoGrade = (InfoView) bindings[1];
        this.infoOrderTeacher = (InfoView) bindings[11];
        this.infoPrice = (InfoView) bindings[10];
        this.infoPro = (InfoView) bindings[3];
        this.infoSub = (InfoView) bindings[2];
        this.infoTime = (InfoView) bindings[9];
        this.infoYaoqiu = (InfoView) bindings[7];
        this.label = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_grade, 1);
        sViewsWithIds.put(R.id.info_sub, 2);
        sViewsWithIds.put(R.id.info_pro, 3);
        sViewsWithIds.put(R.id.info_desc, 4);
        // The view with id lab fills the field named label.
        sViewsWithIds.put(R.id.lab, 5);
        sViewsWithIds.put(R.id.desc_info, 6);
        sViewsWithIds.put(R.id.info_yaoqiu, 7);
        sViewsWithIds.put(R.id.info_date, 8);
        sViewsWithIds.put(R.id.info_time, 9);
        sViewsWithIds.put(R.id.info_price, 10);
        sViewsWithIds.put(R.id.info_order_teacher, 11);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, since nothing else can mark this binding dirty.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so false is returned for every id.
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
            // Reads and clears under the lock; after this, hasPendingBindings reports false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static TeacherAcceptHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Going through DataBindingUtil lets the view be attached to root when attachToRoot is true.
     */
    public static TeacherAcceptHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TeacherAcceptHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.teacheraccept_head, root, attachToRoot, bindingComponent);
    }
    public static TeacherAcceptHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherAcceptHeadBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then sends the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.teacheraccept_head, null, false), bindingComponent);
    }
    public static TeacherAcceptHeadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherAcceptHeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/teacheraccept_head_0" is accepted. A missing tag also
        // fails, because the literal is the receiver of equals.
        if (!"layout/teacheraccept_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherAcceptHeadBinding(bindingComponent, view);
    }
}
