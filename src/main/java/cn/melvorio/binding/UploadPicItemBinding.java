/*
 * Holds direct references to four views of upload_pic_item (three ImageViews and a TextView) under
 * a FrameLayout root. The view's ids are mapped to array slots by a static table, and the
 * constructor casts those slots into fields. With no variables, no includes and no observed
 * fields, the dirty state is a single bit, and a binding pass only clears it. Instances come from
 * the inflate and bind factories, which either delegate to DataBindingUtil or check the root tag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.R;

public class UploadPicItemBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings only uses the id table below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow the root's slot 0. They must match the indices cast in the
        // constructor and stay under the count of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mage, 1);
        sViewsWithIds.put(R.id.iv_mage_click, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
        sViewsWithIds.put(R.id.tv_progress, 4);
    }

    // views
    public final ImageView ivDel;
    public final ImageView ivMage;
    public final ImageView ivMageClick;
    private final FrameLayout rootLayout;
    public final TextView tvProgress;

    /**
     * -1 means all bits are set, so the binding reports pending work until a pass clears it.
     */
    private long mDirtyFlags = -1;

    public UploadPicItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivDel = (ImageView) bindings[3];
        this.ivMage = (ImageView) bindings[1];
        this.ivMageClick = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // The layout tag on the slot-0 view has already been read by mapBindings and is cleared
        // here. setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        this.tvProgress = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout defines.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The answer depends only on this binding's own flags, because there is no child
            // binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every setVariable call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared under the lock. There are no expressions to evaluate, so after
            // a pass hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    public static UploadPicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UploadPicItemBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.upload_pic_item, root, attachToRoot, bindingComponent);
    }
    public static UploadPicItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so the FrameLayout root gets no parent layout
        // params.
        return bind(inflater.inflate(R.layout.upload_pic_item, null, false), bindingComponent);
    }
    public static UploadPicItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the upload_pic_item root tag is accepted; a null or different tag
        // throws a RuntimeException that reports the tag found.
        if (!"layout/upload_pic_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadPicItemBinding(bindingComponent, view);
    }
}
