/*
 * Binds the houbao_item layout, exposing an icon image and a name text view under a LinearLayout
 * root. The constructor maps three slots (root, icon, name), assigns the two public fields, clears
 * the root tag and invalidates to request a rebind. The layout has no variables or observed
 * fields, so executeBindings only resets the one dirty bit that invalidateAll sets. Instances come
 * from inflate or bind, and bind throws when the view's tag does not name this layout.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class HoubaoItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_icon takes slot 1 and item_name slot 2; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.item_name, 2);
    }
    // views
    public final android.widget.TextView itemNameText;
    public final android.widget.ImageView iconImage;
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public HoubaoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // itemNameText reads slot 2 and iconImage slot 1, matching the map above rather than
        // declaration order.
        this.itemNameText = (android.widget.TextView) bindings[2];
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0] );
        // Removing the layout tag makes a repeated bind on this view throw.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit in use; setting it replaces the initial -1L.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so any id is rejected.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this reset, hasPendingBindings reports false until the next invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static HoubaoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HoubaoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HoubaoItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.houbao_item, root, attachToRoot, bindingComponent);
    }
    public static HoubaoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HoubaoItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The detached view goes through bind, so its tag is checked before a binding is built.
        return bind(inflater.inflate(cn.melvorio.R.layout.houbao_item, null, false), bindingComponent);
    }
    public static HoubaoItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HoubaoItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact houbao_item tag passes; anything else, including a null tag, throws.
        if (!"layout/houbao_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HoubaoItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
