/*
 * Gives typed access to the title_layout_h views: a LinearLayout root and one head text. The
 * constructor maps them once and requests a first pass. The inflate overloads either delegate to
 * DataBindingUtil or inflate unattached and then bind, and bind rejects a view whose tag does not
 * match. The bind cycle only keeps a dirty-flag word.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * 标题
 *
 */
public class TitleLayoutHBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_item_head, exposed as tvItemHead, takes slot 1 after the root in slot 0.
        sViewsWithIds.put(R.id.tv_item_head, 1);
    }
    private final LinearLayout rootLayout;
    public final TextView tvItemHead;
    private long dirtyFlags = -1;
    public TitleLayoutHBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Throws ClassCastException if the view with id tv_item_head is not a TextView.
        this.tvItemHead = (TextView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set inside the lock so the flag cannot be lost between executeBindings reading
                // the word and clearing it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, but the answer can change right after it
        // returns if another thread invalidates.
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static TitleLayoutHBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutHBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params.
        return (TitleLayoutHBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.title_layout_h, root, attachToRoot, bindingComponent);
    }
    public static TitleLayoutHBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutHBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.title_layout_h, null, false), bindingComponent);
    }
    public static TitleLayoutHBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutHBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from title_layout or any other layout fails the exact match and throws, with its
        // actual tag in the message.
        if (!"layout-v2/title_layout_h_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleLayoutHBinding(bindingComponent, view);
    }
}
