/*
 * Gives typed access to the change_color_title_bar layout: a fake status bar view, left and right
 * images and a title text under a public LinearLayout root. Static inflate and bind methods check
 * the root tag and build the binding, which maps five slots and reads each field from a fixed one.
 * With no variables, the dirty flag is only set, tested and cleared.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ChangeColorTitleBarBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    public final View fakeStatusBar1;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    /**
     * Starts at -1, so the binding counts as pending before invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    static {
        // R.id.fake_status_bar1, iv_left, iv_right and tv_title take slots 1 to 4 in that order.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fake_status_bar1, 1);
        viewsWithIds.put(R.id.iv_left, 2);
        viewsWithIds.put(R.id.iv_right, 3);
        viewsWithIds.put(R.id.tv_title, 4);
    }

    public ChangeColorTitleBarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 plus four ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // The plain View cast accepts any view type with that id.
        this.fakeStatusBar1 = (View) bindings[1];
        this.ivLeft = (ImageView) bindings[2];
        this.ivRight = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once read; setRootTag then links this binding to the root.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[4];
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
            // Any set bit means pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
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
            // Flags are taken and zeroed under the lock with no view updated.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ChangeColorTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeColorTitleBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into the given parent, attaching only when attachToRoot is true.
        return (ChangeColorTitleBarBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.change_color_title_bar, root, attachToRoot, bindingComponent);
    }

    public static ChangeColorTitleBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeColorTitleBarBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflate, still passing through bind's tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.change_color_title_bar, null, false), bindingComponent);
    }

    public static ChangeColorTitleBarBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ChangeColorTitleBarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than "layout/change_color_title_bar_0" throws a RuntimeException naming
        // it.
        if (!"layout/change_color_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeColorTitleBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
