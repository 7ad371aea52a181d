/*
 * Binds the student_order layout: a FrameLayout root that holds an included empty_layout, a
 * MySwipRefreshLayout and an XRecyclerView, each exposed as a public final field for callers to
 * drive directly. Every static inflate and bind factory ends in the constructor, which maps the
 * view tree once and registers the included EmptyLayoutBinding as a child. No variables are
 * accepted, so the only tracked state is mDirtyFlags plus the child's pending work. invalidateAll,
 * onChangeEmptyLayout and executeBindings set, raise and clear those flags, and hasPendingBindings
 * reads them together with the child.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StudentOrderBinding extends ViewDataBinding {
    /**
     * Sized 4 to match the view count passed to mapBindings; only slot 0, the root, declares an
     * include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final EmptyLayoutBinding emptyLayout;
    public final XRecyclerView orderRecycler;
    public final MySwipRefreshLayout swipRefresh;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work from construction on.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // The include inside the root (index 0) lands at bindings[1] and must come from
        // R.layout.empty_layout.
        sIncludes.setIncludes(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        // Views with ids go to array slots 2 and 3, which the constructor reads back by index.
        sViewsWithIds.put(R.id.swip_refresh, 2);
        sViewsWithIds.put(R.id.order_recycler, 3);
    }

    public StudentOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single local field id, 0, handled in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once and returns a 4-slot array: root at 0, the included
        // binding at 1, the swipe layout at 2 and the recycler at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[1];
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, before setRootTag records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.orderRecycler = (XRecyclerView) bindings[3];
        this.swipRefresh = (MySwipRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit and 0x1 is raised only by onChangeEmptyLayout, so
            // after both calls the flags read 0x3 until executeBindings zeroes them.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its pending state rises together with the parent's.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps this binding pending even when its own flags are 0.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the EmptyLayoutBinding registered through setContainedBinding.
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 marks the parent dirty; any other id returns false and asks
                    // for no rebind.
                    mDirtyFlags |= 0x1L;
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
            // Reading and resetting under one lock keeps a change raised during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No values are set on this layout's own views; the pass only runs the child's pending
        // bindings.
        executeBindingsOn(emptyLayout);
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentOrderBinding) DataBindingUtil.inflate(inflater, R.layout.student_order, root, attachToRoot, bindingComponent);
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached and
        // its XML layout params are not resolved against any parent.
        return bind(inflater.inflate(R.layout.student_order, null, false), bindingComponent);
    }

    public static StudentOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StudentOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from student_order; a view with no tag gets a message ending
        // in "null", since null + "" yields "null".
        if (!"layout/student_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new StudentOrderBinding(bindingComponent, view);
    }

}
