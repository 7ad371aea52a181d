/*
 * Binds the views of the activity_monkey_butler resource, a title bar included from title_bar
 * above a recycler, to typed fields. The static inflate methods lead to bind, which checks the
 * root's tag and calls the constructor. The constructor fills 3 slots through mapBindings and
 * registers the title bar binding as a child. That child is the only observed field, with bit 0x1
 * in dirtyFlags, while invalidateAll uses bit 0x2. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to the title bar.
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
import android.widget.LinearLayout;

import cn.melvorio.R;

public class ActivityMonkeyButlerBinding extends ViewDataBinding   {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 3 entries match the slot count passed to mapBindings. Slot 0, the root, includes
        // title_bar into slot 1.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The recycler is the only view found by id, in slot 2.
        sViewsWithIds.put(R.id.recycler_bulter, 2);
    }
    // bit set of pending binding changes
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public final RecyclerView recyclerBulter;
    public final TitleBarBinding titleBar;

    public ActivityMonkeyButlerBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: the title bar, which is local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the title bar binding's container, so the child is refreshed through
        // this one.
        setContainedBinding(this.titleBar);
        this.recyclerBulter = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {

            // Replaces pending bits with 0x2, the flag with no field behind it. A pending 0x1 from
            // the title bar becomes 0x2, so a rebind is still pending.
            dirtyFlags = 2;

        }
        // The child is invalidated as well, so its views are refreshed on the next pass.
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
        // Reports the child's pending work when this binding's own bits are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This binding declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled. Other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true. Any other field id is ignored.
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x1;


                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the pending bits in one locked step, so any later change starts a new
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }

    public static ActivityMonkeyButlerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMonkeyButlerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityMonkeyButlerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_monkey_butler, parent, attachToParent, bindingComponent);
    }
    public static ActivityMonkeyButlerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMonkeyButlerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_monkey_butler, null, false), bindingComponent);
    }
    public static ActivityMonkeyButlerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMonkeyButlerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. A missing or different tag throws.
        if (!"layout/activity_monkey_butler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMonkeyButlerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
