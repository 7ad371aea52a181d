/*
 * Binds the fragment_me_head view tree and exposes its nineteen identified views, mostly image and
 * text views plus three layouts, as final fields. The root linear layout is held privately. Each
 * inflate or bind overload ends in the constructor, which fills a twenty-slot array through
 * mapBindings and then casts each slot into the field for that id. Since the layout declares no
 * variables, the only state is a dirty flag that invalidateAll sets and executeBindings clears,
 * both under the object's lock.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FragmentMeHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Numbers the ids 1 to 19 in the order listed, and the constructor reads each field by that
     * number. For example, headAvar comes from slot 3 and pubText comes from slot 19, the id pub_.
     * Changing an id's number here means changing the matching slot read below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_bg, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.head_avar, 3);
        sViewsWithIds.put(R.id.iv_sign, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.iv_rank, 6);
        sViewsWithIds.put(R.id.tv_sign, 7);
        sViewsWithIds.put(R.id.tv_experence, 8);
        sViewsWithIds.put(R.id.iv_rank_student, 9);
        sViewsWithIds.put(R.id.tv_stars, 10);
        sViewsWithIds.put(R.id.ll_fans, 11);
        sViewsWithIds.put(R.id.tv_fans, 12);
        sViewsWithIds.put(R.id.ll_teacher_bg, 13);
        sViewsWithIds.put(R.id.iv_auth, 14);
        sViewsWithIds.put(R.id.iv_deposite, 15);
        sViewsWithIds.put(R.id.iv_agency_teacher, 16);
        sViewsWithIds.put(R.id.tv_order, 17);
        sViewsWithIds.put(R.id.monkey_coin, 18);
        sViewsWithIds.put(R.id.pub_, 19);
    }
    /**
     * Starts as -1 so that a fresh binding reports pending work before the first invalidateAll
     * sets the flag to 1.
     */
    private long dirtyFlags = -1L;
    public final ImageView headAvar;
    public final ImageView ivAgencyTeacher;
    public final ImageView ivAuth;
    public final ImageView ivCover;
    public final ImageView ivDeposite;
    public final ImageView ivRank;
    public final ImageView ivRankStudent;
    public final ImageView ivSign;
    public final FrameLayout llBg;
    public final LinearLayout llFans;
    public final LinearLayout llTeacherBg;
    private final LinearLayout root;
    public final TextView monkeyCoin;
    public final TextView pubText;
    public final TextView tvExperience;
    public final TextView tvFans;
    public final TextView tvName;
    public final TextView tvOrder;
    public final TextView tvSign;
    public final TextView tvStars;

    public FragmentMeHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size is 20, which is 19 ids plus slot 0 for the root. Fields are assigned in
        // name order rather than slot order, so the slot number, not the position of each line,
        // decides which view a field gets.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Each cast assumes the layout uses the stated widget class at that id. A mismatch makes
        // the constructor throw a ClassCastException.
        this.headAvar = (ImageView) bindings[3];
        this.ivAgencyTeacher = (ImageView) bindings[16];
        this.ivAuth = (ImageView) bindings[14];
        this.ivCover = (ImageView) bindings[2];
        this.ivDeposite = (ImageView) bindings[15];
        this.ivRank = (ImageView) bindings[6];
        this.ivRankStudent = (ImageView) bindings[9];
        this.ivSign = (ImageView) bindings[4];
        this.llBg = (FrameLayout) bindings[1];
        this.llFans = (LinearLayout) bindings[11];
        this.llTeacherBg = (LinearLayout) bindings[13];
        this.root = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, so calling bind on this same view
        // afterwards fails.
        this.root.setTag(null);
        this.monkeyCoin = (TextView) bindings[18];
        this.pubText = (TextView) bindings[19];
        this.tvExperience = (TextView) bindings[8];
        this.tvFans = (TextView) bindings[12];
        this.tvName = (TextView) bindings[5];
        this.tvOrder = (TextView) bindings[17];
        this.tvSign = (TextView) bindings[7];
        this.tvStars = (TextView) bindings[10];
        // The parameter root shadows the private field, so this call receives the view that was
        // passed to the constructor.
        setRootTag(root);
        // Marks the binding dirty with the value 1 and schedules a pass that calls
        // executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for -1 or 1 and returns false only once a pass has reset the flag to 0.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused and nothing is stored.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The layout has no variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means an invalidateAll from another thread
            // either precedes this pass or leaves the flag set after it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static FragmentMeHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root only if attachToRoot is true, and
        // returns the binding cast to this class.
        return (FragmentMeHeadBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_me_head, root, attachToRoot, bindingComponent);
    }
	public static FragmentMeHeadBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates through bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_me_head, null, false), bindingComponent);
    }
	public static FragmentMeHeadBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker passes. Any other view, including a
        // root that is already bound and whose tag is null, throws a RuntimeException that prints
        // the tag.
        if (!"layout/fragment_me_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeHeadBinding(bindingComponent, view);
    }
	
}
