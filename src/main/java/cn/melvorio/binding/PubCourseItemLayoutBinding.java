/*
 * Wraps the pub_course_item_layout view tree, a relative container holding a top area, a course
 * image and texts, a status image and an amount text, in a binding with one typed field per view.
 * Factories inflate the layout or adopt a view whose tag shows it came from this layout, and the
 * constructor casts the mapped slots into the fields. A single dirty flag tracks whether a rebind
 * is pending, but rebinding sets no view content. Callers therefore fill the texts and images
 * through the public fields.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PubCourseItemLayoutBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Seven ids take slots 1 to 7 in the order listed. For example, iv_course is slot 2 and
		// tv_much is slot 7.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.melvorio.R.id.rl_top, 1);
		sViewsWithIds.put(cn.melvorio.R.id.iv_course, 2);
		sViewsWithIds.put(cn.melvorio.R.id.tv_course, 3);
		sViewsWithIds.put(cn.melvorio.R.id.tv_name, 4);
		sViewsWithIds.put(cn.melvorio.R.id.tv_time, 5);
		sViewsWithIds.put(cn.melvorio.R.id.iv_status, 6);
		sViewsWithIds.put(cn.melvorio.R.id.tv_much, 7);
	}

	public final ImageView ivCourse;
	public final ImageView ivStatus;
	private final RelativeLayout rootLayout;
	public final RelativeLayout rlTop;
	public final TextView tvCourse;
	public final TextView tvMuch;
	public final TextView tvName;
	public final TextView tvTime;
	/**
	 * Holds the dirty bits. The value -1 means all bits are dirty at creation and 0 means up to
	 * date.
	 */
	private long mDirtyFlags = -1L;

	public PubCourseItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Eight slots are the root plus the seven mapped ids. mapBindings fills slot i with the
		// view whose id maps to i.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes,
				sViewsWithIds);
		this.ivCourse = (ImageView) bindings[2];
		this.ivStatus = (ImageView) bindings[6];
		// The root is cast to RelativeLayout, so this binding only works for a layout whose top
		// element is that type.
		this.rootLayout = (RelativeLayout) bindings[0];
		// Drops the layout marker tag, so the root no longer passes the check in bind.
		this.rootLayout.setTag(null);
		this.rlTop = (RelativeLayout) bindings[1];
		this.tvCourse = (TextView) bindings[3];
		this.tvMuch = (TextView) bindings[7];
		this.tvName = (TextView) bindings[4];
		this.tvTime = (TextView) bindings[5];
		// Registers this binding on the root. The root tag is replaced before the first rebind is
		// requested.
		setRootTag(root);
		// Starts the first bind cycle. The flag goes from -1 to 1 and a rebind is scheduled.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Asks the library for a later call to executeBindings, not an immediate one.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Returns true for any nonzero flag value, whichever bits are set.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Rejects every variable id, because this layout binds none.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// With no observed fields, every change callback returns false and nothing is marked
		// dirty.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Clears the flags atomically with the read, so two passes do not both treat the same
			// change as pending.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static PubCourseItemLayoutBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PubCourseItemLayoutBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			android.databinding.DataBindingComponent bindingComponent) {
		// Delegates to the library with the parent. Passing attachToRoot true adds the new view to
		// root.
		return (PubCourseItemLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater,
				cn.melvorio.R.layout.pub_course_item_layout, root,
				attachToRoot, bindingComponent);
	}

	public static PubCourseItemLayoutBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PubCourseItemLayoutBinding inflate(LayoutInflater inflater,
			android.databinding.DataBindingComponent bindingComponent) {
		// Inflates a detached view and passes it through bind, where the tag check runs.
		return bind(inflater.inflate(
				cn.melvorio.R.layout.pub_course_item_layout, null, false),
				bindingComponent);
	}

	public static PubCourseItemLayoutBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PubCourseItemLayoutBinding bind(View view,
			android.databinding.DataBindingComponent bindingComponent) {
		// Compares against the constant so that a null tag fails instead of throwing
		// NullPointerException.
		if (!"layout/pub_course_item_layout_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new PubCourseItemLayoutBinding(bindingComponent, view);
	}
}
