/*
 * Wraps the inflated audition dialog so callers reach its four views as typed fields without
 * looking them up. The static tables tell mapBindings which view id lands in which slot, the
 * constructor casts each slot into its field, and invalidateAll then queues one rebind pass.
 * Callers get an instance through an inflate overload or through bind, which checks the root's
 * layout tag before constructing. The only mutable state is the dirty-flag word, which
 * invalidateAll, hasPendingBindings and executeBindings read and write under the instance lock.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.audition_dialog, the dialog that offers an audition: its price, its terms
 * and a confirm button.
 * It has no variables: the binding only exposes the views.
 */
public class AuditionDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_show, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }

    public final Button btnOk;
    public final ImageView ivClose;
    private final LinearLayout rootLayout;
    public final TextView tvPrice;
    public final TextView tvShow;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public AuditionDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids above. For example R.id.btn_ok maps to 4, so
        // bindings[4] becomes btnOk; a view whose class differs from its cast below throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[4];
        this.ivClose = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the plain tag on the root removes the layout marker that bind checks.
        this.rootLayout.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvShow = (TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, because with no variables the full-rebind bit is the
            // only one in use.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observed fields, so no change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // With nothing to bind, the pass only clears the flags; hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static AuditionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AuditionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AuditionDialogBinding) DataBindingUtil.inflate(inflater, R.layout.audition_dialog, root,
                attachToRoot, bindingComponent);
    }

    public static AuditionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AuditionDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.audition_dialog, null, false), bindingComponent);
    }

    public static AuditionDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/audition_dialog_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static AuditionDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/audition_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuditionDialogBinding(bindingComponent, view);
    }
}
