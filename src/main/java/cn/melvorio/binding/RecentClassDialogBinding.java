/*
 * Binds the recent_class_dialog layout: one mapBindings pass yields the root linear layout, a
 * close image and a RecyclerView, exposed through public fields except the root. Nothing in the
 * layout is bound by expression, so after construction the binding hands out those views and keeps
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class RecentClassDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the dialog layout includes nothing, so no child bindings exist.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The close image maps to slot 1 and the RecyclerView to slot 2; slot 0 is the tagged
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }

    public final ImageView ivClose;
    private final LinearLayout llRoot;
    public final RecyclerView recycler;
    private long mDirtyFlags = -1;

    public RecentClassDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ID'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, so it is no longer read as a
        // layout marker.
        this.llRoot.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty once so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, since full invalidation is the only dirty state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reflects only this binding's flag; there are no children to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false because none are declared.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag atomically, so hasPendingBindings turns false once the pass
        // has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static RecentClassDialogBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecentClassDialogBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding and honours attachToRoot with the given parent.
        return (RecentClassDialogBinding) DataBindingUtil.inflate(inflater, R.layout.recent_class_dialog,
                root, attachToRoot, bindingComponent);
    }

    public static RecentClassDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecentClassDialogBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.recent_class_dialog, null, false),
                bindingComponent);
    }

    public static RecentClassDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecentClassDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag differs from this layout's marker, so a
        // view from another layout is never bound.
        if (!"layout/recent_class_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentClassDialogBinding(bindingComponent, view);
    }
}
