/*
 * Binds bill_head_layout: a FrameLayout root around one TextView found by the tv_month_cost id.
 * mapBindings fills a two-slot array, with the root at 0 and the TextView at 1, and the
 * constructor keeps both. With no variables or observed fields, the single dirty bit only records
 * whether a rebind is due, and executeBindings resets it without writing to the views. Callers get
 * instances from inflate, or from bind, which checks the root's layout tag first.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class BillHeadLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only one id is listed, so it takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month_cost, 1);
    }
    // views
    private final FrameLayout rootLayout;
    public final TextView tvMonthCost;

    // runtime data
    private long mDirtyFlags = -1L;
    public BillHeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 2 covers the root in slot 0 and the TextView in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // The layout-marker tag is cleared after mapping, and setRootTag then attaches the binding
        // to the root.
        this.rootLayout.setTag(null);
        this.tvMonthCost = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a rebind resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is reset under the lock, so hasPendingBindings turns false once the pass
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BillHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BillHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for bill_head_layout, and the cast
        // assumes it is this class.
        return (BillHeadLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.bill_head_layout, root, attachToRoot, bindingComponent);
    }
    public static BillHeadLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BillHeadLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the parent's layout params are not applied, and the result still
        // passes bind's tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.bill_head_layout, null, false), bindingComponent);
    }
    public static BillHeadLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BillHeadLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or carrying no tag, raises RuntimeException with that
        // tag in the message.
        if ("layout/bill_head_layout_0".equals(view.getTag())) {
            return new BillHeadLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
