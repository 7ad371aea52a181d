/*
 * Gives typed access to the class-time dialog: its close icon, two text lines, the hour and minute
 * LoopView fields and the confirm button. Construction maps seven slots from the view tree, clears
 * the root's mapping tag, stores the binding on the root and schedules a pass. Since the layout
 * binds no expressions, that pass only clears the flags. Every inflate overload ends in the
 * constructor through DataBindingUtil or the tag-checking bind.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.LoopView;

/**
 * Binding for R.layout.arrange_dialog, the dialog that picks the hour and minute of a class.
 * It has no variables: the binding only exposes the views.
 */
public class ArrangeDialogBinding extends ViewDataBinding {

    /**
     * Null, as no layout is included; the view-id table below does all the mapping besides the
     * root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slot numbers follow the ids' order here: close 1, title 2, course name 3, hour 4, minute
        // 5, button 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_course_name, 3);
        sViewsWithIds.put(R.id.hour, 4);
        sViewsWithIds.put(R.id.minute, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    public final Button btnOk;
    public final LoopView hour;
    public final ImageView ivClose;
    public final LoopView minute;
    private final LinearLayout rootLayout;
    public final TextView tvCourseName;
    public final TextView tvTitle;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ArrangeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields: the dialog has no includes or observable values.
        super(bindingComponent, root, 0);
        // Seven slots, so the array covers 0 to 6; each cast below must match the view class in
        // the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[6];
        this.hour = (LoopView) bindings[4];
        this.ivClose = (ImageView) bindings[1];
        this.minute = (LoopView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's mapping tag is cleared before setRootTag stores the binding on the root view.
        this.rootLayout.setTag(null);
        this.tvCourseName = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty with a pass scheduled, so hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the bit; with only one flag the result is the same.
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
        // Every variable id is rejected, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change notices are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is the whole pass; no view is written, so
        // the widgets keep whatever state the caller set.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ArrangeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component take the default from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArrangeDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ArrangeDialogBinding) DataBindingUtil.inflate(inflater, R.layout.arrange_dialog, root,
                attachToRoot, bindingComponent);
    }

    public static ArrangeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ArrangeDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind like any other root.
        return bind(inflater.inflate(R.layout.arrange_dialog, null, false), bindingComponent);
    }

    public static ArrangeDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/arrange_dialog_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static ArrangeDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag throws; calling equals on the literal avoids a
        // NullPointerException.
        if (!"layout/arrange_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeDialogBinding(bindingComponent, view);
    }
}
