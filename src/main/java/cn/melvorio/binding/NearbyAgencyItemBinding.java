/*
 * Gives typed access to the views of one nearby_agency_item row: three ImageViews and four
 * TextViews, all found by id. The layout has no includes, no variables and no observed fields, so
 * the binding state is a single dirty bit, 0x1, set by invalidateAll and cleared by
 * executeBindings. The constructor maps the views in one pass and then marks itself dirty; the
 * static inflate overloads all end in DataBindingUtil or in bind, which accepts only views
 * carrying this layout's layout-v2 marker tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class NearbyAgencyItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBg;
    public final ImageView ivClick;
    public final ImageView ivTrial;
    public final TextView tvCount;
    public final TextView tvDistance;
    public final TextView tvScore;
    public final TextView tvTitle;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The slot numbers here, not the field order, decide which cast below reads which view.
        // For example, slot 4 is tv_distance and slot 7 is tv_count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_click, 2);
        sViewsWithIds.put(R.id.iv_trial, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_score, 6);
        sViewsWithIds.put(R.id.tv_count, 7);
    }

    public NearbyAgencyItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which is why onFieldChange never has a case to handle.
        super(bindingComponent, root, 0);
        // 8 slots: 0 is the root LinearLayout and 1 to 7 are the ids listed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivClick = (ImageView) bindings[2];
        this.ivTrial = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag that bind already matched, so the root no longer carries it.
        this.rootLayout.setTag(null);
        this.tvCount = (TextView) bindings[7];
        this.tvDistance = (TextView) bindings[4];
        this.tvScore = (TextView) bindings[6];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        // Leaves dirtyFlags at 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so any value other than 0 means a full rebind
            // is due.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the local flag alone answers the question.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock; no view is updated because no expression is bound.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static NearbyAgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyAgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the row is returned
        // unattached.
        return (NearbyAgencyItemBinding) DataBindingUtil.inflate(inflater, R.layout.nearby_agency_item, root, attachToRoot, bindingComponent);
    }

    public static NearbyAgencyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyAgencyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the marker tag through bind.
        return bind(inflater.inflate(R.layout.nearby_agency_item, null, false), bindingComponent);
    }

    public static NearbyAgencyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyAgencyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag names the layout-v2 folder, so a row inflated from a variant with a different
        // marker is rejected here.
        if ("layout-v2/nearby_agency_item_0".equals(view.getTag())) {
            return new NearbyAgencyItemBinding(bindingComponent, view);
        }
        // Thrown for any other tag, including null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
