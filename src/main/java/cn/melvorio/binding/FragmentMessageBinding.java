/*
 * Binds the fragment_message view tree and exposes its title bar, not-logged-in panel with login
 * and register buttons, load view and message recycler as final fields. The root linear layout is
 * held privately. The static factories either inflate the layout or check an existing view's
 * marker tag, and then construct the binding. The constructor fills an eleven-slot array through
 * mapBindings, casts each slot into its field, attaches itself to the root and requests a rebind.
 * The layout binds no variables, so a binding pass only clears the dirty flag.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;

public class FragmentMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot from 1 to 10, with slot 0 kept for the root. For example, msgRecycler
     * reads slot 10 and btnLogin reads slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_mesage_title, 1);
        sViewsWithIds.put(R.id.fake_status_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_not_login, 4);
        sViewsWithIds.put(R.id.fl_title, 5);
        sViewsWithIds.put(R.id.ll_btns, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
        sViewsWithIds.put(R.id.load_view, 9);
        sViewsWithIds.put(R.id.msg_recycler, 10);
    }
    /**
     * Every bit set, so a new binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1L;
    public final Button btnLogin;
    public final Button btnRegister;
    public final View fakeStatusBar;
    public final FrameLayout flTitle;
    public final LinearLayout llBtns;
    public final LinearLayout llMesageTitle;
    public final LoadView loadView;
    private final LinearLayout root;
    public final RecyclerView msgRecycler;
    public final RelativeLayout rlNotLogin;
    public final TextView tvTitle;

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 11 is the 10 ids plus the root. A widget of another class at one of these ids
        // makes the matching cast throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[7];
        this.btnRegister = (Button) bindings[8];
        this.fakeStatusBar = (View) bindings[2];
        this.flTitle = (FrameLayout) bindings[5];
        this.llBtns = (LinearLayout) bindings[6];
        this.llMesageTitle = (LinearLayout) bindings[1];
        this.loadView = (LoadView) bindings[9];
        this.root = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root, so bind will now refuse this view.
        this.root.setTag(null);
        this.msgRecycler = (RecyclerView) bindings[10];
        this.rlNotLogin = (RelativeLayout) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // The constructor parameter root shadows the private field, so the view that was passed in
        // receives the binding.
        setRootTag(root);
        // Narrows the flag to 1 and schedules a pass that calls executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is -1 or 1; false once executeBindings has written 0.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused and nothing changes.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The layout has no variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // Holding the lock across the read and the reset keeps a concurrent invalidateAll from
            // being lost between them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding cast to this class.
        return (FragmentMessageBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }
	public static FragmentMessageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then routes through bind, so the tag check still runs.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_message, null, false), bindingComponent);
    }
	public static FragmentMessageBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this layout's marker tag passes. A view from another layout, or a root whose tag
        // was cleared by an earlier bind, throws a RuntimeException that prints the tag.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageBinding(bindingComponent, view);
    }
	
}
