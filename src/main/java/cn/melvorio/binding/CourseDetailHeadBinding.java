/*
 * Binds the course_detail_head layout, which has sixteen mapped views. Eleven are TextViews for
 * grade, subject, times, prices, type, student count and description, and five are LinearLayout
 * rows. The binding has no variables or observed fields. It exposes the views for callers to fill
 * in and tracks only a dirty flag, set by invalidateAll and cleared by executeBindings. Instances
 * come from the inflate or bind overloads, each ending in the constructor.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseDetailHeadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow this table, not the field order; for example, R.id.course_times is
        // slot 4 and R.id.course_time is slot 7, two separate TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_grade, 1);
        sViewsWithIds.put(R.id.tv_subject, 2);
        sViewsWithIds.put(R.id.ll_total_times, 3);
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
        // Slot 16 is the highest, so mapBindings is given an array size of 17.
        sViewsWithIds.put(R.id.ll_record, 16);
    }

    public final TextView auditionPrice;
    public final TextView auditionTime;
    public final TextView courseDesc;
    public final TextView coursePrice;
    public final TextView courseTime;
    /**
     * courseTimes (R.id.course_times) is a different view from courseTime (R.id.course_time).
     */
    public final TextView courseTimes;
    public final TextView courseType;
    public final LinearLayout llAuditionPrice;
    public final LinearLayout llAuditionTime;
    public final LinearLayout llRecord;
    public final LinearLayout llStudentCount;
    public final LinearLayout llTotalTimes;
    private final LinearLayout rootLayout;
    /**
     * Holds the view with id R.id.original_price, from slot 6.
     */
    public final TextView originalPrice;
    public final TextView tvGrade;
    public final TextView tvStudentCount;
    public final TextView tvSubject;
    /**
     * All bits are set until the constructor body runs invalidateAll, which writes 1.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.auditionPrice = (TextView) bindings[11];
        this.auditionTime = (TextView) bindings[9];
        this.courseDesc = (TextView) bindings[15];
        this.coursePrice = (TextView) bindings[5];
        this.courseTime = (TextView) bindings[7];
        this.courseTimes = (TextView) bindings[4];
        this.courseType = (TextView) bindings[12];
        this.llAuditionPrice = (LinearLayout) bindings[10];
        this.llAuditionTime = (LinearLayout) bindings[8];
        this.llRecord = (LinearLayout) bindings[16];
        this.llStudentCount = (LinearLayout) bindings[13];
        this.llTotalTimes = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag after mapping, so bind rejects this view if it is passed in
        // again.
        this.rootLayout.setTag(null);
        this.originalPrice = (TextView) bindings[6];
        this.tvGrade = (TextView) bindings[1];
        this.tvStudentCount = (TextView) bindings[14];
        this.tvSubject = (TextView) bindings[2];

        // Links the binding to the root view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock so it cannot interleave with the reset in
            // executeBindings; a rebind is then requested.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout binds no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flag in one locked step and updates no views, so callers set the
        // view contents themselves.
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static CourseDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseDetailHeadBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_detail_head, root, attachToRoot, bindingComponent);
    }

    public static CourseDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailHeadBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.course_detail_head, null, false), bindingComponent);
    }

    public static CourseDetailHeadBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailHeadBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException whose message shows the tag.
        if (!"layout/course_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseDetailHeadBinding(bindingComponent, view);
    }
}
