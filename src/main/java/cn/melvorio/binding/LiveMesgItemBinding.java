/*
 * Binds the message item layout. mapBindings fills a six-slot array with the root and five views
 * found by id, and the constructor casts each slot to a view field. The layout declares no
 * variables and observes no fields, so setVariable and onFieldChange always return false, and
 * dirtyFlags is the only state. invalidateAll sets that state to 0x1L and requests a rebind.
 * executeBindings only clears it, which is what makes hasPendingBindings turn false.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LiveMesgItemBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no include tags, so no include table is passed to mapBindings.
     */
    private static final IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers 1 to 5 must match the indexes cast in the constructor; swapping two
        // would cast a view to the wrong type during construction.
        sViewsWithIds.put(cn.melvorio.R.id.tv_toast, 1);
        sViewsWithIds.put(cn.melvorio.R.id.ll_content, 2);
        sViewsWithIds.put(cn.melvorio.R.id.iv_head, 3);
        sViewsWithIds.put(cn.melvorio.R.id.tv_name, 4);
        sViewsWithIds.put(cn.melvorio.R.id.tv_content, 5);
    }
    /**
     * -1L counts as pending from the start, so hasPendingBindings returns true before any pass has
     * run.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.ImageView ivHead;
    public final android.widget.LinearLayout llContent;
    /**
     * Private, so callers reach the outer LinearLayout only through the binding's root view.
     */
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvToast;

    public LiveMesgItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Six slots: the root at index 0 plus the five ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[3];
        this.llContent = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; views found by id keep whatever tags they had.
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvToast = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after invalidateAll the flags are 0x1L and this returns true;
            // after executeBindings they are 0 and it returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock, so a concurrent invalidateAll is either seen before the swap
            // or sets the flag again after it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveMesgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveMesgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root.
        return (LiveMesgItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.live_mesg_item, root, attachToRoot, bindingComponent);
    }
    public static LiveMesgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveMesgItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.live_mesg_item, null, false), bindingComponent);
    }
    public static LiveMesgItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveMesgItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/live_mesg_item_0". Any other or missing tag throws
        // RuntimeException, with the tag value in the message.
        if (!"layout/live_mesg_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveMesgItemBinding(bindingComponent, view);
    }
}
