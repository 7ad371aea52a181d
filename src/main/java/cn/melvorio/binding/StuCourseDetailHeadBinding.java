/*
 * Binds stu_course_detail_head, a RelativeLayout root holding a Space and an XRecyclerView exposed
 * as public fields. There are no includes, variables or observed fields. The one piece of state is
 * the dirty flag, which invalidateAll sets to 0x1 and executeBindings resets to 0. Both inflate
 * paths and bind end in the constructor once the root's tag has been checked.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StuCourseDetailHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No nested layouts, matching the 0 passed to super in the constructor.
        sIncludes = null;
        // Two id-mapped views take slots 1 and 2, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public final XRecyclerView recycler;
    public final Space space;
    private final RelativeLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll() call narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public StuCourseDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills three slots: the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's mapping tag is cleared because the binding reaches it through a private
        // field.
        this.rootLayout.setTag(null);
        this.recycler = (XRecyclerView) bindings[2];
        this.space = (Space) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit and schedules a rebind; there is no child binding to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work only while the flag is nonzero.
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
     * No variables are declared, so false is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flag under the lock; no view is updated, so the pass only ends the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StuCourseDetailHeadBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil resolves the binding for R.layout.stu_course_detail_head, which makes the
     * cast hold.
     */
    public static StuCourseDetailHeadBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StuCourseDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.stu_course_detail_head, root, attachToRoot, bindingComponent);
    }

    public static StuCourseDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached and relies on bind for the tag check.
     */
    public static StuCourseDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_course_detail_head, null, false), bindingComponent);
    }

    public static StuCourseDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the tag equals this layout's marker string; a view with no
     * tag fails the same way.
     */
    public static StuCourseDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/stu_course_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuCourseDetailHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
