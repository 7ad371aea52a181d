/*
 * Hands out the three rows and check boxes of grade_scorpe_layout as typed fields. mapBindings
 * places the root in slot 0 and the six id views in slots 1 to 6 of a seven-slot array, and the
 * constructor casts each slot to its widget type. The parentless inflate helpers reach the
 * constructor through bind, which checks the root tag. The only runtime state is the dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings tests, each under the
 * instance lock.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melvorio.R;

/**
 * Binding for R.layout.grade_scorpe_layout, the dialog that picks one of three grade score ranges,
 * one row and check box each.
 * It has no variables: the binding only exposes the views.
 */
public class GradeScorpeLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Rows and boxes alternate: rl_second 1 with checkbox 2, rl_minute 3 with checkbox1 4,
        // rl_hour 5 with checkbox2 6.
        sViewsWithIds.put(R.id.rl_second, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.rl_minute, 3);
        sViewsWithIds.put(R.id.checkbox1, 4);
        sViewsWithIds.put(R.id.rl_hour, 5);
        sViewsWithIds.put(R.id.checkbox2, 6);
    }

    public final CheckBox checkbox;
    public final CheckBox checkbox1;
    public final CheckBox checkbox2;
    public final RelativeLayout rlHour;
    public final RelativeLayout rlMinute;
    public final RelativeLayout rlSecond;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public GradeScorpeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in 0 plus the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[2];
        this.checkbox1 = (CheckBox) bindings[4];
        this.checkbox2 = (CheckBox) bindings[6];
        // Worked from the table: rl_hour was given 5, so rlHour reads bindings[5], and checkbox2
        // beside it reads bindings[6].
        this.rlHour = (RelativeLayout) bindings[5];
        this.rlMinute = (RelativeLayout) bindings[3];
        this.rlSecond = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag and then calling setRootTag swaps the root's tag for this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty after all seven fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for one pass; executeBindings then only clears the flag, since no view here takes a
        // bound value.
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
        // There are no variables, so every id returns false and the argument is ignored.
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
            // Cleared under the same lock that invalidateAll and hasPendingBindings take, so a
            // flag set meanwhile is either seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static GradeScorpeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GradeScorpeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (GradeScorpeLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.grade_scorpe_layout, root,
                attachToRoot, bindingComponent);
    }

    public static GradeScorpeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GradeScorpeLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached, and bind's tag test then accepts
        // or rejects it.
        return bind(inflater.inflate(R.layout.grade_scorpe_layout, null, false), bindingComponent);
    }

    public static GradeScorpeLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/grade_scorpe_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static GradeScorpeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/grade_scorpe_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GradeScorpeLayoutBinding(bindingComponent, view);
    }
}
