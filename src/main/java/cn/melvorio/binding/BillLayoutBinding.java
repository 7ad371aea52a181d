/*
 * Binds bill_layout: a LinearLayout root that includes title_bar and holds an XRecyclerView. The
 * include table makes mapBindings build a TitleBarBinding in slot 1, and setContainedBinding links
 * it as this binding's one observed field. A whole-object change in the child sets a dirty bit,
 * invalidation and pending checks reach into the child, and each rebind runs the child's bindings.
 * The list view is exposed as a field for callers to configure; this binding writes nothing to it.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BillLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots hold the root at 0, the title_bar include at 1, and bill_recycler at 2. The
        // include is attached to the root, slot 0.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The XRecyclerView's id is bill_recycler, and it is stored in the field recyclerView.
        sViewsWithIds.put(R.id.bill_recycler, 2);
    }
    // views
    public final XRecyclerView recyclerView;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;

    // runtime data
    private long mDirtyFlags = -1L;
    public BillLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included title bar, which is local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (XRecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the child, so its notifications arrive at onFieldChange as local field 0.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidate-all and 0x1 marks a title bar change. After a child change
                // the flags read 0x3 until the next rebind resets them.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both bindings rebind together.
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
        // Pending work in the title bar makes this binding report pending as well.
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
        // Only local field 0, the title bar, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's whole-object change id (BR._all). Other property ids do
            // not mark this binding dirty.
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
        // Runs the child's pending bindings during this binding's pass.
        executeBindingsOn(titleBar);
    }
    public static BillLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BillLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for bill_layout, and the cast assumes it
        // is this class.
        return (BillLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.bill_layout, root, attachToRoot, bindingComponent);
    }
    public static BillLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BillLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent the root gets no parent layout params, and bind still checks its tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.bill_layout, null, false), bindingComponent);
    }
    public static BillLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BillLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for bill_layout, including one with a null tag.
        if ("layout/bill_layout_0".equals(view.getTag())) {
            return new BillLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
