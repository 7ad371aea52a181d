/*
 * Binds the more_comment_item layout, a LinearLayout root that holds one comment view, and exposes
 * that view as a typed field. It has no variables and no observed fields. The static factories
 * inflate or check a view before the constructor maps it with mapBindings and marks the binding
 * dirty. A single flag bit, 0x1, records a pending rebind; invalidateAll sets it and
 * executeBindings clears it.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.CommentView;

public class MoreCommentItemBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final IncludedLayouts includes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the LinearLayout root and the comment view gets slot 1, so the array needs two
        // slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.comment_view, 1);
    }

    // views
    public final CommentView commentView;
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at first, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public MoreCommentItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are reserved, which is why onFieldChange ignores every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.commentView = (CommentView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared once mapBindings has read it, so that setRootTag can attach this binding to the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit and schedules a rebind pass.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock. No views need updating afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static MoreCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MoreCommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MoreCommentItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.more_comment_item, root, attachToRoot, bindingComponent);
    }
    public static MoreCommentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MoreCommentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the root through bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.more_comment_item, null, false), bindingComponent);
    }
    public static MoreCommentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MoreCommentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag raises a RuntimeException.
        if (!"layout/more_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreCommentItemBinding(bindingComponent, view);
    }
    
}
