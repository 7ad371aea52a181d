/*
 * Gives typed access to the three TextViews of the take_class_fragment_item layout, found by ID
 * under a LinearLayout root. The static ID table tells mapBindings where to put each view, and the
 * constructor casts the slots and sets the one dirty bit. executeBindings only clears that bit,
 * because the layout has no variables, includes or observed fields. Callers reach the views
 * through inflate or bind, and bind refuses any view without this layout's tag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TakeClassFragmentItemBinding extends android.databinding.ViewDataBinding {
  /**
   * No include tags, hence null.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * tv_date, tv_time and tv_text take slots 1, 2 and 3, and the casts in the constructor follow
   * the same numbers.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_date, 1);
    sViewsWithIds.put(R.id.tv_time, 2);
    sViewsWithIds.put(R.id.tv_text, 3);
  }
  /**
   * All bits set before invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;
  public final TextView tvDate;
  public final TextView tvText;
  public final TextView tvTime;

  public TakeClassFragmentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observed fields, as nothing is observable here.
    super(bindingComponent, root, 0);
    // Four slots: the root plus three TextViews.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // After mapping, the layout tag string is cleared.
    this.rootLayout.setTag(null);
    this.tvDate = (TextView) bindings[1];
    this.tvText = (TextView) bindings[3];
    this.tvTime = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Single dirty bit; it stays set until executeBindings runs.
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
    // Nothing is observed, so every change returns false and causes no rebind.
    switch (localFieldId) {
            }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Resets the flag under the lock; the TextViews keep whatever text the caller set.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static TakeClassFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeClassFragmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (TakeClassFragmentItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.take_class_fragment_item, root, attachToRoot, bindingComponent);
  }
  public static TakeClassFragmentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeClassFragmentItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so root layout params are not applied, then checks the tag in bind.
    return bind(inflater.inflate(cn.melvorio.R.layout.take_class_fragment_item, null, false), bindingComponent);
  }
  public static TakeClassFragmentItemBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeClassFragmentItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a view inflated from take_class_fragment_item passes; any other tag, or null, throws.
    if (!"layout/take_class_fragment_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TakeClassFragmentItemBinding(bindingComponent, view);
  }
}
