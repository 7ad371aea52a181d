/*
 * Wraps the comment fragment item layout, whose only id-mapped view is a CommentView under a
 * LinearLayout root. With no variables or observed fields, the dirty flags go from all set, to 1
 * after invalidateAll, to 0 after executeBindings. Instances come from the static inflate or bind
 * methods.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.CommentView;

public class CommentFragmentItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds a single entry, which puts the comment view in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CommentView commentView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.coment_view, 1);
    }

    public CommentFragmentItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Two slots: the root at 0 and the comment view at 1.
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.commentView = (CommentView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag means a second static bind on the same view fails the tag check.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(view);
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
        // Every variable id is rejected with false, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    public static CommentFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is passed in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommentFragmentItemBinding) DataBindingUtil.inflate(inflater, R.layout.comment_fragment_item, root, attachToRoot, bindingComponent);
    }

    public static CommentFragmentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentFragmentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the root gets no layout params from a container; use the other
        // inflate and pass a parent when those params matter.
        return bind(inflater.inflate(R.layout.comment_fragment_item, null, false), bindingComponent);
    }

    public static CommentFragmentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentFragmentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/comment_fragment_item_0".equals(view.getTag())) {
            return new CommentFragmentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
