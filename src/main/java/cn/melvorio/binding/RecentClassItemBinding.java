/*
 * Binds the recent_class_item layout by mapping its root linear layout and two text views out of
 * one mapBindings pass. There are no variables, includes or observed fields, so invalidateAll and
 * executeBindings only raise and drop a single dirty bit, and the pass writes nothing to the
 * views.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class RecentClassItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: no layouts are included, so mapBindings builds no child bindings.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // tv_time goes to slot 1 and tv_sub_grade to slot 2, the reverse of the field declaration
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_sub_grade, 2);
    }

    private final LinearLayout llRoot;
    public final TextView tvSubGrade;
    public final TextView tvTime;
    private long mDirtyFlags = -1;

    public RecentClassItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since no field changes are tracked.
        super(bindingComponent, root, 0);
        // Three slots in total, the root being slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        // Frees the root's plain tag once mapBindings has matched it.
        this.llRoot.setTag(null);
        this.tvSubGrade = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the one bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check happens under the lock that guards every write to the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so the result is false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so observed changes never schedule a pass here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the field zeroed in one locked step.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static RecentClassItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecentClassItemBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which applies the parent's layout params and attaches
        // when asked.
        return (RecentClassItemBinding) DataBindingUtil.inflate(inflater, R.layout.recent_class_item, root, attachToRoot, bindingComponent);
    }

    public static RecentClassItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecentClassItemBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        // Inflated detached, with parent null, then checked by bind.
        return bind(inflater.inflate(R.layout.recent_class_item, null, false), bindingComponent);
    }

    public static RecentClassItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecentClassItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this marker, or which has no tag, causes a
        // RuntimeException that reports the tag found.
        if (!"layout/recent_class_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentClassItemBinding(bindingComponent, view);
    }
}
