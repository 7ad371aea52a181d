/*
 * Gives typed access to the views of the fiter_teacher layout, so callers reach its buttons, price
 * inputs, radio groups and two RecyclerViews without findViewById. A static inflate or bind
 * produces the view tree. The constructor then has mapBindings collect the tagged root and twenty
 * id-bearing views into a 21-slot array and casts each field from its fixed slot. The layout
 * declares no variables or observables, so the invalidateAll, requestRebind and executeBindings
 * cycle only sets and clears the dirty flag.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.melvorio.R;

public class FilterTeacherBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts are declared, so mapBindings gets null here and collects views from this
     * tree alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because slot 0 belongs to the root. Each number here must equal the
        // index the constructor casts: btn_ok goes to 3, and bindings[3] becomes btnOk as a
        // Button.
        sViewsWithIds.put(R.id.ll_btns, 1);
        sViewsWithIds.put(R.id.btn_reset, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.ll_student, 5);
        sViewsWithIds.put(R.id.group_type, 6);
        sViewsWithIds.put(R.id.radio_short, 7);
        sViewsWithIds.put(R.id.radio_long, 8);
        sViewsWithIds.put(R.id.ll_price_area, 9);
        sViewsWithIds.put(R.id.et_price_left, 10);
        sViewsWithIds.put(R.id.et_price_right, 11);
        sViewsWithIds.put(R.id.recycler_grade, 12);
        sViewsWithIds.put(R.id.recycler_subject, 13);
        sViewsWithIds.put(R.id.ll_sex, 14);
        sViewsWithIds.put(R.id.group_sex, 15);
        sViewsWithIds.put(R.id.radio_sex1, 16);
        sViewsWithIds.put(R.id.radio_sex2, 17);
        sViewsWithIds.put(R.id.group_distance, 18);
        sViewsWithIds.put(R.id.radio_ditance1, 19);
        sViewsWithIds.put(R.id.radio_ditance2, 20);
    }
    // pending rebind flags, cleared in executeBindings()
    private long mDirtyFlags = -1L;
    // views
    public final Button btnOk;
    public final Button btnReset;
    public final EditText etPriceLeft;
    public final EditText etPriceRight;
    public final RadioGroup groupDistance;
    public final RadioGroup groupSex;
    public final RadioGroup groupType;
    public final View line;
    public final LinearLayout llBtns;
    public final LinearLayout llPriceArea;
    public final LinearLayout llSex;
    public final LinearLayout llStudent;
    public final RelativeLayout root;
    public final RadioButton radioDitance1;
    public final RadioButton radioDitance2;
    public final RadioButton radioLong;
    public final RadioButton radioSex1;
    public final RadioButton radioSex2;
    public final RadioButton radioShort;
    public final RecyclerView recyclerGrade;
    public final RecyclerView recyclerSubject;


    public FilterTeacherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 21 is the twenty ids above plus the root in slot 0; a slot whose view is not
        // found in the tree stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[3];
        this.btnReset = (Button) bindings[2];
        this.etPriceLeft = (EditText) bindings[10];
        this.etPriceRight = (EditText) bindings[11];
        this.groupDistance = (RadioGroup) bindings[18];
        this.groupSex = (RadioGroup) bindings[15];
        this.groupType = (RadioGroup) bindings[6];
        this.line = (View) bindings[4];
        this.llBtns = (LinearLayout) bindings[1];
        this.llPriceArea = (LinearLayout) bindings[9];
        this.llSex = (LinearLayout) bindings[14];
        this.llStudent = (LinearLayout) bindings[5];
        this.root = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag after mapping means a later bind on this same view fails
        // the tag check.
        this.root.setTag(null);
        this.radioDitance1 = (RadioButton) bindings[19];
        this.radioDitance2 = (RadioButton) bindings[20];
        this.radioLong = (RadioButton) bindings[8];
        this.radioSex1 = (RadioButton) bindings[16];
        this.radioSex2 = (RadioButton) bindings[17];
        this.radioShort = (RadioButton) bindings[7];
        this.recyclerGrade = (RecyclerView) bindings[12];
        this.recyclerSubject = (RecyclerView) bindings[13];
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the single bit 0x1 under the binding's monitor; requestRebind runs after the
        // block, so scheduling happens without holding the lock.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. The field starts at -1L with all bits set, so a
            // new binding reports pending until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one block means an invalidateAll that lands afterward leaves a
        // fresh nonzero flag for the next pass; there are no expressions to evaluate after it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FilterTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for fiter_teacher itself, and attachToRoot
        // decides whether the new tree is added to root; the cast assumes that binding is this
        // class.
        return (FilterTeacherBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fiter_teacher, root, attachToRoot, bindingComponent);
    }
    public static FilterTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterTeacherBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent layout params are applied; the detached
        // view then goes through the tag check in bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.fiter_teacher, null, false), bindingComponent);
    }
    public static FilterTeacherBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FilterTeacherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals returns false, and the message then ends in
        // "null"; views of any other layout are rejected the same way.
        if (!"layout/fiter_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterTeacherBinding(bindingComponent, view);
    }
}
