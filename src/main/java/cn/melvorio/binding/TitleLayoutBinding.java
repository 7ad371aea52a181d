/*
 * Gives typed access to the title_layout views: a FrameLayout root and one title text. Callers get
 * instances only from inflate or bind, and the constructor fills the fields once and marks the
 * binding dirty. No variables or observed fields exist, so each rebind pass just clears the dirty
 * flag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * 标题栏
 *
 */
public class TitleLayoutBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title is the only mapped id, in slot 1, so mapBindings is asked for two slots, with
        // the root taking slot 0.
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    private final FrameLayout rootLayout;
    public final TextView tvTitle;
    private long dirtyFlags = -1;
    public TitleLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is dropped once its views are mapped, so a bind on this root would
        // now throw.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever schedules a rebind.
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
    public static TitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component. Pass one explicitly through the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TitleLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.title_layout, root, attachToRoot, bindingComponent);
    }
    public static TitleLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Because the parent is null, layout params from the XML root are not resolved against any
        // container.
        return bind(inflater.inflate(R.layout.title_layout, null, false), bindingComponent);
    }
    public static TitleLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // For example, a view inflated from title_layout_h carries a different tag and fails here,
        // with the message naming that tag.
        if (!"layout/title_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleLayoutBinding(bindingComponent, view);
    }
}
