/*
 * Wraps an inflated activity_zili_authen view tree, exposing as fields a radio group with its two
 * buttons, a TextInputLayout, two image views and the included title_bar layout. Using the static
 * include and id tables, mapBindings fills an eight-slot array. The constructor casts each slot
 * into a field, adopts the title bar binding as a child and schedules a first bind. mDirtyFlags
 * under the instance lock tracks pending work: invalidateAll and title bar change notices set
 * bits, hasPendingBindings checks them and the child, and executeBindings clears them and then
 * runs the child's bindings.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melvorio.R;

public class ActivityZiliAuthenBinding extends ViewDataBinding {

    public final ImageView ivCamera;
    public final ImageView ivImage;
    private final LinearLayout layoutRoot;
    public final RadioGroup radioGroup;
    public final RadioButton sRadio;
    public final RadioButton tRadio;
    public final TextInputLayout tlSchool;
    public final TitleBarBinding titleBar;
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Maps the included layout and the views with ids to their binding indexes
    static {
        // The include sits in slot 0, the root, and its binding is put in slot 1. The three arrays
        // hold one entry each.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.radiogroup, 2);
        VIEWS_WITH_IDS.put(R.id.t_radio, 3);
        VIEWS_WITH_IDS.put(R.id.s_radio, 4);
        VIEWS_WITH_IDS.put(R.id.tl_school, 5);
        VIEWS_WITH_IDS.put(R.id.iv_image, 6);
        VIEWS_WITH_IDS.put(R.id.iv_camera, 7);
    }

    /**
     * All bits are set at first. invalidateAll narrows this to 0x2, and a titleBar change notice
     * adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityZiliAuthenBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, local field id 0, is reserved for titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.ivCamera = (ImageView) bindings[7];
        this.ivImage = (ImageView) bindings[6];
        this.layoutRoot = (LinearLayout) bindings[0];
        // mapBindings has consumed the root's marker tag, so it is cleared and setRootTag stores
        // this binding instead.
        this.layoutRoot.setTag(null);
        this.radioGroup = (RadioGroup) bindings[2];
        this.sRadio = (RadioButton) bindings[4];
        this.tRadio = (RadioButton) bindings[3];
        this.tlSchool = (TextInputLayout) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of titleBar, so the child's rebind requests are passed
        // up here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts the first bind for this binding and titleBar together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR folds any pending 0x1 into the full-invalidate bit.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When these flags are clear, work may still be pending in titleBar.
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
        // Ids other than 0 return false, so the base class schedules no rebind for them.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets 0x1 and returns true to request a rebind. Other ids do nothing.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing in the same lock as the read keeps changes that arrive mid-bind from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions, so the bind is just titleBar's pending work.
        executeBindingsOn(this.titleBar);
    }
    public static ActivityZiliAuthenBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityZiliAuthenBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        return (ActivityZiliAuthenBinding)DataBindingUtil.inflate(inflater, R.layout.activity_zili_authen,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityZiliAuthenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityZiliAuthenBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_zili_authen, null, false),
                bindingComponent);
    }


    public static ActivityZiliAuthenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityZiliAuthenBinding bind(View view,
                                                 DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any slot is cast.
        if (!"layout/activity_zili_authen_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZiliAuthenBinding(bindingComponent, view);
    }
}
