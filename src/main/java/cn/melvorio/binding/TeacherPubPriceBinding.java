/*
 * Wraps the teacher_pub_price view tree: two TextInputEditText fields, a LinearLayout named
 * llZhekou, a TextView and the included title bar binding. The constructor fills them from one
 * mapBindings pass and then calls invalidateAll. The flags that call sets are cleared in
 * executeBindings, which also rebinds the title bar. A change reported by the title bar is the
 * only event that marks this binding dirty again.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TeacherPubPriceBinding extends android.databinding.ViewDataBinding {

    /**
     * The root in slot 0 includes title_bar, and that layout's binding lands in slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places tv_lab, et_price, ll_zhekou and et_zhekou in slots 2 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextInputEditText etPrice;
    public final TextInputEditText etZhekou;
    public final LinearLayout llZhekou;
    public final TitleBarBinding titleBar;
    public final TextView tvLab;
    private final LinearLayout rootLayout;
    /**
     * Bit 0 is a title bar change and bit 1 is a full invalidation. The value -1 means every bit
     * is set until the constructor stores 2.
     */
    private long dirtyFlags = -1L;

    static {
        // Six slots, 0 to 5, the same count mapBindings receives.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lab, 2);
        sViewsWithIds.put(R.id.et_price, 3);
        sViewsWithIds.put(R.id.ll_zhekou, 4);
        sViewsWithIds.put(R.id.et_zhekou, 5);
    }

    public TeacherPubPriceBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: local id 0 is the title bar binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        etPrice = (TextInputEditText) bindings[3];
        etZhekou = (TextInputEditText) bindings[5];
        llZhekou = (LinearLayout) bindings[4];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar as a contained binding, so that it is rebound from executeBindings
        // below.
        setContainedBinding(titleBar);
        tvLab = (TextView) bindings[2];
        setRootTag(root);
        // Must follow the titleBar assignment, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, so an earlier bit 0 is absorbed, and then invalidates
            // the title bar as well.
            dirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while either this binding's flags or the title bar's own state shows pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0, for example turning 2 into 3; it returns true so a rebind is
     * requested.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock before rebinding, so changes that arrive during the pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static TeacherPubPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherPubPriceBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_pub_price,
                root, attachToRoot, bindingComponent);
    }

    public static TeacherPubPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubPriceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_pub_price, null, false), bindingComponent);
    }

    public static TeacherPubPriceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Checks the tag first; a null or mismatched tag throws instead of mapping a tree with a
     * different shape.
     */
    public static TeacherPubPriceBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/teacher_pub_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherPubPriceBinding(bindingComponent, view);
    }
}
