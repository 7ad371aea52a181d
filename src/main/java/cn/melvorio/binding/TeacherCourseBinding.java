/*
 * Holds typed references to the views of one inflated layout: a recycler list, a load view, a
 * swipe-refresh container and a spacer, plus a private root. bind() checks the root's tag and
 * calls the constructor, which finds all views in one tree walk and then marks the binding dirty.
 * The dirty flag is the only state. executeBindings() just clears it, because no variables are
 * declared.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TeacherCourseBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings() fills. Slot 0 is the root, so
     * the ids take slots 1 to 4 and the size passed below is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final XRecyclerView courseRecycler;
    public final LoadView loadView;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until executeBindings() zeroes the flags.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final Space space;
    public final MySwipRefreshLayout swipRefresh;

    static {
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.load_view, 2);
        sViewsWithIds.put(R.id.swip_refresh, 3);
        sViewsWithIds.put(R.id.course_recycler, 4);
    }

    public TeacherCourseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills a 5-slot array indexed as in sViewsWithIds. Each cast below
        // assumes the id names a view of the field's class, and a mismatch throws
        // ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.courseRecycler = (XRecyclerView) bindings[4];
        this.loadView = (LoadView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's plain tag is cleared once it has been read. Calling bind() again on the same
        // root then fails the tag check.
        this.rootLayout.setTag(null);
        this.space = (Space) bindings[1];
        this.swipRefresh = (MySwipRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observed object exists that could mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TeacherCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherCourseBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_course_layout, root, attachToRoot, bindingComponent);
    }

    public static TeacherCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind(), so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.teacher_course_layout, null, false), bindingComponent);
    }

    public static TeacherCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only this exact tag. A null tag, another layout's tag or a root already bound
        // here falls through to the exception, and the message shows the tag that was found.
        if ("layout/teacher_course_layout_0".equals(view.getTag())) {
            return new TeacherCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
