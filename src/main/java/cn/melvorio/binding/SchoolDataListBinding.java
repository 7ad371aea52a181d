/*
 * Binds the school_data_list layout, whose DrawerLayout root holds a LinearLayout with the title
 * bar include and a FrameLayout with the school filter include, plus a load view and a recycler.
 * The binding observes two child bindings: the filter binding has local id 0 and flag 0x1, the
 * title bar has local id 1 and flag 0x2, and 0x4 marks a full invalidation. invalidateAll and
 * hasPendingBindings both cover both children. executeBindings clears the flags and runs the title
 * bar's bindings and then the filter's.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SchoolDataListBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the drawer root is 0, the LinearLayout is 1, the FrameLayout is 2, the two
        // include bindings are 3 and 4, and the id-only views are 5 and 6.
        sIncludes = new IncludedLayouts(7);
        // title_bar is included under slot 1 and its binding goes to slot 3.
        sIncludes.setIncludes(1,
                new String[]{"title_bar"}, new int[]{3}, new int[]{R.layout.title_bar});
        // fiter_school_layout is included under slot 2 and its binding goes to slot 4, held as a
        // FilterSchoolLayoutBinding.
        sIncludes.setIncludes(2,
                new String[]{"fiter_school_layout"}, new int[]{4}, new int[]{R.layout.fiter_school_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.load_view, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public final DrawerLayout drawerLayout;
    public final FilterSchoolLayoutBinding fiterSchoolLayout;
    public final LoadView loadView;
    private final LinearLayout llRoot;
    private final FrameLayout flContent;
    public final XRecyclerView recycler;
    public final TitleBarBinding titleBar;

    /**
     * -1 keeps every bit set, so the binding reports changes until the first executeBindings().
     */
    private long mDirtyFlags = -1L;


    public SchoolDataListBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Two observed local fields, which onFieldChange routes by local id.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clearing the root's marker tag means bind() rejects this view if called on it again; the
        // two tagged containers below are cleared the same way.
        this.drawerLayout.setTag(null);
        this.fiterSchoolLayout = (FilterSchoolLayoutBinding) bindings[4];
        // The filter binding, like the title bar further down, is made a child of this binding so
        // its rebind requests pass through here.
        setContainedBinding(this.fiterSchoolLayout);
        this.loadView = (LoadView) bindings[5];
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.flContent = (FrameLayout) bindings[2];
        this.flContent.setTag(null);
        this.recycler = (XRecyclerView) bindings[6];
        this.titleBar = (TitleBarBinding) bindings[3];
        setContainedBinding(this.titleBar);

        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit above both child bits, and the assignment discards any pending 0x1 or
            // 0x2.
            this.mDirtyFlags = 0x4L;
        }
        // Each child keeps its own flags, so both are invalidated before the rebind is requested.
        this.titleBar.invalidateAll();
        this.fiterSchoolLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks each child in turn, and pending work in either one means pending work here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (fiterSchoolLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No cases: every variable id returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            // Local id 0 goes to the filter binding and local id 1 to the title bar; other ids
            // return false.
            case 0 :
                return onChangeFiterSchool((FilterSchoolLayoutBinding) obj, fieldId);
            case 1 :
                return onChangeTitleBar((TitleBarBinding) obj, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1; for example, flags 0x2 from an earlier title bar change become 0x3.
     */
    private boolean onChangeFiterSchool(FilterSchoolLayoutBinding FiterSchool, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets 0x2, keeping it separate from the filter's 0x1 so both can be pending together.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so later changes form a new batch.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title bar runs first, then the filter; both run on each pass whatever the snapshot
        // held.
        executeBindingsOn(titleBar);
        executeBindingsOn(fiterSchoolLayout);
        // batch finished
    }

    public static SchoolDataListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates school_data_list and returns the typed binding.
        return (SchoolDataListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.school_data_list, root, attachToRoot, bindingComponent);
    }
    public static SchoolDataListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.school_data_list, null, false), bindingComponent);
    }
    public static SchoolDataListBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SchoolDataListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Anything but this layout's marker, including a null tag, throws a RuntimeException.
        if (!"layout/school_data_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SchoolDataListBinding(bindingComponent, view);
    }
}
