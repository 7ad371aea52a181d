/*
 * Binds the activity_find layout: the constructor collects its views into one indexed array, keeps
 * references to the drawer, refresh, list and loading views, and nests two child bindings for the
 * included title_bar and fiter_teacher layouts. The layout has no variables, so the only state is
 * mDirtyFlags, a bit set guarded by this object's monitor. Child change callbacks raise bits in it
 * and executeBindings clears it. A rebind flows from invalidateAll or onFieldChange through
 * requestRebind into executeBindings, which then runs each child's own pass. Every static inflate
 * and bind factory ends in the constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivityFindBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: root at 0, the two views holding includes at 1 and 2, the included bindings
        // at 3 and 4, and the id-mapped views at 5 to 7. Slot 1 holds title_bar as slot 3, and
        // slot 2 holds fiter_teacher as slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        sIncludes.setIncludes(2, new String[]{"fiter_teacher"}, new int[]{4}, new int[]{R.layout.fiter_teacher});
        // Maps each view's resource id to its slot in the array that mapBindings fills, so the
        // constructor can read views by a fixed index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swip_refresh, 5);
        sViewsWithIds.put(R.id.find_recycler, 6);
        sViewsWithIds.put(R.id.load_view, 7);
    }

    public final DrawerLayout drawerLayout;
    public final XRecyclerView findRecycler;
    public final FilterTeacherBinding fiterTeacher;
    public final LoadView loadView;
    public final MySwipRefreshLayout swipRefresh;
    public final TitleBarBinding titleBar;
    private final LinearLayout contentLayout;
    private final FrameLayout frameLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x4, and child
     * changes add 0x1 or 0x2 on top.
     */
    private long mDirtyFlags = -1;

    public ActivityFindBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 matches the two local field ids that onFieldChange handles: 0 for
        // fiterTeacher and 1 for titleBar.
        super(bindingComponent, root, 2);
        // Walks the view tree once into an array of length 8 laid out as sIncludes and
        // sViewsWithIds describe. Each cast below relies on that layout, so changing either table
        // means changing the matching index here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the tag that marked this view for mapping; contentLayout and frameLayout below
        // get the same treatment.
        this.drawerLayout.setTag(null);
        this.findRecycler = (XRecyclerView) bindings[6];
        this.fiterTeacher = (FilterTeacherBinding) bindings[4];
        // Registers the child so that a rebind it requests is routed through this binding.
        setContainedBinding(this.fiterTeacher);
        this.loadView = (LoadView) bindings[7];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.swipRefresh = (MySwipRefreshLayout) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view so the view can later be resolved back to it.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls into titleBar and
        // fiterTeacher.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending child bits are replaced by the full-refresh bit 0x4.
     * It then marks both children dirty and schedules a single rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        fiterTeacher.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first, then titleBar, then fiterTeacher, and returns at the first
     * pending one; it returns false only when all three are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (fiterTeacher.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is fiterTeacher and 1 is titleBar, the reverse of the order used in invalidateAll(),
        // hasPendingBindings() and executeBindings(). The bit each one sets follows this numbering.
        switch (localFieldId) {
            case 0:
                return onChangeFiterTeacher((FilterTeacherBinding) object, fieldId);
            case 1:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true, which requests a rebind; any other id leaves
     * the flags alone and returns false. For example, starting from 0x4, a field-0 change here
     * gives 0x5, and a later titleBar change gives 0x7.
     */
    private boolean onChangeFiterTeacher(FilterTeacherBinding FiterTeacher, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works like onChangeFiterTeacher but sets bit 0x2, so a field-0 change from the title bar
     * turns 0x4 into 0x6.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock, so a change arriving during this pass sets
     * bits for the next pass. It then runs titleBar's pass before fiterTeacher's.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(fiterTeacher);
    }

    /**
     * Uses the default component. The overload below passes R.layout.activity_find to
     * DataBindingUtil, which returns the binding for that layout, so the cast matches.
     */
    public static ActivityFindBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFindBinding) DataBindingUtil.inflate(inflater, R.layout.activity_find, root, attachToRoot, bindingComponent);
    }

    public static ActivityFindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and goes through bind, so the tag check below applies.
     */
    public static ActivityFindBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_find, null, false), bindingComponent);
    }

    public static ActivityFindBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other tag, including
     * none, throws a RuntimeException that names the tag it found.
     */
    public static ActivityFindBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fiterTeacher
        flag 1 (0x2L): titleBar
    flag mapping end*/
}
