/*
 * Binds the mien_head_layout layout, a LinearLayout root with two ImageViews and three TextViews,
 * to public fields. It has no variables, includes or observed fields. The constructor maps six
 * slots from sViewsWithIds, clears the root tag and calls invalidateAll. executeBindings later
 * only resets the dirty flag that call set. The static inflate overloads either use
 * DataBindingUtil with a parent group or inflate detached and go through the tag-checked bind.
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

public class MienHeadLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivBg;

    public final ImageView ivTop;
    private final LinearLayout rootLayout;

    public final TextView tvSet;

    public final TextView tvTime;

    public final TextView tvUpload;
    /**
     * Stays -1 until invalidateAll sets 1; any nonzero value reads as pending.
     */
    private long mDirtyFlags = -1;

    public MienHeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five views with ids at 1 to 5.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivTop = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, so bind rejects this view if it is passed in again.
        this.rootLayout.setTag(null);
        this.tvSet = (TextView) bindings[3];
        // Slot 5 is tv_time and slot 4 is tv_upload, per sViewsWithIds. The casts must keep those
        // numbers.
        this.tvTime = (TextView) bindings[5];
        this.tvUpload = (TextView) bindings[4];
        setRootTag(root);
        // Leaves a pass pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change id is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock, so hasPendingBindings turns false once the pass has run.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Adding a view here needs a new slot number and a larger count in the constructor's
        // mapBindings call.
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.tv_set, 3);
        sViewsWithIds.put(R.id.tv_upload, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }

    public static MienHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MienHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks this class from the layout id; the cast fails if it resolves to
        // another class.
        return (MienHeadLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.mien_head_layout, root, attachToRoot, bindingComponent);
    }

    public static MienHeadLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MienHeadLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.mien_head_layout, null, false), bindingComponent);
    }

    public static MienHeadLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MienHeadLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag.
        if ("layout/mien_head_layout_0".equals(view.getTag())) {
            return new MienHeadLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
