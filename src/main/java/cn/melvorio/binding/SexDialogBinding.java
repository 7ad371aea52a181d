/*
 * Wraps an inflated sex_dialog layout and gives typed access to its title text and its list, with
 * no runtime view lookups. A static factory either inflates the layout or checks the tag on an
 * existing view. The constructor then walks the tree once with mapBindings, fills a three-slot
 * array and casts the slots into the public fields. No variables or observed fields exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set and clear one dirty bit.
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
import android.widget.ListView;
import android.widget.TextView;

import cn.melvorio.R;

public class SexDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps view ids to slots in the array built by mapBindings. Slot 0 holds the root, so the
     * title goes to slot 1 and the list to slot 2.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.listview, 2);
    }
    public final ListView listView;
    private final LinearLayout mRootView;
    public final TextView tvTitle;

    private long mDirtyFlags = -1L;

    public SexDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.listView = (ListView) bindings[2];
        this.mRootView = (LinearLayout) bindings[0];
        // Clears the root's marker tag. setRootTag then attaches this binding to the root, so it
        // can be found again from the view.
        this.mRootView.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag used. Any nonzero value makes hasPendingBindings return
                // true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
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
        // No variable id is handled, so every call returns false and changes nothing.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so an invalidateAll that runs during
            // the pass marks a new pass instead of being lost. With no expressions, nothing else
            // needs updating.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SexDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parent supplies layout params even when attachToRoot is false. DataBindingUtil builds
     * and returns the binding for this layout id.
     */
    public static SexDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SexDialogBinding)DataBindingUtil.inflate(inflater, R.layout.sex_dialog, root, attachToRoot, bindingComponent);
    }
    public static SexDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SexDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is still checked.
        return bind(inflater.inflate(R.layout.sex_dialog, null, false), bindingComponent);
    }
    public static SexDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SexDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted. Any other view, including one with a
        // null tag, throws, and the message shows the tag that was found.
        if (!"layout/sex_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SexDialogBinding(bindingComponent, view);
    }
}
