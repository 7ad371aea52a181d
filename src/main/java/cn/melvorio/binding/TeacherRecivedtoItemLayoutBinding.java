/*
 * Wraps the teacher_recivedto_item_layout view tree and exposes an ImageView, a RelativeLayout and
 * four TextViews from one mapBindings pass in the constructor. The binding has no includes,
 * variables or observed fields. The flag set at construction is cleared by the first
 * executeBindings, and no view is changed by it.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TeacherRecivedtoItemLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places rl_top, iv_head, tv_name, tv_title, tv_status and tv_time in slots 1 to 6; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHead;
    public final RelativeLayout rlTop;
    public final TextView tvName;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;
    /**
     * Only bit 0 is used. The value -1 becomes 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    public TeacherRecivedtoItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6, matching the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        ivHead = (ImageView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        rlTop = (RelativeLayout) bindings[1];
        tvName = (TextView) bindings[3];
        tvStatus = (TextView) bindings[5];
        tvTime = (TextView) bindings[6];
        tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // Runs after every cast, so the binding is fully assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag and schedules a rebind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidation and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the entire rebind, because no expressions are bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static TeacherRecivedtoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherRecivedtoItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherRecivedtoItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_recivedto_item_layout,
                root, attachToRoot, bindingComponent);
    }

    public static TeacherRecivedtoItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherRecivedtoItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then validates the result through
        // bind.
        return bind(inflater.inflate(R.layout.teacher_recivedto_item_layout, null, false), bindingComponent);
    }

    public static TeacherRecivedtoItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherRecivedtoItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag, null included, throws a RuntimeException.
        if (!"layout/teacher_recivedto_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherRecivedtoItemLayoutBinding(bindingComponent, view);
    }

}
