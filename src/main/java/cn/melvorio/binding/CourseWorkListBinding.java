/*
 * Binds the s_course_work_list layout by finding the title bar include, the swipe-refresh
 * container, the recycler and the load view once at construction and exposing them as fields.
 * mDirtyFlags uses one bit per change source: 0x1 for a title bar change and 0x2 for a full
 * invalidation. onFieldChange and invalidateAll set bits, and executeBindings snapshots and clears
 * them under the object lock before running the title bar's own bindings. The layout declares no
 * variables, so the only rebinding work is handing off to the included title bar.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CourseWorkListBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: the root is 0, the title bar include is 1, and the id-only views are
        // 2 to 4. The include is declared under slot 0, and its binding object lands in slot 1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps view ids to slots so mapBindings can place views that carry no binding tag of their
        // own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiprefrsh, 2);
        sViewsWithIds.put(R.id.courseware_recycler, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }

    public final XRecyclerView courseworkRecycler;
    public final TitleBarBinding titleBar;
    public final LoadView loadView;
    private final LinearLayout rootLayout;
    public final MySwipRefreshLayout swipeRefresh;

    /**
     * Starts with every bit set, so the binding is dirty until executeBindings() runs once.
     */
    private long mDirtyFlags = -1L;


    public CourseWorkListBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The 1 is the count of observed local fields, and onFieldChange handles only local id 0,
        // the title bar.
        super(bindingComponent, view, 1);
        // Returns an array indexed by the slot numbers above, so every cast below must match the
        // slot its view or binding was given.
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.courseworkRecycler = (XRecyclerView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so the child's rebind requests are
        // scheduled through this one.
        setContainedBinding(this.titleBar);
        this.loadView = (LoadView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag stores the binding, so a
        // second bind() on the same view fails the tag check.
        this.rootLayout.setTag(null);
        this.swipeRefresh = (MySwipRefreshLayout) bindings[2];

        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces any pending title-bar bit with the
            // full-invalidation bit 0x2.
            this.mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately for its
        // views to rebind.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside the lock: work still pending in the title bar makes this binding report
        // pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No cases, so every variable id is refused with false, because the layout declares no
        // variables.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) obj, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the title bar dirty; for example, flags 0 become 0x1 and the true
     * result asks the base class to schedule a rebind.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title bar is run on every pass, whichever bits the snapshot held.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static CourseWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the matching binding, and root and
        // attachToRoot go to the inflater as given.
        return (CourseWorkListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.s_course_work_list, root, attachToRoot, bindingComponent);
    }
    public static CourseWorkListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWorkListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no LayoutParams from a container, and then
        // checks the tag through bind.
        return bind(inflater.inflate(R.layout.s_course_work_list, null, false), bindingComponent);
    }
    public static CourseWorkListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseWorkListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, including null,
        // throws a RuntimeException.
        if (!"layout/s_course_work_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseWorkListBinding(bindingComponent, view);
    }
}
