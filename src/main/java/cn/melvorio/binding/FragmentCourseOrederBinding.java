/*
 * Binds the course-order layout, a FrameLayout root that holds an included empty_layout alongside
 * a MySwipRefreshLayout and an XRecyclerView. Unlike a flat binding, it owns a child
 * EmptyLayoutBinding and observes it as local field 0. Invalidation, pending checks and rebinding
 * are therefore all passed on to that child. dirtyFlags uses two bits: 0x1 for a change reported
 * by the child, and 0x2 for a full invalidate.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentCourseOrederBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // Sizes the include table to the 4 binding slots. setIncludes(0, ...) says the root, slot
        // 0, contains one include, named empty_layout, whose binding goes into slot 1 and is
        // inflated from R.layout.empty_layout.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swip_refresh, 2);
        viewsWithIds.put(R.id.recycle_course, 3);
    }

    public final EmptyLayoutBinding emptyLayout;

    public final XRecyclerView recycleCourse;

    public final MySwipRefreshLayout swipRefresh;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentCourseOrederBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The 1 declares one observed local field, the included emptyLayout binding; its changes
        // arrive in onFieldChange as localFieldId 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[1];
        // Registers this binding as the parent of the included one, so its changes are reported
        // here and it rebinds as part of this binding.
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycleCourse = (XRecyclerView) bindings[3];
        this.swipRefresh = (MySwipRefreshLayout) bindings[2];
        setRootTag(view);
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        synchronized (this) {
                // Uses bit 0x2, because 0x1 is reserved for emptyLayout changes. For example, an
                // invalidate followed by a child change leaves 0x3 until executeBindings resets it
                // to 0.
                dirtyFlags = 0x2L;
        }
        // The included layout has its own dirty state, so it is invalidated separately; otherwise
        // it would not rebind with this one.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // 0.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, emptyLayout, is observed; any other id returns false, and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyLayoutBinding ObjectEmptyLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the child dirty, by ORing in 0x1 and returning true. Other
            // field ids return false and leave the flags unchanged.
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags have been taken and
        // cleared, so both are settled in one pass.
        executeBindingsOn(emptyLayout);
    }

    public static FragmentCourseOrederBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseOrederBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCourseOrederBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_course_oreder, root, attachToRoot, bindingComponent);
    }

    public static FragmentCourseOrederBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseOrederBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_course_oreder, null, false), bindingComponent);
    }

    public static FragmentCourseOrederBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseOrederBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_course_oreder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseOrederBinding(bindingComponent, view);
    }
}
