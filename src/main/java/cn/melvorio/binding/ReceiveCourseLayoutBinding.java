/*
 * Binds the views of the t_recive_course_layout layout, which embeds a title_bar layout, to typed
 * fields so callers can fill them directly. These include several InfoView and TextView fields,
 * image views, relative layouts and an ExpandTextView. Static tables give mapBindings a slot for
 * the include and for each view ID, and the constructor casts the slots, registers the title bar
 * as a child binding and marks everything dirty. mDirtyFlags, guarded by this object's lock,
 * records either a title bar change or a full invalidation. With no layout variables,
 * executeBindings only clears those flags and runs the title bar's pending work.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

import com.lcodecore.extextview.ExpandTextView;

public class ReceiveCourseLayoutBinding extends android.databinding.ViewDataBinding {
  /**
   * Eighteen slots: the root in 0, the title_bar include in 1 and sixteen ID-mapped views in 2 to
   * 17.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include sits directly under the root view at slot 0 and its binding takes slot 1.
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the constructor; a mismatch would hand a view to
    // the wrong type and throw ClassCastException.
    sViewsWithIds.put(R.id.ll_send, 2);
    sViewsWithIds.put(R.id.tv_text, 3);
    sViewsWithIds.put(R.id.iv_bg, 4);
    sViewsWithIds.put(R.id.info_detail, 5);
    sViewsWithIds.put(R.id.info_pep, 6);
    sViewsWithIds.put(R.id.iv_avter, 7);
    sViewsWithIds.put(R.id.tv_role_lab, 8);
    sViewsWithIds.put(R.id.tv_role_name, 9);
    sViewsWithIds.put(R.id.info_date, 10);
    sViewsWithIds.put(R.id.info_time, 11);
    sViewsWithIds.put(R.id.info_course_times, 12);
    sViewsWithIds.put(R.id.info_price, 13);
    sViewsWithIds.put(R.id.tv_total_price, 14);
    sViewsWithIds.put(R.id.rl_desc, 15);
    sViewsWithIds.put(R.id.lab, 16);
    sViewsWithIds.put(R.id.desc_info, 17);
  }
  /**
   * 0x1 records a title bar change and 0x2 a full invalidation; -1 sets all bits before the
   * constructor narrows them.
   */
  private long mDirtyFlags = -1L;
  // views
  public final ExpandTextView descInfo;
  public final InfoView infoCourseTimes;
  public final InfoView infoDate;
  public final InfoView infoDetail;
  public final RelativeLayout infoPep;
  public final InfoView infoPrice;
  public final InfoView infoTime;
  public final ImageView ivAvter;
  public final ImageView ivBg;
  public final TextView lab;
  public final LinearLayout llSend;
  private final LinearLayout rootLayout;
  public final TitleBarBinding titleBar;
  public final RelativeLayout rlDesc;
  public final TextView tvRoleLab;
  public final TextView tvRoleName;
  public final TextView tvText;
  public final TextView tvTotalPrice;

  public ReceiveCourseLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // One observed field, local id 0, reserved for the included title bar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.descInfo = (ExpandTextView) bindings[17];
    this.infoCourseTimes = (InfoView) bindings[12];
    this.infoDate = (InfoView) bindings[10];
    this.infoDetail = (InfoView) bindings[5];
    // infoPep is a RelativeLayout, unlike the InfoView fields beside it, so it must be cast to
    // that type.
    this.infoPep = (RelativeLayout) bindings[6];
    this.infoPrice = (InfoView) bindings[13];
    this.infoTime = (InfoView) bindings[11];
    this.ivAvter = (ImageView) bindings[7];
    this.ivBg = (ImageView) bindings[4];
    this.lab = (TextView) bindings[16];
    this.llSend = (LinearLayout) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // The layout tag string is needed only while mapping and in bind's check, so it is cleared
    // here.
    this.rootLayout.setTag(null);
    this.titleBar = (TitleBarBinding) bindings[1];
    // Makes the title bar a contained binding so its rebind requests pass through this one.
    setContainedBinding(titleBar);
    this.rlDesc = (RelativeLayout) bindings[15];
    this.tvRoleLab = (TextView) bindings[8];
    this.tvRoleName = (TextView) bindings[9];
    this.tvText = (TextView) bindings[3];
    this.tvTotalPrice = (TextView) bindings[14];
    setRootTag(root);
    // Sets the invalidation bit and schedules the first pass, which also reaches the title bar.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1, since a full invalidation already covers the title bar change.
      mDirtyFlags = 0x2L;
    }
    // The title bar keeps its own dirty state and needs its own invalidation.
    titleBar.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar makes this binding pending as well, even with its own flags at
    // 0.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 routes to onChangeTitleBar; no other field is registered, so anything else returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // Any title bar change with field id 0 sets bit 0x1 and returns true, so the base class
      // requests a rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the flags to 0 in one locked step, so a change arriving during the pass is kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings now instead of on a later frame.
    executeBindingsOn(titleBar);
  }
  public static ReceiveCourseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ReceiveCourseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ReceiveCourseLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.t_recive_course_layout, root, attachToRoot, bindingComponent);
  }
  public static ReceiveCourseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ReceiveCourseLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so root layout params are not applied, then checks the tag in bind.
    return bind(inflater.inflate(cn.melvorio.R.layout.t_recive_course_layout, null, false), bindingComponent);
  }
  public static ReceiveCourseLayoutBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ReceiveCourseLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view lacking this layout's tag, a null tag included, with a RuntimeException.
    if (!"layout/t_recive_course_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ReceiveCourseLayoutBinding(bindingComponent, view);
  }
}
