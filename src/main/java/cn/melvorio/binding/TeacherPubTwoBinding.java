/*
 * Wraps the teacher_pub_two view tree and exposes two ImageViews, fourteen InfoView rows, an
 * agreement TextView and a button. Each field is cast from a fixed slot that the constructor's
 * single mapBindings pass fills. Without includes or variables, the binding only marks itself
 * dirty at construction or on invalidateAll. executeBindings then clears that mark without
 * touching any view. Instances are obtained through inflate, or through bind on a view whose tag
 * names this layout.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

public class TeacherPubTwoBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout has no included layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 17 are filled by view id, in the order listed; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnPub;
    public final InfoView infoAudition;
    public final InfoView infoAuditionPrice;
    public final InfoView infoAuditionTime;
    public final InfoView infoCourse;
    public final InfoView infoDate;
    public final InfoView infoDesc;
    public final InfoView infoFreeTime;
    public final InfoView infoGrade;
    public final InfoView infoPrice;
    public final InfoView infoStudentCount;
    public final InfoView infoSub;
    public final InfoView infoTable;
    public final InfoView infoTimes;
    public final ImageView ivBg;
    public final ImageView ivClick;
    private final LinearLayout rootLayout;
    public final TextView tvPubAgreement;
    /**
     * Only bit 0 is used, as the full-invalidation mark. The starting -1 becomes 1 once the
     * constructor runs.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_click, 2);
        sViewsWithIds.put(R.id.info_course, 3);
        sViewsWithIds.put(R.id.info_grade, 4);
        sViewsWithIds.put(R.id.info_sub, 5);
        sViewsWithIds.put(R.id.info_price, 6);
        sViewsWithIds.put(R.id.info_times, 7);
        sViewsWithIds.put(R.id.info_student_count, 8);
        sViewsWithIds.put(R.id.info_date, 9);
        sViewsWithIds.put(R.id.info_desc, 10);
        sViewsWithIds.put(R.id.info_table, 11);
        sViewsWithIds.put(R.id.info_audition, 12);
        sViewsWithIds.put(R.id.info_audition_price, 13);
        sViewsWithIds.put(R.id.info_audition_time, 14);
        sViewsWithIds.put(R.id.info_free_time, 15);
        sViewsWithIds.put(R.id.tv_pub_agreement, 16);
        sViewsWithIds.put(R.id.btn_pub, 17);
    }

    public TeacherPubTwoBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, which is why onFieldChange always declines.
        super(bindingComponent, root, 0);
        // Eighteen slots, 0 to 17: the root plus seventeen views with ids.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        btnPub = (Button) bindings[17];
        infoAudition = (InfoView) bindings[12];
        infoAuditionPrice = (InfoView) bindings[13];
        infoAuditionTime = (InfoView) bindings[14];
        infoCourse = (InfoView) bindings[3];
        infoDate = (InfoView) bindings[9];
        infoDesc = (InfoView) bindings[10];
        infoFreeTime = (InfoView) bindings[15];
        infoGrade = (InfoView) bindings[4];
        infoPrice = (InfoView) bindings[6];
        infoStudentCount = (InfoView) bindings[8];
        infoSub = (InfoView) bindings[5];
        infoTable = (InfoView) bindings[11];
        infoTimes = (InfoView) bindings[7];
        ivBg = (ImageView) bindings[1];
        ivClick = (ImageView) bindings[2];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it.
        rootLayout.setTag(null);
        tvPubAgreement = (TextView) bindings[16];
        setRootTag(root);
        // Placed after all the casts so the binding is complete before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stores 1 and asks for a rebind; there is no contained binding to invalidate.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so this always returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; with nothing bound, that is the whole rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static TeacherPubTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherPubTwoBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_pub_two,
                root, attachToRoot, bindingComponent);
    }

    public static TeacherPubTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubTwoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.teacher_pub_two, null, false), bindingComponent);
    }

    public static TeacherPubTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException instead of building a mismatched
        // binding.
        if (!"layout/teacher_pub_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherPubTwoBinding(bindingComponent, view);
    }
}
