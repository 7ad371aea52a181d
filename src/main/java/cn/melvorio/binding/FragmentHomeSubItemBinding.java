/*
 * Wraps a view tree inflated from fragment_home_sub_item so that callers reach its frame root and
 * its two image views through final fields. Every static inflate or bind overload ends in the
 * constructor, which collects the views by id through mapBindings and then marks the binding
 * dirty. The layout declares no binding variables, so the dirty flag only records whether a
 * binding pass is still pending.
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
import android.widget.ImageView;

import cn.melvorio.R;

public class FragmentHomeSubItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the array that mapBindings fills. Slot 0 holds the root, so the
     * two ids take slots 1 and 2 and the array size passed below is 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_src, 1);
        sViewsWithIds.put(R.id.iv_click, 2);
    }
    /**
     * Starts with all bits set, so a new binding reports pending work even before invalidateAll
     * narrows the value to 1.
     */
    private long dirtyFlags = -1L;
    public final FrameLayout flRoot;
    public final ImageView ivClick;
    public final ImageView ivSrc;

    public FragmentHomeSubItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flRoot = (FrameLayout) bindings[0];
        // Clears the layout marker tag on the root. Passing this same view to bind again would
        // therefore fail the tag check.
        this.flRoot.setTag(null);
        this.ivClick = (ImageView) bindings[2];
        this.ivSrc = (ImageView) bindings[1];
        setRootTag(root);
        // Schedules the first binding pass; that pass runs executeBindings and resets the flag to
        // 0.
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
            // Both -1 and 1 count as pending. Only 0, which executeBindings writes, does not.
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The layout has no variables; only the dirty flags are cleared.
        long dirtyFlags = 0;
        // Reading and clearing the flag under one lock means an invalidateAll from another thread
        // cannot be lost between the read and the clear.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static FragmentHomeSubItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentHomeSubItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeSubItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_home_sub_item, root, attachToRoot, bindingComponent);
    }
	public static FragmentHomeSubItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentHomeSubItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_home_sub_item, null, false), bindingComponent);
    }
	public static FragmentHomeSubItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
    public static FragmentHomeSubItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker throws a RuntimeException that prints the
        // tag it found. This includes a root that is already bound, whose tag is now null.
        if (!"layout/fragment_home_sub_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeSubItemBinding(bindingComponent, view);
    }
	
}
