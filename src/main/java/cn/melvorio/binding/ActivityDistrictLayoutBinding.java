/*
 * Holds typed references to the views of the activity_district_layout layout, a RecyclerView and
 * an included title bar that has its own binding, and tracks whether a rebind is pending. The
 * static factories inflate or wrap a view, check its root tag and call the constructor. The
 * constructor maps the tagged views into an index array, registers the title bar as a child
 * binding and marks everything dirty. Dirty state is one bit field guarded by synchronized(this):
 * a title bar change sets 0x1, full invalidation sets 0x2, and executeBindings clears it and
 * forwards the pass to the title bar binding.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class ActivityDistrictLayoutBinding extends ViewDataBinding {

    /**
     * Describes one include under the root (slot 0): the title_bar layout, whose binding is stored
     * in slot 1 of the three-slot array.
     */
    @SuppressWarnings("unused")
    private static final IncludedLayouts includes =
            new IncludedLayouts(3);
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1}, new int[] {R.layout.title_bar});
        // Maps view ids to array slots. Slot 0 is the root and slot 1 is the include, so the
        // recycler takes slot 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.district_recycler, 2);
    }
    // views
    public final RecyclerView districtRecycler;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityDistrictLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed field, local id 0, which onFieldChange routes to
        // the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.districtRecycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so the tag is cleared here before
        // setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must run after titleBar is assigned, because invalidateAll also invalidates the title
        // bar binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Propagates the invalidation so the included title bar also rebinds on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so the method returns false only
        // when both bindings are clean.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 of the title bar sets bit 0x1 (for example, flags 0x2 become 0x3) and is reported
     * as handled. Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so a change that arrives during the pass
        // stays recorded for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // batch executeBindingsInternal
        executeBindingsOn(titleBar);
    }
    public static ActivityDistrictLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDistrictLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding it builds for it.
        return (ActivityDistrictLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_district_layout, root, attachToRoot, bindingComponent);
    }
    public static ActivityDistrictLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDistrictLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout root's params are not applied, then goes through
        // bind for the tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_district_layout, null, false), bindingComponent);
    }
    public static ActivityDistrictLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDistrictLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException if the view's tag is not this layout's root marker, for
        // example when the view comes from another layout.
        if (!"layout/activity_district_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDistrictLayoutBinding(bindingComponent, view);
    }
    
}
