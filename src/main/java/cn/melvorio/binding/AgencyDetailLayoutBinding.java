/*
 * Wraps agency_detail_layout, whose 27 id-bearing views include a bottom bar, a header, a
 * MarqueeView, a TabLayout with a ViewPager, a ScrollableLayout and a title bar. The constructor
 * maps them in one pass and stores each one in a public final field. Instances come from the
 * inflate and bind factories, which all end in DataBindingUtil.inflate or the tag-checked bind. No
 * data is bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one flag word.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.gongwen.marqueen.MarqueeView;

import ru.noties.scrollable.ScrollableLayout;

public class AgencyDetailLayoutBinding extends ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 27 follow declaration order and slot 0 is the root, so the constructor passes 28
     * to mapBindings. A new id needs the next free slot and a matching increase of that count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.ll_audition, 2);
        sViewsWithIds.put(R.id.tv_audition, 3);
        sViewsWithIds.put(R.id.audition_line, 4);
        sViewsWithIds.put(R.id.tv_zixun, 5);
        sViewsWithIds.put(R.id.tv_guanzhu, 6);
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.scroll_layout, 8);
        sViewsWithIds.put(R.id.fl_head, 9);
        sViewsWithIds.put(R.id.iv_cover, 10);
        sViewsWithIds.put(R.id.ll_info, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.iv_auth, 14);
        sViewsWithIds.put(R.id.iv_deposit, 15);
        sViewsWithIds.put(R.id.tv_fans, 16);
        sViewsWithIds.put(R.id.tv_course_time, 17);
        sViewsWithIds.put(R.id.tv_teachers, 18);
        sViewsWithIds.put(R.id.tv_score, 19);
        sViewsWithIds.put(R.id.ll_marquee, 20);
        sViewsWithIds.put(R.id.marqueeView, 21);
        sViewsWithIds.put(R.id.tab_layout, 22);
        sViewsWithIds.put(R.id.viewpager, 23);
        sViewsWithIds.put(R.id.ll_tittle, 24);
        sViewsWithIds.put(R.id.fake_status_bar1, 25);
        sViewsWithIds.put(R.id.iv_left, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
    }
    // views
    public final View auditionLine;
    public final View fakeStatusBar;
    public final RelativeLayout flHead;
    public final ImageView ivAuth;
    public final ImageView ivCover;
    public final ImageView ivDeposit;
    public final ImageView ivHead;
    public final ImageView ivLeft;
    public final LinearLayout llAudition;
    public final LinearLayout llBottom;
    public final LinearLayout llContent;
    public final LinearLayout llInfo;
    public final LinearLayout llMarquee;
    public final LinearLayout llTittle;
    public final MarqueeView marqueeView;
    private final RelativeLayout rootLayout;
    public final ScrollableLayout scrollLayout;
    public final TabLayout tabLayout;
    public final TextView tvAudition;
    public final TextView tvCourseTime;
    public final TextView tvFans;
    public final TextView tvGuanzhu;
    public final TextView tvName;
    public final TextView tvScore;
    public final TextView tvTeachers;
    public final TextView tvTitle;
    public final TextView tvZixun;
    public final ViewPager viewPager;
    // runtime
    private long mDirtyFlags = -1;
    
    public AgencyDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds every view listed in sViewsWithIds in one walk of the tree, so no separate lookup
        // by id is needed for the fields below.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // auditionLine and fakeStatusBar are typed as plain View, so any element type in the
        // layout passes these two casts.
        this.auditionLine = (View) bindings[4];
        // The view with id fake_status_bar1 is stored in fakeStatusBar from slot 25.
        this.fakeStatusBar = (View) bindings[25];
        this.flHead = (RelativeLayout) bindings[9];
        this.ivAuth = (ImageView) bindings[14];
        this.ivCover = (ImageView) bindings[10];
        this.ivDeposit = (ImageView) bindings[15];
        this.ivHead = (ImageView) bindings[12];
        this.ivLeft = (ImageView) bindings[26];
        this.llAudition = (LinearLayout) bindings[2];
        this.llBottom = (LinearLayout) bindings[1];
        this.llContent = (LinearLayout) bindings[7];
        this.llInfo = (LinearLayout) bindings[11];
        this.llMarquee = (LinearLayout) bindings[20];
        this.llTittle = (LinearLayout) bindings[24];
        this.marqueeView = (MarqueeView) bindings[21];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that bind checked, leaving the root free for setRootTag below.
        this.rootLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout) bindings[8];
        this.tabLayout = (TabLayout) bindings[22];
        this.tvAudition = (TextView) bindings[3];
        this.tvCourseTime = (TextView) bindings[17];
        this.tvFans = (TextView) bindings[16];
        this.tvGuanzhu = (TextView) bindings[6];
        this.tvName = (TextView) bindings[13];
        this.tvScore = (TextView) bindings[19];
        this.tvTeachers = (TextView) bindings[18];
        this.tvTitle = (TextView) bindings[27];
        this.tvZixun = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[23];
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind that it requests never finds an
        // unset view field.
        invalidateAll();
    }

    /**
     * Replaces whatever flags are present with bit 0 and then requests a rebind, which is how
     * callers force a new pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set. This covers the initial -1 and any value that invalidateAll
     * writes, until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and resets them to zero under the lock, so a concurrent
     * invalidateAll is either cleared here or left for the next pass. Nothing else runs after the
     * snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default component and delegates to the four-argument overload, which casts the
     * result of DataBindingUtil.inflate to this type.
     */
    public static AgencyDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyDetailLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.agency_detail_layout, root, attachToRoot, bindingComponent);
    }
    public static AgencyDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, so the caller must add the root to a
     * container itself.
     */
    public static AgencyDetailLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.agency_detail_layout, null, false), bindingComponent);
    }
    public static AgencyDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged with this layout's marker. Any other tag, including null, ends in
     * a RuntimeException.
     */
    public static AgencyDetailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/agency_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyDetailLayoutBinding(bindingComponent, view);
    }
    
}
