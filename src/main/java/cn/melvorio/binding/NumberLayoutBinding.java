/*
 * Holds typed references to the views of number_layout, a number picker and three text views, so
 * callers can reach them without searching the view tree. Every static inflate and bind path ends
 * in the constructor. The constructor maps the tree into a five-slot array, copies the slots into
 * fields, tags the root with this binding and marks it dirty. The layout declares no variables or
 * observed fields, so setVariable rejects every id and executeBindings only clears dirtyFlags.
 * Every read and write of dirtyFlags is synchronized on the instance.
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

public class NumberLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the ids take slots 1 to 4, and the array size 5 in the constructor must stay one more than
     * the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
        sViewsWithIds.put(R.id.number_picker, 3);
        sViewsWithIds.put(R.id.tv_lab, 4);
    }
    // views
    public final com.shawnlin.numberpicker.NumberPicker numberPicker;
    public final TextView tvCancel;
    public final TextView tvLab;
    public final TextView tvOk;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0, the one value at which hasPendingBindings reports false.
     */
    private long dirtyFlags = -1L;
    public NumberLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no local fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // bindings[0] is the root itself. Clearing its tag removes the layout marker, so calling
        // bind again on this same view afterwards throws.
        this.rootLayout.setTag(null);
        this.numberPicker = (com.shawnlin.numberpicker.NumberPicker) bindings[3];
        this.tvCancel = (TextView) bindings[1];
        this.tvLab = (TextView) bindings[4];
        this.tvOk = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static NumberLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NumberLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NumberLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.number_layout, root, attachToRoot, bindingComponent);
    }
    public static NumberLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NumberLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.number_layout, null, false), bindingComponent);
    }
    public static NumberLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NumberLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this equals check and raises a
        // RuntimeException instead of getting a binding.
        if (!"layout/number_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NumberLayoutBinding(bindingComponent, view);
    }

}
