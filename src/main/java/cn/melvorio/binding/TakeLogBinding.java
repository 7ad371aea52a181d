/*
 * Gives typed access to the take_log views: a title TextView, a RecyclerView and an ImageView
 * under a LinearLayout root. The ID table tells mapBindings which of the four slots each view
 * fills, and the constructor casts the slots and marks the binding dirty. There are no variables,
 * includes or observed fields, so only one dirty bit is tracked and executeBindings merely clears
 * it.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TakeLogBinding extends android.databinding.ViewDataBinding {
  /**
   * The layout has no includes, so mapBindings gets null.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 3 by view ID; these numbers must match the casts in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.iv_add, 3);
  }
  /**
   * -1 sets all bits until invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  public final ImageView ivAdd;
  private final LinearLayout rootLayout;
  public final RecyclerView recycler;
  public final TextView tvTitle;

  public TakeLogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // No observed fields for this layout.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.ivAdd = (ImageView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag string once mapping is done.
    this.rootLayout.setTag(null);
    this.recycler = (RecyclerView) bindings[2];
    this.tvTitle = (TextView) bindings[1];
    setRootTag(root);
    // Marks the binding dirty so the first frame runs executeBindings.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so every change returns false.
    switch (localFieldId) {
            }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resets the flag under the lock; no view values are written.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static TakeLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeLogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (TakeLogBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.take_log, root, attachToRoot, bindingComponent);
  }
  public static TakeLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeLogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then verifies the tag in bind.
    return bind(inflater.inflate(cn.melvorio.R.layout.take_log, null, false), bindingComponent);
  }
  public static TakeLogBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeLogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view whose tag is anything else, including null, throws a RuntimeException that shows the
    // tag found.
    if (!"layout/take_log_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TakeLogBinding(bindingComponent, view);
  }
}
