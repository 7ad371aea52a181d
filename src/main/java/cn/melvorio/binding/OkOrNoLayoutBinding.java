/*
 * Holds typed references to the ok_or_no_layout views, two relative layouts and two check boxes
 * under a LinearLayout root. Every static inflate and bind path ends in the constructor. The
 * constructor maps the tree into a five-slot array, copies the slots into fields, tags the root
 * with this binding and marks it dirty so that a rebind is requested. The layout declares no
 * variables or observed fields: setVariable rejects every id, onFieldChange reports no change, and
 * executeBindings only clears dirtyFlags under the instance lock.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melvorio.R;

public class OkOrNoLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order follows this table, not the order of the fields: rlOk 1, checkBox 2, rlNo 3,
        // checkBox1 4. The constructor's casts depend on these numbers, so swapping two entries
        // here means swapping the matching casts too.
        sViewsWithIds.put(R.id.rl_ok, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.rl_no, 3);
        sViewsWithIds.put(R.id.checkbox1, 4);
    }
    // views
    public final CheckBox checkBox;
    public final CheckBox checkBox1;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlNo;
    public final RelativeLayout rlOk;
    private long dirtyFlags = -1L;
    public OkOrNoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus the four ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox1 = (CheckBox) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker from the root, so calling bind on this same view after
        // construction fails its tag check.
        this.rootLayout.setTag(null);
        this.rlNo = (RelativeLayout) bindings[3];
        this.rlOk = (RelativeLayout) bindings[1];
        setRootTag(root);
        // Runs last, after every field is set, because the rebind it requests can call
        // executeBindings on this object.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending work. 0x1 is the only bit this class sets, and
                // executeBindings clears it back to 0.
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

    public static OkOrNoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OkOrNoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OkOrNoLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.ok_or_no_layout, root, attachToRoot, bindingComponent);
    }
    public static OkOrNoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OkOrNoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so LayoutInflater does not apply the
        // root's XML layout params. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.ok_or_no_layout, null, false), bindingComponent);
    }
    public static OkOrNoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OkOrNoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/ok_or_no_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OkOrNoLayoutBinding(bindingComponent, view);
    }

}
