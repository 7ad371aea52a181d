/*
 * Binds the fragment_message_nim view tree and exposes its title bar, not-logged-in panel with
 * login and register buttons, load view and a message frame container as final fields. The root
 * linear layout is held privately. Every inflate or bind overload leads to the constructor, which
 * has mapBindings gather the ten ids plus the root into an eleven-slot array, casts each slot into
 * its field, tags the root with this binding and requests a rebind. There are no variables, so the
 * only state is a dirty flag that a binding pass resets.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class FragmentMessageNimBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 10 and the root takes slot 0. Slot 10 here is fl_mesage, a FrameLayout
     * read into flMesage.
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
        sViewsWithIds.put(R.id.fl_mesage, 10);
    }
    /**
     * With every bit set, hasPendingBindings is true as soon as the object exists.
     */
    private long dirtyFlags = -1L;
    public final Button btnLogin;
    public final Button btnRegister;
    public final View fakeStatusBar;
    public final FrameLayout flMesage;
    public final FrameLayout flTitle;
    public final LinearLayout llBtns;
    public final LinearLayout llMesageTitle;
    public final LoadView loadView;
    private final LinearLayout root;
    public final RelativeLayout rlNotLogin;
    public final TextView tvTitle;

    public FragmentMessageNimBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 11 counts the ten ids plus the root. If a view at one of these ids has another
        // class, its cast below throws ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[7];
        this.btnRegister = (Button) bindings[8];
        this.fakeStatusBar = (View) bindings[2];
        this.flMesage = (FrameLayout) bindings[10];
        this.flTitle = (FrameLayout) bindings[5];
        this.llBtns = (LinearLayout) bindings[6];
        this.llMesageTitle = (LinearLayout) bindings[1];
        this.loadView = (LoadView) bindings[9];
        this.root = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, so a second bind on this view is rejected.
        this.root.setTag(null);
        this.rlNotLogin = (RelativeLayout) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Here root is the constructor parameter, which shadows the private field, so the binding
        // attaches to the view that was passed in.
        setRootTag(root);
        // Sets the flag to 1 and schedules the pass that runs executeBindings.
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
            // Returns true for -1 or 1 and false only after a pass has stored 0.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables belong to this layout, so every id is refused.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The layout has no variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset run under the same lock as invalidateAll, so a concurrent
            // invalidation either comes before this pass or stays set after it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static FragmentMessageNimBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMessageNimBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding cast to this class.
        return (FragmentMessageNimBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_message_nim, root, attachToRoot, bindingComponent);
    }
	public static FragmentMessageNimBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMessageNimBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the marker tag is still
        // checked.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_message_nim, null, false), bindingComponent);
    }
	public static FragmentMessageNimBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMessageNimBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag that is not this layout's marker throws a RuntimeException showing the tag found.
        // That includes a root that is already bound, whose tag is null.
        if (!"layout/fragment_message_nim_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageNimBinding(bindingComponent, view);
    }
	
}
