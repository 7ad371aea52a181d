/*
 * Binds a layout whose root holds an included title bar and a frame container. The title bar is a
 * nested TitleBarBinding that this binding invalidates, observes and executes along with itself.
 * Its constructor resolves both children, links the nested binding and marks everything dirty.
 * Later, a whole-object change from the title bar ORs in a flag, and executeBindings() clears the
 * flags and then runs the title bar's own bindings.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class TeacherEditCourseBinding extends ViewDataBinding {
    /**
     * Three slots: 0 for the root, 1 for the included title bar and 2 for the container.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flContainer;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    static {
        // For the view in slot 0, puts the title_bar include into slot 1, so mapBindings() returns
        // a TitleBarBinding there instead of a plain view.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    public TeacherEditCourseBinding(DataBindingComponent bindingComponent, View root) {
        // A field count of 1 reserves local field 0, which onFieldChange() treats as the title
        // bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding, so rebind requests made by the title bar go to this
        // binding.
        setContainedBinding(this.titleBar);
        this.flContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, which is 2. A later title bar change ORs in 1, so the flags become 3.
            this.mDirtyFlags = 2;
        }
        // Invalidates the nested binding first. Constructing it before this call is needed,
        // because the constructor's own invalidateAll() would otherwise dereference a null
        // titleBar.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before titleBar.hasPendingBindings() runs. The result is true if either this
            // binding or the title bar has pending flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Sets bit 0 with OR so bit 1, if set, survives. For field id 0, 2 becomes 3.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are zeroed.
        executeBindingsOn(this.titleBar);
    }

    public static TeacherEditCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherEditCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherEditCourseBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_edit_course, root, attachToRoot, bindingComponent);
    }

    public static TeacherEditCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherEditCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_edit_course, null, false), bindingComponent);
    }

    public static TeacherEditCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherEditCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws, and the message includes that tag.
        if ("layout/teacher_edit_course_0".equals(view.getTag())) {
            return new TeacherEditCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
