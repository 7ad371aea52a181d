/*
 * Ties the grade screen layout to typed fields: a root linear layout, an included title bar with
 * its own binding, and a recycler view. The constructor sorts the inflated views into fixed slots,
 * links the title bar as a child, then marks everything dirty so a first pass is scheduled.
 * Pending work is tracked in mDirtyFlags under the object lock. Invalidation and title bar changes
 * set bits in it, and executeBindings clears them and runs the title bar's bindings. The static
 * inflate and bind helpers all end in the constructor.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class ActivityGradeBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the include at slot 1, so mapBindings builds a nested title bar binding there
     * instead of returning a plain view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the recycler is located by view id; the root and the include are located through their
     * layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView gradeRecycler;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set (-1), so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ActivityGradeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which is the title bar (local field 0 in
        // onFieldChange).
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the title bar binding and 2 the recycler; the casts below depend
        // on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gradeRecycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the child before invalidateAll, which reaches into titleBar.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker string that bind checked, now that the tree is mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // At slot 0 (the root), the layout named title_bar is included and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grade_recycler, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, kept apart from bit 0x1, which a title bar
                // change sets.
                mDirtyFlags = 2;
        }
        // The child keeps its own flags, so it must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Dirty state in the child also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id falls through and false reports it as not handled.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Only field id 0 dirties this binding; returning true asks for a rebind.
                        mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a change arriving after this point
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    public static ActivityGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGradeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_grade_layout, root, attachToRoot, bindingComponent);
    }
    public static ActivityGradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGradeBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_grade_layout, null, false), bindingComponent);
    }
    public static ActivityGradeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGradeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with no tag fails too and the message ends in "null".
        if (!"layout/activity_grade_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGradeBinding(bindingComponent, view);
    }
}
