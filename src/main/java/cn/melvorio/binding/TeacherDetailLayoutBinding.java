/*
 * Holds typed references to the twenty-six views of one inflated layout, among them a
 * ScrollableLayout, a TabLayout with a ViewPager, image and text views, and two plain View fields,
 * with its RelativeLayout root kept private. bind() wraps a root only when its tag matches. The
 * constructor then finds each view in a single tree walk, tags the root with the binding and marks
 * it dirty. With no variables and no observed fields, the single dirty flag only tracks whether
 * executeBindings() has run since the last invalidation.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import ru.noties.scrollable.ScrollableLayout;

public class TeacherDetailLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the twenty-six ids use slots 1 to 26, and the array passed to
     * mapBindings() has 27 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View fakeStatusBar;
    public final View fakeStatusBar1;
    public final FrameLayout flHead;
    public final ImageView headAvatar;
    public final ImageView ivAgencyTeacher;
    public final ImageView ivAuth;
    public final ImageView ivCover;
    public final ImageView ivDeposite;
    public final ImageView ivLeft;
    public final ImageView ivRank;
    public final LinearLayout llAgency;
    public final LinearLayout llBg;
    public final LinearLayout llBottom;
    public final LinearLayout llContent;
    public final LinearLayout llTittle;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final ScrollableLayout scrollLayout;
    public final TabLayout tabLayout;
    public final TextView tvAgency;
    public final TextView tvChat;
    public final TextView tvCourseTimes;
    public final TextView tvExperence;
    public final TextView tvGuanzhu;
    public final TextView tvName;
    public final TextView tvSign;
    public final TextView tvStars;
    public final ViewPager viewpager;

    static {
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.ll_agency, 2);
        sViewsWithIds.put(R.id.tv_agency, 3);
        sViewsWithIds.put(R.id.tv_chat, 4);
        sViewsWithIds.put(R.id.tv_guanzhu, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.scroll_layout, 7);
        sViewsWithIds.put(R.id.fl_head, 8);
        sViewsWithIds.put(R.id.iv_cover, 9);
        // Both status-bar fields are cast only to View, so any view class in the layout fits them.
        sViewsWithIds.put(R.id.fake_status_bar, 10);
        sViewsWithIds.put(R.id.ll_bg, 11);
        // headAvatar is read from slot 12, which this id fills, so the id and the field name
        // differ.
        sViewsWithIds.put(R.id.head_avar, 12);
        sViewsWithIds.put(R.id.iv_rank, 13);
        sViewsWithIds.put(R.id.tv_sign, 14);
        sViewsWithIds.put(R.id.tv_course_times, 15);
        sViewsWithIds.put(R.id.tv_experence, 16);
        sViewsWithIds.put(R.id.tv_stars, 17);
        sViewsWithIds.put(R.id.iv_auth, 18);
        sViewsWithIds.put(R.id.iv_deposite, 19);
        sViewsWithIds.put(R.id.iv_agency_teacher, 20);
        sViewsWithIds.put(R.id.tab_layout, 21);
        sViewsWithIds.put(R.id.viewpager, 22);
        sViewsWithIds.put(R.id.ll_tittle, 23);
        sViewsWithIds.put(R.id.fake_status_bar1, 24);
        sViewsWithIds.put(R.id.iv_left, 25);
        sViewsWithIds.put(R.id.tv_name, 26);
    }

    public TeacherDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 27 slots in one walk. Each cast below throws ClassCastException if the view with
        // that id has a different class in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.fakeStatusBar = (View) bindings[10];
        this.fakeStatusBar1 = (View) bindings[24];
        this.flHead = (FrameLayout) bindings[8];
        this.headAvatar = (ImageView) bindings[12];
        this.ivAgencyTeacher = (ImageView) bindings[20];
        this.ivAuth = (ImageView) bindings[18];
        this.ivCover = (ImageView) bindings[9];
        this.ivDeposite = (ImageView) bindings[19];
        this.ivLeft = (ImageView) bindings[25];
        this.ivRank = (ImageView) bindings[13];
        this.llAgency = (LinearLayout) bindings[2];
        this.llBg = (LinearLayout) bindings[11];
        this.llBottom = (LinearLayout) bindings[1];
        this.llContent = (LinearLayout) bindings[6];
        this.llTittle = (LinearLayout) bindings[23];
        this.rootLayout = (RelativeLayout) bindings[0];
        // After this the root has no plain tag, so a second bind() on it fails the check and
        // throws.
        this.rootLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout) bindings[7];
        this.tabLayout = (TabLayout) bindings[21];
        this.tvAgency = (TextView) bindings[3];
        this.tvChat = (TextView) bindings[4];
        this.tvCourseTimes = (TextView) bindings[15];
        this.tvExperence = (TextView) bindings[16];
        this.tvGuanzhu = (TextView) bindings[5];
        this.tvName = (TextView) bindings[26];
        this.tvSign = (TextView) bindings[14];
        this.tvStars = (TextView) bindings[17];
        this.viewpager = (ViewPager) bindings[22];
        // Attaches the binding to the root under a keyed tag, so the view can lead back to this
        // binding.
        setRootTag(root);
        // Placed after every assignment so that requestRebind() never runs before a field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Because 1 is the only bit in use, overwriting the value is the same as setting that
            // bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 set by invalidateAll() count as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every call returns false and no state changes.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the field count given to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TeacherDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to its binding class and returns it typed as
        // ViewDataBinding, which the cast narrows.
        return (TeacherDetailLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_detail_layout, root, attachToRoot, bindingComponent);
    }

    public static TeacherDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through the same tag
        // check as any other caller.
        return bind(inflater.inflate(R.layout.teacher_detail_layout, null, false), bindingComponent);
    }

    public static TeacherDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherDetailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The equals call runs on the constant, so a null tag is rejected without a
        // NullPointerException and leads to the thrown exception.
        if ("layout/teacher_detail_layout_0".equals(view.getTag())) {
            return new TeacherDetailLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
