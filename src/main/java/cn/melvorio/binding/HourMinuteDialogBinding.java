/*
 * Binds a dialog layout that holds two LoopView pickers, hour and minute, and two TextViews,
 * tv_cancel and tv_ok, so callers reach them as final fields instead of looking them up by id. The
 * static inflate and bind methods create or wrap the view, and all of them end in the constructor,
 * which walks the tree once through mapBindings. The dirty-flag methods then report and clear a
 * pending rebind. The layout declares no variables and no observed fields, so a rebind only clears
 * the flag and changes no view.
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
import cn.melvorio.customview.LoopView;

public class HourMinuteDialogBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids start at 1, and the size passed to mapBindings is one more than the largest
     * slot, here 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
        sViewsWithIds.put(R.id.hour, 3);
        sViewsWithIds.put(R.id.minute, 4);
    }

    public final LoopView hour;
    public final LoopView minute;
    public final TextView tvCancel;
    public final TextView tvOk;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public HourMinuteDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Places each view whose id appears in sViewsWithIds at its mapped slot, and the tagged
        // root at slot 0. The casts below assume the view types declared in the layout, and a
        // mismatch throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.hour = (LoopView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root, now that the view has
        // been matched.
        this.rootLayout.setTag(null);
        this.minute = (LoopView) bindings[4];
        this.tvCancel = (TextView) bindings[1];
        this.tvOk = (TextView) bindings[2];
        setRootTag(root);
        // Schedules the first executeBindings pass, so the binding counts as pending from the
        // moment it is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit this binding uses, because there are no variables that would
            // need bits of their own.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The layout declares no variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so no change can reach here that this
        // binding would act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock the writers take, so an invalidateAll on
        // another thread is not lost between the read and the reset.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static HourMinuteDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HourMinuteDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds this binding for the new view. root supplies the layout params,
        // and it receives the view only when attachToRoot is true.
        return (HourMinuteDialogBinding) DataBindingUtil.inflate(inflater, R.layout.hour_minute_dialog, root, attachToRoot, bindingComponent);
    }

    public static HourMinuteDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HourMinuteDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes are not resolved against
        // any container, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.hour_minute_dialog, null, false), bindingComponent);
    }

    public static HourMinuteDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HourMinuteDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/hour_minute_dialog_0" passes. A view carrying
        // "layout/item_view_0", for example, fails, and the RuntimeException quotes the tag it
        // found.
        if ("layout/hour_minute_dialog_0".equals(view.getTag())) {
            return new HourMinuteDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
