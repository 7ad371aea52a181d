/*
 * Binds the course_item_layout layout: a LinearLayout root, a SwipeLayout, a bottom bar with edit
 * and delete labels, and a top row with course image, name, time and status views. The static id
 * table tells mapBindings which of 14 array slots each view fills, and the constructor casts each
 * field from its slot. With no includes, variables or observed fields, the dirty mask has one bit,
 * and executeBindings only clears it.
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

public class CourseItemLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivCourse;
    public final ImageView ivStatus;
    public final LinearLayout llBottom;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlTop;
    public final SwipeLayout swipeLayout;
    public final TextView tvCourse;
    public final TextView tvCoursename;
    public final TextView tvDateTime;
    public final TextView tvDel;
    public final TextView tvEdit;
    public final TextView tvPeopleOrTime;
    public final TextView tvPubTime;
    public final TextView tvRefresh;
    /**
     * Initial -1 is narrowed to 0x1, the only bit used, by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so null.
        sIncludes = null;
        // Ids and their slots. R.id.swipe goes to 1 and is exposed as swipeLayout; R.id.iv_status
        // goes to 13. Each slot must be unique and less than the array size of 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe, 1);
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_del, 4);
        sViewsWithIds.put(R.id.rl_top, 5);
        sViewsWithIds.put(R.id.iv_course, 6);
        sViewsWithIds.put(R.id.tv_course, 7);
        sViewsWithIds.put(R.id.tv_pub_time, 8);
        sViewsWithIds.put(R.id.tv_coursename, 9);
        sViewsWithIds.put(R.id.tv_people_or_time, 10);
        sViewsWithIds.put(R.id.tv_date_time, 11);
        sViewsWithIds.put(R.id.tv_refresh, 12);
        sViewsWithIds.put(R.id.iv_status, 13);
    }

    public CourseItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // The 14 slots are the root at 0 plus thirteen id slots.
        Object[] os = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        ivCourse = (ImageView) os[6];
        ivStatus = (ImageView) os[13];
        llBottom = (LinearLayout) os[2];
        rootLayout = (LinearLayout) os[0];
        // Slot 0 is the root; clearing its layout tag means this view cannot pass bind's tag check
        // again.
        rootLayout.setTag(null);
        rlTop = (RelativeLayout) os[5];
        swipeLayout = (SwipeLayout) os[1];
        tvCourse = (TextView) os[7];
        tvCoursename = (TextView) os[9];
        tvDateTime = (TextView) os[11];
        tvDel = (TextView) os[4];
        tvEdit = (TextView) os[3];
        tvPeopleOrTime = (TextView) os[10];
        tvPubTime = (TextView) os[8];
        tvRefresh = (TextView) os[12];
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
     * True until executeBindings consumes the bit.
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
     * Every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    /**
     * Nothing is observed, so every change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reads and zeroes the mask under the lock; no view is updated because the layout has no
     * expressions.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CourseItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates course_item_layout, optionally attaches it to root, and returns its
     * binding.
     */
    public static CourseItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseItemLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_item_layout, root, attachToRoot, bindingComponent);
    }
    public static CourseItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflation that passes through bind's tag check.
     */
    public static CourseItemLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_item_layout, null, false), bindingComponent);
    }
    public static CourseItemLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseItemLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/course_item_layout_0 is accepted. Anything else, including a
        // null tag after a prior bind, throws a RuntimeException.
        if (!"layout/course_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseItemLayoutBinding(bindingComponent, view);
    }
}
