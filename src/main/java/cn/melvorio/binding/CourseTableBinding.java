/*
 * Binds the course_table layout, which includes a title bar plus a month label, tab strip,
 * countdown view, button and view pager, into typed final fields filled by one mapBindings pass.
 * The title bar is a nested binding, linked with setContainedBinding and observed as local field
 * 0, so its change marks bit 0x1 here while a full invalidation marks 0x2. invalidateAll and
 * hasPendingBindings both reach into the title bar, and executeBindings clears the flags then runs
 * the title bar's pending bindings. Instances come from the inflate overloads or from bind after a
 * root tag check.
 */
package cn.melvorio.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.CountDownView;

public class CourseTableBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root at 0, the title_bar include's binding at 1, and the six id-bearing
        // views at 2 through 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.ll_show, 4);
        sViewsWithIds.put(R.id.count_down, 5);
        sViewsWithIds.put(R.id.btn_take, 6);
        // view_pager takes slot 7, the highest index, which is why the table and mapBindings use a
        // size of 8.
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    public final Button btnTake;
    public final CountDownView countDown;
    public final TitleBarBinding titleBar;
    public final LinearLayout llShow;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final TextView tvMonth;
    public final ViewPager viewPager;

    // dirty bits: 0x1 title bar changed, 0x2 invalidate all
    private long mDirtyFlags = -1;
    public CourseTableBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the observed field count that backs the case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnTake = (Button) bindings[6];
        this.countDown = (CountDownView) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child binding of this one.
        setContainedBinding(this.titleBar);
        this.llShow = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.tvMonth = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the title bar is also dirty when the scheduled pass
        // calls executeBindingsOn.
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
        // Checked after the own flags, so a title bar with pending work still reports true when
        // mDirtyFlags is 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar registered by the constructor; any other id falls
                // through to false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    // ORed in, so a pending 0x2 from invalidateAll is kept: flags 0x2 become 0x3.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs after the flags are cleared, so the title bar is brought up to date within the same
        // pass.
        executeBindingsOn(titleBar);
        // batch finished
    }
    public static CourseTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseTableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseTableBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_table, root, attachToRoot, bindingComponent);
    }
    public static CourseTableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseTableBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_table, null, false), bindingComponent);
    }
    public static CourseTableBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseTableBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Also throws when the view is the root of an existing CourseTableBinding, since the
        // constructor set its tag to null.
        if (!"layout/course_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseTableBinding(bindingComponent, view);
    }
}
