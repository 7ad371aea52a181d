/*
 * Exposes typed references to the fiter_school_layout filter panel: two recycler lists, a divider,
 * and a button row with reset and OK buttons. The constructor maps the view tree once into seven
 * slots, copies each slot into a field and then flags a full refresh. Binding expressions set none
 * of these views, so the dirty bit only records that an invalidation is pending until
 * executeBindings resets it. Callers obtain an instance through the static inflate methods, or
 * through bind on a view already inflated from this layout.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class FilterSchoolLayoutBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnOk;
    public final Button btnReset;
    public final View line;
    public final LinearLayout llBtns;
    /**
     * Public here, so callers can use the root LinearLayout as well.
     */
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerGrade;
    public final RecyclerView recyclerSubject;
    private long mDirtyFlags;

    public FilterSchoolLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so no field change can mark this binding dirty.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Seven slots: 0 for the root, 1 to 6 by the id map; for example R.id.recycler_grade maps
        // to 1, which fills recyclerGrade.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[6];
        this.btnReset = (Button) bindings[5];
        this.line = (View) bindings[3];
        this.llBtns = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping marker tag so the root's tag is available to the app.
        this.rootLayout.setTag(null);
        this.recyclerGrade = (RecyclerView) bindings[1];
        this.recyclerSubject = (RecyclerView) bindings[2];
        // Stores this binding on the root view so it can be found from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit and means a full refresh.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings pass resets the flag.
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
        // Change reports are always ignored because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset under the lock; there are no view updates after it.
            this.mDirtyFlags = 0L;
        }

    }

    public static FilterSchoolLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterSchoolLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which respects root and attachToRoot.
        return (FilterSchoolLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.fiter_school_layout, root, attachToRoot, bindingComponent);
    }

    public static FilterSchoolLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FilterSchoolLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fiter_school_layout, null, false), bindingComponent);
    }

    public static FilterSchoolLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilterSchoolLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws before any slot is mapped.
        if (!"layout/fiter_school_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FilterSchoolLayoutBinding(bindingComponent, view);
        }
    }

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        // The list ids take slots 1 and 2, and the button-row views take slots 3 to 6.
        _sViewsWithIds.put(R.id.recycler_grade, 1);
        _sViewsWithIds.put(R.id.recycler_subject, 2);
        _sViewsWithIds.put(R.id.line, 3);
        _sViewsWithIds.put(R.id.ll_btns, 4);
        _sViewsWithIds.put(R.id.btn_reset, 5);
        _sViewsWithIds.put(R.id.btn_ok, 6);
        sViewsWithIds = _sViewsWithIds;
    }
}
