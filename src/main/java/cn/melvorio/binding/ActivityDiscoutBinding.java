/*
 * Binds the activity_discout layout, exposing two edit fields and an included title bar, and
 * tracks pending rebinds in a bitmask. The constructor maps the view tree into a four-slot array,
 * wires the fields, registers the title bar as a contained binding, then invalidates, which
 * schedules executeBindings. Title bar changes set bit 0x1 through onFieldChange, and
 * invalidateAll sets bit 0x2. executeBindings clears the mask and then runs the title bar's own
 * bindings. Instances come from the static inflate and bind methods, and bind rejects a view whose
 * tag does not name this layout.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class ActivityDiscoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 4, the same count given to mapBindings: root at 0, the included title_bar at 1,
        // and the two edit fields at 2 and 3. setIncludes hangs the include off the view at index
        // 0.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array, so et_min lands in
        // bindings[2] and becomes minEdit.
        sViewsWithIds.put(R.id.et_min, 2);
        sViewsWithIds.put(R.id.et_decrease, 3);
    }
    // views
    public final android.widget.EditText decreaseEdit;
    public final android.widget.EditText minEdit;
    private final android.widget.LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    /**
     * Every bit starts set, so the binding reads as dirty before invalidateAll narrows the mask.
     */
    private long dirtyFlags = -1L;
    public ActivityDiscoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, slot 0, which the title bar
        // occupies and onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.decreaseEdit = (android.widget.EditText) bindings[3];
        this.minEdit = (android.widget.EditText) bindings[2];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0] );
        // Clears the layout tag that bind matched, so calling bind again on this view finds no
        // match and throws.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the included binding so its change notifications reach onFieldChange under
        // slot 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag; the title bar bit 0x1 is set only in
                // onChangeTitleBar.
                dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both report pending work until the next
        // pass.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar counts too, even when this binding's own mask is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the title bar dirty and returns true to ask for a rebind; any other id
     * returns false and leaves the mask alone.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share the lock used by the setters, so a flag raised meanwhile is
        // either taken here or kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Drives the included title bar's pass from inside this one.
        executeBindingsOn(titleBar);
    }
    public static ActivityDiscoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDiscoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_discout, root, attachToRoot, bindingComponent);
    }
    public static ActivityDiscoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_discout, null, false), bindingComponent);
    }
    public static ActivityDiscoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and fails here, with that
        // tag in the message.
        if (!"layout/activity_discout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
