/*
 * Binds the teacher_add_agency_dialog layout and hands out its button, checkbox text, close image
 * and check row as fields. Both inflate paths end at a binding for the same layout: one goes
 * through DataBindingUtil, and the other goes through bind, which checks the root tag first. The
 * constructor lets mapBindings fill a 5-slot array from the id table, then invalidates so the
 * single dirty bit is set. executeBindings is the only place that bit returns to 0.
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

public class TeacherAddAgencyDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnOk;
    public final TextView checkbox;
    public final ImageView ivColose;
    public final LinearLayout llCheck;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TeacherAddAgencyDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots follow sViewsWithIds: iv_colose is 1, ll_check 2, checkbox 3 and btn_ok 4, with
        // slot 0 the root. checkbox is cast to TextView, so the view with that id must be a
        // TextView or a subclass.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[4];
        this.checkbox = (TextView) bindings[3];
        this.ivColose = (ImageView) bindings[1];
        this.llCheck = (LinearLayout) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static TeacherAddAgencyDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAddAgencyDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the view is added to root. Either way, the layout's params are
        // resolved against root when it is non-null.
        return (TeacherAddAgencyDialogBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_add_agency_dialog, root, attachToRoot, bindingComponent);
    }

    public static TeacherAddAgencyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAddAgencyDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_add_agency_dialog, null, false), bindingComponent);
    }

    public static TeacherAddAgencyDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAddAgencyDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/teacher_add_agency_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeacherAddAgencyDialogBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 of the field initializer,
            // though the constructor replaces that with 1.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the 0 passed to super), so this returns false for
        // every input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_colose, 1);
        sViewsWithIds.put(R.id.ll_check, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
    }
}
