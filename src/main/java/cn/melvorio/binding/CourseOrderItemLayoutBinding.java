/*
 * Binds the course_order_item_layout layout: a LinearLayout root, a SwipeLayout, a bottom bar with
 * edit and delete labels, and a top row with course image, name, number, date, time and status
 * views. mapBindings fills 14 slots from the view tree using the static id table. The constructor
 * casts each public field from its slot. No includes, variables or observed fields exist, so the
 * binding only tracks and clears one dirty bit.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.daimajia.swipe.SwipeLayout;

public class CourseOrderItemLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivCourse;
    public final ImageView ivStatus;
    public final LinearLayout llBottom;
    public final LinearLayout llBottomNew;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlTop;
    public final SwipeLayout swipeLayout;
    public final TextView tvCourse;
    public final TextView tvCoursename;
    public final TextView tvCoursenumber;
    public final TextView tvDate;
    public final TextView tvDel;
    public final TextView tvEdit;
    public final TextView tvTime;
    /**
     * Only bit 0x1 is used. The initial -1 becomes 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts.
        sIncludes = null;
        // Slot assignments for mapBindings. R.id.ll_bottom_new goes to 10, read as llBottomNew;
        // R.id.swipe goes to 1, read as swipeLayout. Slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_del, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.iv_course, 6);
        sViewsWithIds.put(R.id.tv_course, 7);
        sViewsWithIds.put(R.id.tv_coursename, 8);
        sViewsWithIds.put(R.id.tv_coursenumber, 9);
        sViewsWithIds.put(R.id.ll_bottom_new, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.iv_status, 13);
    }

    public CourseOrderItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields.
        super(bindingComponent, root, 0);
        // Array size 14 covers the root and slots 1 to 13 from the table above.
        Object[] os = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        ivCourse = (ImageView) os[6];
        ivStatus = (ImageView) os[13];
        llBottom = (LinearLayout) os[2];
        llBottomNew = (LinearLayout) os[10];
        rootLayout = (LinearLayout) os[0];
        // os[0] is the root. With its layout tag gone, a second bind on this view throws.
        rootLayout.setTag(null);
        rlTop = (RelativeLayout) os[5];
        swipeLayout = (SwipeLayout) os[1];
        tvCourse = (TextView) os[7];
        tvCoursename = (TextView) os[8];
        tvCoursenumber = (TextView) os[9];
        tvDate = (TextView) os[11];
        tvDel = (TextView) os[4];
        tvEdit = (TextView) os[3];
        tvTime = (TextView) os[12];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while bit 0x1 is still set.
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
     * No variable is declared, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    /**
     * No observed fields, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only swaps the mask to zero under the lock; there are no expressions to apply to views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CourseOrderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and yields the binding for its root.
     */
    public static CourseOrderItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseOrderItemLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_order_item_layout, root, attachToRoot, bindingComponent);
    }
    public static CourseOrderItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then goes through bind.
     */
    public static CourseOrderItemLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_order_item_layout, null, false), bindingComponent);
    }
    public static CourseOrderItemLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseOrderItemLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag is exactly layout/course_order_item_layout_0, so a foreign
        // or already bound view is refused.
        if (!"layout/course_order_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseOrderItemLayoutBinding(bindingComponent, view);
    }
}
