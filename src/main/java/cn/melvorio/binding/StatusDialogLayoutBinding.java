/*
 * Binds status_dialog_layout and exposes five of its views as public fields: flBg, ivStatus,
 * ivClose, tvShow and tvOk. The layout has no includes, observed fields or variables, so
 * setVariable and onFieldChange always return false. The only state is one dirty bit, which
 * invalidateAll sets and executeBindings clears. The static factories either inflate the layout or
 * check an existing view's tag, and then call the constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class StatusDialogLayoutBinding extends ViewDataBinding {

    /**
     * Null because nothing is nested in this layout, which is also why the constructor passes 0 to
     * super.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slots 1 to 5 are the id-mapped views; the resource id
        // R.id.iv_colose feeds the ivClose field through slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bg, 1);
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.iv_colose, 3);
        sViewsWithIds.put(R.id.tv_show, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
    }

    public final RelativeLayout flBg;
    public final ImageView ivClose;
    public final ImageView ivStatus;
    public final TextView tvOk;
    public final TextView tvShow;
    private final LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1; any nonzero value
     * means a pass is pending.
     */
    private long mDirtyFlags = -1;

    public StatusDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills six slots, matching the root plus the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flBg = (RelativeLayout) bindings[1];
        this.ivClose = (ImageView) bindings[3];
        this.ivStatus = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag from the root container, which is kept only as a private field.
        this.rootLayout.setTag(null);
        this.tvOk = (TextView) bindings[5];
        this.tvShow = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 and schedules a rebind; with no children there is nothing else to
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings zeroes the flags.
     */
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
        return false;
    }

    /**
     * No observable fields are registered, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending bit under the lock; no view values are written in this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StatusDialogLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.status_dialog_layout, root, attachToRoot, bindingComponent);
    }

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StatusDialogLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.status_dialog_layout, null, false), bindingComponent);
    }

    public static StatusDialogLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view's tag is exactly this layout's marker string; a
     * missing tag fails too and shows up as null in the message.
     */
    public static StatusDialogLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/status_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatusDialogLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
