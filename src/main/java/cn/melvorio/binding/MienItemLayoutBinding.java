/*
 * Binds the mien_item_layout layout: a FrameLayout root holding an image and a check box, exposed
 * as typed fields, with no variables and no included bindings. The static factories inflate or
 * check a view and pass it to the constructor. The constructor finds the two views by id through
 * mapBindings and marks the binding dirty. The single flag bit, 0x1, is set by invalidateAll and
 * cleared by executeBindings, which has no view to update.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvorio.R;

public class MienItemLayoutBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, so the image takes slot 1 and the check box slot 2, which matches
        // the three-slot array in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_image, 1);
        viewsWithIds.put(R.id.checkbox, 2);
    }

    // views
    public final CheckBox checkbox;
    public final ImageView image;
    private final FrameLayout rootLayout;

    /**
     * All bits set at construction, so hasPendingBindings is true before invalidateAll sets the
     * flags to 0x1.
     */
    private long dirtyFlags = -1L;

    public MienItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields are reserved, so nothing here listens for changes and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.checkbox = (CheckBox) bindings[2];
        this.image = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root tag is cleared after mapBindings has used it and before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock. This layout has no bindings to apply.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static MienItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MienItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MienItemLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.mien_item_layout, root, attachToRoot, bindingComponent);
    }
    public static MienItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MienItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent skips the root's layout params, then routes through bind for
        // the tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.mien_item_layout, null, false), bindingComponent);
    }
    public static MienItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MienItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view's tag is not this layout's root marker.
        if (!"layout/mien_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MienItemLayoutBinding(bindingComponent, view);
    }
    
}
