/*
 * Binds the loadmore layout, a LinearLayout root with a ProgressBar and a TextView, to typed
 * fields. It has no variables, includes or observed fields. The constructor maps three slots and
 * calls invalidateAll, which sets the dirty flag and requests a rebind. executeBindings then only
 * clears the flag, because no view has a binding expression. Instances come from the static
 * inflate and bind overloads.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.melvorio.R;

public class LoadMoreBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so there is no include table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ProgressBar progressBar;

    public final TextView tvShow;

    private final LinearLayout rootLayout;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor. Any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1;

    public LoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange never receives an id it handles.
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, and 1 and 2 taken from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind rejects the same view if it is passed in again.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.tvShow = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Only schedules the pass; executeBindings runs later.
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock ends the pending state that hasPendingBindings reports.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // These slot numbers must match the casts in the constructor.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.tv_show, 2);
    }

    public static LoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LoadMoreBinding) DataBindingUtil.inflate(inflater, R.layout.loadmore, root, attachToRoot, bindingComponent);
    }

    public static LoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.loadmore, null, false), bindingComponent);
    }

    public static LoadMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoadMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs from this layout's root tag throws.
        if ("layout/loadmore_0".equals(view.getTag())) {
            return new LoadMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
