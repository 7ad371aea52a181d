/*
 * Binds the activity_pub_course layout, giving typed access to a LoadView, a SmartRefreshLayout,
 * the RecyclerView inside it and an included title_bar. The constructor maps the tree into five
 * slots once and adopts the bar as a child binding. No variables exist, so executeBindings only
 * resets the dirty bits and flushes the bar. Dirty state is shared between invalidateAll,
 * onChangeTitleBar, hasPendingBindings and executeBindings under the instance lock.
 */
package cn.melvorio.binding;

import android.view.View;

import cn.melvorio.R;

public class PubCourseBinding extends android.databinding.ViewDataBinding {
    /**
     * Five slots: the root at 0, the title bar include at 1, and loadView, refreshLayout and
     * recycler at 2 to 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The root includes title_bar, and that binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // These slot numbers must stay aligned with the indexes cast in the constructor.
        sViewsWithIds.put(R.id.load_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    // views
    public final cn.melvorio.customview.LoadView loadView;
    private final android.widget.LinearLayout root;
    public final android.support.v7.widget.RecyclerView recycler;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final cn.melvorio.binding.TitleBarBinding titleBar;

    public PubCourseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // A single observed field, local field 0, is the included bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadView = (cn.melvorio.customview.LoadView) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Wiping the root's layout tag causes any later bind on it to throw.
        this.root.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[4];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // The bar's rebind requests and changes are now delivered to this binding.
        setContainedBinding(this.titleBar);
        // Attaches this binding to the root so DataBindingUtil can return it for that view.
        setRootTag(root);
        // reset mDirtyFlags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x2 and drops any earlier bits, including the all-ones
            // start value.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the bar here refreshes both layouts in one pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The bar's pending state is folded into this answer.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ids are handled, so false is returned.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false with no dirty bit set.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // A whole-bar change (field id 0) sets 0x1 and returns true, which queues a rebind.
            // Other ids do not.
            case 0: {
                synchronized (this) {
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
            // Because the read and reset share one lock, a change raised during the pass stays set
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included bar has bindings to run.
        executeBindingsOn(this.titleBar);
    }
    
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PubCourseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PubCourseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_pub_course via DataBindingUtil, attached to root only if attachToRoot
        // is true.
        return (cn.melvorio.binding.PubCourseBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_pub_course, root, attachToRoot, bindingComponent);
    }
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PubCourseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PubCourseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation with a null parent skips the root's XML layout params. bind then verifies the
        // view.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_pub_course, null, false), bindingComponent);
    }
    
    public static PubCourseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PubCourseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Views without this layout's tag, including a root that was already bound, raise a
        // RuntimeException quoting the tag.
        if (!"layout/activity_pub_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.melvorio.binding.PubCourseBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
