/*
 * Gives typed access to the twenty id-bearing views of the popu_window layout, among them a top
 * bar, a gift list with its send button, a bottom bar with a text field, and an emoji panel.
 * Factories inflate the layout or check an existing view's tag, and the constructor casts each
 * slot of the mapped array into a field. The binding keeps only a dirty flag. invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, and no view content is set from
 * here, so callers drive the widgets through the public fields.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

public class PopuWindowBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Ids map to slots 1 through 20 in layout order; for example panel_root is slot 18 and
		// emoji_recycle is slot 20. Slot 0 is taken by the root view.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.melvorio.R.id.top_bar, 1);
		sViewsWithIds.put(cn.melvorio.R.id.btn_back, 2);
		sViewsWithIds.put(cn.melvorio.R.id.tv_des, 3);
		sViewsWithIds.put(cn.melvorio.R.id.tv_seting, 4);
		sViewsWithIds.put(cn.melvorio.R.id.space, 5);
		sViewsWithIds.put(cn.melvorio.R.id.fl_gift, 6);
		sViewsWithIds.put(cn.melvorio.R.id.recycle_gift, 7);
		sViewsWithIds.put(cn.melvorio.R.id.send_gift, 8);
		sViewsWithIds.put(cn.melvorio.R.id.bottom_bar, 9);
		sViewsWithIds.put(cn.melvorio.R.id.tv_send, 10);
		sViewsWithIds.put(cn.melvorio.R.id.view_line, 11);
		sViewsWithIds.put(cn.melvorio.R.id.iv_emoji, 12);
		sViewsWithIds.put(cn.melvorio.R.id.edit_text, 13);
		sViewsWithIds.put(cn.melvorio.R.id.tv_gift, 14);
		sViewsWithIds.put(cn.melvorio.R.id.tv_mic, 15);
		sViewsWithIds.put(cn.melvorio.R.id.tv_report, 16);
		sViewsWithIds.put(cn.melvorio.R.id.tv_quit, 17);
		sViewsWithIds.put(cn.melvorio.R.id.panel_root, 18);
		sViewsWithIds.put(cn.melvorio.R.id.panel_content, 19);
		sViewsWithIds.put(cn.melvorio.R.id.emoji_recycle, 20);
	}

	/**
	 * Fields are final and set once in the constructor. After inflation the library never swaps
	 * them, so callers may hold onto them.
	 */
	public final LinearLayout bottomBar;
	public final ImageView btnBack;
	public final EditText editText;
	public final RecyclerView emojiRecycle;
	public final LinearLayout flGift;
	public final ImageView ivEmoji;
	/**
	 * Only the root container is kept private. Callers reach it through the root view of the
	 * binding instead.
	 */
	private final LinearLayout rootLayout;
	public final LinearLayout panelContent;
	/**
	 * Cast to the keyboard-switch panel class, so the view with id panel_root in the layout must
	 * be that widget or construction fails.
	 */
	public final KPSwitchFSPanelLinearLayout panelRoot;
	public final RecyclerView recycleGift;
	public final TextView sendGift;
	public final FrameLayout space;
	public final LinearLayout topBar;
	public final TextView tvDes;
	public final TextView tvGift;
	public final TextView tvMic;
	public final TextView tvQuit;
	public final TextView tvReport;
	public final TextView tvSend;
	public final TextView tvSetting;
	public final View viewLine;
	private long mDirtyFlags = -1L;

	public PopuWindowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The length of 21 is the twenty ids above plus the root in slot 0. A larger id slot in
		// the map would fall outside the array.
		final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes,
				sViewsWithIds);
		this.bottomBar = (LinearLayout) bindings[9];
		this.btnBack = (ImageView) bindings[2];
		this.editText = (EditText) bindings[13];
		this.emojiRecycle = (RecyclerView) bindings[20];
		this.flGift = (LinearLayout) bindings[6];
		this.ivEmoji = (ImageView) bindings[12];
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's layout tag is cleared once its slot is read. A later bind(View) on the same
		// view then throws instead of building a second binding.
		this.rootLayout.setTag(null);
		this.panelContent = (LinearLayout) bindings[19];
		this.panelRoot = (KPSwitchFSPanelLinearLayout) bindings[18];
		this.recycleGift = (RecyclerView) bindings[7];
		this.sendGift = (TextView) bindings[8];
		this.space = (FrameLayout) bindings[5];
		this.topBar = (LinearLayout) bindings[1];
		this.tvDes = (TextView) bindings[3];
		this.tvGift = (TextView) bindings[14];
		this.tvMic = (TextView) bindings[15];
		this.tvQuit = (TextView) bindings[17];
		this.tvReport = (TextView) bindings[16];
		this.tvSend = (TextView) bindings[10];
		this.tvSetting = (TextView) bindings[4];
		this.viewLine = (View) bindings[11];
		// Attaches this binding to the root view. This must come after the tag is cleared so the
		// view holds the binding rather than the layout marker.
		setRootTag(root);
		// Marks the binding dirty as the last step, after every field is assigned, so a scheduled
		// rebind never sees a half-built object.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets a single flag bit under the lock. requestRebind is called outside the lock so
			// the library's scheduling does not run while this object is held.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero flag value counts as pending. This includes the initial -1 if the check
			// ran before invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variable ids are recognised, so every call returns false and stores nothing.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Nothing is observed, so every change notice is ignored and no rebind is requested.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are snapshotted and reset together. After this, hasPendingBindings returns
			// false until the next invalidateAll.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	public static PopuWindowBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PopuWindowBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot,
			android.databinding.DataBindingComponent bindingComponent) {
		// Delegates to the library, which picks the binding class from the layout id. With
		// attachToRoot true the view is added to root, and root still supplies layout parameters
		// either way.
		return (PopuWindowBinding) android.databinding.DataBindingUtil.inflate(inflater,
				cn.melvorio.R.layout.popu_window, root, attachToRoot,
				bindingComponent);
	}

	public static PopuWindowBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PopuWindowBinding inflate(LayoutInflater inflater,
			android.databinding.DataBindingComponent bindingComponent) {
		// Inflates without a parent, so the view has no layout parameters from a container until
		// it is added somewhere.
		return bind(inflater.inflate(cn.melvorio.R.layout.popu_window, null,
				false), bindingComponent);
	}

	public static PopuWindowBinding bind(View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}

	public static PopuWindowBinding bind(View view,
			android.databinding.DataBindingComponent bindingComponent) {
		// The tag must equal this exact string, which is the layout name plus the root slot. Any
		// other view throws a RuntimeException that shows the tag it found.
		if (!"layout/popu_window_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}
		return new PopuWindowBinding(bindingComponent, view);
	}
}
