/*
 * Gives typed access to the title_houbao_layout views: a FrameLayout root, a title text and a
 * refresh container. The constructor resolves them once from the tagged view tree, and the inflate
 * and bind overloads supply either the default or a given DataBindingComponent. Nothing is bound
 * from data, so the rebind cycle only sets and clears a dirty-flag word.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * 标题栏, 带刷新按钮
 *
 */
public class TitleHoubaoLayoutBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id title fills slot 1 and is exposed as tvTitle. ll_refresh fills slot 2,
        // so mapBindings needs 3 slots, with the root at 0.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ll_refresh, 2);
    }
    public final LinearLayout llRefresh;
    private final FrameLayout rootLayout;
    public final TextView tvTitle;
    private long dirtyFlags = -1;
    public TitleHoubaoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 must cover the root plus every slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.llRefresh = (LinearLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules the pass instead of binding now, so several invalidations made before the next
        // pass collapse into one executeBindings call.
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
        // Returns false for every id because the layout declares no variables to store.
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
            // Clearing here makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    public static TitleHoubaoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleHoubaoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library resolves the binding class from the layout id, so this cast holds only while
        // title_houbao_layout maps to this class.
        return (TitleHoubaoLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.title_houbao_layout, root, attachToRoot, bindingComponent);
    }
    public static TitleHoubaoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleHoubaoLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.title_houbao_layout, null, false), bindingComponent);
    }
    public static TitleHoubaoLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleHoubaoLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag carries a layout-v2 prefix. The comparison is exact, and either a
        // mismatch or a null tag throws.
        if (!"layout-v2/title_houbao_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleHoubaoLayoutBinding(bindingComponent, view);
    }
}
