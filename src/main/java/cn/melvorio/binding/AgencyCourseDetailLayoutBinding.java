/*
 * Maps the agency_course_detail_layout view tree onto typed fields. The root LinearLayout takes
 * slot 0, an included white title bar binding takes slot 1 and ten views found by id take slots 2
 * to 11, including a ScrollableLayout, TabLayout and ViewPager. The layout binds no variables, so
 * rebinding only manages dirty bits and runs the white title bar's bindings. mDirtyFlags is
 * guarded by synchronized(this), with 0x2 for a full invalidate and 0x1 for a title bar change.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.noties.scrollable.ScrollableLayout;

public class AgencyCourseDetailLayoutBinding extends ViewDataBinding {
    /**
     * 12 slots in total; the static block registers title_bar_white inside slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    /**
     * R.id to slot pairs for slots 2 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flBottom;
    public final ImageView ivHeadBg;
    public final LinearLayout llArrange;
    public final LinearLayout llBottom;
    public final ScrollableLayout scrollLayout;
    public final TabLayout tabLayout;
    public final TextView tvShare;
    public final TextView tvStatus;
    public final TextView tvTiao;
    public final ViewPager viewPager;
    public final TitleBarWhiteBinding titleBarWhite;
    private final LinearLayout rootLayout;

    /**
     * -1 has every bit set until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1;

    public AgencyCourseDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, the white title bar.
        super(bindingComponent, root, 1);
        // Each cast below must match the view at the slot given in sViewsWithIds. For example,
        // R.id.scroll_layout at 8 must be a ScrollableLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.flBottom = (FrameLayout) bindings[2];
        // R.id.head_bg at slot 9 fills ivHeadBg, and R.id.viewpager at slot 11 fills viewPager.
        this.ivHeadBg = (ImageView) bindings[9];
        this.llArrange = (LinearLayout) bindings[5];
        this.llBottom = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched on this root.
        this.rootLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout) bindings[8];
        this.tabLayout = (TabLayout) bindings[10];
        this.tvShare = (TextView) bindings[7];
        this.tvStatus = (TextView) bindings[3];
        this.tvTiao = (TextView) bindings[6];
        this.viewPager = (ViewPager) bindings[11];
        this.titleBarWhite = (TitleBarWhiteBinding) bindings[1];
        // Must follow the titleBarWhite assignment; it makes that binding a child so its changes
        // and bindings are driven from here.
        setContainedBinding(titleBarWhite);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, since a full rebind covers the title bar change too.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated separately, keeping its own dirty state consistent.
        titleBarWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The white title bar's pending work counts as pending for this binding.
        if (titleBarWhite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        // No variables exist here, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed; other ids return false.
                return onChangeTitleBarWhite((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarWhite(TitleBarWhiteBinding TitleBarWhite, int fieldId) {
        switch (fieldId) {
            case 0:
                // Field id 0 sets 0x1 and returns true to request a rebind. For example, 0x2 plus
                // this change gives 0x3; other field ids change nothing.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so bits set later by another thread start a new pass
        // rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the white title bar's pending bindings during this pass.
        executeBindingsOn(titleBarWhite);
    }
    public static AgencyCourseDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyCourseDetailLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.agency_course_detail_layout, root, attachToRoot, bindingComponent);
    }
    public static AgencyCourseDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseDetailLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.agency_course_detail_layout, null, false), bindingComponent);
    }
    public static AgencyCourseDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseDetailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws here with its actual tag.
        if (!"layout/agency_course_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyCourseDetailLayoutBinding(bindingComponent, view);
    }
    static {
        // The include named title_bar_white inside slot 0 is bound into slot 1 from
        // R.layout.title_bar_white.
        sIncludes.setIncludes(0, new String[] {"title_bar_white"}, new int[] {1}, new int[] {cn.melvorio.R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.fl_bottom, 2);
        sViewsWithIds.put(cn.melvorio.R.id.tv_status, 3);
        sViewsWithIds.put(cn.melvorio.R.id.ll_bottom, 4);
        sViewsWithIds.put(cn.melvorio.R.id.ll_arrange, 5);
        sViewsWithIds.put(cn.melvorio.R.id.tv_tiao, 6);
        sViewsWithIds.put(cn.melvorio.R.id.tv_share, 7);
        sViewsWithIds.put(cn.melvorio.R.id.scroll_layout, 8);
        sViewsWithIds.put(cn.melvorio.R.id.head_bg, 9);
        sViewsWithIds.put(cn.melvorio.R.id.tab_layout, 10);
        sViewsWithIds.put(cn.melvorio.R.id.viewpager, 11);
    }
}
