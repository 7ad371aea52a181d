/*
 * Exposes the pager and the leave button of guide_layout. mapBindings returns three slots, root,
 * view_pager and tv_go, which the constructor casts to RelativeLayout, ViewPager and TextView. The
 * inflate overloads differ only in the parent they inflate into and the component they pass, and
 * the parentless ones meet at the tag-checked bind. The bind cycle itself just sets and clears the
 * dirty flag under the instance lock.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.guide_layout, the guide pages shown on first start, with the button that
 * leaves them on the last page.
 * It has no variables: the binding only exposes the views.
 */
public class GuideLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_pager takes slot 1 and tv_go slot 2, after the root's slot 0.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tv_go, 2);
    }

    private final RelativeLayout rootLayout;
    public final TextView tvGo;
    public final ViewPager viewPager;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public GuideLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: the root and the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the layout tag gone and setRootTag below, the root now carries this binding
        // instead.
        this.rootLayout.setTag(null);
        this.tvGo = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The pass this schedules reaches executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only once executeBindings has cleared every bit.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is observed (0 was passed to the superclass), so there is no change to accept.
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

    public static GuideLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GuideLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new views go into root; either way DataBindingUtil returns
        // the binding for guide_layout, which the cast expects to be this class.
        return (GuideLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.guide_layout, root,
                attachToRoot, bindingComponent);
    }

    public static GuideLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GuideLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The detached root goes through bind, so a layout without the guide_layout_0 root tag
        // throws here.
        return bind(inflater.inflate(R.layout.guide_layout, null, false), bindingComponent);
    }

    public static GuideLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/guide_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static GuideLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/guide_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideLayoutBinding(bindingComponent, view);
    }
}
