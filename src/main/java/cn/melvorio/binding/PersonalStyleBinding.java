/*
 * Binds the personal_style layout: a root LinearLayout holding an included title_bar, a
 * RecyclerView and an EditText, in slots 0 to 3. The title bar's TitleBarBinding is the single
 * observed field. A change it reports with fieldId 0 sets bit 0x1, and invalidateAll sets bit 0x2
 * and invalidates the child as well. Pending checks and executeBindings delegate to the title bar,
 * since no view here reads the flags. Instances come from the inflate and bind overloads.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class PersonalStyleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 covers root, include, recycler and edit text. The include entry is keyed by
        // slot 0, the root that contains it, and points to slot 1.
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[]
                        {
                                R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // item_recyler goes to slot 2 and item_et to slot 3, the numbers the constructor uses for
        // itemRecycler and itemEt.
        sViewsWithIds.put(R.id.item_recyler, 2);
        sViewsWithIds.put(R.id.item_et, 3);
    }
    // views
    public final android.widget.EditText itemEt;
    public final android.support.v7.widget.RecyclerView itemRecycler;
    private final android.widget.LinearLayout rootLayout;
    public final cn.melvorio.binding.TitleBarBinding titleBar;

    private long dirtyFlags = -1L;
    public PersonalStyleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field is declared, local id 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.itemEt = (android.widget.EditText) bindings[3];
        this.itemRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After the string tag is cleared, binding this view a second time fails the check in
        // bind.
        this.rootLayout.setTag(null);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // The child is registered as contained, so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags outright, and the title bar is invalidated on its own
                // just after.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar makes this binding report pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 0x1; from 0x2 it gives 0x3 and returns true. Other ids change nothing and
     * return false.
     */
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding TitleBar, int fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are cleared under the lock before the child runs, so later changes schedule a
        // fresh pass.
        executeBindingsOn(titleBar);
    }

    public static PersonalStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_style, root, attachToRoot, bindingComponent);
    }
    public static PersonalStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalStyleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached, then bind checks its tag.
        return bind(inflater.inflate(R.layout.personal_style, null, false), bindingComponent);
    }
    public static PersonalStyleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalStyleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the personal_style marker tag passes, and any other tag throws.
        if (!"layout/personal_style_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalStyleBinding(bindingComponent, view);
    }
}
