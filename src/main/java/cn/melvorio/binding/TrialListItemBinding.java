/*
 * Binds one row of the trial_list_item layout, exposing two image views, a divider View, a top
 * RelativeLayout and four text views as final fields. Without includes, variables or observed
 * fields, the binding does nothing beyond mapping views and tracking one dirty bit that
 * executeBindings clears.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TrialListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts fully set; the constructor's invalidateAll reduces it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivCourse;
    public final ImageView ivStatus;
    public final View line;
    private final LinearLayout rootLayout;
    public final RelativeLayout rlTop;
    public final TextView tvCourse;
    public final TextView tvCoursename;
    public final TextView tvPeopleOrTime;
    public final TextView tvPubTime;

    static {
        // No nested layouts, so null is passed for includes.
        sIncludes = null;
        // Slot numbers run 1 to 8 in the order the ids are added, rl_top first and line last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 1);
        sViewsWithIds.put(R.id.iv_course, 2);
        sViewsWithIds.put(R.id.tv_course, 3);
        sViewsWithIds.put(R.id.tv_pub_time, 4);
        sViewsWithIds.put(R.id.tv_coursename, 5);
        sViewsWithIds.put(R.id.tv_people_or_time, 6);
        sViewsWithIds.put(R.id.iv_status, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    public TrialListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no change callbacks are routed.
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[2];
        this.ivStatus = (ImageView) bindings[7];
        // The divider is typed as a plain View, so no subclass cast is needed.
        this.line = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root; its marker tag is cleared after mapping has used it.
        this.rootLayout.setTag(null);
        this.rlTop = (RelativeLayout) bindings[1];
        this.tvCourse = (TextView) bindings[3];
        this.tvCoursename = (TextView) bindings[5];
        this.tvPeopleOrTime = (TextView) bindings[6];
        this.tvPubTime = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only dirty bit; hasPendingBindings stays true until executeBindings zeroes it.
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
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flag under the lock; there are no expressions, so no view is
        // touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TrialListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());

    }
    public static TrialListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {

        return (TrialListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.trial_list_item, root, attachToRoot, bindingComponent);
    }
    public static TrialListItemBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with no parent still passes through bind and its tag check.
     */
    public static TrialListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.trial_list_item, null, false), bindingComponent);
    }
    public static TrialListItemBinding bind(View view) {

        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TrialListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag, including a null tag, causes a RuntimeException
        // naming the tag it has.
        if (!"layout/trial_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrialListItemBinding(bindingComponent, view);
    }
}
