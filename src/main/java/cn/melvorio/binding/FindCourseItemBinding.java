/*
 * Wraps one inflated course card so callers can fill its picture and seven text views through
 * fields. The constructor maps the tagged tree once with mapBindings, copies slots 1 to 8 into the
 * typed fields and clears the root tag. It then calls invalidateAll, which schedules a pass that
 * only resets the dirty flag, since no view is bound to data here. Callers set text and images on
 * the fields directly. Static inflate builds a fresh card, and bind wraps an already inflated one
 * after checking its tag.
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

/**
 * Binding for R.layout.find_course_item, one course card of the find-course grid: picture, title,
 * grade, subject, teacher, dates, price and age.
 * It has no variables: the binding only exposes the views.
 */
public class FindCourseItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Each slot here must match the index the constructor reads; for example, tv_time maps to
        // 8 and is read from bindings[8]. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_grade, 3);
        sViewsWithIds.put(R.id.tv_subject, 4);
        sViewsWithIds.put(R.id.tv_teacher, 5);
        sViewsWithIds.put(R.id.tv_date, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
    }

    public final ImageView ivAvatar;
    private final LinearLayout rootLayout;
    public final TextView tvDate;
    public final TextView tvGrade;
    public final TextView tvPrice;
    public final TextView tvSubject;
    public final TextView tvTeacher;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public FindCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, as there are no includes and no observable variables.
        super(bindingComponent, root, 0);
        // The length 9 holds the root at 0 plus the eight id slots 1 to 8, so it must stay one
        // above the largest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDate = (TextView) bindings[6];
        this.tvGrade = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[7];
        this.tvSubject = (TextView) bindings[4];
        this.tvTeacher = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[2];
        // Stores this binding on the root view, so DataBindingUtil.getBinding can later find it
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock, so hasPendingBindings reports false once a pass has run.
            mDirtyFlags = 0;
        }
    }

    public static FindCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the cast holds only
        // while that id maps to this class.
        return (FindCourseItemBinding) DataBindingUtil.inflate(inflater, R.layout.find_course_item, root,
                attachToRoot, bindingComponent);
    }

    public static FindCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FindCourseItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, so the returned root gets no layout params from a
        // parent until a caller adds it.
        return bind(inflater.inflate(R.layout.find_course_item, null, false), bindingComponent);
    }

    public static FindCourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/find_course_item_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static FindCourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/find_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FindCourseItemBinding(bindingComponent, view);
    }
}
