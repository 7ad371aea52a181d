/*
 * Binds the teacher_accept_course_item layout, exposing one ImageView and two TextViews as fields
 * resolved once at construction. Creation goes through inflate or bind, and both end in the
 * constructor after the root tag is checked. mapBindings then fills a 4-slot array using the id
 * table from the static block. With no variables or observed fields, the binding's only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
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
import android.widget.TextView;

import cn.melvorio.R;

public class TeacherAcceptCourseItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHead;
    public final TextView tvName;
    public final TextView tvTime;
    private final LinearLayout mRootLayout;
    /**
     * Overwritten to 1 by the constructor's invalidateAll, so hasPendingBindings stays true until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TeacherAcceptCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout, and slots 1 to 3 match iv_head, tv_name and tv_time in
        // sViewsWithIds. The size 4 must stay above the largest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static TeacherAcceptCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAcceptCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherAcceptCourseItemBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_accept_course_item, root, attachToRoot, bindingComponent);
    }

    public static TeacherAcceptCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAcceptCourseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_accept_course_item, null, false), bindingComponent);
    }

    public static TeacherAcceptCourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAcceptCourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout throws a RuntimeException showing that
        // tag.
        if (!"layout/teacher_accept_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeacherAcceptCourseItemBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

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
        // The layout declares no variables, so every id is refused with false, and callers must
        // set the views through the public fields.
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
            // Nothing is copied to the views here; the pass only resets the flag to 0, which is
            // what hasPendingBindings reads.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }
}
