/*
 * Binds the public_course_item_v2 layout, a linear container with background, click, trial and
 * status images plus corner, title, count and price texts, to one field per view. A factory
 * inflates the layout or checks a given view's tag before constructing the binding. The
 * constructor casts the mapped slots into fields and requests a rebind. That rebind resets the
 * dirty flag and sets no content, so the views are filled through the fields. The accepted root
 * tag carries a layout-v2 folder prefix rather than plain layout.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PublicCourseItemV2Binding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Nine ids take slots 1 to 9. The trial image sits at slot 4, so the texts after it take
		// slots one higher than in the first item layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.melvorio.R.id.iv_bg, 1);
		sViewsWithIds.put(cn.melvorio.R.id.iv_click, 2);
		sViewsWithIds.put(cn.melvorio.R.id.tv_top_left, 3);
		sViewsWithIds.put(cn.melvorio.R.id.iv_trial, 4);
		sViewsWithIds.put(cn.melvorio.R.id.tv_bottom_right, 5);
		sViewsWithIds.put(cn.melvorio.R.id.iv_status, 6);
		sViewsWithIds.put(cn.melvorio.R.id.tv_title, 7);
		sViewsWithIds.put(cn.melvorio.R.id.tv_count, 8);
		sViewsWithIds.put(cn.melvorio.R.id.tv_price, 9);
	}

	public final ImageView ivBg;
	public final ImageView ivClick;
	public final ImageView ivStatus;
	public final ImageView ivTrial;
	/**
	 * The root container is kept private, and callers get it through the root view of the binding.
	 */
	private final LinearLayout rootLayout;
	public final TextView tvBottomRight;
	public final TextView tvCount;
	public final TextView tvPrice;
	public final TextView tvTitle;
	public final TextView tvTopLeft;
	/**
	 * All bits start set, so the binding reads as pending until the first pass clears it to zero.
	 */
	private long mDirtyFlags = -1L;

	public PublicCourseItemV2Binding(android.databinding.DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Ten slots are the root at 0 plus the nine ids above. Every cast below relies on the slot
		// numbers in the map.
		final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes,
				sViewsWithIds);
		this.ivBg = (ImageView) bindings[1];
		this.ivClick = (ImageView) bindings[2];
		this.ivStatus = (ImageView) bindings[6];
		this.ivTrial = (ImageView) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		// Removes the root's layout marker tag, so a repeated bind(View) on this view throws.
		this.rootLayout.setTag(null);
		this.tvBottomRight = (TextView) bindings[5];
		this.tvCount = (TextView) bindings[8];
		this.tvPrice = (TextView) bindings[9];
		this.tvTitle = (TextView) bindings[7];
		this.tvTopLeft = (TextView) bindings[3];
		// Stores this binding on the root view. This runs after every field is set and before the
		// first rebind.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1;
		}
		// Requests a deferred executeBindings. Calls made before that pass collapse into one
		// rebind.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// A pass is owed whenever any flag bit is still set.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables exist for this layout, so every id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Nothing is observed, so change notices never schedule a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clears the flags under the lock, and no view is touched in this pass.
			mDirtyFlags = 0;
		}
	}

	public static PublicCourseItemV2Binding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PublicCourseItemV2Binding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			android.databinding.DataBindingComponent bindingComponent) {
		// Delegates to the library, which looks up this binding class from the layout id passed
		// here.
		return (PublicCourseItemV2Binding) android.databinding.DataBindingUtil.inflate(inflater,
				cn.melvorio.R.layout.public_course_item_v2, root,
				attachToRoot, bindingComponent);
	}

	public static PublicCourseItemV2Binding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PublicCourseItemV2Binding inflate(LayoutInflater inflater,
			android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent, then validates the root tag in bind before the binding is
		// built.
		return bind(
				inflater.inflate(cn.melvorio.R.layout.public_course_item_v2,
						null, false), bindingComponent);
	}

	public static PublicCourseItemV2Binding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PublicCourseItemV2Binding bind(View view,
			android.databinding.DataBindingComponent bindingComponent) {
		// The tag must equal this exact string with the layout-v2 prefix. A view tagged
		// layout/public_course_item_v2_0 would be rejected.
		if (!"layout-v2/public_course_item_v2_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new PublicCourseItemV2Binding(bindingComponent, view);
	}
}
