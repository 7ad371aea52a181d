/*
 * Binds the orderinfo_layout screen: an included title bar, an XRecyclerView, a divider view, a
 * bottom FrameLayout, three linear layouts and five text views. The constructor fills each field
 * from the mapped slot array, links the title bar as a contained binding, tags the root and
 * invalidates everything. The parent and the title bar share one rebind cycle. invalidateAll marks
 * both, hasPendingBindings asks both, and executeBindings clears this binding's 0x1 and 0x2 bits
 * before running the title bar's pending work. A change to field 0 of the title bar sets bit 0x1
 * through onFieldChange.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderinfoLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root, index 0, includes title_bar at slot 1, so that slot holds a TitleBarBinding,
        // and the plain ids begin at slot 2.
        sIncludes.setIncludes(0, new String[] {"title_bar"},
            new int[] {1}, new int[] {R.layout.title_bar});
        // Slots 2 to 12. The constructor reads each one by number, so renumbering here needs
        // matching edits to its casts.
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.ll_tui, 5);
        sViewsWithIds.put(R.id.tv_tui, 6);
        sViewsWithIds.put(R.id.ll_menu, 7);
        sViewsWithIds.put(R.id.tv_finalprice, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
        sViewsWithIds.put(R.id.ll_menu_one, 10);
        sViewsWithIds.put(R.id.tv_refund, 11);
        sViewsWithIds.put(R.id.tv_confirm, 12);
    }
    // views
    public final FrameLayout bottomLayout;
    public final LinearLayout llMenu;
    public final LinearLayout llMenuOne;
    public final LinearLayout llTui;
    private final LinearLayout rootLayout;
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final XRecyclerView recycler;
    public final TextView tvConfirm;
    public final TextView tvFinalprice;
    public final TextView tvRefund;
    public final TextView tvSubmit;
    public final TextView tvTui;
    public final View viewLine;
    private long dirtyFlags = -1L;
    public OrderinfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 13 slots: the root 0, the title bar 1 and eleven view ids 2 to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Slot 4 is the ll_bottom id. Its view is held as bottomLayout and cast to FrameLayout, so
        // that view must be a FrameLayout or the cast throws ClassCastException.
        this.bottomLayout = (FrameLayout) bindings[4];
        this.llMenu = (LinearLayout) bindings[7];
        this.llMenuOne = (LinearLayout) bindings[10];
        this.llTui = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Links the title bar to this binding, so the title bar's rebinds run as part of this
        // binding's cycle.
        setContainedBinding(this.titleBar);
        this.recycler = (XRecyclerView) bindings[2];
        this.tvConfirm = (TextView) bindings[12];
        this.tvFinalprice = (TextView) bindings[8];
        this.tvRefund = (TextView) bindings[11];
        this.tvSubmit = (TextView) bindings[9];
        this.tvTui = (TextView) bindings[6];
        // Cast only to View, because nothing beyond the base view type is needed from the divider.
        this.viewLine = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate all. It overwrites the flags, so any pending 0x1 is folded
                // into the same full rebind.
                dirtyFlags = 0x2L;
        }
        // Without this call the included title bar would keep its old bound values after a full
        // invalidate.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding is pending while the title bar is, even when its own flags are already 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 counts. Any other fieldId returns false and changes no flag.
     */
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the title bar's pending bindings finish in this
        // same pass.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static OrderinfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OrderinfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderinfoLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.orderinfo_layout, root, attachToRoot, bindingComponent);
    }
    public static OrderinfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OrderinfoLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.orderinfo_layout, null, false), bindingComponent);
    }
    public static OrderinfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OrderinfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, including one with a null tag, is refused with
        // a RuntimeException.
        if (!"layout/orderinfo_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderinfoLayoutBinding(bindingComponent, view);
    }

}
