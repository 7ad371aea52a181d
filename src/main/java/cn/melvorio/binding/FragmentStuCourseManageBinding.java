/*
 * Binds the student course management fragment layout, a relative layout root with a bottom linear
 * layout, a delete text view, a swipe refresh container, an XRecyclerView and a load view. The
 * constructor reads five views found by id out of a six-slot array, marks the root and requests a
 * pass. No variables or observed fields are bound, so each pass only clears the dirty flag. Each
 * static entry point funnels into the constructor after the layout tag check.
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
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentStuCourseManageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map; slot numbers follow this map, not the field declaration order.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llBottom;
    public final LoadView loadView;
    public final XRecyclerView manageRecycler;
    public final MySwipRefreshLayout swipRefresh;
    public final TextView tvDel;
    private final RelativeLayout rootLayout;
    /**
     * The single bit 0x1 stands for a full rebind; zero means nothing is pending.
     */
    private long dirtyFlags = -1L;

    public FragmentStuCourseManageBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus five id-mapped views at 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llBottom = (LinearLayout) bindings[1];
        // The load view reads slot 5 because load_view is mapped to 5 in the static block.
        this.loadView = (LoadView) bindings[5];
        this.manageRecycler = (XRecyclerView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        this.swipRefresh = (MySwipRefreshLayout) bindings[3];
        this.tvDel = (TextView) bindings[2];
        setRootTag(root);
        // Requests the first pass once all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Marks everything dirty and defers the pass to a later frame.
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
        boolean variableSet = false;
        // The layout has no variables, so every id is refused.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = dirtyFlags;
            // Clearing the flag completes the pass; no view properties are set here.
            dirtyFlags = 0;
        }
    }

    public static FragmentStuCourseManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStuCourseManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params; attachToRoot decides whether the view is added to it.
        return (FragmentStuCourseManageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_stu_course_manage, root, attachToRoot, bindingComponent);
    }

    public static FragmentStuCourseManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStuCourseManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the view is returned unattached and without parent-derived layout
        // params.
        return bind(inflater.inflate(R.layout.fragment_stu_course_manage, null, false), bindingComponent);
    }

    public static FragmentStuCourseManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStuCourseManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws before any field is read.
        if (!"layout/fragment_stu_course_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStuCourseManageBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The bottom bar takes slot 1 and the delete text slot 2; the remaining views follow in
        // slots 3 to 5.
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.tv_del, 2);
        sViewsWithIds.put(R.id.swip_refresh, 3);
        sViewsWithIds.put(R.id.manage_recycler, 4);
        sViewsWithIds.put(R.id.load_view, 5);
    }
}
