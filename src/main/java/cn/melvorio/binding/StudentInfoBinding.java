/*
 * Exposes the views of the student_info layout as typed fields: a NestedScrollView root, a
 * RelativeLayout, an ImageView and eight InfoView rows. The id table feeds an eleven-slot array,
 * which the constructor casts into fields before marking the binding dirty. With no variables,
 * includes or observed fields, the binding pass only clears the dirty flag. The inflate and bind
 * methods produce instances, and bind checks the root tag first.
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

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

public class StudentInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps ids to slots; slot 0, the root, has no entry.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final InfoView infoArea;
    public final InfoView infoGrade;
    public final InfoView infoName;
    public final InfoView infoNickname;
    public final InfoView infoSchool;
    public final InfoView infoSex;
    public final InfoView infoSign;
    public final ImageView ivHead;
    /**
     * Private, so callers reach the root through getRoot().
     */
    private final NestedScrollView rootView;
    public final InfoView parentPhone;
    public final RelativeLayout rlHead;
    /**
     * Starts at -1 and becomes 1 after the constructor's invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {

        VIEWS_WITH_IDS.put(R.id.rl_head, 1);
        VIEWS_WITH_IDS.put(R.id.iv_head, 2);
        VIEWS_WITH_IDS.put(R.id.info_nickname, 3);
        VIEWS_WITH_IDS.put(R.id.info_name, 4);
        VIEWS_WITH_IDS.put(R.id.info_sex, 5);
        // The id info_sigin fills the infoSign field.
        VIEWS_WITH_IDS.put(R.id.info_sigin, 6);
        // parent_phone is also an InfoView, cast from slot 7.
        VIEWS_WITH_IDS.put(R.id.parent_phone, 7);
        VIEWS_WITH_IDS.put(R.id.info_area, 8);
        VIEWS_WITH_IDS.put(R.id.info_school, 9);
        VIEWS_WITH_IDS.put(R.id.info_grade, 10);
    }

    public StudentInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eleven slots: the root plus ten ids.
        Object[] bindings = mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS);
        this.infoArea = (InfoView) bindings[8];
        this.infoGrade = (InfoView) bindings[10];
        this.infoName = (InfoView) bindings[4];
        this.infoNickname = (InfoView) bindings[3];
        this.infoSchool = (InfoView) bindings[9];
        this.infoSex = (InfoView) bindings[5];
        this.infoSign = (InfoView) bindings[6];
        this.ivHead = (ImageView) bindings[2];
        this.rootView = (NestedScrollView) bindings[0];
        // Removes the layout tag that bind() tested.
        this.rootView.setTag(null);
        this.parentPhone = (InfoView) bindings[7];
        this.rlHead = (RelativeLayout) bindings[1];
        // Attaches this binding to the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit used.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction or invalidateAll(), zero after executeBindings().
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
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
            // Swapping under the lock keeps a flag that another thread sets after the reset for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }
    public static StudentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Creates the binding through DataBindingUtil for R.layout.student_info.
        return DataBindingUtil.inflate(inflater, R.layout.student_info, root, attachToRoot, bindingComponent);
    }
    public static StudentInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then checks the tag in bind().
        return bind(inflater.inflate(R.layout.student_info, null, false), bindingComponent);
    }
    public static StudentInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the student_info root tag, null included.
        if (!"layout/student_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentInfoBinding(bindingComponent, view);
    }
}
