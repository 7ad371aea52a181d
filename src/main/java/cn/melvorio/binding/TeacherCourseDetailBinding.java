/*
 * Binds teacher_course_detail, which includes the shared title_bar layout as a nested
 * TitleBarBinding. Alongside it sit a ScrollableLayout, a TabLayout, a ViewPager, a course image
 * and a bottom row of text views. The static block declares the include at slot 1 and nine views
 * with ids at slots 2 to 10, and the constructor casts each slot of the 11-entry array to its
 * field. Invalidation, pending checks and execution are all passed on to the title bar binding.
 * Title bar changes arriving through onFieldChange set bit 1, and a full invalidation sets bit 2.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import ru.noties.scrollable.ScrollableLayout;

public class TeacherCourseDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivCourse;
    public final LinearLayout llBottom;
    public final ScrollableLayout scrollLayout;
    public final TabLayout tabLayout;
    public final TextView tvAudition;
    public final View tvAuditionLine;
    public final TextView tvChart;
    public final TextView tvSignup;
    public final ViewPager viewpager;
    private final LinearLayout mRootLayout;
    public final TitleBarBinding includeTitleBar;
    private long mDirtyFlags = -1L;

    public TeacherCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array is sized 11 to match IncludedLayouts(11) in the static block. Slot 1 comes
        // back as a TitleBarBinding rather than a view.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[8];
        this.llBottom = (LinearLayout) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout) bindings[7];
        this.tabLayout = (TabLayout) bindings[9];
        this.includeTitleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.tvAudition = (TextView) bindings[6];
        this.tvAuditionLine = (View) bindings[5];
        this.tvChart = (TextView) bindings[3];
        this.tvSignup = (TextView) bindings[4];
        this.viewpager = (ViewPager) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public static TeacherCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherCourseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_course_detail, root, attachToRoot, bindingComponent);
    }

    public static TeacherCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_course_detail, null, false), bindingComponent);
    }

    public static TeacherCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/teacher_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TeacherCourseDetailBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1. The child's own invalidateAll then marks the
            // title bar for a rebind.
            this.mDirtyFlags = 2L;
        }

        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock. Only when they are 0 does the answer come from
            // the title bar, outside the lock.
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
            case 0:
                // Local field 0 is the title bar. Control falls from this case into default, which
                // returns its result.
                localFieldChanged1 = this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return localFieldChanged1;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // For fieldId 0, the flags go from, say, 2 to 3, and true is returned so the
                    // library schedules a rebind. Other field ids return false with the flags
                    // unchanged.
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

        // Runs the title bar's pending bindings as part of this pass, after this binding's flags
        // have already been zeroed.
        executeBindingsOn(this.includeTitleBar);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 is the root, whose child tagged title_bar is bound from R.layout.title_bar into
        // slot 1. The 1 here must match the cast in the constructor.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_chart, 3);
        sViewsWithIds.put(R.id.tv_signup, 4);
        sViewsWithIds.put(R.id.tv_audition_line, 5);
        sViewsWithIds.put(R.id.tv_audition, 6);
        sViewsWithIds.put(R.id.scroll_layout, 7);
        sViewsWithIds.put(R.id.iv_course, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
}
