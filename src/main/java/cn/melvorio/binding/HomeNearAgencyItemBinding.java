/*
 * Binds the home_near_agency_item resource, a FrameLayout root with eight views with ids. These
 * cover two ImageViews, four TextViews, a RatingBar and a plain View, all exposed as public
 * fields. Unlike most sibling bindings, the root is public here as well. No variables or
 * observables exist, so the class only tracks a dirty flag: construction and invalidateAll set it,
 * and executeBindings clears it. The static factories reach the constructor either through
 * DataBindingUtil or through bind's tag check.
 */
package cn.melvorio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeNearAgencyItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 8 and the root takes slot 0, giving the 9 slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.iv_head, 1);
        sViewsWithIds.put(cn.melvorio.R.id.tv_name, 2);
        sViewsWithIds.put(cn.melvorio.R.id.tv_score, 3);
        sViewsWithIds.put(cn.melvorio.R.id.score, 4);
        sViewsWithIds.put(cn.melvorio.R.id.tv_sub_grade, 5);
        sViewsWithIds.put(cn.melvorio.R.id.iv_auth, 6);
        sViewsWithIds.put(cn.melvorio.R.id.tv_detail, 7);
        sViewsWithIds.put(cn.melvorio.R.id.view_line, 8);
    }
    // views
    public final android.widget.ImageView ivAuth;
    public final android.widget.ImageView ivHead;
    /**
     * The FrameLayout root is public, so callers can reach it directly as well as through getRoot.
     */
    public final android.widget.FrameLayout root;
    /**
     * A RatingBar, mapped from slot 4.
     */
    public final android.widget.RatingBar score;
    public final android.widget.TextView tvDetail;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvScore;
    public final android.widget.TextView tvSubGrade;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View viewLine;
    /**
     * -1 keeps every bit set until the first binding pass. Access is synchronized on this object.
     */
    private long mDirtyFlags = -1L;

    public HomeNearAgencyItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivAuth = (android.widget.ImageView) bindings[6];
        this.ivHead = (android.widget.ImageView) bindings[1];
        this.root = (android.widget.FrameLayout) bindings[0];
        // The marker tag is cleared before setRootTag stores this binding on the same view.
        this.root.setTag(null);
        this.score = (android.widget.RatingBar) bindings[4];
        this.tvDetail = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvScore = (android.widget.TextView) bindings[3];
        this.tvSubGrade = (android.widget.TextView) bindings[5];
        // Slot 8, the last of the 9.
        this.viewLine = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag bit used here and schedules a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so no id is accepted.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero atomically, so hasPendingBindings turns false. There is
            // nothing to bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeNearAgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeNearAgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id makes DataBindingUtil return this class, so the cast holds.
        return (HomeNearAgencyItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_near_agency_item, root, attachToRoot, bindingComponent);
    }
    public static HomeNearAgencyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeNearAgencyItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the tag via bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_near_agency_item, null, false), bindingComponent);
    }
    public static HomeNearAgencyItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeNearAgencyItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout passes. A foreign or null tag throws with the tag in the
        // message.
        if (!"layout/home_near_agency_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeNearAgencyItemBinding(bindingComponent, view);
    }
}
