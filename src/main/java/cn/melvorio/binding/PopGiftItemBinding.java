/*
 * Ties the views of the pop_gift_item layout to typed fields through the Android data binding
 * library. A static factory either inflates the layout or takes a view already inflated from it.
 * The constructor then maps the image, name and coin views into fields and marks the binding dirty
 * so the library schedules a rebind. setVariable accepts no variable and no field is observed, so
 * a rebind only clears the dirty flag and changes no view.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PopGiftItemBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is kept for
		// the root, so R.id.coin lands in slot 3.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.melvorio.R.id.image, 1);
		sViewsWithIds.put(cn.melvorio.R.id.name, 2);
		sViewsWithIds.put(cn.melvorio.R.id.coin, 3);
	}

	public final TextView coin;
	public final ImageView image;
	private final LinearLayout rootLayout;
	public final TextView name;
	/**
	 * Starts with every bit set, so the binding counts as pending even before the constructor
	 * calls invalidateAll. A value of zero means nothing is left to bind.
	 */
	private long mDirtyFlags = -1L;

	public PopGiftItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The array length of 4 is the root in slot 0 plus the three ids above. Each cast below
		// must match the view type in the layout, or construction throws ClassCastException.
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds);
		this.coin = (TextView) bindings[3];
		this.image = (ImageView) bindings[1];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout tag from the root view. Passing this same view to bind(View) again
		// therefore fails the tag check.
		this.rootLayout.setTag(null);
		this.name = (TextView) bindings[2];
		// Stores this binding on the root view so the library can find it from the view later.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Asks the library to run executeBindings on a later frame rather than binding at once.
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
		// Returns false for every id, which tells the caller that this binding takes no variable.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reads and clears the flags under the lock. An invalidateAll that runs at the same
			// time is either seen now or left for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static PopGiftItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PopGiftItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			android.databinding.DataBindingComponent bindingComponent) {
		return (PopGiftItemBinding) android.databinding.DataBindingUtil.inflate(inflater,
				cn.melvorio.R.layout.pop_gift_item, root, attachToRoot,
				bindingComponent);
	}

	public static PopGiftItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PopGiftItemBinding inflate(LayoutInflater inflater,
			android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then goes through bind, so the new view is
		// checked against the layout tag.
		return bind(inflater.inflate(cn.melvorio.R.layout.pop_gift_item,
				null, false), bindingComponent);
	}

	public static PopGiftItemBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PopGiftItemBinding bind(View view,
			android.databinding.DataBindingComponent bindingComponent) {
		// Rejects any view not inflated from this layout. A null tag also fails, because equals is
		// called on the constant.
		if (!"layout/pop_gift_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new PopGiftItemBinding(bindingComponent, view);
	}
}
