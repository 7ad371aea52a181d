/*
 * Binds video_list_item: a FrameLayout, two ImageViews and five TextViews under a LinearLayout
 * root. The static id table places each view in slots 1 to 8 of the array that mapBindings fills,
 * and the constructor casts them into public fields. There are no variables, includes or observed
 * fields, so the only state is a single dirty bit that a pass clears. The bind path accepts only
 * the tag form that includes the layout-v2 folder.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class VideoListItemBinding extends android.databinding.ViewDataBinding {

    /**
     * No layouts are included, so mapBindings uses only the id table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids are mapped to slots 1 to 8 in order. The constructor's casts and the count of 9
        // must be changed together with this table.
        sViewsWithIds.put(R.id.fl_image, 1);
        sViewsWithIds.put(R.id.iv_src, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_comment, 6);
        sViewsWithIds.put(R.id.tv_forword, 7);
        sViewsWithIds.put(R.id.tv_zan, 8);
    }

    // views
    public final FrameLayout flImage;
    public final ImageView ivPlay;
    public final ImageView ivSrc;
    private final LinearLayout rootLayout;
    public final TextView tvComment;
    public final TextView tvForward;
    public final TextView tvName;
    public final TextView tvTitle;
    public final TextView tvZan;

    /**
     * -1 sets every bit, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1;

    public VideoListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 is the root in slot 0 plus the eight id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.flImage = (FrameLayout) bindings[1];
        this.ivPlay = (ImageView) bindings[3];
        this.ivSrc = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the slot-0 view has been read by mapBindings and is cleared here.
        // setRootTag then attaches the binding.
        this.rootLayout.setTag(null);
        this.tvComment = (TextView) bindings[6];
        // tvForward is filled from slot 7, which the id table assigns to R.id.tv_forword.
        this.tvForward = (TextView) bindings[7];
        this.tvName = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        this.tvZan = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and setting it marks the whole binding for the next pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no child binding, so only this binding's own flags decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, false is returned for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass clears the flags under the lock and sets no view properties.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    public static VideoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VideoListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (VideoListItemBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.video_list_item, root, attachToRoot, bindingComponent);
    }
    public static VideoListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VideoListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated detached and with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.video_list_item, null, false), bindingComponent);
    }
    public static VideoListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VideoListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly the layout-v2 form of the video_list_item root tag
        // passes. Any other tag, including null, throws a RuntimeException that shows the tag.
        if (!"layout-v2/video_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoListItemBinding(bindingComponent, view);
    }
}
