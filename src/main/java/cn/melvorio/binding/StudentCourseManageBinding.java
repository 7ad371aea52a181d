/*
 * Binds the student_course_manage layout, whose root includes a title_bar layout with its own
 * TitleBarBinding held as a child of this binding. The constructor takes the child from slot 1 and
 * makes this binding its container. After that, invalidateAll(), hasPendingBindings() and
 * executeBindings() each pass work on to the child as well as handling this binding's own flags.
 * The child is watched as local field 0, and a change reported for its field 0 sets flag bit 1
 * here. The bind overloads check the root tag before building an instance.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.MyViewPager;

public class StudentCourseManageBinding extends ViewDataBinding {
    /**
     * Sized to the four slots filled by mapBindings below.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(4);

    private static final SparseIntArray VIEWS_WITH_IDS;

    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final MyViewPager viewPager;
    private long mDirtyFlags = -1L;

    static {

        // The include sits in the root (slot 0), carries the tag title_bar, goes into slot 1 and
        // inflates R.layout.title_bar; slots 2 and 3 in the id table hold the plain views.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tab_layout, 2);
        VIEWS_WITH_IDS.put(R.id.viewpager, 3);
    }

    public StudentCourseManageBinding(DataBindingComponent bindingComponent, View view) {
        // The final argument reserves one observed local field, which is used for the included
        // title bar.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the included one.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (MyViewPager) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 is left for title bar changes, which
            // onChangeTitleBar records.
            this.mDirtyFlags = 2;
        }
        // Invalidates the child as well, so its views are rebound too.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here, even when this binding's
        // own flags are 0.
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
            case 0 :
                // Local field 0 is the included title bar; any other id is ignored.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // ORs bit 1 into any bit already set; for example, 2 left by invalidateAll()
                    // becomes 3.
                    this.mDirtyFlags |= 1;
                }
                // Returning true reports that the change needs a rebind.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags have been cleared.
        executeBindingsOn(this.titleBar);

    }
    public static StudentCourseManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentCourseManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.student_course_manage, root, attachToRoot, bindingComponent);
    }
    public static StudentCourseManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentCourseManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.student_course_manage, null, false), bindingComponent);
    }
    public static StudentCourseManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentCourseManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view with this layout's root tag is accepted; otherwise a RuntimeException names
        // the tag it found.
        if (!"layout/student_course_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentCourseManageBinding(bindingComponent, view);
    }
}
