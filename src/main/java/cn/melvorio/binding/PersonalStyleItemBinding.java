/*
 * Wraps the persnonal_style_item layout, whose root LinearLayout holds one CheckBox. mapBindings
 * fills two slots, root and check box, which the constructor casts into fields. There are no
 * variables and no observed fields, so bit 0x1 only marks that the first bind is pending, and
 * executeBindings clears it without updating any view. The inflate and bind overloads all
 * construct through bind's tag check.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class PersonalStyleItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id checktext is stored in slot 1 and cast to the CheckBox field. Slot 0 is
        // the root, giving the array size 2.
        sViewsWithIds.put(R.id.checktext, 1);
    }
    // views
    public final android.widget.CheckBox checkBox;
    private final android.widget.LinearLayout rootLayout;

    /**
     * The flags start at all ones, so the binding counts as pending until invalidateAll in the
     * constructor sets them to 0x1.
     */
    private long dirtyFlags = -1L;
    public PersonalStyleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's marker tag means bind on the same view later throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, and requestRebind schedules the pass that clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and reset under the lock, matching the locking in invalidateAll
        // and hasPendingBindings.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static PersonalStyleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalStyleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.persnonal_style_item, root, attachToRoot, bindingComponent);
    }
    public static PersonalStyleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalStyleItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root has no parent and is passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.persnonal_style_item, null, false), bindingComponent);
    }
    public static PersonalStyleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalStyleItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The marker spells the layout name as persnonal_style_item, and a root tagged any other
        // way throws.
        if (!"layout/persnonal_style_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalStyleItemBinding(bindingComponent, view);
    }
}
