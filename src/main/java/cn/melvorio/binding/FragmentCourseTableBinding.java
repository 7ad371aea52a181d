/*
 * Wraps the course-table layout: a FrameLayout root containing a RecyclerView, a ProgressBar and a
 * TextView, mapped once into final fields. The static factories inflate
 * R.layout.fragment_course_table or accept an inflated root. bind refuses any root whose tag is
 * not this layout's marker. No variables or observed fields are declared, so a rebind only resets
 * the single dirty flag.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.melvorio.R;

public class FragmentCourseTableBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.course_recycler, 1);
        viewsWithIds.put(R.id.progressBar, 2);
        // The id tv_emty is mapped to slot 3, which the constructor stores in the field tvEmpty.
        viewsWithIds.put(R.id.tv_emty, 3);
    }

    public final RecyclerView courseRecycler;

    public final ProgressBar progressBar;

    public final TextView tvEmpty;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentCourseTableBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Returns four slots, root plus three children; each is then cast by index, for example
        // bindings[2] to ProgressBar.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.courseRecycler = (RecyclerView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.tvEmpty = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every call returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses DataBindingUtil's default component; the four-argument overload lets a caller pass its
     * own DataBindingComponent.
     */
    public static FragmentCourseTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCourseTableBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_course_table, root, attachToRoot, bindingComponent);
    }

    public static FragmentCourseTableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, so the root gets no layout params generated by a
     * container; the resulting view then goes through the same tag check as bind.
     */
    public static FragmentCourseTableBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_course_table, null, false), bindingComponent);
    }

    public static FragmentCourseTableBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCourseTableBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker string includes the layout name plus a _0 suffix; any other tag value,
        // including null, throws before a binding is built.
        if (!"layout/fragment_course_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseTableBinding(bindingComponent, view);
    }
}
