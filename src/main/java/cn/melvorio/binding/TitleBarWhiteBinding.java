/*
 * Gives typed access to the views of the title_bar_white layout: a private RelativeLayout root,
 * plus a title text and left and right images exposed as final fields. Instances come from the
 * static inflate and bind methods, which end either in DataBindingUtil.inflate or in the
 * tag-checked constructor call. With no layout variables, the bind cycle only toggles a dirty-flag
 * word.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * 标题栏
 *
 */
public class TitleBarWhiteBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three ids take slots 1 to 3 after the root in slot 0, which gives the array size 4 used
        // below. A new id needs a new slot and a bigger size.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
    }
    public final ImageView ivLeft;
    public final ImageView ivRight;
    private final RelativeLayout rootLayout;
    public final TextView tvTitle;
    private long dirtyFlags = -1;
    public TitleBarWhiteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        // Each cast trusts the slot map above. If the layout gives iv_left a different widget
        // type, this line throws ClassCastException.
        this.ivLeft = (ImageView) bindings[2];
        this.ivRight = (ImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 1 rather than adding to them, because any nonzero
                // value already means a pass is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag word, including the initial -1 and the 1 set by
            // invalidateAll.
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
    public static TitleBarWhiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarWhiteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TitleBarWhiteBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.title_bar_white, root, attachToRoot, bindingComponent);
    }
    public static TitleBarWhiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarWhiteBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
        // runs here too.
        return bind(inflater.inflate(R.layout.title_bar_white, null, false), bindingComponent);
    }
    public static TitleBarWhiteBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TitleBarWhiteBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly. A view from another layout fails, and so does a
        // root that was already bound, whose tag the constructor set to null.
        if (!"layout/title_bar_white_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitleBarWhiteBinding(bindingComponent, view);
    }
}
