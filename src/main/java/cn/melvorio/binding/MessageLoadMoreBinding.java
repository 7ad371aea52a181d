/*
 * Binds the message_load_more layout, a LinearLayout root with one AVLoadingIndicatorView, to a
 * public field. There are no variables, includes or observed fields. The constructor maps two
 * slots and calls invalidateAll. The executeBindings pass that it schedules only resets the dirty
 * flag. Callers get instances through the static inflate and bind overloads.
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

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

public class MessageLoadMoreBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final AVLoadingIndicatorView avLoad;
    private final LinearLayout rootLayout;
    /**
     * Stays -1 until invalidateAll stores 1; any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1;

    public MessageLoadMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and av_load at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.avLoad = (AVLoadingIndicatorView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind refuses this view afterward.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending right after construction.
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
            // Returns false only once executeBindings has run since the last invalidateAll.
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
        // No observed fields, so every change id is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Done under the same lock as invalidateAll and hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps av_load to slot 1, the index the constructor casts.
        sViewsWithIds.put(R.id.av_load, 1);
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MessageLoadMoreBinding) DataBindingUtil.inflate(inflater, R.layout.message_load_more, root, attachToRoot, bindingComponent);
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLoadMoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then runs the tag check.
        return bind(inflater.inflate(R.layout.message_load_more, null, false), bindingComponent);
    }

    public static MessageLoadMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLoadMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on any other tag.
        if ("layout/message_load_more_0".equals(view.getTag())) {
            return new MessageLoadMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
