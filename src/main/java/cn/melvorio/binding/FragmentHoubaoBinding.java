/*
 * Binds the view tree of fragment_houbao, exposing its title row, fake status bar view, tab layout
 * and view pager as final fields. The root linear layout is held privately. The static factories
 * either inflate the layout or check an existing view's tag, and then construct the binding. The
 * constructor maps the four ids plus the root into a five-slot array, casts each slot, and
 * requests an initial rebind. With no variables to bind, each pass only resets the dirty flag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class FragmentHoubaoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a slot from 1 to 4 in the array built by mapBindings. Slot 0 is kept for the
     * root, so the size passed to mapBindings is one more than the id count, 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_houbao_title, 1);
        sViewsWithIds.put(R.id.fake_status_bar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }
    /**
     * The value -1 sets every bit, so hasPendingBindings is true from the moment the object is
     * built.
     */
    private long dirtyFlags = -1L;
    public final View fakeStatusBar;
    public final LinearLayout llHoubaoTitle;
    private final LinearLayout llRoot;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;

    public FragmentHoubaoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // If a view at one of these ids is not of the declared class, the cast on the matching
        // line below throws a ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fakeStatusBar = (View) bindings[2];
        this.llHoubaoTitle = (LinearLayout) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once its views are mapped, so a second bind
        // on this view is rejected.
        this.llRoot.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.viewpager = (ViewPager) bindings[4];
        setRootTag(root);
        // Sets the flag to exactly 1 and asks for a rebind. The resulting pass calls
        // executeBindings, which sets the flag back to 0.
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
            // Returns false only after a pass has cleared the flag; any invalidateAll makes it
            // true again.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no binding variables, so every variable id is refused.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The layout has no variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock with invalidateAll, so a concurrent
            // invalidation lands either before this pass or after it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static FragmentHoubaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentHoubaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding, which is cast to this class.
        return (FragmentHoubaoBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_houbao, root, attachToRoot, bindingComponent);
    }
	public static FragmentHoubaoBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentHoubaoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the result through bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_houbao, null, false), bindingComponent);
    }
	public static FragmentHoubaoBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentHoubaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's marker tag passes. Anything else, including a
        // root that is already bound and whose tag is now null, throws a RuntimeException.
        if (!"layout/fragment_houbao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHoubaoBinding(bindingComponent, view);
    }
	
}
