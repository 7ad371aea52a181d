/*
 * Binds the banner_item layout: a FrameLayout root holding two ImageViews that are looked up by
 * id. The static id table gives each view a slot in the array that mapBindings fills from the
 * inflated tree, and the constructor copies those slots into final fields. The layout declares no
 * variables, so a rebind only clears the dirty flag and writes nothing to the views. Instances
 * come from the static inflate and bind factories, and bind accepts only a root whose tag names
 * this layout.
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
import android.widget.ImageView;

import cn.melvorio.R;

public class BannerItemBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for the include table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root view, so the ids start at 1. Two ids give three slots, the
        // count later passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.iv_play_video, 2);
    }
    // views
    public final ImageView ivBanner;
    public final ImageView ivPlayVideo;
    private final FrameLayout rootLayout;

    // runtime data
    private long mDirtyFlags = -1L;
    /**
     * Maps the tree once and keeps direct references to the views, so callers never search by id.
     */
    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBanner = (ImageView) bindings[1];
        this.ivPlayVideo = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Once the tree is mapped, the root's string tag has served its purpose and is cleared.
        // setRootTag then attaches this binding to the root so it can be found again from the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, and every method here that reads or writes the field takes
        // it. 0x1 is the only bit this binding uses.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step, so a change that arrives during the
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates banner_item and returns the binding registered for that layout.
        // The cast succeeds only if that registration produces this class.
        return (BannerItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.banner_item, root, attachToRoot, bindingComponent);
    }
    public static BannerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BannerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the parent's layout params are not applied to the root. The view then
        // goes through bind for the tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.banner_item, null, false), bindingComponent);
    }
    public static BannerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BannerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a null tag fails the equals test and reaches the exception, whose message
        // then shows "null".
        if ("layout/banner_item_0".equals(view.getTag())) {
            return new BannerItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
