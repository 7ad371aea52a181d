/*
 * Binds teacher_course_item_layout, a RelativeLayout root whose ten views with ids become public
 * fields: two images, two layouts and six text views. The static block numbers the ids 1 to 10,
 * mapBindings fills an 11-slot array from that table, and the constructor casts each slot. The
 * table, the array size and the casts must therefore change together. Both inflate routes reach
 * the constructor, one via DataBindingUtil and one via bind's tag check.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TeacherCourseItemLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flLeft;
    public final ImageView ivCourse;
    public final ImageView ivStatus;
    public final RelativeLayout rlTop;
    public final TextView tvActivie;
    public final TextView tvCount;
    public final TextView tvCourse;
    public final TextView tvMuch;
    public final TextView tvName;
    public final TextView tvTime;
    private final RelativeLayout mRootLayout;
    /**
     * Set to 1 during construction by invalidateAll and back to 0 by executeBindings; after
     * construction, these are the only values written.
     */
    private long mDirtyFlags = -1L;

    public TeacherCourseItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 10 (tv_much) is the highest, so the size is 11; slot 0 is the root RelativeLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.flLeft = (FrameLayout) bindings[2];
        this.ivCourse = (ImageView) bindings[3];
        this.ivStatus = (ImageView) bindings[9];
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rlTop = (RelativeLayout) bindings[1];
        this.tvActivie = (TextView) bindings[4];
        this.tvCount = (TextView) bindings[8];
        this.tvCourse = (TextView) bindings[5];
        this.tvMuch = (TextView) bindings[10];
        this.tvName = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static TeacherCourseItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherCourseItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_course_item_layout, root, attachToRoot, bindingComponent);
    }

    public static TeacherCourseItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind, which must find this layout's tag
        // on it before the constructor runs.
        return bind(inflater.inflate(R.layout.teacher_course_item_layout, null, false), bindingComponent);
    }

    public static TeacherCourseItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag ends in a RuntimeException naming the tag found.
        if (!"layout/teacher_course_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeacherCourseItemLayoutBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // invalidateAll sets the flag before requesting a rebind, so by the time executeBindings
        // runs there is a nonzero value to clear.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so any id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.mDirtyFlags;
            // The flags are copied and zeroed under the lock. No view is changed, so the pass only
            // ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.fl_left, 2);
        sViewsWithIds.put(R.id.iv_course, 3);
        sViewsWithIds.put(R.id.tv_activie, 4);
        sViewsWithIds.put(R.id.tv_course, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_count, 8);
        sViewsWithIds.put(R.id.iv_status, 9);
        sViewsWithIds.put(R.id.tv_much, 10);
    }
}
