/*
 * Binds the teacher_accept_course screen. Besides direct view fields, it holds a nested
 * TitleBarBinding for the included title_bar layout and passes invalidation, pending checks and
 * execution on to that child. The static block tells mapBindings that slot 1 is the include and
 * slots 2 to 7 are the views with ids, all within an array of 8. The constructor registers the
 * child with setContainedBinding and then invalidates everything. Changes reported by the child
 * arrive in onFieldChange as local field 0 and set bit 1 of mDirtyFlags, while invalidateAll sets
 * bit 2 instead.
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
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TeacherAcceptCourseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding includeTitleBar;
    public final FrameLayout flHead;
    public final View line;
    public final LinearLayout llBottom;
    public final XRecyclerView recyclerView;
    public final TextView tvEdit;
    public final TextView tvRefresh;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TeacherAcceptCourseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which is the included title bar handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeTitleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.flHead = (FrameLayout) bindings[2];
        this.line = (View) bindings[4];
        this.llBottom = (LinearLayout) bindings[5];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.tvEdit = (TextView) bindings[7];
        this.tvRefresh = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static TeacherAcceptCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAcceptCourseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherAcceptCourseBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_accept_course, root, attachToRoot, bindingComponent);
    }

    public static TeacherAcceptCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAcceptCourseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_accept_course, null, false), bindingComponent);
    }

    public static TeacherAcceptCourseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAcceptCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/teacher_accept_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeacherAcceptCourseBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, kept apart from bit 1, which a title bar change
            // sets. The child is invalidated too, so its own views rebind.
            this.mDirtyFlags = 2L;
        }

        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the child is asked, so this binding's monitor is not held
        // while the title bar's is taken. Own flags are checked first: for example, 2 after
        // construction returns true without consulting the child.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.includeTitleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean localFieldChanged1 = false;
        switch (localFieldId) {
            // Only local field 0 exists. The case falls into default, which returns whatever
            // onChangeTitleBar gave, and any other id returns false.
            case 0:
                localFieldChanged1 = this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return localFieldChanged1;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the title bar marks this binding dirty: flags of 0 become 1,
            // and true asks for a rebind. Any other field id leaves the flags untouched.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Clearing the flags does not touch the title bar's state, so its bindings are run here
        // explicitly to keep parent and child in step.
        executeBindingsOn(this.includeTitleBar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, includes one layout tagged title_bar. Its binding goes into slot 1 and
        // is inflated from R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_head, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.tv_refresh, 6);
        sViewsWithIds.put(R.id.tv_edit, 7);
    }
}
