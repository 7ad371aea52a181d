/*
 * Wraps an inflated setting_item view tree and exposes its row views as final fields, found once
 * by mapBindings when the binding is built. Callers get it from an inflate overload or from bind,
 * which rejects a root without the expected tag before the constructor runs. The constructor fills
 * fields by slot, tags the root with the binding and marks it dirty. The layout has no variables,
 * so a binding pass only resets the dirty flags.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.setting_item, one row of the settings list: a section gap, the title, an
 * info text or an arrow, and a bottom line.
 * It has no variables: the binding only exposes the views.
 */
public class SettingItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slot numbers for mapBindings; slot 0 is the root, so ids start at 1 and each cast in the
        // constructor uses the same slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.view_bottom, 5);
    }

    public final ImageView ivArrow;
    private final LinearLayout rootLayout;
    public final TextView tvDesc;
    public final TextView tvInfo;
    public final View viewBottom;
    public final View viewDivider;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc = (TextView) bindings[2];
        this.tvInfo = (TextView) bindings[4];
        this.viewBottom = (View) bindings[5];
        this.viewDivider = (View) bindings[1];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read and reset under the same lock that invalidateAll uses; the flags drive no view
        // updates, so the pass leaves the binding clean and does nothing else.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (SettingItemBinding) DataBindingUtil.inflate(inflater, R.layout.setting_item, root,
                attachToRoot, bindingComponent);
    }

    public static SettingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so XML layout params on the root are not resolved; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.setting_item, null, false), bindingComponent);
    }

    public static SettingItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/setting_item_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static SettingItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/setting_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingItemBinding(bindingComponent, view);
    }
}
