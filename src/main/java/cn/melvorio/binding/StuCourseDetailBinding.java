/*
 * Binds stu_course_detail: the constructor maps the root, a title_bar include, a bottom bar with
 * two text views, a ScrollableLayout with an image, a TabLayout and a ViewPager. The included
 * title bar is a child binding observed as local field 0, and its changes set bit 0x1 in
 * mDirtyFlags. invalidateAll sets the separate bit 0x2. executeBindings clears both bits and then
 * forwards the pass to titleBar. The layout has no variables, so setVariable rejects every id.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import ru.noties.scrollable.ScrollableLayout;

public class StuCourseDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: root 0, the title_bar include at 1 nested directly in the root, and
        // id-mapped views at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps resource ids to slots 2 to 8, which the constructor then casts to their widget
        // types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.tv_refund, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
        sViewsWithIds.put(R.id.scroll_layout, 5);
        sViewsWithIds.put(R.id.iv_course, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    public final ImageView ivCourse;
    public final LinearLayout llBottom;
    public final ScrollableLayout scrollLayout;
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final TextView tvConfirm;
    public final TextView tvRefund;
    public final ViewPager viewpager;
    private final LinearLayout rootLayout;
    /**
     * Starts at all bits set. Bit 0x2 marks a full refresh and bit 0x1 marks a title bar change.
     */
    private long mDirtyFlags = -1;

    public StuCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single local field id, 0, that onFieldChange handles.
        super(bindingComponent, root, 1);
        // The array is indexed as the two tables describe, so a cast to a wrong type here fails at
        // construction rather than later.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[6];
        this.llBottom = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's mapping tag is cleared, because the other views are reached through ids.
        this.rootLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding so its rebind requests go through here.
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[7];
        this.tvConfirm = (TextView) bindings[4];
        this.tvRefund = (TextView) bindings[3];
        this.viewpager = (ViewPager) bindings[8];
        setRootTag(root);
        // Runs last because it touches titleBar, which must already be assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, which drops a pending 0x1, then invalidates the title bar and
     * schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first and falls through to the title bar; it returns false only if both
     * are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0, the title bar, is handled; any other id returns false and requests
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 ORs in 0x1 and returns true to request a rebind. For example, 0x2 from
     * invalidateAll becomes 0x3, and executeBindings then resets it to 0.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock, then runs the title bar's pending pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static StuCourseDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding for R.layout.stu_course_detail, so the cast matches the
     * layout passed.
     */
    public static StuCourseDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StuCourseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.stu_course_detail, root, attachToRoot, bindingComponent);
    }

    public static StuCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without attaching to a parent and then checks the tag through bind.
     */
    public static StuCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.stu_course_detail, null, false), bindingComponent);
    }

    public static StuCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any root whose tag is not this layout's marker string, a null tag included, gets a
     * RuntimeException naming the tag.
     */
    public static StuCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/stu_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuCourseDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
