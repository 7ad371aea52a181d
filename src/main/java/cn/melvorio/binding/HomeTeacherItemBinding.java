/*
 * Binds the home_teacher_item layout, whose root is a FrameLayout, and exposes four images, a top
 * linear layout and three text views. The constructor fills a nine-slot array from mapBindings,
 * assigns each field by its slot index and invalidates, which requests a rebind. No variables or
 * observed fields exist, so executeBindings only clears the single dirty bit set by invalidateAll.
 * Callers create instances through inflate or bind, and bind rejects a view whose tag does not
 * match this layout.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class HomeTeacherItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this order: iv_bg is 1 and tv_fans is 8, so backgroundImage reads
        // bindings[1] and fansText reads bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_rank, 4);
        sViewsWithIds.put(R.id.iv_certify, 5);
        sViewsWithIds.put(R.id.iv_deposit, 6);
        sViewsWithIds.put(R.id.tv_sign, 7);
        sViewsWithIds.put(R.id.tv_fans, 8);
    }
    // views
    public final android.widget.ImageView backgroundImage;
    public final android.widget.ImageView certifyImage;
    public final android.widget.ImageView depositImage;
    public final android.widget.ImageView rankImage;
    public final android.widget.LinearLayout topLayout;
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView fansText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView signText;

    private long dirtyFlags = -1L;
    public HomeTeacherItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backgroundImage = (android.widget.ImageView) bindings[1];
        this.certifyImage = (android.widget.ImageView) bindings[5];
        this.depositImage = (android.widget.ImageView) bindings[6];
        this.rankImage = (android.widget.ImageView) bindings[4];
        this.topLayout = (android.widget.LinearLayout) bindings[2];
        // The root is cast to FrameLayout here, unlike the LinearLayout roots of the other item
        // bindings, so the layout's top element must be a FrameLayout.
        this.rootLayout = ((android.widget.FrameLayout) bindings[0] );
        // Clearing the matched layout tag means a later bind on the same view throws.
        this.rootLayout.setTag(null);
        this.fansText = (android.widget.TextView) bindings[8];
        this.nameText = (android.widget.TextView) bindings[3];
        this.signText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; it replaces the initial -1L.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change is ignored with false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so hasPendingBindings turns false
            // after this pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static HomeTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeTeacherItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_teacher_item, root, attachToRoot, bindingComponent);
    }
    public static HomeTeacherItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTeacherItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, which validates the tag before construction.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_teacher_item, null, false), bindingComponent);
    }
    public static HomeTeacherItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeTeacherItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The exact tag string must match; any other tag, including null, raises the exception.
        if (!"layout/home_teacher_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeTeacherItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
