/*
 * Maps the agency_course_detail_head view tree onto typed fields. mapBindings fills a 17-slot
 * array with the root LinearLayout at 0 and sixteen views found by id at 1 to 16, and the
 * constructor casts each slot into its field. There are no includes, variables or observed fields,
 * so the dirty-flag methods only track whether a pass has run since the last invalidate. The one
 * flag bit, 0x1, is read and written under synchronized(this).
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AgencyCourseDetailHeadBinding extends ViewDataBinding {
    /**
     * Null because this layout has no include; mapBindings receives it as is.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id to slot pairs for slots 1 to 16, filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvCourseAuditionPrice;
    public final TextView tvCourseAuditionTime;
    public final TextView tvCourseCount;
    public final TextView tvCourseDesc;
    public final TextView tvCourseTime;
    public final TextView tvCourseTeacher;
    public final TextView tvCourseTimes;
    public final RelativeLayout rlInfoTeacher;
    public final ImageView ivCourseBg;
    public final ImageView ivTeacher;
    public final LinearLayout llTeacher;
    public final TextView tvGrade;
    public final TextView tvHouPrice;
    public final TextView tvPrice;
    public final TextView tvSubject;
    public final TextView tvTeacherName;
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public AgencyCourseDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        // The casts below depend on this slot order. For example, R.id.course_desc is registered
        // at 16, so tvCourseDesc reads bindings[16].
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tvCourseAuditionPrice = (TextView) bindings[11];
        this.tvCourseAuditionTime = (TextView) bindings[12];
        this.tvCourseCount = (TextView) bindings[13];
        this.tvCourseDesc = (TextView) bindings[16];
        // Slots are assigned by index, not in declaration order. R.id.course_teacher at 9 fills
        // tvCourseTeacher and R.id.course_time at 10 fills tvCourseTime.
        this.tvCourseTeacher = (TextView) bindings[9];
        this.tvCourseTime = (TextView) bindings[10];
        this.tvCourseTimes = (TextView) bindings[7];
        this.rlInfoTeacher = (RelativeLayout) bindings[2];
        this.ivCourseBg = (ImageView) bindings[1];
        this.ivTeacher = (ImageView) bindings[3];
        this.llTeacher = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on this root.
        this.rootLayout.setTag(null);
        this.tvGrade = (TextView) bindings[5];
        this.tvHouPrice = (TextView) bindings[14];
        this.tvPrice = (TextView) bindings[15];
        this.tvSubject = (TextView) bindings[6];
        this.tvTeacherName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no child binding, 0x1 is the whole-layout invalidate bit.
                mDirtyFlags = 0x1L;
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
        // No contained binding exists, so this binding's own flags alone decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        // The layout declares no variables; every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A pass here consists of resetting the flags under the lock, after which
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AgencyCourseDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyCourseDetailHeadBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.agency_course_detail_head, root, attachToRoot, bindingComponent);
    }
    public static AgencyCourseDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and attaches nowhere, then applies bind's tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.agency_course_detail_head, null, false), bindingComponent);
    }
    public static AgencyCourseDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views inflated from any other layout, or untagged ones, fail this check and throw with
        // their tag in the message.
        if (!"layout/agency_course_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyCourseDetailHeadBinding(bindingComponent, view);
    }
    static {
        // No setIncludes call precedes this, matching the null sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.iv_course_bg, 1);
        sViewsWithIds.put(cn.melvorio.R.id.info_teacher, 2);
        sViewsWithIds.put(cn.melvorio.R.id.iv_teacher, 3);
        sViewsWithIds.put(cn.melvorio.R.id.tv_teacher_name, 4);
        sViewsWithIds.put(cn.melvorio.R.id.tv_grade, 5);
        sViewsWithIds.put(cn.melvorio.R.id.tv_subject, 6);
        // The id course_times fills tvCourseTimes through slot 7; several ids here lack the tv_
        // prefix of their fields.
        sViewsWithIds.put(cn.melvorio.R.id.course_times, 7);
        sViewsWithIds.put(cn.melvorio.R.id.ll_teacher, 8);
        sViewsWithIds.put(cn.melvorio.R.id.course_teacher, 9);
        sViewsWithIds.put(cn.melvorio.R.id.course_time, 10);
        sViewsWithIds.put(cn.melvorio.R.id.course_audition_price, 11);
        sViewsWithIds.put(cn.melvorio.R.id.course_audition_time, 12);
        sViewsWithIds.put(cn.melvorio.R.id.course_count, 13);
        sViewsWithIds.put(cn.melvorio.R.id.tv_hou_price, 14);
        sViewsWithIds.put(cn.melvorio.R.id.tv_price, 15);
        sViewsWithIds.put(cn.melvorio.R.id.course_desc, 16);
    }
}
