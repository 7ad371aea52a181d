/*
 * Binds the course_pub_detail_head layout, a LinearLayout root with a background image and sixteen
 * id-tagged views for course grade, subject, times, price, audition details, type, student count,
 * description and record, to public final fields. The static table maps each id to a slot in a
 * 17-slot array that mapBindings fills from the view tree, and the constructor casts the slots.
 * There are no includes, variables or observed fields, so the dirty mask holds only one bit and
 * executeBindings just clears it.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CoursePubDetailHeadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TextView tvAuditionPrice;
    public final TextView tvAuditionTime;
    public final TextView tvCourseDesc;
    public final TextView tvCoursePrice;
    public final TextView tvCourseTime;
    public final TextView tvCourseTimes;
    public final TextView tvCourseType;
    public final ImageView ivCourseBg;
    public final LinearLayout llAuditionPrice;
    public final LinearLayout llAuditionTime;
    public final LinearLayout llRecord;
    public final LinearLayout llStudentCount;
    private final LinearLayout rootLayout;
    public final TextView tvOriginalPrice;
    public final TextView tvGrade;
    public final TextView tvStudentCount;
    public final TextView tvSubject;
    /**
     * Starts at -1 and is set to 0x1, the only bit used, by invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Several field names do not match their ids. For example, R.id.course_price goes to slot
        // 5 and is read as tvCoursePrice, and R.id.original_price goes to slot 6 and becomes
        // tvOriginalPrice. Look up the slot here rather than guessing from the field name.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_course_bg, 1);
        sViewsWithIds.put(R.id.tv_grade, 2);
        sViewsWithIds.put(R.id.tv_subject, 3);
        sViewsWithIds.put(R.id.course_times, 4);
        sViewsWithIds.put(R.id.course_price, 5);
        sViewsWithIds.put(R.id.original_price, 6);
        sViewsWithIds.put(R.id.course_time, 7);
        sViewsWithIds.put(R.id.ll_audition_time, 8);
        sViewsWithIds.put(R.id.audition_time, 9);
        sViewsWithIds.put(R.id.ll_audition_price, 10);
        sViewsWithIds.put(R.id.audition_price, 11);
        sViewsWithIds.put(R.id.course_type, 12);
        sViewsWithIds.put(R.id.ll_student_count, 13);
        sViewsWithIds.put(R.id.tv_student_count, 14);
        sViewsWithIds.put(R.id.course_desc, 15);
        sViewsWithIds.put(R.id.ll_record, 16);
    }

    public CoursePubDetailHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // Size 17 covers the root at 0 and the sixteen id slots 1 to 16.
        Object[] os = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        tvAuditionPrice = (TextView) os[11];
        tvAuditionTime = (TextView) os[9];
        tvCourseDesc = (TextView) os[15];
        tvCoursePrice = (TextView) os[5];
        tvCourseTime = (TextView) os[7];
        tvCourseTimes = (TextView) os[4];
        tvCourseType = (TextView) os[12];
        ivCourseBg = (ImageView) os[1];
        llAuditionPrice = (LinearLayout) os[10];
        llAuditionTime = (LinearLayout) os[8];
        llRecord = (LinearLayout) os[16];
        llStudentCount = (LinearLayout) os[13];
        rootLayout = (LinearLayout) os[0];
        // Slot 0 is the root view. Clearing its layout tag makes a repeated bind on it fail the
        // tag check.
        rootLayout.setTag(null);
        tvOriginalPrice = (TextView) os[6];
        tvGrade = (TextView) os[2];
        tvStudentCount = (TextView) os[14];
        tvSubject = (TextView) os[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id returns false, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    /**
     * Nothing is observed, so no change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the mask under the lock; with no expressions, no view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CoursePubDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates course_pub_detail_head under root and returns the binding.
     */
    public static CoursePubDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CoursePubDetailHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_pub_detail_head, root, attachToRoot, bindingComponent);
    }
    public static CoursePubDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflation that validates the root through bind.
     */
    public static CoursePubDetailHeadBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_pub_detail_head, null, false), bindingComponent);
    }
    public static CoursePubDetailHeadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CoursePubDetailHeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged layout/course_pub_detail_head_0, including one whose tag an earlier
        // bind cleared, throws before construction.
        if (!"layout/course_pub_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoursePubDetailHeadBinding(bindingComponent, view);
    }
}
