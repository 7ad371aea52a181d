/*
 * Gives typed access to the charge_coins_layout layout: an included title_bar held as a
 * TitleBarBinding and a container FrameLayout under a LinearLayout root. The constructor maps
 * three slots, links the included binding and observes it as local field 0. Each stage of the
 * rebind cycle also reaches the child: invalidateAll invalidates it, hasPendingBindings consults
 * it, executeBindings runs it, and a whole-object change it reports sets bit 0x1 here.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class ChargeCoinsLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The root, index 0, holds one include tagged title_bar whose binding goes to slot 1,
        // inflated from R.layout.title_bar; 3 matches the bindings array length.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{cn.melvorio.R.layout.title_bar});
        viewsWithIds = new SparseIntArray();
        // container takes slot 2, after the root and the include.
        viewsWithIds.put(R.id.container, 2);
    }

    public final FrameLayout container;
    public final TitleBarBinding titleBar;
    /**
     * invalidateAll uses bit 0x2, leaving 0x1 for child changes; -1 at start marks everything
     * pending.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ChargeCoinsLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, matched to titleBar in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers this binding as the container of titleBar.
        setContainedBinding(this.titleBar);
        this.container = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, or its views would miss a full refresh.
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
        // Pending work in the child counts as pending here.
        if (titleBar.hasPendingBindings()) {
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
            case 0: {
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Sets 0x1 and returns true so a rebind follows; for example 0x2 after invalidateAll
            // becomes 0x3.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the included binding runs; the container is not bound to data here.
        executeBindingsOn(titleBar);
    }

    public static ChargeCoinsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChargeCoinsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChargeCoinsLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater,
                cn.melvorio.R.layout.charge_coins_layout, root, attachToRoot, bindingComponent);
    }

    public static ChargeCoinsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChargeCoinsLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.charge_coins_layout, null, false), bindingComponent);
    }

    public static ChargeCoinsLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChargeCoinsLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/charge_coins_layout_0".equals(view.getTag())) {
            // Any tag other than "layout/charge_coins_layout_0" throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargeCoinsLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
}
