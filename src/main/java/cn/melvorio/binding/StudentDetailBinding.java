/*
 * Gives typed access to the nineteen views with ids in student_detail_layout, including a
 * ScrollableLayout from the ru.noties.scrollable library, a TabLayout with a ViewPager, and a
 * title row. The static table assigns each id a slot, the runtime fills a twenty-slot array from
 * the view tree, and the constructor casts each slot into its field. There are no variables or
 * observed fields, so invalidateAll() and executeBindings() only set and clear one dirty flag. The
 * static inflate and bind methods create the binding, and bind refuses any view without this
 * layout's root tag.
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

public class StudentDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;

    /**
     * View id to slot index; slot 0 is the root and has no entry.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final View fakeStatusBar;
    public final View fakeStatusBar1;
    public final FrameLayout flHead;
    public final ImageView headAvatar;
    public final ImageView ivCover;
    public final ImageView ivLeft;
    public final ImageView ivRank;
    public final LinearLayout llBg;
    public final LinearLayout llBottom;
    public final LinearLayout llContent;
    public final LinearLayout llTittle;
    private final RelativeLayout rootLayout;
    public final ScrollableLayout scrollLayout;
    public final TabLayout tabLayout;
    public final TextView tvChat;
    public final TextView tvExperience;
    public final TextView tvName;
    public final TextView tvSign;
    public final TextView tvStars;
    public final ViewPager viewPager;
    /**
     * -1 marks every bit dirty until the constructor runs invalidateAll().
     */
    private long mDirtyFlags = -1L;

    static {

        VIEWS_WITH_IDS.put(R.id.ll_bottom, 1);
        VIEWS_WITH_IDS.put(R.id.tv_chat, 2);
        VIEWS_WITH_IDS.put(R.id.ll_content, 3);
        VIEWS_WITH_IDS.put(R.id.scroll_layout, 4);
        VIEWS_WITH_IDS.put(R.id.fl_head, 5);
        VIEWS_WITH_IDS.put(R.id.iv_cover, 6);
        VIEWS_WITH_IDS.put(R.id.fake_status_bar, 7);
        VIEWS_WITH_IDS.put(R.id.ll_bg, 8);
        // The id head_avar fills the headAvatar field.
        VIEWS_WITH_IDS.put(R.id.head_avar, 9);
        VIEWS_WITH_IDS.put(R.id.tv_sign, 10);
        // The id tv_experence fills tvExperience. When editing the layout, search by id rather
        // than by field name.
        VIEWS_WITH_IDS.put(R.id.tv_experence, 11);
        VIEWS_WITH_IDS.put(R.id.iv_rank, 12);
        VIEWS_WITH_IDS.put(R.id.tv_stars, 13);
        VIEWS_WITH_IDS.put(R.id.tab_layout, 14);
        VIEWS_WITH_IDS.put(R.id.viewpager, 15);
        // The id ll_tittle fills llTittle.
        VIEWS_WITH_IDS.put(R.id.ll_tittle, 16);
        VIEWS_WITH_IDS.put(R.id.fake_status_bar1, 17);
        VIEWS_WITH_IDS.put(R.id.iv_left, 18);
        VIEWS_WITH_IDS.put(R.id.tv_name, 19);
    }

    public StudentDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Twenty slots: the root at 0 plus slots 1 to 19 from the table above.
        Object[] bindings = mapBindings(bindingComponent, view, 20, INCLUDES, VIEWS_WITH_IDS);
        // fakeStatusBar is typed as a plain View, so a view of any class under that id passes the
        // cast.
        this.fakeStatusBar = (View) bindings[7];
        this.fakeStatusBar1 = (View) bindings[17];
        this.flHead = (FrameLayout) bindings[5];
        this.headAvatar = (ImageView) bindings[9];
        this.ivCover = (ImageView) bindings[6];
        this.ivLeft = (ImageView) bindings[18];
        this.ivRank = (ImageView) bindings[12];
        this.llBg = (LinearLayout) bindings[8];
        this.llBottom = (LinearLayout) bindings[1];
        this.llContent = (LinearLayout) bindings[3];
        this.llTittle = (LinearLayout) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag from the root now that bind() has checked it.
        this.rootLayout.setTag(null);
        this.scrollLayout = (ScrollableLayout) bindings[4];
        this.tabLayout = (TabLayout) bindings[14];
        this.tvChat = (TextView) bindings[2];
        this.tvExperience = (TextView) bindings[11];
        this.tvName = (TextView) bindings[19];
        this.tvSign = (TextView) bindings[10];
        this.tvStars = (TextView) bindings[13];
        this.viewPager = (ViewPager) bindings[15];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag value used by this class.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction until executeBindings() runs, and again after each
        // invalidateAll().
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so a flag set after the reset survives for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }
    public static StudentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.student_detail_layout, root, attachToRoot, bindingComponent);
    }
    public static StudentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so XML layout params that need a parent are not applied.
        return bind(inflater.inflate(R.layout.student_detail_layout, null, false), bindingComponent);
    }
    public static StudentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws; the message shows the tag found, for example
        // "view:null".
        if (!"layout/student_detail_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentDetailBinding(bindingComponent, view);
    }
}
