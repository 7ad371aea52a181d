/*
 * Gives typed access to the views of fragment_balance_layout: a RelativeLayout rl_bind_account
 * with an ImageView and account TextViews, an error TextView, an EditText for a number, total and
 * "out all" TextViews, and a Button. The constructor takes an 11-slot array from mapBindings, with
 * the root at slot 0 and ten ids at 1 to 10, and casts each slot to its field. The layout declares
 * no variables, so the synchronized dirty-flag cycle only marks and clears pending work. Callers
 * wire listeners and text through the public fields.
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

public class FragmentBalanceLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots follow the order listed here; rl_bind_account is 1 and btn_ok is 10, the highest
        // index.
        sViewsWithIds.put(R.id.rl_bind_account, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.tv_account, 3);
        sViewsWithIds.put(R.id.tv_bind, 4);
        sViewsWithIds.put(R.id.tv_unbind, 5);
        sViewsWithIds.put(R.id.tv_error, 6);
        // et_number is slot 7, read back as the EditText etNumber; tv_total at 8 and tv_out_all at
        // 9 follow it.
        sViewsWithIds.put(R.id.et_number, 7);
        sViewsWithIds.put(R.id.tv_total, 8);
        sViewsWithIds.put(R.id.tv_out_all, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
    }
    // pending rebind flags, cleared in executeBindings()
    private long mDirtyFlags = -1L;
    // views
    public final Button btnOk;
    public final EditText etNumber;
    public final ImageView icon;
    /**
     * The LinearLayout root stays private and is reachable through getRoot().
     */
    private final LinearLayout root;
    public final RelativeLayout rlBindAccount;
    public final TextView tvAccount;
    public final TextView tvBind;
    public final TextView tvError;
    public final TextView tvOutAll;
    public final TextView tvTotal;
    public final TextView tvUnbind;


    public FragmentBalanceLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 11 equals the ten ids plus the root; a slot with no matching view stays null, and
        // that null is stored in its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[10];
        this.etNumber = (EditText) bindings[7];
        this.icon = (ImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Clearing the tag after mapping means the same view cannot pass bind's check again.
        this.root.setTag(null);
        this.rlBindAccount = (RelativeLayout) bindings[1];
        this.tvAccount = (TextView) bindings[3];
        this.tvBind = (TextView) bindings[4];
        this.tvError = (TextView) bindings[6];
        this.tvOutAll = (TextView) bindings[9];
        this.tvTotal = (TextView) bindings[8];
        this.tvUnbind = (TextView) bindings[5];
        // The parameter root, not the private field, is passed; both refer to the view in slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is used; requestRebind after the block schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A fresh binding answers true because the flags start at -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never cause a rebind because nothing is observed.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and zeroed in one locked step, so hasPendingBindings turns
            // false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentBalanceLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBalanceLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The binding DataBindingUtil returns for fragment_balance_layout is cast here, and
        // attachToRoot controls attachment to root.
        return (FragmentBalanceLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_balance_layout, root, attachToRoot, bindingComponent);
    }
    public static FragmentBalanceLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBalanceLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless inflation, so no parent layout params apply; bind then validates the tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_balance_layout, null, false), bindingComponent);
    }
    public static FragmentBalanceLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBalanceLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only "layout/fragment_balance_layout_0" passes; any other tag, or none, throws with the
        // actual tag in the message.
        if (!"layout/fragment_balance_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBalanceLayoutBinding(bindingComponent, view);
    }
}
