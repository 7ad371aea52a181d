/*
 * Binds the course_info_layout layout, a FrameLayout root holding eleven id-tagged views such as
 * grade, subject, price and trial labels, to public final fields. mapBindings fills a 12-slot
 * array from the view tree using the static id table. The constructor then casts each field from
 * its slot. The layout has no includes, variables or observed fields, so executeBindings only
 * clears the single dirty bit.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseInfoLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final LinearLayout llTrial;
    private final FrameLayout rootLayout;
    public final TextView tvDate;
    public final TextView tvGrade;
    public final TextView tvNumber;
    public final TextView tvOriginalPrice;
    public final TextView tvPrice;
    public final TextView tvSubject;
    public final TextView tvSurplusNumber;
    public final TextView tvTotalCount;
    public final TextView tvTrialDate;
    public final TextView tvTrialPrice;
    /**
     * A single meaningful bit, 0x1, stands for "everything needs rebinding". The starting value of
     * -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Null because the layout has no included layouts.
        sIncludes = null;
        // Slot table for mapBindings. For example, R.id.tv_orignal_price goes to 6 and becomes
        // tvOriginalPrice. Slots run 1 to 11, and the root takes 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_grade, 1);
        sViewsWithIds.put(R.id.tv_subject, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_orignal_price, 6);
        sViewsWithIds.put(R.id.ll_trial, 7);
        sViewsWithIds.put(R.id.tv_trial_date, 8);
        sViewsWithIds.put(R.id.tv_trial_price, 9);
        sViewsWithIds.put(R.id.tv_surplus_number, 10);
        sViewsWithIds.put(R.id.tv_total_count, 11);
    }

    public CourseInfoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since nothing in this layout is observable.
        super(bindingComponent, root, 0);
        // Size 12 equals the root plus the eleven id slots. Raising a slot number above 11 would
        // require raising this size too.
        Object[] os = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        llTrial = (LinearLayout) os[7];
        rootLayout = (FrameLayout) os[0];
        // os[0] is the root view. Its layout tag is cleared after mapping, so binding the same
        // view again fails the tag check.
        rootLayout.setTag(null);
        tvDate = (TextView) os[4];
        tvGrade = (TextView) os[1];
        tvNumber = (TextView) os[3];
        tvOriginalPrice = (TextView) os[6];
        tvPrice = (TextView) os[5];
        tvSubject = (TextView) os[2];
        tvSurplusNumber = (TextView) os[10];
        tvTotalCount = (TextView) os[11];
        tvTrialDate = (TextView) os[8];
        tvTrialPrice = (TextView) os[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while that bit has not been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    /**
     * No local fields are observed; every change reports false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the mask under the lock. With no expressions to evaluate, nothing else runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CourseInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout under root and creates the matching binding.
     */
    public static CourseInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseInfoLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_info_layout, root, attachToRoot, bindingComponent);
    }
    public static CourseInfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then validates the root through bind.
     */
    public static CourseInfoLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_info_layout, null, false), bindingComponent);
    }
    public static CourseInfoLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseInfoLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged layout/course_info_layout_0, such as a view from another layout or one
        // whose tag a previous bind cleared, throws here.
        if (!"layout/course_info_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseInfoLayoutBinding(bindingComponent, view);
    }
}
