/*
 * Provides typed access to the find_student_item row: a background image and four text views. The
 * constructor maps the tree into six slots, copies each slot into a field, clears the root's
 * marker tag and flags a full refresh. No view here is set through binding expressions, so callers
 * fill the text and image through the public fields. The dirty bit set on invalidation is simply
 * cleared when bindings execute.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FindStudentItemBinding extends ViewDataBinding {

    /**
     * Null because the row includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBg;
    public final TextView tvCourseName;
    public final TextView tvName;
    public final TextView tvSubGrade;
    public final TextView tvTime;
    /**
     * Private root reference, kept so its marker tag can be cleared during construction.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public FindStudentItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so onFieldChange has nothing to record.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: 0 is the root and 1 to 5 follow the id map; for example R.id.tv_name maps to
        // 3, which fills tvName.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag after mapping so the root's tag is free.
        this.rootLayout.setTag(null);
        this.tvCourseName = (TextView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvSubGrade = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the single full-refresh bit.
            this.mDirtyFlags = 1L;
        }

        // Schedules the rebind rather than performing it now.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change reports return false and leave the flags unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset under the lock; no view work follows.
            this.mDirtyFlags = 0L;
        }

    }

    public static FindStudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindStudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil honours root and attachToRoot and returns the binding.
        return (FindStudentItemBinding) DataBindingUtil.inflate(inflater, R.layout.find_student_item, root, attachToRoot, bindingComponent);
    }

    public static FindStudentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FindStudentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.find_student_item, null, false), bindingComponent);
    }

    public static FindStudentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FindStudentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one naming another layout throws instead of mis-mapping views.
        if (!"layout/find_student_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FindStudentItemBinding(bindingComponent, view);
        }
    }

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        // Slots begin at 1 because slot 0 holds the root.
        _sViewsWithIds.put(R.id.iv_bg, 1);
        _sViewsWithIds.put(R.id.tv_course_name, 2);
        _sViewsWithIds.put(R.id.tv_name, 3);
        _sViewsWithIds.put(R.id.tv_sub_grade, 4);
        _sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds = _sViewsWithIds;
    }
}
