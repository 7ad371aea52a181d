/*
 * Wraps the date range dialog's views in a typed object that exposes the DayPickerView and the
 * cancel and ok texts, and no data flows through it. Callers get one from an inflate overload or
 * from bind on a root that is already built. Both reach the constructor, which takes the views
 * from the mapBindings slots and marks the binding dirty. Its one dirty flag is set by
 * invalidateAll and cleared by executeBindings, under the lock on this object.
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

import com.andexert.calendarlistview.library.DayPickerView;

/**
 * Binding for R.layout.date_time_pic, the bottom dialog that picks a range of dates on a calendar.
 * It has no variables: the binding only exposes the views.
 */
public class DateTimePicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slots are fixed per id: tv_cancel is 1, tv_ok is 2 and picker_view is 3. The
        // constructor's casts rely on the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
        sViewsWithIds.put(R.id.picker_view, 3);
    }

    public final DayPickerView pickerView;
    private final LinearLayout rootLayout;
    public final TextView tvCancel;
    public final TextView tvOk;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public DateTimePicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, matched by its layout tag, then the three ids. The view in
        // slot 3 must be a DayPickerView, or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.pickerView = (DayPickerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvOk = (TextView) bindings[2];
        setRootTag(root);
        // Starts the binding dirty, with a pass scheduled, before it is returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that calls executeBindings, rather than binding at once.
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
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to super, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The pass only consumes the flag; the picker and the texts stay as the caller set
            // them.
            mDirtyFlags = 0;
        }
    }

    public static DateTimePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DateTimePicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this class.
        return (DateTimePicBinding) DataBindingUtil.inflate(inflater, R.layout.date_time_pic, root,
                attachToRoot, bindingComponent);
    }

    public static DateTimePicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DateTimePicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.date_time_pic, null, false), bindingComponent);
    }

    public static DateTimePicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/date_time_pic_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static DateTimePicBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals runs on the literal, so a null tag fails too.
        if (!"layout/date_time_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DateTimePicBinding(bindingComponent, view);
    }
}
