/*
 * Gives typed access to the title_layout_v2 views: a FrameLayout root, a title text, a refresh
 * container and a refresh image. Instances come from inflate and bind. The constructor casts each
 * mapped slot to its field and then invalidates, so a first pass is queued. With no variables,
 * executeBindings only takes and clears the dirty flag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * 标题
 *
 */
public class TitleLayoutV2Binding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 go to title, ll_refresh and iv_refresh, so four slots are requested. The
        // assignments below read slots by number, so their order does not matter.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ll_refresh, 2);
        sViewsWithIds.put(R.id.iv_refresh, 3);
    }
    public final ImageView ivRefresh;
    public final LinearLayout llRefresh;
    private final FrameLayout rootLayout;
    public final TextView tvTitle;
    /**
     * The -1 start value is replaced with 1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public TitleLayoutV2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.ivRefresh = (ImageView) bindings[3];
        this.llRefresh = (LinearLayout) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag that bind matched, so this root cannot be bound twice.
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
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero word counts as pending, whether it is the initial -1 or the 1 from
                // invalidateAll.
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, because this layout binds no data.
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
    public static TitleLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TitleLayoutV2Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.title_layout_v2, root, attachToRoot, bindingComponent);
    }
    public static TitleLayoutV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutV2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind before constructing.
        return bind(inflater.inflate(R.layout.title_layout_v2, null, false), bindingComponent);
    }
    public static TitleLayoutV2Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayoutV2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, as left by an earlier bind, fails this check, and the message prints null.
        if (!"layout-v2/title_layout_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleLayoutV2Binding(bindingComponent, view);
    }
}
