/*
 * Holds typed references to the course_work_item layout's RelativeLayout root and four id-bearing
 * views, an image and three text views, resolved by one mapBindings pass. Construction, through
 * inflate or bind, assigns the fields by slot, clears the root tag, attaches the binding to the
 * root and calls invalidateAll. No variables or observed fields exist, so each pass only resets
 * mDirtyFlags.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseWorkItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_course, 1);
        sViewsWithIds.put(R.id.tv_people, 2);
        sViewsWithIds.put(R.id.tv_course, 3);
        // tv_coursename lands in slot 4 and becomes tvCourseName; slot 3 holds tvCourse.
        sViewsWithIds.put(R.id.tv_coursename, 4);
    }
    // views
    public final ImageView ivCourse;
    /**
     * Public here, so callers can reach the item root directly besides getRoot.
     */
    public final RelativeLayout rootLayout;
    public final TextView tvCourse;
    public final TextView tvCourseName;
    public final TextView tvPeople;

    private long mDirtyFlags = -1;
    public CourseWorkItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the RelativeLayout root and four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag makes a second bind on this view throw, since bind compares the
        // tag.
        this.rootLayout.setTag(null);
        this.tvCourse = (TextView) bindings[3];
        this.tvCourseName = (TextView) bindings[4];
        this.tvPeople = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only mDirtyFlags is checked; with no nested bindings there is nothing else to ask.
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
        switch(variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero observed fields every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locked read-and-clear; this reset is all the pass does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static CourseWorkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWorkItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which builds the binding for this layout id; the cast
        // assumes that layout maps to this class.
        return (CourseWorkItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_work_item, root, attachToRoot, bindingComponent);
    }
    public static CourseWorkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWorkItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_work_item, null, false), bindingComponent);
    }
    public static CourseWorkItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWorkItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than "layout/course_work_item_0", including null, throws with the tag in
        // the message.
        if (!"layout/course_work_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseWorkItemBinding(bindingComponent, view);
    }
}
