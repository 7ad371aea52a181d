/*
 * Binds one comment entry: an avatar, name, time, reply icon, rating bar, content text, and a
 * reply block with its own text. Eight ids map to slots in the view tree, and the constructor
 * stores each slot in a typed final field. No variables are declared, so the dirty flags only
 * record whether a rebind has run since the last invalidation. The static inflate and bind methods
 * reach the constructor once the root tag has been checked.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.melvorio.R;

public class CommentItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 follow the order of the puts in the static block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView contentText;
    public final ImageView headImage;
    public final TextView nameText;
    public final ImageView replyImage;
    public final LinearLayout replyLayout;
    public final TextView replyContentText;
    public final RatingBar ratingBar;
    public final TextView timeText;
    /**
     * Kept private; callers reach the root through the library's getRoot instead.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_reply, 4);
        sViewsWithIds.put(R.id.ratingbar, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.ll_reply, 7);
        sViewsWithIds.put(R.id.tv_replycontent, 8);
    }

    public CommentItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Nine slots: the root plus eight id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.headImage = (ImageView) bindings[1];
        this.replyImage = (ImageView) bindings[4];
        this.replyLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this line the root no longer carries the layout tag, so the static bind rejects
        // the same view.
        this.rootLayout.setTag(null);
        this.ratingBar = (RatingBar) bindings[5];
        this.contentText = (TextView) bindings[6];
        this.nameText = (TextView) bindings[2];
        this.replyContentText = (TextView) bindings[8];
        this.timeText = (TextView) bindings[3];
        setRootTag(view);
        // The flags drop from -1 to 1 here and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (CommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.comment_item, root, attachToRoot, bindingComponent);
    }

    public static CommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_item, null, false), bindingComponent);
    }

    public static CommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag matches the comment item layout name is accepted.
        if ("layout/comment_item_0".equals(view.getTag())) {
            return new CommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
