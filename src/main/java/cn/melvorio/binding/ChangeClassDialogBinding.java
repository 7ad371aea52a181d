/*
 * Gives typed access to the change_class_dialog layout under a FrameLayout root: title, course
 * name and class time texts, a time row holding two LoopView pickers named hour and minute, a
 * ViewPager, an OK button and a close image. The static inflate and bind methods check the root's
 * layout tag and build the binding, whose constructor maps ten slots and assigns each field from a
 * fixed index. No variables or observed fields exist, so the dirty-flag cycle only records and
 * clears a rebind request.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.LoopView;

public class ChangeClassDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Ids take slots 1 to 9 in this order; for example R.id.iv_colose lands in slot 9 and
        // becomes ivClose.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_coursename, 2);
        viewsWithIds.put(R.id.tv_class_time, 3);
        viewsWithIds.put(R.id.ll_time, 4);
        viewsWithIds.put(R.id.hour, 5);
        viewsWithIds.put(R.id.minute, 6);
        viewsWithIds.put(R.id.viewpager, 7);
        viewsWithIds.put(R.id.btn_ok, 8);
        viewsWithIds.put(R.id.iv_colose, 9);
    }

    public final Button btnOk;
    public final LoopView hour;
    public final ImageView ivClose;
    public final LinearLayout llTime;
    public final LoopView minute;
    public final TextView tvClassTime;
    public final TextView tvCoursename;
    public final TextView tvTitle;
    public final ViewPager viewpager;
    /**
     * -1 at start marks the binding pending until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootLayout;

    public ChangeClassDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so nothing here is watched for changes.
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.btnOk = (Button) bindings[8];
        // hour and minute are read from slots 5 and 6, so the id order in viewsWithIds decides
        // which picker each field gets.
        this.hour = (LoopView) bindings[5];
        this.ivClose = (ImageView) bindings[9];
        this.llTime = (LinearLayout) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag once mapped; setRootTag then attaches this binding.
        this.rootLayout.setTag(null);
        this.minute = (LoopView) bindings[6];
        this.tvClassTime = (TextView) bindings[3];
        this.tvCoursename = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        this.viewpager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; no view is set from the flags.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ChangeClassDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeClassDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChangeClassDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.change_class_dialog, root, attachToRoot, bindingComponent);
    }

    public static ChangeClassDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeClassDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate, routed through bind for the tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.change_class_dialog, null, false), bindingComponent);
    }

    public static ChangeClassDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeClassDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/change_class_dialog_0" is accepted; otherwise a
        // RuntimeException names the tag found.
        if (!"layout/change_class_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeClassDialogBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
