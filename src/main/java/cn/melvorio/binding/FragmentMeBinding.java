/*
 * Binds the fragment_me view tree and exposes its title bar, recycler, load area and not-logged-in
 * panel with login and register buttons as final fields. The root relative layout is held
 * privately. All inflate and bind overloads lead to the constructor, which uses mapBindings to
 * fill a twelve-slot array from eleven ids plus the root, casts each slot to its field, tags the
 * root with this binding and requests a rebind. The layout has no variables, so a binding pass
 * only clears the pending flag.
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

public class FragmentMeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 11 to the listed ids. The fields below are read by slot number rather
     * than in this order; for example, btnLogin comes from slot 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_me, 1);
        sViewsWithIds.put(R.id.ll_me_title, 2);
        sViewsWithIds.put(R.id.fake_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.fl_load, 5);
        sViewsWithIds.put(R.id.load_view, 6);
        sViewsWithIds.put(R.id.rl_not_login, 7);
        sViewsWithIds.put(R.id.fl_title, 8);
        sViewsWithIds.put(R.id.ll_btns, 9);
        sViewsWithIds.put(R.id.btn_login, 10);
        sViewsWithIds.put(R.id.btn_register, 11);
    }
    /**
     * Every bit set at creation, so the binding counts as pending until its first pass.
     */
    private long dirtyFlags = -1L;
    public final Button btnLogin;
    public final Button btnRegister;
    public final View fakeStatusBar;
    public final FrameLayout flLoad;
    public final FrameLayout flTitle;
    public final LinearLayout llBtns;
    public final LinearLayout llMeTitle;
    public final LoadView loadView;
    private final RelativeLayout root;
    public final RecyclerView recyclerMe;
    public final RelativeLayout rlNotLogin;
    public final TextView tvTitle;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 12 is the 11 mapped ids plus slot 0 for the root. A view of an unexpected class
        // at any id makes the matching cast below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[10];
        this.btnRegister = (Button) bindings[11];
        this.fakeStatusBar = (View) bindings[3];
        this.flLoad = (FrameLayout) bindings[5];
        this.flTitle = (FrameLayout) bindings[8];
        this.llBtns = (LinearLayout) bindings[9];
        this.llMeTitle = (LinearLayout) bindings[2];
        this.loadView = (LoadView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag, so bind would now refuse this view.
        this.root.setTag(null);
        this.recyclerMe = (RecyclerView) bindings[1];
        this.rlNotLogin = (RelativeLayout) bindings[7];
        this.tvTitle = (TextView) bindings[4];
        // Here root is the constructor parameter, which shadows the private field of the same
        // name, so setRootTag receives the view that was passed in.
        setRootTag(root);
        // Sets the flag to 1 and schedules a pass that will call executeBindings.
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
            // True for both -1 and 1; false only after executeBindings has stored 0.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is refused.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no change requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The layout has no variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap happens under the same lock that invalidateAll takes, so an invalidation
            // from another thread is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root; the returned binding is
        // cast to this class.
        return (FragmentMeBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }
	public static FragmentMeBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the marker tag is still
        // checked.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_me, null, false), bindingComponent);
    }
	public static FragmentMeBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker throws a RuntimeException that includes the tag
        // found. That covers a view from another layout and a root that is already bound, whose
        // tag is null.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
	
}
