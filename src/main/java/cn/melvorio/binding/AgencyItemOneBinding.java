/*
 * Wraps agency_item_one and exposes its divider, a FrameLayout, six ImageViews and three TextViews
 * as public final fields, all found in one pass by id. The static inflate overloads reach the
 * constructor through DataBindingUtil.inflate or through bind, and bind first verifies the root's
 * marker tag. Since no variables or observables are declared, the only state is a dirty-flag word
 * guarded by the binding's own lock.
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

public class AgencyItemOneBinding extends ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11, and the root's slot 0 brings the count passed to mapBindings
     * to 12. For example, R.id.iv_agency_de_auth maps to slot 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.iv_blur, 3);
        sViewsWithIds.put(R.id.iv_can_audition, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_crown, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.iv_agency_auth, 9);
        sViewsWithIds.put(R.id.iv_agency_de_auth, 10);
        sViewsWithIds.put(R.id.tv_distance, 11);
    }
    // views
    public final View divider;
    public final FrameLayout flContainer;
    public final ImageView ivAgencyAuth;
    public final ImageView ivAgencyDeAuth;
    public final ImageView ivBlur;
    public final ImageView ivCanAudition;
    public final ImageView ivCrown;
    public final ImageView ivHead;
    private final LinearLayout rootLayout;
    public final TextView tvDistance;
    public final TextView tvInfo;
    public final TextView tvName;
    // runtime
    private long mDirtyFlags = -1;
    
    public AgencyItemOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array index of each view equals its value in sViewsWithIds, and the casts below
        // depend on that match.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // The divider is typed as plain View, so its cast succeeds whatever element the layout
        // uses for it.
        this.divider = (View) bindings[1];
        this.flContainer = (FrameLayout) bindings[2];
        this.ivAgencyAuth = (ImageView) bindings[9];
        this.ivAgencyDeAuth = (ImageView) bindings[10];
        this.ivBlur = (ImageView) bindings[3];
        this.ivCanAudition = (ImageView) bindings[4];
        this.ivCrown = (ImageView) bindings[6];
        this.ivHead = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root after the lookup, and before setRootTag attaches this
        // binding.
        this.rootLayout.setTag(null);
        this.tvDistance = (TextView) bindings[11];
        this.tvInfo = (TextView) bindings[8];
        this.tvName = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 1 to the flags under the lock and requests a rebind. Because the write replaces the
     * value, repeated calls leave the same single bit set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the lock, so a value written by invalidateAll on another thread is
     * seen here.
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

    /**
     * The switch has no cases, so every change is ignored and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AgencyItemOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts whatever DataBindingUtil.inflate returns for agency_item_one to this class.
     */
    public static AgencyItemOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyItemOneBinding)DataBindingUtil.inflate(inflater, R.layout.agency_item_one, root, attachToRoot, bindingComponent);
    }
    public static AgencyItemOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyItemOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.agency_item_one, null, false), bindingComponent);
    }
    public static AgencyItemOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only the exact marker string of this layout passes. Any other tag, or none, causes a
     * RuntimeException before a binding is created.
     */
    public static AgencyItemOneBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/agency_item_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyItemOneBinding(bindingComponent, view);
    }
    
}
