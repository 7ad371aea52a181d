/*
 * Binds the pub_course_price layout, which holds two text-input fields and an included title bar
 * that has its own binding. Unlike the plain bindings, this one nests the title bar binding and
 * forwards invalidation, pending checks and rebinds to it. A change that the title bar reports
 * with field id 0 sets bit 0 of the dirty flags, while invalidateAll sets bit 1, so either bit
 * leaves work pending. No view content is set here, so the inputs are read and written through the
 * public fields.
 */
package cn.melvorio.binding;

import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PubCoursePriceBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Include table sized to the binding array of 4. The view in slot 0 holds the title_bar
		// include, and its binding is placed in slot 1 and built from the title_bar layout.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[] { "title_bar" },
				new int[] { 1 },
				new int[] { cn.melvorio.R.layout.title_bar });
		// The two input fields take slots 2 and 3, after the root at 0 and the included title bar
		// at 1.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.melvorio.R.id.et_low, 2);
		sViewsWithIds.put(cn.melvorio.R.id.et_hight, 3);
	}

	public final TextInputEditText etHight;
	public final TextInputEditText etLow;
	private final LinearLayout rootLayout;
	public final TitleBarBinding titleBar;
	/**
	 * Bit 1 (value 2) marks this binding as invalidated and bit 0 (value 1) marks a change from
	 * the title bar. The starting value of -1 sets both.
	 */
	private long mDirtyFlags = -1L;

	public PubCoursePriceBinding(android.databinding.DataBindingComponent bindingComponent,
			View root) {
		// The 1 tells the library that this binding observes one local field, which is the
		// included title bar at local id 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes,
				sViewsWithIds);
		this.etHight = (TextInputEditText) bindings[3];
		this.etLow = (TextInputEditText) bindings[2];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Slot 1 holds the title bar's binding object rather than a view, because the include
		// table placed it there.
		this.titleBar = (TitleBarBinding) bindings[1];
		// Registers the title bar as contained in this binding, so it is rebound as part of this
		// binding's passes.
		setContainedBinding(this.titleBar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only bit 1, the value 2, and leaves bit 0 for change notices from the title
			// bar.
			mDirtyFlags = 2;
		}
		// Also invalidates the nested title bar so that both layouts rebind in the same pass.
		titleBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the title bar also counts, even when this binding's own flags are zero.
		if (titleBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Local id 0 is the title bar, the only observed field. Any other id returns false.
		switch (localFieldId) {
		case 0:
			return onChangeTitleBar((TitleBarBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeTitleBar(TitleBarBinding object, int fieldId) {
		switch (fieldId) {
		// Field id 0 from the title bar ORs in bit 0 and returns true, so the library schedules a
		// rebind. Any other field id returns false and leaves the flags alone.
		case 0:
			synchronized (this) {
				mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clears both bits, then lets the nested title bar run its own bindings. Nothing else
			// is updated here.
			mDirtyFlags = 0;
		}
		executeBindingsOn(titleBar);
	}

	public static PubCoursePriceBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PubCoursePriceBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			android.databinding.DataBindingComponent bindingComponent) {
		// Delegates with the parent. The library resolves this binding from the layout id and
		// builds the nested title bar as well.
		return (PubCoursePriceBinding) android.databinding.DataBindingUtil.inflate(inflater,
				cn.melvorio.R.layout.pub_course_price, root, attachToRoot,
				bindingComponent);
	}

	public static PubCoursePriceBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PubCoursePriceBinding inflate(LayoutInflater inflater,
			android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and then validates the root tag in bind before construction.
		return bind(inflater.inflate(cn.melvorio.R.layout.pub_course_price,
				null, false), bindingComponent);
	}

	public static PubCoursePriceBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PubCoursePriceBinding bind(View view,
			android.databinding.DataBindingComponent bindingComponent) {
		// A view whose tag does not match this layout's root marker throws before any include is
		// mapped.
		if (!"layout/pub_course_price_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new PubCoursePriceBinding(bindingComponent, view);
	}
}
