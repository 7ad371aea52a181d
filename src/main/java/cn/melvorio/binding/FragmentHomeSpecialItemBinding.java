/*
 * Binds the special home item, a LinearLayout root with three ImageViews (background, click and
 * status) and five TextViews for corner labels, title, count and price. All of them are held in
 * final fields. One mapBindings pass during construction locates the eight children. Unlike the
 * root in most sibling bindings, rootLayout here is public, so callers can reach the root
 * LinearLayout directly. Instances come from the inflate overloads or from bind after the marker
 * check, and with no variables, rebinding only resets dirtyFlags.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FragmentHomeSpecialItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Ids are numbered 1 to 8 in put order after the root at 0; tv_price at 8 is the highest
        // slot, so the count passed below is 9.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_bg, 1);
        viewsWithIds.put(R.id.iv_click, 2);
        viewsWithIds.put(R.id.tv_top_left, 3);
        viewsWithIds.put(R.id.tv_bottom_right, 4);
        viewsWithIds.put(R.id.iv_status, 5);
        viewsWithIds.put(R.id.tv_title, 6);
        viewsWithIds.put(R.id.tv_count, 7);
        viewsWithIds.put(R.id.tv_price, 8);
    }

    public final ImageView ivBg;

    public final ImageView ivClick;

    public final ImageView ivStatus;

    public final TextView tvBottomRight;

    public final TextView tvCount;

    public final TextView tvPrice;

    public final TextView tvTitle;

    public final TextView tvTopLeft;

    /**
     * Holds the same view as getRoot(), typed as LinearLayout, and is public so callers can use it
     * without a cast.
     */
    public final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentHomeSpecialItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Fills nine slots; for example, iv_status was put at 5, so bindings[5] becomes ivStatus.
        final Object[] bindings = mapBindings(bindingComponent, view, 9, includes, viewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivClick = (ImageView) bindings[2];
        this.ivStatus = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker; setRootTag below then stores this binding on the root
        // instead.
        this.rootLayout.setTag(null);
        this.tvBottomRight = (TextView) bindings[4];
        this.tvCount = (TextView) bindings[7];
        this.tvPrice = (TextView) bindings[8];
        this.tvTitle = (TextView) bindings[6];
        this.tvTopLeft = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // Queues the rebind; hasPendingBindings stays true until executeBindings resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables to set, so every call returns false.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentHomeSpecialItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeSpecialItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil, which picks this class for
        // R.layout.fragment_home_special_item.
        return (FragmentHomeSpecialItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home_special_item, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeSpecialItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeSpecialItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, the root's layout_* attributes are not matched against a
        // container; the result still goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_home_special_item, null, false), bindingComponent);
    }

    public static FragmentHomeSpecialItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeSpecialItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else, including a
        // root already bound once, throws a RuntimeException.
        if (!"layout/fragment_home_special_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeSpecialItemBinding(bindingComponent, view);
    }
}
