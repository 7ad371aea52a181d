/*
 * Gives typed access to the eight id-bearing views of the course_ware_item layout: a top
 * RelativeLayout, an image, and text views for course, course name, description, edit, delete and
 * time. One mapBindings pass fills a nine-slot array that the constructor reads by index, after
 * which the root tag is cleared, the binding is attached to the root and invalidateAll schedules a
 * pass. With no variables or observed fields, the pass only resets mDirtyFlags.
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

public class CourseWareItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_course, 2);
        sViewsWithIds.put(R.id.tv_course, 3);
        sViewsWithIds.put(R.id.tv_coursename, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_edit, 6);
        sViewsWithIds.put(R.id.tv_del, 7);
        // tv_time takes slot 8, the largest index, so mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.tv_time, 8);
    }
    // views
    public final ImageView ivCourse;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlTop;
    public final TextView tvCourse;
    public final TextView tvCoursename;
    public final TextView tvDel;
    public final TextView tvDesc;
    public final TextView tvEdit;
    public final TextView tvTime;

    private long mDirtyFlags = -1;
    public CourseWareItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[2];
        // Slot 0 holds the root passed in, here a LinearLayout; a root of another type would make
        // this cast throw.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlTop = (RelativeLayout) bindings[1];
        this.tvCourse = (TextView) bindings[3];
        this.tvCoursename = (TextView) bindings[4];
        this.tvDel = (TextView) bindings[7];
        this.tvDesc = (TextView) bindings[5];
        this.tvEdit = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 0x1 rather than ORed; with a single flag the two give the same result.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No case labels, so any variable id, including one valid for another layout's binding,
        // returns false.
        switch(variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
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
        // Taken under the lock so it cannot interleave with invalidateAll setting the flags from
        // another thread.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static CourseWareItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWareItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseWareItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_ware_item, root, attachToRoot, bindingComponent);
    }
    public static CourseWareItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWareItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Unlike the four-argument overload, this path never attaches to a parent; the root is
        // then checked by bind.
        return bind(inflater.inflate(R.layout.course_ware_item, null, false), bindingComponent);
    }
    public static CourseWareItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWareItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names this layout and index 0; any other view, or a null tag, triggers
        // the RuntimeException.
        if (!"layout/course_ware_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseWareItemBinding(bindingComponent, view);
    }
}
