/*
 * Exposes typed references to the views of the course-detail head layout, found once when the
 * binding is built. Every inflate and bind path ends in the constructor, which has the library map
 * the tagged root and the four id'd views into a five-slot array and casts each slot to its field.
 * With no variables, the dirty word is only set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, so a pass changes no view.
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

/**
 * Binding for R.layout.head_layout, the head of a course detail: the background picture, the type
 * label, the title and the first discount.
 * It has no variables: the binding only exposes the views.
 */
public class HeadLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 1);
        sViewsWithIds.put(R.id.iv_type, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_discount, 4);
    }

    public final ImageView ivBackground;
    public final ImageView ivType;
    private final LinearLayout rootLayout;
    public final TextView tvDiscount;
    public final TextView tvTitle;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public HeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root plus four ids; for example R.id.tv_title maps to slot 3, so
        // bindings[3] becomes tvTitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBackground = (ImageView) bindings[1];
        this.ivType = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked this view as the layout root for mapBindings.
        this.rootLayout.setTag(null);
        this.tvDiscount = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Ties the root view to this binding so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with just the full-rebind bit, making hasPendingBindings
            // true until the next pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps any later invalidate for the next pass; no
            // view is set since no expressions exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static HeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (HeadLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.head_layout, root,
                attachToRoot, bindingComponent);
    }

    public static HeadLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeadLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from the XML root are dropped, then checks the
        // root tag through bind.
        return bind(inflater.inflate(R.layout.head_layout, null, false), bindingComponent);
    }

    public static HeadLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/head_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static HeadLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadLayoutBinding(bindingComponent, view);
    }
}
