/*
 * Gives typed access to the views of the t_quit_course_item layout: a RelativeLayout, two
 * ImageViews and five TextViews under a LinearLayout root. A static table maps each view ID to a
 * slot, mapBindings fills those slots from the view tree, and the constructor casts them into
 * public fields. The layout declares no variables and no includes, so the dirty flag only tracks
 * whether the first pass has run. Instances come from the inflate overloads or from bind on a view
 * that already carries this layout's tag.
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

public class QuitCourseItemBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Eight ID-mapped views fill slots 1 to 8, with slot 0 left for the root; a reordered index
   * would put the wrong view into a cast and throw ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_top, 1);
    sViewsWithIds.put(R.id.iv_course, 2);
    sViewsWithIds.put(R.id.tv_course, 3);
    sViewsWithIds.put(R.id.tv_coursename, 4);
    sViewsWithIds.put(R.id.tv_date, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.tv_times, 7);
    sViewsWithIds.put(R.id.iv_status, 8);
  }
  /**
   * Starts fully dirty; invalidateAll later sets it to 0x1, the single bit used here.
   */
  private long mDirtyFlags = -1L;
  // views
  public final ImageView ivCourse;
  public final ImageView ivStatus;
  private final LinearLayout rootLayout;
  public final RelativeLayout rlTop;
  public final TextView tvCourse;
  public final TextView tvCourseName;
  public final TextView tvDate;
  public final TextView tvTime;
  public final TextView tvTimes;

  public QuitCourseItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // No observed fields, because the layout has no bound expressions.
    super(bindingComponent, root, 0);
    // Nine slots, one for the root and one per entry in sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.ivCourse = (ImageView) bindings[2];
    this.ivStatus = (ImageView) bindings[8];
    this.rootLayout = (LinearLayout) bindings[0];
    // After mapping, the layout tag string is no longer needed and is cleared.
    this.rootLayout.setTag(null);
    this.rlTop = (RelativeLayout) bindings[1];
    this.tvCourse = (TextView) bindings[3];
    this.tvCourseName = (TextView) bindings[4];
    this.tvDate = (TextView) bindings[5];
    this.tvTime = (TextView) bindings[6];
    this.tvTimes = (TextView) bindings[7];
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind so hasPendingBindings is true until the first
    // frame runs.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // With no declared variables, every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so every change id returns false.
    switch (localFieldId) {
            }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only resets the flag under the lock; the views keep whatever the caller set on them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static QuitCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuitCourseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (QuitCourseItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.t_quit_course_item, root, attachToRoot, bindingComponent);
  }
  public static QuitCourseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuitCourseItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached from any parent and hands the result to bind for the tag check.
    return bind(inflater.inflate(cn.melvorio.R.layout.t_quit_course_item, null, false), bindingComponent);
  }
  public static QuitCourseItemBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuitCourseItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws when the view was not inflated from t_quit_course_item, including when its tag is
    // null.
    if (!"layout/t_quit_course_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new QuitCourseItemBinding(bindingComponent, view);
  }
}
