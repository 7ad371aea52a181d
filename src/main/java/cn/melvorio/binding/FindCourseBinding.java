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
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for R.layout.find_course, the find-course page: the title bar and a refreshable grid of
 * courses.
 * It has no variables: the binding only exposes the views.
 */
public class FindCourseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The view in slot 0 holds titleLayout (slot 1).
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.rv_courses, 3);
        sViewsWithIds.put(R.id.no_data_view, 4);
    }

    public final LoadView noDataView;
    private final LinearLayout rootLayout;
    public final XRecyclerView rvCourses;
    public final MySwipRefreshLayout swipeRefresh;
    public final TitleBarBinding titleLayout;
    /**
     * Bit 0x2L asks for a full rebind; the lower bits mark changes reported by the includes.
     */
    private long mDirtyFlags = -1L;

    public FindCourseBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for each include: 0 for titleLayout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.noDataView = (LoadView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvCourses = (XRecyclerView) bindings[3];
        this.swipeRefresh = (MySwipRefreshLayout) bindings[2];
        this.titleLayout = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on titleLayout marks bit 0x1L, and other ids change nothing.
     */
    private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }

    public static FindCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FindCourseBinding) DataBindingUtil.inflate(inflater, R.layout.find_course, root,
                attachToRoot, bindingComponent);
    }

    public static FindCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FindCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.find_course, null, false), bindingComponent);
    }

    public static FindCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/find_course_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static FindCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/find_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindCourseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
