/*
 * Wraps the district list row in a holder that finds its root, the content and status texts, and
 * the top and bottom line views once, and keeps them in final fields. Inflate overloads end in the
 * constructor, either through DataBindingUtil or through bind(), which checks the root's layout
 * tag first. No values are bound: executeBindings only clears the flag, so the caller sets texts
 * and line visibility on these fields.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.district_item_content, one row of a district or grade list, with the chosen
 * mark and its gaps.
 * It has no variables: the binding only exposes the views.
 */
public class DistrictItemContentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slots follow this table: top_line 1, tv_content 2, tv_status 3 and bottom_line 4, while
        // the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.bottom_line, 4);
    }

    public final View bottomLine;
    private final LinearLayout rootLayout;
    public final View topLine;
    public final TextView tvContent;
    public final TextView tvStatus;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public DistrictItemContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots hold the root and the four id'd views; an id absent from the tree leaves its
        // slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once matched, and setRootTag then stores this binding
        // on the root instead.
        this.rootLayout.setTag(null);
        this.topLine = (View) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.tvStatus = (TextView) bindings[3];
        setRootTag(root);
        // Sets the flag to 0x1L, so hasPendingBindings is true until a pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because executeBindings reads and clears the same field under this lock; without
        // the lock, a flag set mid-pass could be wiped.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DistrictItemContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DistrictItemContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated tree is added to root. Either way,
        // DataBindingUtil returns the binding it created for R.layout.district_item_content.
        return (DistrictItemContentBinding) DataBindingUtil.inflate(inflater, R.layout.district_item_content, root,
                attachToRoot, bindingComponent);
    }

    public static DistrictItemContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DistrictItemContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ width and height attributes are not resolved
        // against any parent.
        return bind(inflater.inflate(R.layout.district_item_content, null, false), bindingComponent);
    }

    public static DistrictItemContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/district_item_content_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static DistrictItemContentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/district_item_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DistrictItemContentBinding(bindingComponent, view);
    }
}
