/*
 * Gives typed access to the views of the t_quit_course_fragment layout: a RadioGroup with two
 * RadioButtons and a ViewPager, all located by ID. The static ID table drives mapBindings, and the
 * constructor casts each slot into its field before marking the binding dirty. The layout has no
 * variables, includes or observed fields, so executeBindings only clears the dirty flag.
 */
package cn.melvorio.binding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melvorio.R;

public class QuitCourseFragmentBinding extends android.databinding.ViewDataBinding {
  /**
   * The layout has no include tags, so mapBindings gets null for them.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 4 by view ID, with slot 0 kept for the root; these indices must match the casts in
   * the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.radiogroup, 1);
    sViewsWithIds.put(R.id.radio_me, 2);
    sViewsWithIds.put(R.id.radio_student, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }
  /**
   * -1 sets every bit; the constructor's invalidateAll narrows it to 0x1, the only flag this
   * binding uses.
   */
  private long mDirtyFlags = -1L;
  // views
  public final RadioButton radioMe;
  public final RadioButton radioStudent;
  public final RadioGroup radioGroup;
  public final ViewPager viewPager;
  private final LinearLayout rootLayout;

  public QuitCourseFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Zero observed fields, since this layout binds no observable values.
    super(bindingComponent, root, 0);
    // Five slots: the root plus the four views mapped by ID.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The layout tag string is needed only during mapping and the check in bind, so it is cleared
    // here.
    this.rootLayout.setTag(null);
    this.radioMe = (RadioButton) bindings[2];
    this.radioStudent = (RadioButton) bindings[3];
    this.radioGroup = (RadioGroup) bindings[1];
    this.viewPager = (ViewPager) bindings[4];
    setRootTag(root);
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
    // With no observed fields, every id falls through to false and no rebind is triggered.
    switch (localFieldId) {
            }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock makes hasPendingBindings return false afterwards; no view updates
    // follow.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static QuitCourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuitCourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (QuitCourseFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.t_quit_course_fragment, root, attachToRoot, bindingComponent);
  }
  public static QuitCourseFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuitCourseFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root's layout params are not applied, then checks the tag in
    // bind.
    return bind(inflater.inflate(cn.melvorio.R.layout.t_quit_course_fragment, null, false), bindingComponent);
  }
  public static QuitCourseFragmentBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static QuitCourseFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view with any other tag, including a null one, throws a RuntimeException naming the tag it
    // found.
    if (!"layout/t_quit_course_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new QuitCourseFragmentBinding(bindingComponent, view);
  }
}
