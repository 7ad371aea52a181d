/*
 * Binds the quit_orderinfo_layout layout: one mapBindings pass yields the root linear layout, an
 * included title bar binding and five ID'd views, among them a menu layout, two text views, a
 * divider view and an XRecyclerView. The title bar binding is a child, so invalidateAll,
 * hasPendingBindings and executeBindings forward to it. A field change it reports sets a dirty bit
 * here, and the next pass runs the child's bindings again.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class QuitOrderinfoLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * 7 slots: root at 0, the title bar binding at 1 and the five ID'd views at 2 to 6.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title bar is included directly under the root (slot 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_menu, 2);
        sViewsWithIds.put(R.id.tv_times, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public final LinearLayout llMenu;
    private final LinearLayout llRoot;
    public final TitleBarBinding titleBar;
    public final XRecyclerView recycler;
    public final TextView tvMoney;
    public final TextView tvTimes;
    public final View viewLine;
    private long mDirtyFlags = -1;

    public QuitOrderinfoLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot; onFieldChange receives the title bar as localFieldId 0.
        super(bindingComponent, root, 1);
        // Casting bindings[1] to TitleBarBinding works because the include table, not the ID
        // table, fills that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llMenu = (LinearLayout) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child so its pending work runs inside this binding's pass.
        setContainedBinding(this.titleBar);
        this.recycler = (XRecyclerView) bindings[6];
        this.tvMoney = (TextView) bindings[4];
        this.tvTimes = (TextView) bindings[3];
        // Cast to plain View, so any view type carrying that ID fits.
        this.viewLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit; the title bar change bit is 0x1.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind so its own pass is due when this one runs.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child alone is enough to report true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists here; every other slot falls through to false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in 0x1 and returns true, which schedules a rebind; other ids return
            // false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock so a concurrent change is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the title bar; this layout has no expressions of its own to apply.
        executeBindingsOn(titleBar);
    }

    public static QuitOrderinfoLayoutBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuitOrderinfoLayoutBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QuitOrderinfoLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.quit_orderinfo_layout,
                root, attachToRoot, bindingComponent);
    }

    public static QuitOrderinfoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuitOrderinfoLayoutBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.quit_orderinfo_layout, null, false),
                bindingComponent);
    }

    public static QuitOrderinfoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuitOrderinfoLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; anything else throws with the
        // tag in the message.
        if (!"layout/quit_orderinfo_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuitOrderinfoLayoutBinding(bindingComponent, view);
    }
}
