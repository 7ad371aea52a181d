/*
 * Binds teacher_base_layout, a RelativeLayout root, and exposes twelve of its views as public
 * fields: a Space, a NestedScrollView, a RelativeLayout, images, text views and a ProgressBar. The
 * static block assigns each id a slot from 1 to 12. The constructor reads those slots from the
 * 13-entry array that mapBindings returns, with slot 0 as the root. Inflation goes through
 * DataBindingUtil or through bind, which rejects a root whose tag is not this layout's. No
 * variables or observed fields exist, so the dirty flag only records that invalidateAll ran.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.melvorio.R;

public class TeacherBaseLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivAuthen;
    public final ImageView ivDeposit;
    public final ImageView ivHead;
    public final ImageView ivRank;
    public final ProgressBar progressBar;
    public final RelativeLayout rlTeacher;
    public final Space space;
    public final NestedScrollView tScroll;
    public final TextView tvFansNum;
    public final TextView tvLvli;
    public final TextView tvName;
    public final TextView tvQianming;
    private final RelativeLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TeacherBaseLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is one more than the highest slot, 12 for progressBar. Adding a view id to the table
        // without raising this size would leave the new slot outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivAuthen = (ImageView) bindings[8];
        this.ivDeposit = (ImageView) bindings[7];
        this.ivHead = (ImageView) bindings[4];
        this.ivRank = (ImageView) bindings[6];
        this.mRootLayout = (RelativeLayout) bindings[0];
        // The root's tag is set to null after mapping and before setRootTag. invalidateAll then
        // runs last, so every field is assigned before a rebind is requested.
        this.mRootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.rlTeacher = (RelativeLayout) bindings[3];
        this.space = (Space) bindings[1];
        this.tScroll = (NestedScrollView) bindings[2];
        this.tvFansNum = (TextView) bindings[10];
        this.tvLvli = (TextView) bindings[11];
        this.tvName = (TextView) bindings[5];
        this.tvQianming = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static TeacherBaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherBaseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherBaseLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_base_layout, root, attachToRoot, bindingComponent);
    }

    public static TeacherBaseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherBaseLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and false, inflater.inflate returns the layout's root view itself,
        // which bind then checks and wraps.
        return bind(inflater.inflate(R.layout.teacher_base_layout, null, false), bindingComponent);
    }

    public static TeacherBaseLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherBaseLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag fails the check and throws the
        // RuntimeException rather than a NullPointerException. Any tag other than this layout's
        // also throws.
        if (!"layout/teacher_base_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeacherBaseLayoutBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.mDirtyFlags;
            // The flag is read and zeroed under the same lock that invalidateAll uses. An
            // invalidation on another thread is therefore either cleared here or still seen
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.t_scroll, 2);
        sViewsWithIds.put(R.id.rl_teacher, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_rank, 6);
        sViewsWithIds.put(R.id.iv_deposit, 7);
        sViewsWithIds.put(R.id.iv_authen, 8);
        sViewsWithIds.put(R.id.tv_qianming, 9);
        sViewsWithIds.put(R.id.tv_fans_num, 10);
        sViewsWithIds.put(R.id.tv_lvli, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
}
