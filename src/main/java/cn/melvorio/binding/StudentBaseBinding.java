/*
 * Holds typed references to the views of the student_base_layout layout. The static id table tells
 * the data binding runtime which array slot each view with an id goes to, and the constructor
 * casts those slots into final fields. The class declares no variables and no observed fields, so
 * a binding pass only resets the dirty flag. The no-parent inflate path and both bind overloads
 * end in bind(View, DataBindingComponent), which rejects any view without this layout's root tag.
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
import android.widget.RelativeLayout;
import android.widget.Space;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

public class StudentBaseBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no other layouts through include tags.
     */
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which has
     * no entry here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final InfoView infoArea;
    public final InfoView infoGrade;
    public final InfoView infoName;
    public final InfoView infoNickname;
    public final InfoView infoSchool;
    public final InfoView infoSex;
    private final RelativeLayout rootLayout;
    public final NestedScrollView scrollView;
    public final Space space;
    /**
     * All bits are set until the constructor's invalidateAll() narrows the value to 1; any nonzero
     * value means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;

    static {

        VIEWS_WITH_IDS.put(R.id.space, 1);
        VIEWS_WITH_IDS.put(R.id.scrollView, 2);
        VIEWS_WITH_IDS.put(R.id.info_nickname, 3);
        VIEWS_WITH_IDS.put(R.id.info_name, 4);
        VIEWS_WITH_IDS.put(R.id.info_sex, 5);
        VIEWS_WITH_IDS.put(R.id.info_area, 6);
        VIEWS_WITH_IDS.put(R.id.info_school, 7);
        VIEWS_WITH_IDS.put(R.id.info_grade, 8);
    }

    public StudentBaseBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Size 9 covers the root plus the eight ids in the table. If the layout changes a view's
        // class, the matching cast below fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS);
        this.infoArea = (InfoView) bindings[6];
        this.infoGrade = (InfoView) bindings[8];
        this.infoName = (InfoView) bindings[4];
        this.infoNickname = (InfoView) bindings[3];
        this.infoSchool = (InfoView) bindings[7];
        this.infoSex = (InfoView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() matched on.
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.space = (Space) bindings[1];
        setRootTag(view);
        // Marks the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value this class uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under one lock, so a flag set by another thread after the
        // reset is kept for the next pass; no view here depends on the value.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }
    /**
     * Uses the default component; with attachToRoot true, the inflated view is added to root.
     */
    public static StudentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.student_base_layout, root, attachToRoot, bindingComponent);
    }
    public static StudentBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so XML layout params that need a parent are not applied. bind()
        // then checks the tag.
        return bind(inflater.inflate(R.layout.student_base_layout, null, false), bindingComponent);
    }
    public static StudentBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout fails here, and the exception message shows its actual tag.
        if (!"layout/student_base_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentBaseBinding(bindingComponent, view);
    }
}
