/*
 * Exposes the close image, three text views and the button of the report_dialog layout as final
 * fields, found once during construction. Factories inflate the layout or accept an inflated root
 * only if its tag matches, then construct the binding. The constructor maps views into six slots
 * by the static id table, keeps the LinearLayout root privately and marks itself dirty. No
 * variables or observed fields exist, so executeBindings only clears the pending mark.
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

public class ReportDialogBinding extends ViewDataBinding {
    public final Button btnOk;
    public final ImageView ivClose;
    /**
     * Pending-work mark guarded by synchronized (this): -1 at construction, 1 after invalidateAll,
     * 0 after executeBindings.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final TextView tvOne;
    public final TextView tvThree;
    public final TextView tvTwo;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public ReportDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Six slots: root at 0, then iv_close 1, tv_one 2, tv_two 3, tv_three 4, btn_ok 5; e.g.
        // bindings[5] is cast to Button because btn_ok was registered as 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.btnOk = (Button) bindings[5];
        this.ivClose = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.tvOne = (TextView) bindings[2];
        this.tvThree = (TextView) bindings[4];
        this.tvTwo = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, then requestRebind schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while the flag is nonzero.
        boolean z=false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z=true;
            }
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 observed fields were passed to super, so no change can dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables; false marks the id as unused.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ReportDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReportDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on report_dialog mapping to this binding class.
        return (ReportDialogBinding) DataBindingUtil.inflate(inflater, R.layout.report_dialog, root, attachToRoot, bindingComponent);
    }

    public static ReportDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReportDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then sent through bind's tag check.
        return bind(inflater.inflate(R.layout.report_dialog, null, false), bindingComponent);
    }

    public static ReportDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReportDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Exact tag match required; otherwise the exception reports the tag found, null included.
        if ("layout/report_dialog_0".equals(view.getTag())) {
            return new ReportDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = null;
        // Child id to slot table; includes is null since nothing is included.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_one, 2);
        viewsWithIds.put(R.id.tv_two, 3);
        viewsWithIds.put(R.id.tv_three, 4);
        viewsWithIds.put(R.id.btn_ok, 5);
    }
}
