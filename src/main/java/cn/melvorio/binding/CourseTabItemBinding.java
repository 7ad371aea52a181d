/*
 * Exposes the seven id-bearing views of the course_tab_item layout as typed final fields, filled
 * from one mapBindings pass over the root. Creation runs through inflate or bind into the
 * constructor, which assigns the fields, clears the root's layout tag, attaches the binding to the
 * root and marks it dirty with invalidateAll. Since the layout declares no variables and the
 * binding observes nothing, setVariable rejects every id and executeBindings only resets the dirty
 * flags.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseTabItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 through 7, so tvTime is bindings[1] and tvStatus is bindings[7]; slot
        // 0 is the root.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_qingjia, 2);
        sViewsWithIds.put(R.id.iv_audition, 3);
        sViewsWithIds.put(R.id.tv_change, 4);
        sViewsWithIds.put(R.id.tv_sub_grade, 5);
        sViewsWithIds.put(R.id.tv_course_name, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
    }
    // views
    public final ImageView ivAudition;
    private final LinearLayout rootLayout;
    public final TextView tvChange;
    public final TextView tvCourseName;
    public final TextView tvQingjia;
    public final TextView tvStatus;
    public final TextView tvSubGrade;
    public final TextView tvTime;

    private long mDirtyFlags = -1;
    public CourseTabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the LinearLayout root and seven mapped views; the count must exceed the
        // largest slot index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAudition = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping has used it, so bind on this same view
        // would now fail its tag check.
        this.rootLayout.setTag(null);
        this.tvChange = (TextView) bindings[4];
        this.tvCourseName = (TextView) bindings[6];
        this.tvQingjia = (TextView) bindings[2];
        this.tvStatus = (TextView) bindings[7];
        this.tvSubGrade = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[1];
        // Attaches this binding to root so it can be retrieved from the view later.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled even though nothing is bound.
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
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings sets the flags
            // back to zero.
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
        // Empty switch: with zero observed fields every change id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    public static CourseTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate resolves the binding class for the layout id, so this cast holds
        // only for course_tab_item.
        return (CourseTabItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_tab_item, root, attachToRoot, bindingComponent);
    }
    public static CourseTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseTabItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_tab_item, null, false), bindingComponent);
    }
    public static CourseTabItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseTabItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/course_tab_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseTabItemBinding(bindingComponent, view);
    }
}
