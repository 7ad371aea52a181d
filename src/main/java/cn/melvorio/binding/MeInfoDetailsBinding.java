/*
 * Binds the me_info_details layout: a LinearLayout root holding an included title_bar and a
 * FrameLayout container. The title bar's binding is nested and observed as local field 0, so a
 * change it reports sets bit 0 of the dirty flags. invalidateAll, hasPendingBindings and
 * executeBindings each also pass through to that nested binding. This binding sets no view values
 * of its own.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class MeInfoDetailsBinding extends ViewDataBinding {

    /**
     * Three entries, one per binding slot. The static block fills in the single include.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 (value 2) comes from invalidateAll and bit 0 from the title bar. The value is -1 until
     * the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout container;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    static {
        // The include's parent is slot 0, the root, and its binding goes to slot 1, where the
        // constructor casts it to TitleBarBinding.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public MeInfoDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which the title bar takes through setContainedBinding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Without this link, the title bar's changes would not reach onFieldChange and its passes
        // would not run from here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Must follow the titleBar assignment, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the nested bar too, so both redraw in one pass.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside the lock, so this binding's monitor is not held while the child takes its
        // own.
        if (this.titleBar.hasPendingBindings()) {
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
                // Local field 0 is the title bar. Any other id returns false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        // Only field id 0 dirties this binding. Returning true makes the base class request a
        // rebind.
        switch (fieldId) {
            case 0:
                // Bit 0 marks a change reported by the included title bar
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the lock, so a change made during the pass is kept for another pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The title bar's pending pass runs as part of this one.
        executeBindingsOn(this.titleBar);
    }

    public static MeInfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public static MeInfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id. Here z is the
        // attach-to-parent flag.
        return (MeInfoDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.me_info_details, viewGroup, z, bindingComponent);
    }

    public static MeInfoDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MeInfoDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.me_info_details, null, false), bindingComponent);
    }

    public static MeInfoDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeInfoDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws, including the cleared tag of a root that is already bound.
        if ("layout/me_info_details_0".equals(view.getTag())) {
            return new MeInfoDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
