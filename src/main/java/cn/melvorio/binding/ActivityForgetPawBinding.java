/*
 * Binds the views of the activity_foget_paw layout to typed fields: three TextInputLayout fields,
 * a TextView, a Button and the binding of an included title_bar layout. The static tables tell
 * mapBindings which slot of the bindings array each view fills, and the constructor casts those
 * slots into the fields. The constructor then links the title bar as a child binding and marks
 * everything dirty. Dirty state lives in mDirtyFlags under this object's lock. With no layout
 * variables, a rebind only clears the flags and forwards to the title bar binding.
 */
package cn.melvorio.binding;

import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ActivityForgetPawBinding extends android.databinding.ViewDataBinding {
  /**
   * Seven slots in total; slot 0 is the root LinearLayout, and the title_bar include inside it
   * fills slot 1.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
    // Maps each view ID to its slot, so slots 2 to 6 hold the views found by ID; an index changed
    // here must also change in the matching cast in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_userphone, 2);
    sViewsWithIds.put(R.id.et_validate, 3);
    sViewsWithIds.put(R.id.tv_getvalidate, 4);
    sViewsWithIds.put(R.id.et_new_paw, 5);
    sViewsWithIds.put(R.id.btn_ok, 6);
  }
  /**
   * Bit 0x1 marks a change reported by the title bar and 0x2 marks a full invalidation; -1 sets
   * every bit so nothing counts as bound before the first pass.
   */
  private long mDirtyFlags = -1L;
  // views
  public final Button btnOk;
  public final TextInputLayout etNewPaw;
  public final TextInputLayout etUserphone;
  public final TextInputLayout etValidate;
  private final LinearLayout rootLayout;
  public final TitleBarBinding titleBar;
  public final TextView tvGetvalidate;

  public ActivityForgetPawBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observed-field slot, local field id 0, which onFieldChange uses for the
    // title bar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.btnOk = (Button) bindings[6];
    this.etNewPaw = (TextInputLayout) bindings[5];
    this.etUserphone = (TextInputLayout) bindings[2];
    this.etValidate = (TextInputLayout) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar = (TitleBarBinding) bindings[1];
    // Registering titleBar as contained lets its rebind requests go through this binding.
    setContainedBinding(titleBar);
    this.tvGetvalidate = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 from the title bar is folded into the full
      // invalidation.
      mDirtyFlags = 0x2L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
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
    // Work still waiting in the title bar also counts as pending, even when this binding's own
    // flags are 0.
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
    // Only local field 0, the title bar reserved by the constructor's count of 1, is handled; any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    switch (fieldId) {
      // Sets bit 0x1 and returns true, which makes the base class schedule a rebind.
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
    // Reads and clears the flags in one locked step, so a change arriving during the pass stays
    // set for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings now instead of waiting for its own frame.
    executeBindingsOn(titleBar);
  }
  public static ActivityForgetPawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgetPawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityForgetPawBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_foget_paw, root, attachToRoot, bindingComponent);
  }
  public static ActivityForgetPawBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgetPawBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_foget_paw, null, false), bindingComponent);
  }
  public static ActivityForgetPawBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityForgetPawBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any other view, or one with a null tag, throws before construction.
    if (!"layout/activity_foget_paw_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityForgetPawBinding(bindingComponent, view);
  }
}
