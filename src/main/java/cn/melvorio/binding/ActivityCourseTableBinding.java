/*
 * Binds the course table activity layout, whose root linear layout holds an included title bar
 * with its own binding. The constructor maps the view tree into a two-slot array, links the title
 * bar as a contained child, tags the root and invalidates everything. Each later rebind pass
 * clears this object's dirty bits and passes the work on to the child. Invalidation and the
 * pending check both reach the title bar, so the two bindings stay in step.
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

public class ActivityCourseTableBinding extends ViewDataBinding {

    /**
     * Sized for the two binding slots, the root and the title bar; the static block records which
     * slot the include occupies.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    /**
     * Null because no view here is captured by id alone; the only child reference comes through
     * the include.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a title bar change and 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value.
     */
    private long dirtyFlags = -1L;

    public ActivityCourseTableBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, reserves one observed local field, which onFieldChange later sees
        // as local id 0, the title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child, so its rebinds follow this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending title bar bit, because a full pass
            // covers it anyway.
            this.dirtyFlags = 0x2;
        }
        // The child is invalidated too; otherwise its views would keep stale values after a full
        // rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, so callers waiting on this binding
        // also wait for the child.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // The layout declares no variables, so every id is refused with false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 is observed; any other id falls through to false, which asks for
                // no rebind.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Sets only bit 0x1 and returns true, which tells the base class to schedule a
                    // rebind.
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = dirtyFlags;
            // Reading and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings inside this pass instead of waiting for the
        // child's own frame.
        executeBindingsOn(titleBar);
    }

    public static ActivityCourseTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCourseTableBinding) DataBindingUtil.inflate(inflater, R.layout.activity_coursetable, root, attachToRoot, bindingComponent);
    }

    public static ActivityCourseTableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseTableBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false leaves the view detached, so the caller
        // must add it to a hierarchy.
        return bind(inflater.inflate(R.layout.activity_coursetable, null, false), bindingComponent);
    }

    public static ActivityCourseTableBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseTableBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag; a null tag or another layout's tag throws
        // here before any mapping.
        if (!"layout/activity_coursetable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCourseTableBinding(bindingComponent, view);
    }

    static {
        // the title bar is an included layout at binding index 1
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
