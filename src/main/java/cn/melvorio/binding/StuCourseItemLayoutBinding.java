/*
 * Binds stu_course_item_layout: the root LinearLayout holds a SwipeLayout, and the constructor
 * exposes it along with its bottom row of two text views and a top RelativeLayout. That top block
 * has a course image, a status image and five text views, all reached through resource ids. The
 * layout has no includes, variables or observed fields, so there are no child bindings or change
 * callbacks. The only state is a single dirty bit, which invalidateAll sets and executeBindings
 * clears. The static factories inflate or check a view and then call the constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.daimajia.swipe.SwipeLayout;

public class StuCourseItemLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve ids fill slots 1 to 12 in layout order, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_del, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.iv_course, 6);
        sViewsWithIds.put(R.id.tv_course, 7);
        sViewsWithIds.put(R.id.tv_teacher, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.iv_status, 12);
    }

    public final ImageView ivCourse;
    public final ImageView ivStatus;
    public final LinearLayout llBottom;
    public final RelativeLayout rlTop;
    public final SwipeLayout swipeLayout;
    public final TextView tvCourse;
    public final TextView tvDate;
    public final TextView tvDel;
    public final TextView tvEdit;
    public final TextView tvNum;
    public final TextView tvTeacher;
    public final TextView tvTime;
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public StuCourseItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root plus the twelve ids. Each field below reads the slot that its
        // resource id was given above.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[6];
        this.ivStatus = (ImageView) bindings[12];
        this.llBottom = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its mapping tag cleared, because the other views are reached through
        // ids.
        this.rootLayout.setTag(null);
        this.rlTop = (RelativeLayout) bindings[5];
        this.swipeLayout = (SwipeLayout) bindings[1];
        this.tvCourse = (TextView) bindings[7];
        this.tvDate = (TextView) bindings[10];
        this.tvDel = (TextView) bindings[4];
        this.tvEdit = (TextView) bindings[3];
        this.tvNum = (TextView) bindings[9];
        this.tvTeacher = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit and schedules a rebind; the constructor relies on this to leave one
     * pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while the bit set by invalidateAll() has not been cleared by executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so false is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock. No views are written, so the pass only clears the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StuCourseItemLayoutBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil returns the binding for R.layout.stu_course_item_layout, which is why the
     * cast holds.
     */
    public static StuCourseItemLayoutBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StuCourseItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.stu_course_item_layout, root, attachToRoot, bindingComponent);
    }

    public static StuCourseItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and goes through bind for the tag check.
     */
    public static StuCourseItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_course_item_layout, null, false), bindingComponent);
    }

    public static StuCourseItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged with this layout's marker string; otherwise it throws a
     * RuntimeException naming the tag, which may be null.
     */
    public static StuCourseItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/stu_course_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuCourseItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
