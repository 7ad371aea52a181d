/*
 * Exposes the pull-to-refresh list of the student list layout as a typed field, with no
 * expressions to evaluate: construction maps the two views, clears the root's mapping tag and
 * schedules one empty pass, and the flag methods only track whether that pass has run.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for R.layout.activity_student_list, the student list page: one pull-to-refresh list.
 * It has no variables: the binding only exposes the views.
 */
public class ActivityStudentListBinding extends ViewDataBinding {

    /**
     * Stays null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Only the list has an id entry, in slot 1; the root takes slot 0 through its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public final XRecyclerView recycler;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityStudentListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since nothing in this layout reports changes.
        super(bindingComponent, root, 0);
        // Two slots: 0 the root, 1 the list. A view of another type under that id makes the cast
        // below throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recycler = (XRecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later lookup from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no includes, invalidation only resets the one bit and schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; with no expressions in the layout the pass does nothing
        // else, so hasPendingBindings turns false after it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityStudentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityStudentListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_student_list, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityStudentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check also guards this
        // path.
        return bind(inflater.inflate(R.layout.activity_student_list, null, false), bindingComponent);
    }

    public static ActivityStudentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/activity_student_list_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static ActivityStudentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails the literal's equals and takes the exception path.
        if (!"layout/activity_student_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudentListBinding(bindingComponent, view);
    }
}
