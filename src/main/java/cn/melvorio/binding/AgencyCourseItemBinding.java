/*
 * Wraps the agency_course_item view tree. The constructor looks up eleven child views by id
 * through sViewsWithIds and exposes them as public final fields, and instances come from the
 * static inflate and bind methods. No data is bound here: setVariable and onFieldChange accept
 * nothing, and executeBindings only clears the dirty flags that invalidateAll sets, so callers
 * fill the exposed views themselves.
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

public class AgencyCourseItemBinding extends ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id entry to its slot in the array that mapBindings returns. Slot 0 is kept for
     * the root, so the entries run from 1 to 11, and the count of 12 in the constructor must stay
     * one more than the highest slot when an entry is added.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_activie, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_sub_grade, 4);
        sViewsWithIds.put(R.id.tv_now_price, 5);
        sViewsWithIds.put(R.id.tv_old_price, 6);
        sViewsWithIds.put(R.id.tv_start_end_tiem, 7);
        sViewsWithIds.put(R.id.tv_pub_time, 8);
        sViewsWithIds.put(R.id.tv_num, 9);
        sViewsWithIds.put(R.id.tv_sign_num, 10);
        sViewsWithIds.put(R.id.tv_sacn_num, 11);
    }
    // views
    public final ImageView ivBg;
    public final TextView tvActivie;
    public final TextView tvNowPrice;
    public final TextView tvNum;
    public final TextView tvOldPrice;
    public final TextView tvPubTime;
    public final TextView tvSacnNum;
    public final TextView tvSignNum;
    public final TextView tvStartEndTime;
    public final TextView tvSubGrade;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;
    
    public AgencyCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 12-slot array: slot 0 holds the root and the other
        // slots hold the views whose ids appear in sViewsWithIds. For example, the view with id
        // tv_num lands in bindings[9] and becomes tvNum.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root, which bind compared against the layout marker, before
        // setRootTag below ties the root to this binding.
        this.rootLayout.setTag(null);
        this.tvActivie = (TextView) bindings[2];
        this.tvNowPrice = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[9];
        this.tvOldPrice = (TextView) bindings[6];
        this.tvPubTime = (TextView) bindings[8];
        this.tvSacnNum = (TextView) bindings[11];
        this.tvSignNum = (TextView) bindings[10];
        this.tvStartEndTime = (TextView) bindings[7];
        this.tvSubGrade = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty at once, so a first pass is scheduled even though no variable
        // can ever be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The empty switch matches no id, so every call returns false and no variable can be bound to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the same lock that invalidateAll uses, which is what makes
     * hasPendingBindings return false afterwards. No view is updated from the copied value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AgencyCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyCourseItemBinding)DataBindingUtil.inflate(inflater, R.layout.agency_course_item, root, attachToRoot, bindingComponent);
    }
    public static AgencyCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.agency_course_item, null, false), bindingComponent);
    }
    public static AgencyCourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's marker, for example a view inflated from
     * agency_item, by throwing a RuntimeException that names the tag it found. A view with a
     * matching tag gets a new binding.
     */
    public static AgencyCourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/agency_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyCourseItemBinding(bindingComponent, view);
    }
    
}
