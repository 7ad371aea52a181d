/*
 * Wraps agency_detail_fragment and exposes its thirteen id-bearing children, among them a
 * NestedScrollView, two RecyclerViews, a TDetailView and a Banner, as public final fields. The
 * constructor gets them from one mapBindings pass, casts each slot to its declared type, then
 * marks the binding dirty. Instances come from the static inflate overloads, which route through
 * DataBindingUtil.inflate or bind, and bind checks the root's marker tag first. No variables or
 * observable fields exist, so data reaches these views only through callers.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.TDetailView;

import com.youth.banner.Banner;

public class AgencyDetailFragmentBinding extends ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids are numbered 1 to 13 in declaration order, and slot 0 is kept for the root, which
     * gives the 14 passed to mapBindings. For example, R.id.space maps to 1 and
     * R.id.tv_trial_price maps to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.need_scrollview, 2);
        sViewsWithIds.put(R.id.ll_mien, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_dream, 6);
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.detail_jianli, 9);
        sViewsWithIds.put(R.id.recycle_grade, 10);
        sViewsWithIds.put(R.id.recycle_subject, 11);
        sViewsWithIds.put(R.id.ll_support_trial, 12);
        sViewsWithIds.put(R.id.tv_trial_price, 13);
    }
    // views
    public final TDetailView detailJianli;
    public final LinearLayout llMien;
    public final LinearLayout llSupportTrial;
    private final RelativeLayout rootLayout;
    public final NestedScrollView needScrollview;
    public final RecyclerView recycleGrade;
    public final RecyclerView recycleSubject;
    public final Space spaceView;
    public final TextView tvAddress;
    public final TextView tvDream;
    public final TextView tvPhone;
    public final TextView tvTrialPrice;
    public final TextView tvType;
    public final Banner bannerView;
    // runtime
    private long mDirtyFlags = -1;
    
    public AgencyDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array is indexed by the numbers in sViewsWithIds, so every cast below must
        // use the same slot that its id was given there.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.detailJianli = (TDetailView) bindings[9];
        this.llMien = (LinearLayout) bindings[3];
        this.llSupportTrial = (LinearLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root must be a RelativeLayout or the cast above throws ClassCastException. Its
        // marker tag is cleared once the lookup no longer needs it.
        this.rootLayout.setTag(null);
        this.needScrollview = (NestedScrollView) bindings[2];
        this.recycleGrade = (RecyclerView) bindings[10];
        this.recycleSubject = (RecyclerView) bindings[11];
        this.spaceView = (Space) bindings[1];
        this.tvAddress = (TextView) bindings[8];
        this.tvDream = (TextView) bindings[6];
        this.tvPhone = (TextView) bindings[7];
        this.tvTrialPrice = (TextView) bindings[13];
        this.tvType = (TextView) bindings[5];
        // The view with id viewpager is held as a Banner, so the layout element with that id must
        // be a Banner for this cast to succeed.
        this.bannerView = (Banner) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock and then requests a rebind, so a caller on another thread cannot
     * see a half-written flag.
     */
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
     * No variable ids are handled, so every id falls past the empty switch and the method returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    /**
     * With no tracked observables, every call returns false and no field change schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component. With attachToRoot true, DataBindingUtil adds the inflated tree
     * to root.
     */
    public static AgencyDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyDetailFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.agency_detail_fragment, root, attachToRoot, bindingComponent);
    }
    public static AgencyDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.agency_detail_fragment, null, false), bindingComponent);
    }
    public static AgencyDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must equal this layout's marker, or a RuntimeException that names the tag it found
     * is thrown before any lookup happens.
     */
    public static AgencyDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/agency_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyDetailFragmentBinding(bindingComponent, view);
    }
    
}
