/*
 * Binds one fragment_me_item view tree and gives callers final fields for its icon, status and
 * arrow images, two text views and three plain views. The root linear layout is held privately.
 * The static inflate and bind overloads all reach the constructor, which has mapBindings collect
 * the eight ids plus the root into a nine-slot array and then assigns each field from its slot. No
 * variables are bound, so a binding pass only resets the dirty flag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FragmentMeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings run from 1 to 8, with 0 reserved for the root. The array size 9
     * below follows from this.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.tv_validate, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
    }
    /**
     * All bits set at creation, so the binding reports pending work from the start.
     */
    private long dirtyFlags = -1L;
    public final ImageView ivArrow;
    public final ImageView ivIcon;
    public final ImageView ivStatus;
    private final LinearLayout root;
    public final TextView tvDesc;
    public final TextView tvValidate;
    public final View viewBottom;
    public final View viewDivider;
    public final View viewLine;

    public FragmentMeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view of a different class at any of these ids makes its cast below throw
        // ClassCastException while the binding is being built.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[5];
        this.ivIcon = (ImageView) bindings[2];
        this.ivStatus = (ImageView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root, so bind would reject this view if it were
        // passed in again.
        this.root.setTag(null);
        this.tvDesc = (TextView) bindings[3];
        this.tvValidate = (TextView) bindings[6];
        this.viewBottom = (View) bindings[8];
        this.viewDivider = (View) bindings[1];
        this.viewLine = (View) bindings[7];
        // The parameter root shadows the field here, so the binding is attached to the view that
        // was passed in.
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
            // Both -1 and 1 mean pending; only the 0 stored by executeBindings means no work is
            // left.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is refused.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a field change never needs a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The layout has no variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            // The swap runs under the lock that invalidateAll also takes, so a concurrent
            // invalidation is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static FragmentMeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching the tree to root only when attachToRoot is
        // true, and casts the returned binding.
        return (FragmentMeItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_me_item, root, attachToRoot, bindingComponent);
    }
	public static FragmentMeItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which keeps the marker tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_me_item, null, false), bindingComponent);
    }
	public static FragmentMeItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentMeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker throws a RuntimeException naming the tag found. A
        // root that is already bound has a null tag and fails here too.
        if (!"layout/fragment_me_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeItemBinding(bindingComponent, view);
    }
	
}
