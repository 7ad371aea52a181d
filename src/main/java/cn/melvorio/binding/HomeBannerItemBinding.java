/*
 * Binds the home_banner_item resource, an ImageView inside a LinearLayout root, and exposes the
 * image as iv_banner. Nothing in the layout is bound to data, so state is limited to the dirty
 * flags that invalidateAll raises and executeBindings lowers. The inflate and bind factories all
 * reach the constructor, which maps the views, attaches the binding to its root and queues an
 * initial rebind.
 */
package cn.melvorio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeBannerItemBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no includes, hence null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts iv_banner in slot 1, after the root in slot 0, which gives the count of 2 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.iv_banner, 1);
    }
    // views
    public final android.widget.ImageView iv_banner;
    private final android.widget.LinearLayout root;
    /**
     * -1 marks everything dirty until the first binding pass. It is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public HomeBannerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.iv_banner = (android.widget.ImageView) bindings[1];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag after mapping has used it, before setRootTag associates this
        // binding with the root view.
        this.root.setTag(null);
        setRootTag(root);
        // Raises the flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever was pending with the single bit 0x1 before scheduling a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending is true whenever any flag bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no declared variables, so the result is false for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the constructor passed 0), so no change is ever accepted.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step. Afterwards hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so the cast holds for this
        // layout.
        return (HomeBannerItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_banner_item, root, attachToRoot, bindingComponent);
    }
    public static HomeBannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passes null as the parent, so layout params from a container are not applied, then
        // validates the tag through bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_banner_item, null, false), bindingComponent);
    }
    public static HomeBannerItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check accepts only the root of this layout. A null tag or a different layout's
        // tag throws RuntimeException.
        if (!"layout/home_banner_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerItemBinding(bindingComponent, view);
    }
}
