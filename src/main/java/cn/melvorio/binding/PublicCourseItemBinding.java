/*
 * Wraps the public_course_item layout, a linear container with a background image, a click image,
 * corner texts, a status image and title, count and price texts, in a binding with one field per
 * view. It is created by inflating the layout or by binding a view whose tag marks it as this
 * layout's root. The constructor casts the mapped slots into fields and schedules a first rebind.
 * That rebind only clears the dirty flag, so the views keep whatever content callers set through
 * the fields.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PublicCourseItemBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Eight ids take slots 1 to 8. For example, tv_top_left is slot 3 and tv_price is slot 8.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.melvorio.R.id.iv_bg, 1);
		sViewsWithIds.put(cn.melvorio.R.id.iv_click, 2);
		sViewsWithIds.put(cn.melvorio.R.id.tv_top_left, 3);
		sViewsWithIds.put(cn.melvorio.R.id.tv_bottom_right, 4);
		sViewsWithIds.put(cn.melvorio.R.id.iv_status, 5);
		sViewsWithIds.put(cn.melvorio.R.id.tv_title, 6);
		sViewsWithIds.put(cn.melvorio.R.id.tv_count, 7);
		sViewsWithIds.put(cn.melvorio.R.id.tv_price, 8);
	}

	public final ImageView ivBg;
	public final ImageView ivClick;
	public final ImageView ivStatus;
	/**
	 * Unlike most fields of this kind, the root container is public here, so callers can reach it
	 * directly as well as through the root view.
	 */
	public final LinearLayout rootLayout;
	public final TextView tvBottomRight;
	public final TextView tvCount;
	public final TextView tvPrice;
	public final TextView tvTitle;
	public final TextView tvTopLeft;
	/**
	 * Begins at -1 so the binding is pending until the first executeBindings, and a value of zero
	 * means up to date.
	 */
	private long mDirtyFlags = -1L;

	public PublicCourseItemBinding(android.databinding.DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Nine slots hold the root and the eight ids. A view whose id is absent from the map is
		// not placed in any slot.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
				sViewsWithIds);
		this.ivBg = (ImageView) bindings[1];
		this.ivClick = (ImageView) bindings[2];
		this.ivStatus = (ImageView) bindings[5];
		this.rootLayout = (LinearLayout) bindings[0];
		// The layout tag is wiped after mapping, so bind(View) on this same root afterwards
		// throws.
		this.rootLayout.setTag(null);
		this.tvBottomRight = (TextView) bindings[4];
		this.tvCount = (TextView) bindings[7];
		this.tvPrice = (TextView) bindings[8];
		this.tvTitle = (TextView) bindings[6];
		this.tvTopLeft = (TextView) bindings[3];
		// Stores the binding on the root so the library can look it up from that view later.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Sets the dirty flag and defers the rebind to the library's next pass.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Reads the flag under the lock. A nonzero value means a pass is still owed.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Refuses every variable id with false, since none is bound.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Always returns false, so no field change marks this binding dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The snapshot and reset happen together under the lock, and then the pass ends
			// without touching any view.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static PublicCourseItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PublicCourseItemBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			android.databinding.DataBindingComponent bindingComponent) {
		// Uses the library's inflate so the parent supplies layout parameters, and attaches only
		// if attachToRoot is true.
		return (PublicCourseItemBinding) android.databinding.DataBindingUtil.inflate(inflater,
				cn.melvorio.R.layout.public_course_item, root, attachToRoot,
				bindingComponent);
	}

	public static PublicCourseItemBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PublicCourseItemBinding inflate(LayoutInflater inflater,
			android.databinding.DataBindingComponent bindingComponent) {
		// Inflates detached from any parent and routes the view through the tag check in bind.
		return bind(inflater.inflate(
				cn.melvorio.R.layout.public_course_item, null, false),
				bindingComponent);
	}

	public static PublicCourseItemBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PublicCourseItemBinding bind(View view,
			android.databinding.DataBindingComponent bindingComponent) {
		// Requires the exact root tag of public_course_item. A view from another layout, including
		// its v2 variant, is rejected.
		if (!"layout/public_course_item_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new PublicCourseItemBinding(bindingComponent, view);
	}
}
