/*
 * Binds the houbao_list_item layout, whose FrameLayout root holds a background image and four text
 * views. The constructor maps six slots, casts each slot into its field, clears the root tag and
 * invalidates, which sets the single dirty bit and requests a rebind. With no variables or
 * observed fields, executeBindings only resets that bit. bind expects a tag naming the layout-v2
 * folder, so views inflated from a plain layout folder are rejected.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class HoubaoListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_bg is slot 1 and tv_time slot 5, so timeText reads bindings[5].
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_scanle, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    // views
    public final android.widget.ImageView backgroundImage;
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView scanleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView titleText;

    private long dirtyFlags = -1L;
    public HoubaoListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        // The root must be a FrameLayout here; any other root type throws ClassCastException.
        this.rootLayout = ((android.widget.FrameLayout) bindings[0] );
        // After the tag is cleared, bind on this view no longer matches and throws.
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.scanleText = (android.widget.TextView) bindings[4];
        this.timeText = (android.widget.TextView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x1, replacing the all-ones start value, and schedules
                // executeBindings.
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
        // No fields are observed, so notifications never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; every id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock ends the pending state seen by
            // hasPendingBindings.
            this.dirtyFlags = 0;
        }
    }
    public static HoubaoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HoubaoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HoubaoListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.houbao_list_item, root, attachToRoot, bindingComponent);
    }
    public static HoubaoListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HoubaoListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and hands the view to bind for the tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.houbao_list_item, null, false), bindingComponent);
    }
    public static HoubaoListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HoubaoListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must name layout-v2/houbao_list_item exactly; a view from the plain layout
        // folder fails here.
        if (!"layout-v2/houbao_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HoubaoListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
