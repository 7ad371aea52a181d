/*
 * Binds bill_detail_layout: a LinearLayout root that includes the title_bar layout and holds an
 * ImageView and four TextViews. The include table tells mapBindings to build a TitleBarBinding for
 * the included layout in slot 1, and setContainedBinding then ties that child to this binding. The
 * child is the only observed field. A whole-object change in it sets a dirty bit, invalidation
 * passes down to it, pending checks ask it as well, and every rebind runs the child's bindings.
 * The layout has no variables of its own.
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

public class BillDetailLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots hold the root at 0, the title_bar include at 1, and the five ids at 2
        // through 6. setIncludes with index 0 attaches the include to the view in slot 0, the
        // root.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_show, 2);
        sViewsWithIds.put(R.id.tv_show, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
    }
    // views
    public final TitleBarBinding titleBar;
    public final ImageView ivShow;
    private final LinearLayout rootLayout;
    public final TextView tvDesc;
    public final TextView tvShow;
    public final TextView tvTime;
    public final TextView tvValue;

    // runtime data
    private long mDirtyFlags = -1L;
    public BillDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the number of observed local fields; local field 0 is the
        // included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers titleBar as a child, so its change notifications reach onFieldChange as local
        // field 0.
        setContainedBinding(this.titleBar);
        this.ivShow = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc = (TextView) bindings[6];
        this.tvShow = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[5];
        this.tvValue = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 records title bar changes. A later child
                // change ORs in 0x1, giving 0x3 until the next rebind resets both bits.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views are rebound in the same cycle as this
        // binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts as pending here even when this binding's own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is titleBar, the only observed field; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's whole-object change id (BR._all). Any other property id
            // leaves the flags alone and returns false.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings within this pass, after this binding's flags have been
        // reset.
        executeBindingsOn(titleBar);
    }
    public static BillDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BillDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BillDetailLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.bill_detail_layout, root, attachToRoot, bindingComponent);
    }
    public static BillDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BillDetailLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.bill_detail_layout, null, false), bindingComponent);
    }
    public static BillDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BillDetailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check runs before construction, so a mismatched view never reaches mapBindings.
        if ("layout/bill_detail_layout_0".equals(view.getTag())) {
            return new BillDetailLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
