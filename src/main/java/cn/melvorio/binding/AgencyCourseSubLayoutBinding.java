/*
 * Holds the views of agency_course_sub_layout, a RelativeLayout kept in emptyView, a TextView and
 * an XRecyclerView, which the constructor looks up once by id and keeps in final fields. The
 * inflate overloads end either in DataBindingUtil.inflate or in bind, and bind checks the root's
 * tag before it constructs the binding. Nothing is bound from data, so the dirty flags only move
 * between set and cleared.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AgencyCourseSubLayoutBinding extends ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    /**
     * Three entries take slots 1 to 3 and slot 0 belongs to the root, which is why the constructor
     * asks mapBindings for 4 slots. The view with id emty lands in slot 1 and becomes emptyView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emty, 1);
        sViewsWithIds.put(R.id.tv_show, 2);
        sViewsWithIds.put(R.id.recycler_sub, 3);
    }
    // views
    public final RelativeLayout emptyView;
    private final LinearLayout rootLayout;
    public final XRecyclerView recyclerSub;
    public final TextView tvShow;
    // runtime
    private long mDirtyFlags = -1;
    
    public AgencyCourseSubLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here, and the child views keep whatever tags the layout
        // gives them.
        this.rootLayout.setTag(null);
        this.recyclerSub = (XRecyclerView) bindings[3];
        this.tvShow = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the base class for a rebind. The field starts at -1, so
     * it is already nonzero before this first runs from the constructor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or any invalidateAll call until executeBindings has zeroed
     * the flags.
     */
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
        switch(variableId) {
        }
        return false;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AgencyCourseSubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseSubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyCourseSubLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.agency_course_sub_layout, root, attachToRoot, bindingComponent);
    }
    public static AgencyCourseSubLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and with attachToRoot false, then passes the detached view to bind
     * for the tag check.
     */
    public static AgencyCourseSubLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.agency_course_sub_layout, null, false), bindingComponent);
    }
    public static AgencyCourseSubLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view from any other layout fails the equals check and throws. A view with no tag also
     * throws, because the literal's equals returns false for null.
     */
    public static AgencyCourseSubLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/agency_course_sub_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyCourseSubLayoutBinding(bindingComponent, view);
    }
    
}
