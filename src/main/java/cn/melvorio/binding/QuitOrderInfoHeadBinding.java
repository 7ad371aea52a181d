/*
 * Binds the quit_order_info_head layout by extracting fourteen ID'd views and the root linear
 * layout in a single mapBindings pass: a radio group with two radio buttons, an image, a course
 * container and nine text views. There are no included layouts, variables or expressions, so the
 * dirty flag only tracks whether a pass is due, and executeBindings clears it without updating any
 * view. The constructor must finish mapping before invalidateAll runs, since the pass it schedules
 * belongs to a fully built binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class QuitOrderInfoHeadBinding extends android.databinding.ViewDataBinding {

    /**
     * Null since nothing is included; every slot holds a plain view.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow this table: 1 is the radio group, 2 and 3 its buttons, then 4 to 14 for the
        // rest, giving 15 slots with the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radiogroup, 1);
        sViewsWithIds.put(R.id.radio_self, 2);
        sViewsWithIds.put(R.id.radio_teacher, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.rl_course, 5);
        sViewsWithIds.put(R.id.info_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_teacher, 8);
        sViewsWithIds.put(R.id.tv_sub_grade, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_total_time, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_total_price, 14);
    }

    public final ImageView ivInfoHead;
    private final LinearLayout llRoot;
    public final RadioButton radioSelf;
    public final RadioButton radioTeacher;
    public final RadioGroup radioGroup;
    public final RelativeLayout rlCourse;
    public final TextView tvDate;
    public final TextView tvDesc;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvSubGrade;
    public final TextView tvTeacher;
    public final TextView tvTime;
    public final TextView tvTotalPrice;
    public final TextView tvTotalTime;
    private long mDirtyFlags = -1;

    public QuitOrderInfoHeadBinding(DataBindingComponent bindingComponent, View root) {
        // No local observers are needed because nothing here is observed.
        super(bindingComponent, root, 0);
        // 15 is one more than the highest slot in the table (14); a smaller count would leave no
        // room for the total price view in slot 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivInfoHead = (ImageView) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings matched on, freeing the root's plain tag.
        this.llRoot.setTag(null);
        this.radioSelf = (RadioButton) bindings[2];
        this.radioTeacher = (RadioButton) bindings[3];
        // The radio group comes from slot 1 although its field is declared after the buttons;
        // field order is irrelevant, only the slot index counts.
        this.radioGroup = (RadioGroup) bindings[1];
        this.rlCourse = (RelativeLayout) bindings[5];
        this.tvDate = (TextView) bindings[10];
        this.tvDesc = (TextView) bindings[4];
        this.tvName = (TextView) bindings[7];
        this.tvPrice = (TextView) bindings[13];
        this.tvSubGrade = (TextView) bindings[9];
        this.tvTeacher = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[11];
        this.tvTotalPrice = (TextView) bindings[14];
        this.tvTotalTime = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the only dirty state is full invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock invalidateAll and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notification returns false and schedules no pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static QuitOrderInfoHeadBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuitOrderInfoHeadBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate applies the parent's layout params and attaches when
        // attachToRoot is true.
        return (QuitOrderInfoHeadBinding) DataBindingUtil.inflate(inflater, R.layout.quit_order_info_head,
                root, attachToRoot, bindingComponent);
    }

    public static QuitOrderInfoHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuitOrderInfoHeadBinding inflate(LayoutInflater inflater,
                                                   DataBindingComponent bindingComponent) {
        // Parent null and attach false, so the view stays detached until the caller adds it.
        return bind(inflater.inflate(R.layout.quit_order_info_head, null, false),
                bindingComponent);
    }

    public static QuitOrderInfoHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuitOrderInfoHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without exactly this tag, including a null tag, makes bind throw instead of
        // building a binding.
        if (!"layout/quit_order_info_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuitOrderInfoHeadBinding(bindingComponent, view);
    }
}
