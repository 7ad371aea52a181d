/*
 * Gives the comment dialog's views as final fields of one binding object: a close icon, a rating
 * bar, a text input and two buttons. It accepts no layout variables and observes nothing. Its
 * dirty-flag cycle therefore only tracks whether a rebind has run. Callers get an instance from
 * inflate or bind, and both require the root to carry the comment dialog layout tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import cn.melvorio.R;

public class CommentDialogBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids map to slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button cancelButton;
    public final EditText contentEdit;
    public final ImageView closeImage;
    public final Button okButton;
    public final RatingBar ratingBar;
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings reports true before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public CommentDialogBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: the root plus the five id-mapped views. Each cast below must match the view
        // type the layout uses for that id, or a ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.cancelButton = (Button) bindings[5];
        this.okButton = (Button) bindings[4];
        this.contentEdit = (EditText) bindings[3];
        this.closeImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        setRootTag(view);
        // Sets the flags to 1 and requests a rebind; executeBindings later drops them to 0.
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
        // Returning false tells callers that this layout accepts no variable, whatever its id.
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
            // Clearing the flags is the whole rebind, since no view values are computed from
            // variables.
            this.mDirtyFlags = 0;
            return;
        }
    }

    public static CommentDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommentDialogBinding) DataBindingUtil.inflate(inflater, R.layout.comment_dialog, root, attachToRoot, bindingComponent);
    }

    public static CommentDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_dialog, null, false), bindingComponent);
    }

    public static CommentDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one whose tag an earlier bind cleared, fails
        // here with a RuntimeException that names its tag.
        if ("layout/comment_dialog_0".equals(view.getTag())) {
            return new CommentDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
