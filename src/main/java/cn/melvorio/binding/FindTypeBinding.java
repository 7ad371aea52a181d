/*
 * Gives typed access to the icon and label of the find_type layout, plus its root LinearLayout.
 * The constructor maps the tree into three slots, copies each slot into a field, clears the root's
 * marker tag and flags a full refresh. No view is set through binding expressions; the dirty bit
 * is set on invalidation and cleared on execution without any view work.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FindTypeBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivIcon;
    public final TextView tvText;
    /**
     * Public, so callers can reach the root layout directly.
     */
    public final LinearLayout rootLayout;
    private long mDirtyFlags;

    public FindTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; onFieldChange has nothing to track.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: 0 is the root, 1 the icon and 2 the label, by the id map.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping marker tag so the root's tag is free.
        this.rootLayout.setTag(null);
        this.tvText = (TextView) bindings[2];
        // Stores this binding on the root view for later lookup from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit and means a full refresh.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The reset happens under the lock; no view updates come after it.
            this.mDirtyFlags = 0L;
        }

    }

    public static FindTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil respects root and attachToRoot.
        return (FindTypeBinding) DataBindingUtil.inflate(inflater, R.layout.find_type, root, attachToRoot, bindingComponent);
    }

    public static FindTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FindTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.find_type, null, false), bindingComponent);
    }

    public static FindTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FindTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws.
        if (!"layout/find_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FindTypeBinding(bindingComponent, view);
        }
    }

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 belongs to the root view.
        _sViewsWithIds.put(R.id.iv_icon, 1);
        _sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds = _sViewsWithIds;
    }
}
