/*
 * Gives typed access to the take_class_fragment views: a Space, a RecyclerView and a ProgressBar
 * under a RelativeLayout root. The ID table tells mapBindings which of the four slots each view
 * fills; the constructor casts them and marks the binding dirty. The layout has no variables,
 * includes or observed fields, so the binding only tracks one dirty bit. The inflate overloads and
 * bind are the ways to get an instance, and bind checks that the view carries this layout's tag.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import cn.melvorio.R;

public class TakeClassFragmentBinding extends android.databinding.ViewDataBinding {
  /**
   * No includes in this layout, so mapBindings gets null for them.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 3 by view ID; the order must match the casts in the constructor or a cast will
   * fail.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.space, 1);
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.progressBar, 3);
  }
  /**
   * -1 marks everything dirty until invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;
  public final ProgressBar progressBar;
  public final RecyclerView recycler;
  public final Space space;

  public TakeClassFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observed fields, as nothing here is bound to an observable.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the layout tag string now that mapping is done.
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[3];
    this.recycler = (RecyclerView) bindings[2];
    this.space = (Space) bindings[1];
    setRootTag(root);
    // Schedules a first pass so hasPendingBindings reports true until it runs.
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
    // No fields are registered, so every change is ignored and false is returned.
    switch (localFieldId) {
            }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clears the flag under the lock; no views change.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static TakeClassFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeClassFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (TakeClassFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.take_class_fragment, root, attachToRoot, bindingComponent);
  }
  public static TakeClassFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeClassFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with a null parent, so root layout params are not applied, then validates in bind.
    return bind(inflater.inflate(cn.melvorio.R.layout.take_class_fragment, null, false), bindingComponent);
  }
  public static TakeClassFragmentBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TakeClassFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws a RuntimeException naming the actual tag when the view did not come from
    // take_class_fragment.
    if (!"layout/take_class_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TakeClassFragmentBinding(bindingComponent, view);
  }
}
