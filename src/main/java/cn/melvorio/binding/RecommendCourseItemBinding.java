/*
 * Binds the recommend_course_item layout: one mapBindings pass pulls out the root linear layout,
 * three image views and three text views into fields. No expressions, variables or observed fields
 * exist, so the binding keeps only a dirty flag that invalidateAll sets and executeBindings
 * clears. bind differs from the sibling layouts only in the marker it expects, which carries the
 * layout-v2 resource folder.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class RecommendCourseItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because nothing is included; all seven slots hold plain views.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The three images take slots 1 to 3 and the title, score and count text views slots 4 to
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_click, 2);
        sViewsWithIds.put(R.id.iv_status, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_score, 5);
        sViewsWithIds.put(R.id.tv_count, 6);
    }

    public final ImageView ivBg;
    public final ImageView ivClick;
    public final ImageView ivStatus;
    private final LinearLayout llRoot;
    public final TextView tvCount;
    public final TextView tvScore;
    public final TextView tvTitle;
    private long mDirtyFlags = -1;

    public RecommendCourseItemBinding(DataBindingComponent bindingComponent, View root) {
        // No local observers, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // 7 is one past the highest slot (6), so the count text view has room at the end.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivClick = (ImageView) bindings[2];
        this.ivStatus = (ImageView) bindings[3];
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the marker tag on the root after mapBindings has matched it.
        this.llRoot.setTag(null);
        this.tvCount = (TextView) bindings[6];
        this.tvScore = (TextView) bindings[5];
        this.tvTitle = (TextView) bindings[4];
        setRootTag(root);
        // Leaves the flag at 0x1 so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit stands for full invalidation, the only dirty state here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the layout declares no variables.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no notification can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and zero under one lock, so an invalidation that races with the pass sets the flag
        // again and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static RecommendCourseItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendCourseItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate resolves the root against the parent and attaches when
        // attachToRoot is true.
        return (RecommendCourseItemBinding) DataBindingUtil.inflate(inflater, R.layout.recommend_course_item,
                root, attachToRoot, bindingComponent);
    }

    public static RecommendCourseItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendCourseItemBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates detached, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.recommend_course_item, null, false),
                bindingComponent);
    }

    public static RecommendCourseItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendCourseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected marker includes the layout-v2 folder, so a view whose tag names a different
        // folder or layout, or has no tag, throws.
        if (!"layout-v2/recommend_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendCourseItemBinding(bindingComponent, view);
    }
}
