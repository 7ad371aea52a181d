/*
 * Holds typed references to the sixteen views of one inflated layout, mainly ten InfoView rows
 * plus a spinner, image, space, text and two RelativeLayout sections, with its NestedScrollView
 * root kept private. bind() accepts a root whose tag matches and constructs the binding, which
 * finds every view in one pass over the tree and then requests a rebind. No variables or observed
 * fields exist, so the single dirty flag only records whether executeBindings() has run since the
 * last invalidation.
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
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

public class TeacherInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root, so the sixteen ids occupy slots 1 to 16 and the array size is
     * 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final InfoView infoAges;
    public final InfoView infoFengge;
    public final InfoView infoFreeTime;
    public final InfoView infoJianli;
    public final InfoView infoLvli;
    public final InfoView infoName;
    public final InfoView infoSetGrade;
    public final InfoView infoSetSubject;
    public final InfoView infoSex;
    public final InfoView infoSigin;
    public final ImageView ivHead;
    public final Space mySpace;
    private long mDirtyFlags = -1;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlSchool;
    private final NestedScrollView rootScrollView;
    public final Spinner spinner;
    public final TextView tvSchool;

    static {
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.info_name, 3);
        sViewsWithIds.put(R.id.info_sex, 4);
        sViewsWithIds.put(R.id.info_ages, 5);
        sViewsWithIds.put(R.id.rl_school, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.my_space, 8);
        sViewsWithIds.put(R.id.tv_school, 9);
        sViewsWithIds.put(R.id.info_jianli, 10);
        sViewsWithIds.put(R.id.info_lvli, 11);
        sViewsWithIds.put(R.id.info_sigin, 12);
        sViewsWithIds.put(R.id.info_fengge, 13);
        sViewsWithIds.put(R.id.info_free_time, 14);
        sViewsWithIds.put(R.id.info_set_grade, 15);
        sViewsWithIds.put(R.id.info_set_subject, 16);
    }

    public TeacherInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 17 slots filled by a single tree walk. The casts below assume each id's view has
        // the field's class, and a mismatch throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.infoAges = (InfoView) bindings[5];
        this.infoFengge = (InfoView) bindings[13];
        this.infoFreeTime = (InfoView) bindings[14];
        this.infoJianli = (InfoView) bindings[10];
        this.infoLvli = (InfoView) bindings[11];
        this.infoName = (InfoView) bindings[3];
        this.infoSetGrade = (InfoView) bindings[15];
        this.infoSetSubject = (InfoView) bindings[16];
        this.infoSex = (InfoView) bindings[4];
        this.infoSigin = (InfoView) bindings[12];
        this.ivHead = (ImageView) bindings[2];
        // The root is cast to NestedScrollView, so bind() must receive the layout's outermost
        // view.
        this.rootScrollView = (NestedScrollView) bindings[0];
        // With the plain tag cleared, calling bind() again on this root fails the tag check and
        // throws.
        this.rootScrollView.setTag(null);
        // mySpace comes from slot 8, which is filled by the my_space id.
        this.mySpace = (Space) bindings[8];
        this.rlHead = (RelativeLayout) bindings[1];
        this.rlSchool = (RelativeLayout) bindings[6];
        this.spinner = (Spinner) bindings[7];
        this.tvSchool = (TextView) bindings[9];
        // Stores the binding on the root under a keyed tag, separate from the plain tag checked by
        // bind().
        setRootTag(root);
        // Invalidates only after every field is assigned. From here until executeBindings() runs,
        // hasPendingBindings() returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, so a plain assignment of 1 is enough.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also counts as pending, so a binding is reported dirty even before
            // invalidateAll() runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so no observed object exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the same lock as invalidateAll() and hasPendingBindings(). There are no variables to
            // apply.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TeacherInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding registered for this layout id, and the cast assumes
        // it is this class.
        return (TeacherInfoBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_info, root, attachToRoot, bindingComponent);
    }

    public static TeacherInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then applies bind()'s tag check.
        return bind(inflater.inflate(R.layout.teacher_info, null, false), bindingComponent);
    }

    public static TeacherInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Wraps only a root tagged with exactly this string. Null or any other tag leads to a
        // RuntimeException naming the tag.
        if ("layout/teacher_info_0".equals(view.getTag())) {
            return new TeacherInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
