/*
 * Wraps the tag_layout layout, a FrameLayout root holding one TextView, and gives typed access to
 * that TextView. mapBindings fills two slots using the ID table, the constructor casts them, and
 * invalidateAll sets the single dirty bit that executeBindings later clears. There are no
 * variables, includes or observed fields, so no bound values are ever pushed to the views.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TagLayoutBinding extends android.databinding.ViewDataBinding {
  /**
   * No include tags, so mapBindings receives null for includes.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * tv_tag maps to slot 1; slot 0 is always the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_tag, 1);
  }
  /**
   * All bits set until invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  private final FrameLayout rootLayout;
  public final TextView tvTag;

  public TagLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observed fields, since nothing in this layout is observable.
    super(bindingComponent, root, 0);
    // Two slots: the FrameLayout root and the TextView.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (FrameLayout) bindings[0];
    // The layout tag string has served its purpose after mapping and is cleared.
    this.rootLayout.setTag(null);
    this.tvTag = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The only flag; hasPendingBindings stays true until executeBindings resets it.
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
    // With nothing observed, any change id returns false and no rebind follows.
    switch (localFieldId) {
            }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Resets the flag under the same lock that invalidateAll writes with; no views are updated.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static TagLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TagLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (TagLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.tag_layout, root, attachToRoot, bindingComponent);
  }
  public static TagLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TagLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then checks the tag in bind.
    return bind(inflater.inflate(cn.melvorio.R.layout.tag_layout, null, false), bindingComponent);
  }
  public static TagLayoutBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TagLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view from any other layout, or with a null tag, makes this throw.
    if (!"layout/tag_layout_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TagLayoutBinding(bindingComponent, view);
  }
}
