/*
 * Binds the activity_personal_record layout to a LinearLayout llAdd, a RecyclerView recordRecycler
 * and an included title_bar. The constructor maps the tree into four slots once and wires the bar
 * as a child binding. Without variables, the binding logic only tracks dirty bits under the
 * instance lock and forwards each pass to the bar. The static inflate and bind methods are the
 * entry points, and bind rejects views that lack this layout's tag.
 */
package cn.melvorio.binding;

import android.view.View;

import cn.melvorio.R;

public class PersonalRecordBinding extends android.databinding.ViewDataBinding {
    /**
     * Four slots: the root, the title bar include, llAdd and recordRecycler.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Declares that slot 0 (the root) includes title_bar, with its binding placed at slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Slots 2 and 3 must match the indexes cast in the constructor.
        sViewsWithIds.put(R.id.ll_add, 2);
        sViewsWithIds.put(R.id.record_recycler, 3);
    }

    // views
    public final android.widget.LinearLayout llAdd;
    private final android.widget.LinearLayout root;
    public final android.support.v7.widget.RecyclerView recordRecycler;
    public final cn.melvorio.binding.TitleBarBinding titleBar;

    public PersonalRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field slot is passed to super, and it is filled by the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llAdd = (android.widget.LinearLayout) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag means bind(root) will now throw for this view.
        this.root.setTag(null);
        this.recordRecycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // The bar's rebind requests and field changes now flow through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // reset mDirtyFlags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting all-ones value with just the full-rebind bit, 0x2. 0x1
            // belongs to bar changes.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Only queues a rebind, and executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The combined answer is true if either this binding or the included bar still has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Every variable id is rejected.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, so other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // A change with field id 0 sets 0x1 and returns true, which prompts a rebind. Other
            // ids return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen atomically under the lock, so bits raised mid-pass carry
            // over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is flushing the included bar.
        executeBindingsOn(this.titleBar);
    }
    
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PersonalRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PersonalRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the activity_personal_record layout. The result is
        // attached to root only when attachToRoot is true.
        return (cn.melvorio.binding.PersonalRecordBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_personal_record, root, attachToRoot, bindingComponent);
    }
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PersonalRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PersonalRecordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so its XML layout params are dropped, and it is
        // then checked by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_personal_record, null, false), bindingComponent);
    }
    
    public static PersonalRecordBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PersonalRecordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view lacking this exact layout tag, including one already bound, throws a
        // RuntimeException showing the tag it has.
        if (!"layout/activity_personal_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.melvorio.binding.PersonalRecordBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
