/*
 * Binds the course_detail_layout: bottom bar views, a ScrollableLayout with a header image, a
 * TabLayout and a ViewPager, plus an included title_bar_white layout held as a
 * TitleBarWhiteBinding. That child binding is the single observed field. A change it reports sets
 * bit 0x1 of mDirtyFlags and triggers a rebind, and invalidateAll, hasPendingBindings and
 * executeBindings also act on it. The constructor, reached through the inflate and bind overloads,
 * maps the views, links the title bar, tags the root and requests the first bind.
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

public class CourseDetailLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // The white title bar is included under the root at slot 1, so the ids below start at slot
        // 2; 14 is one past the highest slot, 13.
        sIncludes.setIncludes(0, new String[]{"title_bar_white"}, new int[]{1}, new int[] {R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_bottom, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.tv_tui, 5);
        sViewsWithIds.put(R.id.tv_tiao, 6);
        sViewsWithIds.put(R.id.tv_share, 7);
        sViewsWithIds.put(R.id.ll_audition, 8);
        sViewsWithIds.put(R.id.tv_close_audition, 9);
        sViewsWithIds.put(R.id.scroll_layout, 10);
        sViewsWithIds.put(R.id.head_bg, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        // viewpager maps to slot 13 and is stored as viewPager.
        sViewsWithIds.put(R.id.viewpager, 13);
    }

    public final FrameLayout flBottom;
    public final ImageView headBg;
    public final LinearLayout llAudition;
    public final LinearLayout llBottom;
    private final LinearLayout rootLayout;
    public final ScrollableLayout scrollLayout;
    public final TabLayout tabLayout;
    public final TextView tvCloseAudition;
    public final TextView tvShare;
    public final TextView tvStatus;
    public final TextView tvTiao;
    public final TextView tvTui;
    /**
     * Unlike the other fields, this holds a binding rather than a view; the constructor links it
     * as a contained binding.
     */
    public final TitleBarWhiteBinding titleBar;
    public final ViewPager viewPager;
    /**
     * Bit 0x2 is written by invalidateAll and bit 0x1 by a title bar change; -1 is only the value
     * before the constructor body runs.
     */
    private long mDirtyFlags = -1L;

    public CourseDetailLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed field, local id 0, for the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.flBottom = (FrameLayout) bindings[2];
        this.headBg = (ImageView) bindings[11];
        this.llAudition = (LinearLayout) bindings[8];
        this.llBottom = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout) bindings[10];
        this.tabLayout = (TabLayout) bindings[12];
        this.tvCloseAudition = (TextView) bindings[9];
        this.tvShare = (TextView) bindings[7];
        this.tvStatus = (TextView) bindings[3];
        this.tvTiao = (TextView) bindings[6];
        this.tvTui = (TextView) bindings[5];
        this.titleBar = (TitleBarWhiteBinding) bindings[1];
        // Makes this binding the title bar's container, so the title bar's rebind requests come
        // through this binding.
        setContainedBinding(this.titleBar);
        this.viewPager = (ViewPager) bindings[13];

        // This call and the invalidateAll call both need titleBar already assigned, because
        // invalidateAll dereferences it.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // A full invalidation also marks the included title bar binding for a full rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the title bar makes this method return true even if this binding's
        // own flag is 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Casts to TitleBarWhiteBinding, the type stored in slot 1; other local ids return
            // false.
            case 0 :
                return onChangeTitleBar((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only field id 0: it ORs in 0x1 and returns true so the base class asks for a rebind.
     * Example: right after construction the flag is 2, a title bar change makes it 3, and the next
     * executeBindings sets it to 0.
     */
    private boolean onChangeTitleBar(TitleBarWhiteBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's own bindings as part of this pass.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static CourseDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil to inflate R.layout.course_detail_layout and casts the resulting
        // binding.
        return (CourseDetailLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_detail_layout, root, attachToRoot, bindingComponent);
    }

    public static CourseDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_detail_layout, null, false), bindingComponent);
    }

    public static CourseDetailLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseDetailLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any tag but this layout's marker, null included.
        if (!"layout/course_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseDetailLayoutBinding(bindingComponent, view);
    }
}
