/*
 * Holds direct references to the twelve id-bearing children of the coins layout: a bind-account
 * row with icon and bind/unbind labels, an error label, a number EditText, several amount
 * TextViews and an OK button. These references are resolved from one pass over the view tree
 * inside a LinearLayout-rooted binding. The bindings are built either through
 * DataBindingUtil.inflate or by inflating the layout and passing the root to bind, which rejects
 * views that lack the layout's marker tag. There are no bound variables, so executeBindings has
 * nothing to push into the views.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FragmentCoinsLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Holds slots 1 to 12 in the order the ids are put below, with slot 0 kept for the root. The
     * 13 passed to mapBindings is that highest slot plus one; adding an id without raising the
     * count leaves its slot outside the array.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_bind_account, 1);
        viewsWithIds.put(R.id.icon, 2);
        viewsWithIds.put(R.id.tv_account, 3);
        viewsWithIds.put(R.id.tv_bind, 4);
        viewsWithIds.put(R.id.tv_unbind, 5);
        viewsWithIds.put(R.id.tv_error, 6);
        viewsWithIds.put(R.id.et_number, 7);
        viewsWithIds.put(R.id.tv_total, 8);
        viewsWithIds.put(R.id.tv_free, 9);
        viewsWithIds.put(R.id.tv_corn_money, 10);
        viewsWithIds.put(R.id.tv_out_all, 11);
        viewsWithIds.put(R.id.btn_ok, 12);
    }

    public final Button btnOk;

    public final EditText etNumber;

    public final ImageView icon;

    public final RelativeLayout rlBindAccount;

    public final TextView tvAccount;

    public final TextView tvBind;

    public final TextView tvCornMoney;

    public final TextView tvError;

    public final TextView tvFree;

    public final TextView tvOutAll;

    public final TextView tvTotal;

    public final TextView tvUnbind;

    private final LinearLayout rootLayout;

    /**
     * Holds one dirty bit, 0x1, set by invalidateAll. It is guarded by synchronized(this) in each
     * method that reads or writes it, because a rebind can be requested from outside the UI
     * thread.
     */
    private long dirtyFlags = -1L;

    public FragmentCoinsLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Each returned slot is cast by position. For example, et_number was given slot 7, so
        // bindings[7] becomes etNumber, and tv_total at slot 8 becomes tvTotal.
        final Object[] bindings = mapBindings(bindingComponent, view, 13, includes, viewsWithIds);
        this.btnOk = (Button) bindings[12];
        this.etNumber = (EditText) bindings[7];
        this.icon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The marker tag was only needed for mapping, so it is removed here and the root's plain
        // tag is left free.
        this.rootLayout.setTag(null);
        this.rlBindAccount = (RelativeLayout) bindings[1];
        this.tvAccount = (TextView) bindings[3];
        this.tvBind = (TextView) bindings[4];
        this.tvCornMoney = (TextView) bindings[10];
        this.tvError = (TextView) bindings[6];
        this.tvFree = (TextView) bindings[9];
        this.tvOutAll = (TextView) bindings[11];
        this.tvTotal = (TextView) bindings[8];
        this.tvUnbind = (TextView) bindings[5];
        setRootTag(view);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // the scheduled executeBindings clears the flag.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused with false, whatever value is passed.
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

    /**
     * Takes the default DataBindingComponent and forwards to the four-argument overload;
     * attachToRoot has the usual LayoutInflater meaning for root.
     */
    public static FragmentCoinsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCoinsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentCoinsLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_coins_layout, root, attachToRoot, bindingComponent);
    }

    public static FragmentCoinsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCoinsLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_coins_layout, null, false), bindingComponent);
    }

    public static FragmentCoinsLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCoinsLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // If the view has no tag, getTag() is null, the equals check fails, and the exception
        // message ends in "null".
        if (!"layout/fragment_coins_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCoinsLayoutBinding(bindingComponent, view);
    }
}
