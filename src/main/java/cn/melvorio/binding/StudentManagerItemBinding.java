/*
 * Binds one student_manager_item layout, whose LinearLayout root holds a head ImageView, text
 * views for the name, sub grade, times and invite, and two inner linear layouts. Each inflate or
 * bind call builds a new instance over its view, filling a nine-slot array from the id table and
 * casting each slot into a field. No variables or observed fields exist, so the binding pass only
 * clears the single dirty flag that invalidateAll() sets. bind throws unless the view carries this
 * layout's root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class StudentManagerItemBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Eight ids mapped to slots 1 to 8; the root takes slot 0.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final ImageView headImage;
    public final LinearLayout llComment;
    public final LinearLayout llInfo;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlContent;
    public final TextView tvInvite;
    public final TextView tvName;
    public final TextView tvSubGrade;
    public final TextView tvTimes;
    /**
     * -1 until the constructor's invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {

        VIEWS_WITH_IDS.put(R.id.rl_content, 1);
        VIEWS_WITH_IDS.put(R.id.head_image, 2);
        VIEWS_WITH_IDS.put(R.id.ll_info, 3);
        VIEWS_WITH_IDS.put(R.id.tv_name, 4);
        VIEWS_WITH_IDS.put(R.id.tv_sub_grade, 5);
        VIEWS_WITH_IDS.put(R.id.tv_times, 6);
        VIEWS_WITH_IDS.put(R.id.ll_comment, 7);
        VIEWS_WITH_IDS.put(R.id.tv_invite, 8);
    }

    public StudentManagerItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Nine slots: the root plus the eight ids above.
        Object[] bindings = mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS);
        this.headImage = (ImageView) bindings[2];
        this.llComment = (LinearLayout) bindings[7];
        this.llInfo = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        this.tvInvite = (TextView) bindings[8];
        this.tvName = (TextView) bindings[4];
        this.tvSubGrade = (TextView) bindings[5];
        this.tvTimes = (TextView) bindings[6];
        // Stores this binding on the root view.
        setRootTag(view);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty value used.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or invalidateAll() until executeBindings() runs.
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset in one locked step; no view depends on the value.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }
    public static StudentManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentManagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot false, the item view is only measured against root's layout params and
        // is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.student_manager_item, root, attachToRoot, bindingComponent);
    }
    public static StudentManagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentManagerItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so XML layout params that need a parent are not applied.
        return bind(inflater.inflate(R.layout.student_manager_item, null, false), bindingComponent);
    }
    public static StudentManagerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentManagerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the student_manager_item root tag passes; any other tag, null included, throws with
        // that tag in the message.
        if (!"layout/student_manager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentManagerItemBinding(bindingComponent, view);
    }
}
