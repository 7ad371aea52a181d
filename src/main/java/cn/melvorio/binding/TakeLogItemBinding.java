/*
 * Wraps the take_log_item layout so callers get its two TextViews as fields without looking them
 * up by id. Every inflate overload ends either in DataBindingUtil.inflate or in bind, and bind
 * checks the root's tag before the constructor walks the view tree through mapBindings with the
 * id-to-slot table built in the static block. The layout has no variables or observed fields, so a
 * rebind only clears the dirty flag that invalidateAll sets.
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
import android.widget.TextView;

import cn.melvorio.R;

public class TakeLogItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvName;
    public final TextView tvTime;
    private final LinearLayout mRootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 1, so a fresh
     * binding reports pending bindings until executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public TakeLogItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds 3 slots: slot 0 is the root, and slots 1 and 2 are filled from
        // sViewsWithIds. So tvTime reads slot 1 and tvName reads slot 2, even though they are
        // assigned in the other order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static TakeLogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TakeLogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TakeLogItemBinding) DataBindingUtil.inflate(inflater, R.layout.take_log_item, root, attachToRoot, bindingComponent);
    }

    public static TakeLogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TakeLogItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is passed, so the view comes back unattached and goes straight to bind, which
        // then requires its tag.
        return bind(inflater.inflate(R.layout.take_log_item, null, false), bindingComponent);
    }

    public static TakeLogItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TakeLogItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared against the tag, so a view with no tag, or with another layout's
        // tag, throws instead of being cast.
        if (!"layout/take_log_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TakeLogItemBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }
}
