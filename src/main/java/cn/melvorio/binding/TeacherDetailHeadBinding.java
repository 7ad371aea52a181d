/*
 * Holds typed references to the ten views of one inflated layout, among them five TDetailView
 * rows, three image views, a frame layout and a ViewPager, with its LinearLayout root kept
 * private. bind() accepts a root whose tag matches and calls the constructor, which finds the
 * views in one tree walk and then marks the binding dirty. The only state is that dirty flag, and
 * executeBindings() clears it without changing any view.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.TDetailView;

public class TeacherDetailHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the ten ids fill slots 1 to 10 and the array size is 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TDetailView detailGrade;
    public final TDetailView detailJianli;
    public final TDetailView detailLvli;
    public final TDetailView detailStyle;
    public final TDetailView detailZili;
    public final FrameLayout flLayout;
    public final ImageView ivDeposit;
    public final ImageView ivPlay;
    public final ImageView ivShow;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final ViewPager viewpager;

    static {
        sViewsWithIds.put(R.id.fl_layout, 1);
        sViewsWithIds.put(R.id.iv_show, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.detail_jianli, 4);
        sViewsWithIds.put(R.id.detail_lvli, 5);
        sViewsWithIds.put(R.id.detail_zili, 6);
        sViewsWithIds.put(R.id.iv_deposit, 7);
        sViewsWithIds.put(R.id.detail_grade, 8);
        sViewsWithIds.put(R.id.detail_style, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }

    public TeacherDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an 11-slot array in the order given by sViewsWithIds. The assignments below read
        // it by index, not by id.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.detailGrade = (TDetailView) bindings[8];
        this.detailJianli = (TDetailView) bindings[4];
        this.detailLvli = (TDetailView) bindings[5];
        this.detailStyle = (TDetailView) bindings[9];
        this.detailZili = (TDetailView) bindings[6];
        this.flLayout = (FrameLayout) bindings[1];
        this.ivDeposit = (ImageView) bindings[7];
        this.ivPlay = (ImageView) bindings[3];
        this.ivShow = (ImageView) bindings[2];
        // The root is cast to LinearLayout, so bind() needs the layout's own root view and not a
        // child of it.
        this.rootLayout = (LinearLayout) bindings[0];
        // With its plain tag cleared, this root fails the tag check in any later bind() call.
        this.rootLayout.setTag(null);
        this.viewpager = (ViewPager) bindings[10];
        setRootTag(root);
        // Marks the new binding dirty and schedules executeBindings(). Until that runs,
        // hasPendingBindings() returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 outright is enough, because bit 0 is the only flag in use.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so every id returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (a count of 0 is passed to super), so every change report returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TeacherDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, and the cast relies on that id
        // mapping to this class.
        return (TeacherDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_detail_head, root, attachToRoot, bindingComponent);
    }

    public static TeacherDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind(), the same as a view
        // inflated elsewhere.
        return bind(inflater.inflate(R.layout.teacher_detail_head, null, false), bindingComponent);
    }

    public static TeacherDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is wrapped. Any other tag, including null, raises
        // a RuntimeException that quotes it.
        if ("layout/teacher_detail_head_0".equals(view.getTag())) {
            return new TeacherDetailHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
