/*
 * Holds typed references to the four id-bearing views of the course_replay_item layout, found by
 * one mapBindings pass, and otherwise carries no data. The inflate overloads and bind lead to the
 * constructor, which assigns the fields, clears the root tag, stores the binding on the root and
 * calls invalidateAll. With no variables and no observed fields, each binding pass only resets
 * mDirtyFlags to zero.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseReplayItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the four ids below and the root at slot 0 are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.iv_thumb, 3);
        // ivPlay is filled from this slot, the view whose id is iv_paly.
        sViewsWithIds.put(R.id.iv_paly, 4);
    }
    // views
    public final FrameLayout flContent;
    public final ImageView ivPlay;
    public final ImageView ivThumb;
    private final LinearLayout rootLayout;
    public final TextView tvCourse;

    private long mDirtyFlags = -1;
    public CourseReplayItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[2];
        this.ivPlay = (ImageView) bindings[4];
        this.ivThumb = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCourse = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; hasPendingBindings reports true
                // until the next executeBindings clears it.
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
        // Clearing the flags under the lock is the whole pass, since no view here is bound to an
        // expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static CourseReplayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseReplayItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseReplayItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_replay_item, root, attachToRoot, bindingComponent);
    }
    public static CourseReplayItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseReplayItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against one, then
        // runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.course_replay_item, null, false), bindingComponent);
    }
    public static CourseReplayItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseReplayItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/course_replay_item_0"; a null tag also fails because
        // equals is called on the literal, and the message shows the tag found.
        if (!"layout/course_replay_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseReplayItemBinding(bindingComponent, view);
    }
}
