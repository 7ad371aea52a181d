/*
 * Binds the course_ware_list layout: an included title bar, a MySwipRefreshLayout and an
 * XRecyclerView, and a LoadView, all resolved by one mapBindings pass into five slots. The title
 * bar binding is nested and observed as local field 0; its change sets bit 0x1, while
 * invalidateAll sets 0x2 and also invalidates the title bar. hasPendingBindings reports this
 * binding's flags or the title bar's pending state, and executeBindings clears the flags before
 * running the title bar's bindings. Instances come from inflate or from bind after checking the
 * root tag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CourseWareListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: root 0, title bar binding 1, refresh layout 2, recycler 3, load view 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // swipeRefresh is filled from this slot, the view with id swiprefrsh.
        sViewsWithIds.put(R.id.swiprefrsh, 2);
        sViewsWithIds.put(R.id.courseware_recycler, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }
    // views
    public final XRecyclerView courseWareRecycler;
    public final TitleBarBinding titleBar;
    public final LoadView loadView;
    private final LinearLayout rootLayout;
    public final MySwipRefreshLayout swipeRefresh;

    // dirty bits: 0x1 title bar changed, 0x2 invalidate all
    private long mDirtyFlags = -1;
    public CourseWareListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below depend on these slots matching the static tables; the title bar slot
        // holds a binding, not a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.courseWareRecycler = (XRecyclerView) bindings[3];
        // Assigned before invalidateAll at the end of the constructor, which calls
        // titleBar.invalidateAll and would otherwise hit a null field.
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.loadView = (LoadView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh = (MySwipRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces any earlier bits, e.g. 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // Returning true after setting 0x1 lets the library schedule a rebind for the
                    // title bar change.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step, so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The nested title bar is brought up to date as part of this pass.
        executeBindingsOn(titleBar);
        // batch finished
    }
    public static CourseWareListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWareListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseWareListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_ware_list, root, attachToRoot, bindingComponent);
    }
    public static CourseWareListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWareListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate followed by the same tag check that bind performs.
        return bind(inflater.inflate(R.layout.course_ware_list, null, false), bindingComponent);
    }
    public static CourseWareListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWareListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, since equals is called on the literal.
        if (!"layout/course_ware_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseWareListBinding(bindingComponent, view);
    }
}
