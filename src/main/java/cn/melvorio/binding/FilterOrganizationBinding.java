/*
 * Holds typed references to the fiter_organization filter panel: a button row with reset and OK
 * buttons, a divider, three radio groups of two buttons each, and a number picker. The constructor
 * maps the tree once into 15 slots and copies each slot into a field. The slot number of each view
 * comes from the id map in the static block, so a field's cast must agree with the view type its
 * id has in the layout. Nothing in the panel is driven by expressions: the single dirty bit is set
 * on invalidation and cleared on execution. The static inflate and bind methods are the only entry
 * points.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.melvorio.R;

import com.shawnlin.numberpicker.NumberPicker;

public class FilterOrganizationBinding extends ViewDataBinding {

    /**
     * Null because the panel includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnOk;
    public final Button btnReset;
    public final RadioGroup groupDistance;
    public final RadioGroup groupShi;
    public final RadioGroup groupType;
    public final View line;
    public final LinearLayout llBtns;
    /**
     * Public here, unlike most bindings, so callers can reach the root RelativeLayout directly.
     */
    public final RelativeLayout rootLayout;
    /**
     * The picker type comes from the com.shawnlin.numberpicker library, not the platform widget.
     */
    public final NumberPicker numberPicker;
    public final RadioButton radioDistance1;
    public final RadioButton radioDistance2;
    public final RadioButton radioShi1;
    public final RadioButton radioShi2;
    public final RadioButton radioType1;
    public final RadioButton radioType2;
    private long mDirtyFlags;

    public FilterOrganizationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; onFieldChange therefore never marks anything dirty.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills 15 slots: slot 0 is the root and slots 1 to 14 follow the id map; an id absent
        // from the layout would leave its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[3];
        this.btnReset = (Button) bindings[2];
        // Example: R.id.group_distance maps to 12, so groupDistance reads slot 12; the two buttons
        // after it in the map fill slots 13 and 14.
        this.groupDistance = (RadioGroup) bindings[12];
        this.groupShi = (RadioGroup) bindings[9];
        this.groupType = (RadioGroup) bindings[5];
        this.line = (View) bindings[4];
        this.llBtns = (LinearLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag used during mapping so the root's tag is free afterwards.
        this.rootLayout.setTag(null);
        this.numberPicker = (NumberPicker) bindings[8];
        // The layout ids are radio_ditance1 and radio_ditance2; only the field names use the other
        // spelling.
        this.radioDistance1 = (RadioButton) bindings[13];
        this.radioDistance2 = (RadioButton) bindings[14];
        this.radioShi1 = (RadioButton) bindings[10];
        this.radioShi2 = (RadioButton) bindings[11];
        this.radioType1 = (RadioButton) bindings[6];
        this.radioType2 = (RadioButton) bindings[7];
        // Stores this binding on the root view so it can be retrieved from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit: value 1 means a full refresh.
            this.mDirtyFlags = 1L;
        }

        // Schedules the rebind instead of running it immediately.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change reports are ignored and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset under the lock; no view updates come after it.
            this.mDirtyFlags = 0L;
        }

    }

    public static FilterOrganizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterOrganizationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil honours root and attachToRoot and returns the built binding.
        return (FilterOrganizationBinding) DataBindingUtil.inflate(inflater, R.layout.fiter_organization, root, attachToRoot, bindingComponent);
    }

    public static FilterOrganizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FilterOrganizationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.fiter_organization, null, false), bindingComponent);
    }

    public static FilterOrganizationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilterOrganizationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one naming another layout throws rather than mapping the wrong views.
        if (!"layout/fiter_organization_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FilterOrganizationBinding(bindingComponent, view);
        }
    }

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        // Each put assigns a slot index; the order of these entries follows the constructor's
        // field assignments slot by slot.
        _sViewsWithIds.put(R.id.ll_btns, 1);
        _sViewsWithIds.put(R.id.btn_reset, 2);
        _sViewsWithIds.put(R.id.btn_ok, 3);
        _sViewsWithIds.put(R.id.line, 4);
        _sViewsWithIds.put(R.id.group_type, 5);
        _sViewsWithIds.put(R.id.radio_type1, 6);
        _sViewsWithIds.put(R.id.radio_type2, 7);
        _sViewsWithIds.put(R.id.number_picker, 8);
        _sViewsWithIds.put(R.id.group_shi, 9);
        _sViewsWithIds.put(R.id.radio_shi1, 10);
        _sViewsWithIds.put(R.id.radio_shi2, 11);
        _sViewsWithIds.put(R.id.group_distance, 12);
        _sViewsWithIds.put(R.id.radio_ditance1, 13);
        _sViewsWithIds.put(R.id.radio_ditance2, 14);
        sViewsWithIds = _sViewsWithIds;
    }
}
