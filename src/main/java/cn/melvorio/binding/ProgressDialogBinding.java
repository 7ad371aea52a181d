/*
 * Binds the progress_dialog layout, a root container with a progress bar and a progress text, to
 * typed fields. The views are reached either by inflating the layout or by checking the tag of an
 * already inflated view, and the constructor then fills the fields from the mapped array. The
 * binding holds only a dirty flag that invalidateAll sets and executeBindings clears. It has no
 * variables or observed fields, so updating the progress is left to code that uses the public
 * fields.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialogBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Two ids map to slots 1 and 2, and the root takes slot 0.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.melvorio.R.id.progressBar, 1);
		sViewsWithIds.put(cn.melvorio.R.id.tv_progress, 2);
	}

	private final LinearLayout rootLayout;
	public final ProgressBar progressBar;
	public final TextView tvProgress;
	/**
	 * Set to -1 so that every bit reads as dirty until the first executeBindings resets it to
	 * zero.
	 */
	private long mDirtyFlags = -1L;

	public ProgressDialogBinding(android.databinding.DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// A length of 3 covers the root plus progressBar and tv_progress.
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes,
				sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// Removes the layout tag from the root once it is mapped. A second bind(View) on this view
		// then throws.
		this.rootLayout.setTag(null);
		this.progressBar = (ProgressBar) bindings[1];
		this.tvProgress = (TextView) bindings[2];
		// Links the root view to this binding so the library can return it for the view later.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Schedules executeBindings through the library rather than binding now. Calling
		// invalidateAll several times before that pass yields a single rebind.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// The check runs under the same lock that writes the flags, so it never reads a
			// half-updated value.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// This layout declares no variables, so any id is refused with false.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// No child observables are registered, so no notice can mark this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Only the flag reset has an effect here. The two views are left as they are.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static ProgressDialogBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ProgressDialogBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			android.databinding.DataBindingComponent bindingComponent) {
		// The parent overloads give the view layout parameters from root, and attach it only when
		// attachToRoot is true.
		return (ProgressDialogBinding) android.databinding.DataBindingUtil.inflate(inflater,
				cn.melvorio.R.layout.progress_dialog, root, attachToRoot,
				bindingComponent);
	}

	public static ProgressDialogBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ProgressDialogBinding inflate(LayoutInflater inflater,
			android.databinding.DataBindingComponent bindingComponent) {
		// Builds the view with no parent and then validates it through bind.
		return bind(inflater.inflate(cn.melvorio.R.layout.progress_dialog,
				null, false), bindingComponent);
	}

	public static ProgressDialogBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static ProgressDialogBinding bind(View view,
			android.databinding.DataBindingComponent bindingComponent) {
		// Only a view whose tag equals this layout's root marker is accepted. Anything else raises
		// a RuntimeException that names the tag it found.
		if (!"layout/progress_dialog_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new ProgressDialogBinding(bindingComponent, view);
	}
}
