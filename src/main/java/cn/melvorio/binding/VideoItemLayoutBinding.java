/*
 * Gives typed access to the two ImageViews of video_item_layout under a FrameLayout root. The
 * constructor casts the slots that mapBindings fills from the static id table. With no variables,
 * includes or observed fields, the only state is one dirty bit, which invalidateAll sets and
 * executeBindings clears. Instances come from the inflate factories or from bind on a view with
 * the right root tag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvorio.R;

public class VideoItemLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * No includes, so mapBindings is driven only by the id table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The two views take slots 1 and 2, after the root in slot 0. These match the casts in the
        // constructor and the count of 3.
        sViewsWithIds.put(R.id.iv_thumb, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
    }

    // views
    public final ImageView ivPlay;
    public final ImageView ivThumb;
    private final FrameLayout rootLayout;

    /**
     * -1 keeps every bit set until a pass runs, so the binding reports pending work from creation.
     */
    private long mDirtyFlags = -1;

    public VideoItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, and onFieldChange matches this by always
        // returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivPlay = (ImageView) bindings[2];
        this.ivThumb = (ImageView) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // mapBindings has already consumed the layout tag on the slot-0 view, so it is cleared
        // before setRootTag runs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 marks the whole binding dirty; requestRebind then schedules the pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Without a contained binding, pending work is just a non-zero flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only clears the flags under the lock; no view properties are set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    public static VideoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (VideoItemLayoutBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.video_item_layout, root, attachToRoot, bindingComponent);
    }
    public static VideoItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, then wrapped through bind.
        return bind(inflater.inflate(R.layout.video_item_layout, null, false), bindingComponent);
    }
    public static VideoItemLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VideoItemLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the video_item_layout root tag, or with a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/video_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoItemLayoutBinding(bindingComponent, view);
    }
}
