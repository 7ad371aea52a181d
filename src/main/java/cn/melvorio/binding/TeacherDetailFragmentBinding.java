/*
 * Holds typed references to nineteen views of one inflated layout, among them a banner, six
 * TDetailView rows, several image and text views and a NestedScrollView, with its RelativeLayout
 * root kept private. bind() accepts a root only if its tag matches and then builds the binding.
 * The constructor finds every view in one walk of the tree and then requests a rebind. Because the
 * binding declares no variables and observes nothing, its single dirty flag only records whether
 * executeBindings() has run since the last invalidation.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.TDetailView;

import com.youth.banner.Banner;

public class TeacherDetailFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so the ids take slots 1 to 19 and mapBindings() is given a
     * size of 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Banner banner;
    public final TDetailView detailGrade;
    public final TDetailView detailJianli;
    public final TDetailView detailLvli;
    public final TDetailView detailStyle;
    public final TDetailView detailSubject;
    public final TDetailView detailZili;
    public final ImageView ivCall;
    public final ImageView ivDeposit;
    public final ImageView ivImage;
    public final LinearLayout llAgency;
    public final LinearLayout llContanct;
    public final LinearLayout llMien;
    private long mDirtyFlags = -1;
    public final NestedScrollView needScrollview;
    private final RelativeLayout rootLayout;
    public final RelativeLayout rlFreeTime;
    public final Space space;
    public final TextView tvAgency;
    public final TextView tvTelephone;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.need_scrollview, 2);
        sViewsWithIds.put(R.id.ll_mien, 3);
        // The Banner field is filled from this id's slot 4, so the id and the field name differ.
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.detail_jianli, 5);
        sViewsWithIds.put(R.id.detail_lvli, 6);
        sViewsWithIds.put(R.id.rl_free_time, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_image, 9);
        sViewsWithIds.put(R.id.detail_zili, 10);
        sViewsWithIds.put(R.id.ll_agency, 11);
        sViewsWithIds.put(R.id.tv_agency, 12);
        sViewsWithIds.put(R.id.iv_deposit, 13);
        sViewsWithIds.put(R.id.detail_grade, 14);
        sViewsWithIds.put(R.id.detail_subject, 15);
        sViewsWithIds.put(R.id.ll_contanct, 16);
        sViewsWithIds.put(R.id.iv_call, 17);
        sViewsWithIds.put(R.id.tv_telephone, 18);
        sViewsWithIds.put(R.id.detail_style, 19);
    }

    public TeacherDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the class of the view carrying that id in the layout, or
        // construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[4];
        this.detailGrade = (TDetailView) bindings[14];
        this.detailJianli = (TDetailView) bindings[5];
        this.detailLvli = (TDetailView) bindings[6];
        this.detailStyle = (TDetailView) bindings[19];
        this.detailSubject = (TDetailView) bindings[15];
        this.detailZili = (TDetailView) bindings[10];
        this.ivCall = (ImageView) bindings[17];
        this.ivDeposit = (ImageView) bindings[13];
        this.ivImage = (ImageView) bindings[9];
        this.llAgency = (LinearLayout) bindings[11];
        this.llContanct = (LinearLayout) bindings[16];
        this.llMien = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag means a later bind() on this same view throws instead of
        // building a second binding.
        this.rootLayout.setTag(null);
        this.needScrollview = (NestedScrollView) bindings[2];
        this.rlFreeTime = (RelativeLayout) bindings[7];
        this.space = (Space) bindings[1];
        this.tvAgency = (TextView) bindings[12];
        this.tvTelephone = (TextView) bindings[18];
        this.tvTitle = (TextView) bindings[8];
        // Stores this binding on the root under a keyed tag, which is separate from the plain tag
        // that was just cleared.
        setRootTag(root);
        // Runs last so that every field is set before a rebind is requested. From here until
        // executeBindings() runs, hasPendingBindings() returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 and the 1 set by invalidateAll().
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every id, known or not, returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to super is 0, so this callback has no field to report on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen under one lock, so an invalidateAll() on another thread lands either
        // before the reset or after it, never between.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TeacherDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. The cast holds only while
        // this layout maps to this class.
        return (TeacherDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_detail_fragment, root, attachToRoot, bindingComponent);
    }

    public static TeacherDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false leaves the view detached, and bind()
        // then checks its tag.
        return bind(inflater.inflate(R.layout.teacher_detail_fragment, null, false), bindingComponent);
    }

    public static TeacherDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison runs on the constant, so a null tag yields false rather than an
        // exception, and the code reaches the throw.
        if ("layout/teacher_detail_fragment_0".equals(view.getTag())) {
            return new TeacherDetailFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
