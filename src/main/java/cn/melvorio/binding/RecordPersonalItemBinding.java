/*
 * Holds direct references to the three InfoView children of the record_personal_item layout, so
 * callers use fields instead of repeated view lookups. The static factories either inflate the
 * layout and bind it, or check that an already inflated root carries the expected layout tag and
 * then build the binding. The constructor fills a slot array through mapBindings using the static
 * id table, casts each slot into a field and marks the binding dirty. With no variables or
 * observed fields, executeBindings only resets that mark.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

public class RecordPersonalItemBinding extends ViewDataBinding {
    public final InfoView infoEdit;
    public final InfoView infoEndTime;
    public final InfoView infoStartTime;
    /**
     * Pending-work mark, read and written only inside synchronized (this): -1 (all bits) at
     * construction, 1 after invalidateAll, 0 after executeBindings; hasPendingBindings reports
     * whether it is nonzero.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public RecordPersonalItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // mapBindings returns 4 slots: slot 0 is the root and slots 1 to 3 come from viewsWithIds,
        // so each cast below depends on the static table; e.g. info_edit was registered as 3,
        // hence bindings[3] becomes infoEdit.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.infoEdit = (InfoView) bindings[3];
        this.infoEndTime = (InfoView) bindings[2];
        this.infoStartTime = (InfoView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag has served its purpose once mapping is done; it is cleared before
        // setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 rather than OR-ing marks the binding dirty and drops any other bits;
            // requestRebind then schedules executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings resets the flag.
        boolean z=false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z=true;
            }
        }
        return z;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to super, so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables; false tells the caller the id was not consumed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; the flags are only cleared.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static RecordPersonalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecordPersonalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and picks the binding for the layout; the cast requires that
        // this layout maps to this class.
        return (RecordPersonalItemBinding) DataBindingUtil.inflate(inflater, R.layout.record_personal_item, root, attachToRoot, bindingComponent);
    }

    public static RecordPersonalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecordPersonalItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root gets no layout params from a container, then
        // passes through bind's tag check.
        return bind(inflater.inflate(R.layout.record_personal_item, null, false), bindingComponent);
    }

    public static RecordPersonalItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecordPersonalItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; a null or different tag, e.g. from
        // another layout, falls through to the exception, whose message shows the tag found.
        if ("layout/record_personal_item_0".equals(view.getTag())) {
            return new RecordPersonalItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = null;
        // Maps each child id to its slot in the constructor's array; slot 0 stays reserved for the
        // root, and includes is null because nothing is included.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.info_starTime, 1);
        viewsWithIds.put(R.id.info_endTime, 2);
        viewsWithIds.put(R.id.info_edit, 3);
    }
}
