/*
 * Wraps the teacher_pub_one view tree and exposes two ImageViews, nine InfoView rows, an agreement
 * TextView and a button, each mapped into a fixed slot by the constructor. The layout has no
 * includes and no variables. The dirty-flag cycle therefore only records that a first bind is due,
 * and executeBindings clears it without setting any view. Callers create instances through
 * inflate, or through bind on a view whose root tag matches this layout.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

public class TeacherPubOneBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 13 hold the views with ids; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnPub;
    public final InfoView infoAudition;
    public final InfoView infoAuditionPrice;
    public final InfoView infoCourse;
    public final InfoView infoDate;
    public final InfoView infoDesc;
    public final InfoView infoFreeTime;
    public final InfoView infoGrade;
    public final InfoView infoPrice;
    public final InfoView infoSub;
    public final ImageView ivBg;
    public final ImageView ivClick;
    private final LinearLayout rootLayout;
    public final TextView tvPubAgreement;
    /**
     * Only bit 0 is used, as the full-invalidation mark. The starting value -1 is replaced by 1 in
     * the constructor.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_click, 2);
        sViewsWithIds.put(R.id.info_course, 3);
        sViewsWithIds.put(R.id.info_grade, 4);
        sViewsWithIds.put(R.id.info_sub, 5);
        sViewsWithIds.put(R.id.info_price, 6);
        sViewsWithIds.put(R.id.info_date, 7);
        sViewsWithIds.put(R.id.info_desc, 8);
        sViewsWithIds.put(R.id.info_audition, 9);
        sViewsWithIds.put(R.id.info_audition_price, 10);
        sViewsWithIds.put(R.id.info_free_time, 11);
        sViewsWithIds.put(R.id.tv_pub_agreement, 12);
        sViewsWithIds.put(R.id.btn_pub, 13);
    }

    public TeacherPubOneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // Fourteen slots, 0 to 13, one per field plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        btnPub = (Button) bindings[13];
        infoAudition = (InfoView) bindings[9];
        infoAuditionPrice = (InfoView) bindings[10];
        infoCourse = (InfoView) bindings[3];
        infoDate = (InfoView) bindings[7];
        infoDesc = (InfoView) bindings[8];
        infoFreeTime = (InfoView) bindings[11];
        infoGrade = (InfoView) bindings[4];
        infoPrice = (InfoView) bindings[6];
        infoSub = (InfoView) bindings[5];
        ivBg = (ImageView) bindings[1];
        ivClick = (ImageView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tvPubAgreement = (TextView) bindings[12];
        setRootTag(root);
        // Called after every field is set, marking the binding dirty so the first rebind gets
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single used bit; nothing contained needs invalidating here.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while the flag word is non-zero, which lasts from construction or
            // invalidateAll until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this returns false for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change report is declined with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; with no expressions or includes, clearing
        // them is all a rebind does.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static TeacherPubOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherPubOneBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_pub_one,
                root, attachToRoot, bindingComponent);
    }

    public static TeacherPubOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.teacher_pub_one, null, false), bindingComponent);
    }

    public static TeacherPubOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A wrong or null tag on the view throws a RuntimeException, so only this layout's root
        // can be wrapped.
        if (!"layout/teacher_pub_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherPubOneBinding(bindingComponent, view);
    }
}
