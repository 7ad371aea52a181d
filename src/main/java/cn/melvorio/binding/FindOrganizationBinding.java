package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

/**
 * Binding for R.layout.find_organization, the find-agency page: a drawer whose content is the title
 * bar and the agency list, with the agency filter sliding in from the right.
 * It has no variables: the binding only exposes the views.
 */
public class FindOrganizationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 holds titleBar (slot 2).
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        // The view in slot 5 holds fiterOrganization (slot 6).
        sIncludes.setIncludes(5, new String[]{"fiter_organization"}, new int[]{6}, new int[]{R.layout.fiter_organization});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.find_recycler, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }

    private final LinearLayout contentLayout;
    private final FrameLayout drawerContainer;
    public final DrawerLayout drawerLayout;
    public final XRecyclerView findRecycler;
    public final FilterOrganizationBinding fiterOrganization;
    public final LoadView loadView;
    public final TitleBarBinding titleBar;
    /**
     * Bit 0x4L asks for a full rebind; the lower bits mark changes reported by the includes.
     */
    private long mDirtyFlags = -1L;

    public FindOrganizationBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for each include: 0 for titleBar, 1 for fiterOrganization.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.drawerContainer = (FrameLayout) bindings[5];
        this.drawerContainer.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.findRecycler = (XRecyclerView) bindings[3];
        this.fiterOrganization = (FilterOrganizationBinding) bindings[6];
        setContainedBinding(this.fiterOrganization);
        this.loadView = (LoadView) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        fiterOrganization.invalidateAll();
        requestRebind();
    }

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
        if (fiterOrganization.hasPendingBindings()) {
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
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeFiterOrganization((FilterOrganizationBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on titleBar marks bit 0x1L, and other ids change nothing.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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
     * Field id 0 on fiterOrganization marks bit 0x2L, and other ids change nothing.
     */
    private boolean onChangeFiterOrganization(FilterOrganizationBinding FiterOrganization, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(fiterOrganization);
    }

    public static FindOrganizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindOrganizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FindOrganizationBinding) DataBindingUtil.inflate(inflater, R.layout.find_organization, root,
                attachToRoot, bindingComponent);
    }

    public static FindOrganizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FindOrganizationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.find_organization, null, false), bindingComponent);
    }

    public static FindOrganizationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/find_organization_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static FindOrganizationBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/find_organization_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindOrganizationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fiterOrganization
        flag 2 (0x4L): null
    flag mapping end*/
}
