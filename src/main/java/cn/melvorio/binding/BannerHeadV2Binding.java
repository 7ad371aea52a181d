/*
 * Wraps the inflated banner head so callers get its banner view as a typed field. The constructor
 * has mapBindings place the root at slot 0 and the banner at slot 1, casts both, and queues a
 * first rebind through invalidateAll. Instances come from an inflate overload or from bind, which
 * accepts only a root carrying the v2 layout tag. The dirty-flag word is the only mutable state
 * and is read and written under the instance lock.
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

import cn.melvorio.R;

import com.youth.banner.Banner;

/**
 * Binding for R.layout.baner_head_v2, the banner cell at the top of the v2 home lists.
 * It has no variables: the binding only exposes the views.
 */
public class BannerHeadV2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the banner at slot 1, after the root at slot 0.
        sViewsWithIds.put(R.id.banner, 1);
    }

    public final Banner banner;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public BannerHeadV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the banner; a banner view of another class throws
        // ClassCastException on the cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's plain tag removes the marker bind looks for.
        this.rootLayout.setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set outright, as the full-rebind bit is the only flag.
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run on a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so nothing is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flags, since there are no values to push into views.
            mDirtyFlags = 0;
        }
    }

    public static BannerHeadV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BannerHeadV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (BannerHeadV2Binding) DataBindingUtil.inflate(inflater, R.layout.baner_head_v2, root,
                attachToRoot, bindingComponent);
    }

    public static BannerHeadV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BannerHeadV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so a root whose tag lacks the
        // "layout-v2/" prefix is rejected.
        return bind(inflater.inflate(R.layout.baner_head_v2, null, false), bindingComponent);
    }

    public static BannerHeadV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout-v2/baner_head_v2_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static BannerHeadV2Binding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout-v2/baner_head_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerHeadV2Binding(bindingComponent, view);
    }
}
