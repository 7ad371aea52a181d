/*
 * Exposes the views of the comment head score layout: a label, a score text and a rating bar
 * inside a LinearLayout root. The constructor fills the fields from the slots that mapBindings
 * returns and flags the binding dirty. Rebinding only resets the flags, because no variables
 * exist. The static inflate and bind methods create instances, and each path goes through the root
 * tag check.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.melvorio.R;

public class CommentHeadScoreBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView labelText;
    public final RatingBar ratingBar;
    public final TextView scoreText;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers follow these puts: label 1, score 2, rating bar 3.
        sViewsWithIds.put(R.id.tv_lab_t, 1);
        sViewsWithIds.put(R.id.tv_score, 2);
        sViewsWithIds.put(R.id.ratingbar, 3);
    }

    public CommentHeadScoreBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root plus three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Fields are assigned by slot number, not in declaration order; each index must match the
        // put for its id above.
        this.ratingBar = (RatingBar) bindings[3];
        this.labelText = (TextView) bindings[1];
        this.scoreText = (TextView) bindings[2];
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
            // True from construction until executeBindings clears the flags; for example, -1 then
            // 1 both return true, and 0 returns false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static CommentHeadScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentHeadScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the inflated layout, so this cast holds
        // only for the comment head score layout.
        return (CommentHeadScoreBinding) DataBindingUtil.inflate(inflater, R.layout.comment_head_score, root, attachToRoot, bindingComponent);
    }

    public static CommentHeadScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentHeadScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_head_score, null, false), bindingComponent);
    }

    public static CommentHeadScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentHeadScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the string constant, so a view with a null tag reaches the exception
        // instead of throwing a NullPointerException.
        if ("layout/comment_head_score_0".equals(view.getTag())) {
            return new CommentHeadScoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
