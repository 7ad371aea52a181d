/*
 * Gives typed access to the change_color_title_bar1 layout: a fake status bar view, a content
 * RelativeLayout, left and right images and a title text, under a LinearLayout root that is
 * exposed publicly. The static inflate and bind methods check the root tag and construct the
 * binding, which fills six slots through mapBindings. No variables are declared, so the rebind
 * cycle only toggles one dirty bit.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ChangeColorTitleBar1Binding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    public final View fakeStatusBar;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final RelativeLayout rlContent;
    /**
     * Public handle on the root LinearLayout, the same object as slot 0.
     */
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    /**
     * -1 until invalidateAll sets 0x1; guarded by synchronized(this).
     */
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 5 follow this order: fake status bar, content row, left image, right image,
        // title.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fake_status_bar, 1);
        viewsWithIds.put(R.id.rl_content, 2);
        viewsWithIds.put(R.id.iv_left, 3);
        viewsWithIds.put(R.id.iv_right, 4);
        viewsWithIds.put(R.id.tv_title, 5);
    }

    public ChangeColorTitleBar1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        // Cast to plain View, so whatever view type carries R.id.fake_status_bar is accepted.
        this.fakeStatusBar = (View) bindings[1];
        this.ivLeft = (ImageView) bindings[3];
        this.ivRight = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the consumed layout tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        this.tvTitle = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id returns false.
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
            // Snapshot and clear under the lock; nothing is bound from it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ChangeColorTitleBar1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeColorTitleBar1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Parent-aware inflate; attaches only when attachToRoot is true.
        return (ChangeColorTitleBar1Binding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.change_color_title_bar1, root, attachToRoot, bindingComponent);
    }

    public static ChangeColorTitleBar1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeColorTitleBar1Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.change_color_title_bar1, null, false), bindingComponent);
    }

    public static ChangeColorTitleBar1Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeColorTitleBar1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag "layout/change_color_title_bar1_0" passes; any other, or null, throws.
        if (!"layout/change_color_title_bar1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeColorTitleBar1Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
