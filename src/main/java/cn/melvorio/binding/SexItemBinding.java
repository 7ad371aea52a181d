/*
 * Holds typed references to the text and check box of an inflated sex_item layout. The views are
 * resolved once in the constructor from the slot array returned by mapBindings. The static inflate
 * and bind overloads all end in the constructor after the root's layout tag is verified. Nothing
 * is observed or bound, so the dirty flag only records that a first pass is due.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class SexItemBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * Slot numbers for the id-bearing children: text is slot 1 and checkbox is slot 2. Slot 0 is
     * taken by the root, which is why the array from mapBindings has length 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.text, 1);
        VIEWS_WITH_IDS.put(R.id.checkbox, 2);
    }
    public final CheckBox checkBox;
    private final RelativeLayout mRootView;
    public final TextView text;

    private long mDirtyFlags = -1L;

    public SexItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.checkBox = (CheckBox) bindings[2];
        this.mRootView = (RelativeLayout) bindings[0];
        // Removes the tag that marked the root for binding before setRootTag stores this binding
        // on it.
        this.mRootView.setTag(null);
        this.text = (TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, because this binding holds no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing the flag is the only effect of a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SexItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SexItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SexItemBinding)DataBindingUtil.inflate(inflater, R.layout.sex_item, root, attachToRoot, bindingComponent);
    }
    public static SexItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SexItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.sex_item, null, false), bindingComponent);
    }
    public static SexItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SexItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout fails this check and raises a RuntimeException
        // naming its tag.
        if (!"layout/sex_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SexItemBinding(bindingComponent, view);
    }
}
