/*
 * Gives typed access to the views of a socialize_share_menu_item layout: a frame, an image and a
 * text label under a linear root. A static inflate or bind call leads to the constructor. The
 * constructor calls mapBindings over four slots and casts slots 1 to 3 into the public fields.
 * There is no data to bind, so the dirty flag only passes from set, after invalidateAll, to clear,
 * after executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class SocializeShareMenuItemBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Slot assignments for the three child ids. Slot 0 is reserved for the root, giving four slots
     * in total.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_content, 1);
        VIEWS_WITH_IDS.put(R.id.socialize_image_view, 2);
        VIEWS_WITH_IDS.put(R.id.socialize_text_view, 3);
    }
    public final FrameLayout flContent;
    private final LinearLayout mRootView;
    public final ImageView socializeImageView;
    public final TextView socializeTextView;

    private long mDirtyFlags = -1L;

    public SocializeShareMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once. Any child with one of the mapped ids lands in its
        // slot, and the root lands in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.flContent = (FrameLayout) bindings[1];
        this.mRootView = (LinearLayout) bindings[0];
        // Removes the root's binding marker tag. setRootTag then associates this binding with the
        // root view.
        this.mRootView.setTag(null);
        this.socializeImageView = (ImageView) bindings[2];
        this.socializeTextView = (TextView) bindings[3];
        setRootTag(root);
        // Flags the binding and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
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
            // The flag is read under the instance lock, the same lock used to set and clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so the call reports false for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so field changes are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flag to zero ends the pending state. The pass updates no views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SocializeShareMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SocializeShareMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil creates for this layout. attachToRoot controls
        // whether the view is added to root.
        return (SocializeShareMenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.socialize_share_menu_item, root, attachToRoot, bindingComponent);
    }
    public static SocializeShareMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SocializeShareMenuItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached and with no parent, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.socialize_share_menu_item, null, false), bindingComponent);
    }
    public static SocializeShareMenuItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SocializeShareMenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the found tag when the root was not inflated from this layout, so a
        // mismatched view never reaches the constructor's casts.
        if (!"layout/socialize_share_menu_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocializeShareMenuItemBinding(bindingComponent, view);
    }
}
