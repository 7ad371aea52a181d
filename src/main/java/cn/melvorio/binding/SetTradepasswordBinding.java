/*
 * Wraps an inflated set_tradepassword view tree and exposes its seven views as final fields, found
 * once when the binding is built. The inflate overloads either let DataBindingUtil create the
 * binding or inflate the layout and pass it to bind, which checks the root's tag before the
 * constructor runs. The constructor maps views to slots using the numbers in sViewsWithIds, tags
 * the root with the binding and marks it dirty. With no variables, a binding pass only clears the
 * flags.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.PawView;

/**
 * Binding for R.layout.set_tradepassword, the page that sets the trade password: the password and
 * its confirmation, each typed on the number pad that slides up.
 * It has no variables: the binding only exposes the views.
 */
public class SetTradepasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * numbers start at 1 and the constructor casts by the same slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paw, 1);
        sViewsWithIds.put(R.id.paw_confirm, 2);
        sViewsWithIds.put(R.id.btn_ok, 3);
        sViewsWithIds.put(R.id.ll_num_input, 4);
        sViewsWithIds.put(R.id.tv_cacel, 5);
        sViewsWithIds.put(R.id.number_recycler, 6);
    }

    public final Button btnOk;
    public final LinearLayout llNumInput;
    public final RecyclerView numberRecycler;
    public final PawView paw;
    public final PawView pawConfirm;
    private final RelativeLayout rootLayout;
    public final TextView tvCacel;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public SetTradepasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in slot 0 plus the six ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[3];
        this.llNumInput = (LinearLayout) bindings[4];
        this.numberRecycler = (RecyclerView) bindings[6];
        this.paw = (PawView) bindings[1];
        this.pawConfirm = (PawView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCacel = (TextView) bindings[5];
        // Stores this binding on the root so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass, which has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call reports the variable as not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset inside the same lock that invalidateAll takes; no view is
        // updated from them, so a pass only marks the binding clean.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SetTradepasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SetTradepasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // root supplies the parent for layout params; the view is attached to it only when
        // attachToRoot is true.
        return (SetTradepasswordBinding) DataBindingUtil.inflate(inflater, R.layout.set_tradepassword, root,
                attachToRoot, bindingComponent);
    }

    public static SetTradepasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SetTradepasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params from XML are not applied, then
        // passes the unattached view through bind's tag check.
        return bind(inflater.inflate(R.layout.set_tradepassword, null, false), bindingComponent);
    }

    public static SetTradepasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/set_tradepassword_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static SetTradepasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/set_tradepassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetTradepasswordBinding(bindingComponent, view);
    }
}
