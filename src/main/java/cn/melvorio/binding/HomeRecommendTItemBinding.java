/*
 * Binds the home_recommend_t_item resource: a FrameLayout root holding a RecyclerView, a
 * FrameLayout container and eight more views with ids, all exposed as public fields except the
 * private root. The layout has no variables or observed fields. Its state is therefore a single
 * dirty flag, set at construction and by invalidateAll and cleared in executeBindings. Every
 * inflate overload ends in the constructor, via DataBindingUtil or via bind, which first confirms
 * that the view is this layout's tagged root.
 */
package cn.melvorio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeRecommendTItemBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no includes, so the included-layouts table is null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten ids take slots 1 to 10 after the root's slot 0, which gives the 11 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.recycler_item, 1);
        sViewsWithIds.put(cn.melvorio.R.id.ll_content, 2);
        sViewsWithIds.put(cn.melvorio.R.id.iv_head, 3);
        sViewsWithIds.put(cn.melvorio.R.id.tv_name, 4);
        sViewsWithIds.put(cn.melvorio.R.id.tv_score, 5);
        sViewsWithIds.put(cn.melvorio.R.id.score, 6);
        sViewsWithIds.put(cn.melvorio.R.id.tv_sub_grade, 7);
        sViewsWithIds.put(cn.melvorio.R.id.iv_auth, 8);
        sViewsWithIds.put(cn.melvorio.R.id.tv_detail, 9);
        sViewsWithIds.put(cn.melvorio.R.id.view_line, 10);
    }
    // views
    public final android.widget.ImageView ivAuth;
    public final android.widget.ImageView ivHead;
    /**
     * A FrameLayout, mapped from slot 2.
     */
    public final android.widget.FrameLayout llContent;
    private final android.widget.FrameLayout root;
    /**
     * The support-library RecyclerView from slot 1.
     */
    public final android.support.v7.widget.RecyclerView recyclerItem;
    public final android.widget.RatingBar score;
    public final android.widget.TextView tvDetail;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvScore;
    public final android.widget.TextView tvSubGrade;
    public final View viewLine;
    /**
     * -1 means every bit is dirty until the first executeBindings. It is guarded by this object's
     * lock.
     */
    private long mDirtyFlags = -1L;

    public HomeRecommendTItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, so onFieldChange can only return false.
        super(bindingComponent, root, 0);
        // One tree walk fills all 11 slots. Each index below must agree with sViewsWithIds or its
        // cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivAuth = (android.widget.ImageView) bindings[8];
        this.ivHead = (android.widget.ImageView) bindings[3];
        this.llContent = (android.widget.FrameLayout) bindings[2];
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag after mapping has used it. setRootTag then attaches this binding
        // to the root.
        this.root.setTag(null);
        this.recyclerItem = (android.support.v7.widget.RecyclerView) bindings[1];
        this.score = (android.widget.RatingBar) bindings[6];
        this.tvDetail = (android.widget.TextView) bindings[9];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvScore = (android.widget.TextView) bindings[5];
        this.tvSubGrade = (android.widget.TextView) bindings[7];
        // The last slot, typed as a plain View.
        this.viewLine = (android.view.View) bindings[10];
        setRootTag(root);
        // Queues the first rebind right after the fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1 under the lock, then requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so the result is always false.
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
            // Reads and zeroes the flags in one locked step. No expressions follow.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HomeRecommendTItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendTItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the class from the layout id, so this cast holds.
        return (HomeRecommendTItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_recommend_t_item, root, attachToRoot, bindingComponent);
    }
    public static HomeRecommendTItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendTItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so container layout params are not applied, then validates
        // through bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_recommend_t_item, null, false), bindingComponent);
    }
    public static HomeRecommendTItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeRecommendTItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this layout's root marker exactly. A view from another layout, or one
        // with no tag, throws RuntimeException.
        if (!"layout/home_recommend_t_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeRecommendTItemBinding(bindingComponent, view);
    }
}
