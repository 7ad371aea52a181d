/*
 * Binds the course_detail_layout_one layout to typed fields: a LinearLayout root, an included
 * title bar and eleven id-tagged views, among them a ScrollableLayout, a TabLayout, a ViewPager
 * and several bottom-bar labels. The static block records where the include sits and which array
 * slot each id fills. The constructor lets mapBindings fill a 13-slot array from the view tree and
 * casts each field from its slot. The layout has no binding variables, so executeBindings only
 * forwards pending work to the title bar binding. A lock-guarded dirty mask records whether that
 * work is outstanding.
 */
package cn.melvorio.binding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import ru.noties.scrollable.ScrollableLayout;

public class CourseDetailLayoutOneBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final TitleBarBinding titleBar;
    public final FrameLayout flBottom;
    public final ImageView headBg;
    public final LinearLayout llAudition;
    public final LinearLayout llBottom;
    private final LinearLayout rootLayout;
    public final ScrollableLayout scrollLayout;
    public final TabLayout tabLayout;
    public final TextView tvCloseAudition;
    public final TextView tvEdit;
    public final TextView tvRefresh;
    public final TextView tvStatus;
    public final ViewPager viewpager;
    /**
     * Starts with every bit set. Bit 0x1 means the title bar reported a change, and bit 0x2 means
     * everything is invalid.
     */
    private long mDirtyFlags = -1L;

    static {
        // The include named title_bar takes slot 1 under the root's slot 0. The size 13 counts the
        // root, the include and the eleven id slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Id-to-slot table read by mapBindings. For example, R.id.viewpager goes to 12, so os[12]
        // becomes the ViewPager field. Slot numbers must stay unique and below 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bottom, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.ll_audition, 5);
        sViewsWithIds.put(R.id.tv_close_audition, 6);
        sViewsWithIds.put(R.id.tv_refresh, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
        sViewsWithIds.put(R.id.scroll_layout, 9);
        sViewsWithIds.put(R.id.head_bg, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }

    public CourseDetailLayoutOneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field is declared here: id 0, the title bar binding.
        super(bindingComponent, root, 1);
        Object[] os = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        titleBar = (TitleBarBinding) os[1];
        // Makes the title bar a child binding of this one.
        setContainedBinding(titleBar);
        flBottom = (FrameLayout) os[2];
        headBg = (ImageView) os[10];
        llAudition = (LinearLayout) os[5];
        llBottom = (LinearLayout) os[4];
        rootLayout = (LinearLayout) os[0];
        // Slot 0 is the root passed in. Removing its layout tag here makes any repeated bind on
        // this view throw in the tag check.
        rootLayout.setTag(null);
        scrollLayout = (ScrollableLayout) os[9];
        tabLayout = (TabLayout) os[11];
        tvCloseAudition = (TextView) os[6];
        tvEdit = (TextView) os[8];
        tvRefresh = (TextView) os[7];
        tvStatus = (TextView) os[3];
        viewpager = (ViewPager) os[12];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the mask to the full-invalidation bit, cascades the invalidation to the title bar,
     * and asks for a rebind on the next frame.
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
     * True while this mask is non-zero, or while the title bar binding still has work queued.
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
     * There are no declared variables: every id falls through and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        return false;
    }

    /**
     * Only local field 0 is known; it is handed to onChangeTitleBar. Every other id yields false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 ORs in 0x1 and returns true, so the base class schedules a rebind.
            // Any other fieldId changes nothing.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Swaps the mask to zero under the lock before doing any work, so changes that arrive mid-pass
     * are kept for the next pass. Then it flushes the title bar.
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

    public static CourseDetailLayoutOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil does the inflation and builds this binding for the inflated root.
     */
    public static CourseDetailLayoutOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseDetailLayoutOneBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_detail_layout_one, root, attachToRoot, bindingComponent);
    }
    public static CourseDetailLayoutOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflation routed through bind, which validates the root tag.
     */
    public static CourseDetailLayoutOneBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_detail_layout_one, null, false), bindingComponent);
    }
    public static CourseDetailLayoutOneBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseDetailLayoutOneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/course_detail_layout_one_0. Any other tag, including
        // the null left after a previous bind, raises a RuntimeException.
        if (!"layout/course_detail_layout_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseDetailLayoutOneBinding(bindingComponent, view);
    }
}
