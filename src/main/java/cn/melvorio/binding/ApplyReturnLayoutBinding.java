/*
 * Binds the apply_return_layout screen: a recycler of reasons, a text-input field for the reason,
 * a number label, an OK button, and an included title_bar exposed as its own binding. Invalidation
 * and pending checks cover both this binding and the title bar. executeBindings clears the local
 * flags and then runs the title bar's bindings. The only observed field is local id 0, the title
 * bar, whose field 0 sets bit 0x1. invalidateAll sets 0x2.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ApplyReturnLayoutBinding extends ViewDataBinding {

    /**
     * Created in the static block because this layout contains an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button okButton;
    public final TextInputEditText reasonEdit;
    private final LinearLayout rootLayout;
    public final RecyclerView reasonRecycler;
    public final TitleBarBinding titleBar;
    public final TextView numberText;
    private long mDirtyFlags = -1;

    static {
        // Six slots. The title bar binding goes in slot 1 under the root at slot 0, and slots 2 to
        // 5 hold the reason recycler, the input field, the number label and the button.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_reason, 2);
        sViewsWithIds.put(R.id.et_reason, 3);
        sViewsWithIds.put(R.id.tv_number, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }

    public ApplyReturnLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot for the included title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.okButton = (Button) bindings[5];
        this.reasonEdit = (TextInputEditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonRecycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Must follow the assignment above, so the child being linked is the binding mapped from
        // slot 1.
        setContainedBinding(this.titleBar);
        this.numberText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the title bar is also marked dirty before the rebind
        // request.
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
        // Reports true while only the title bar has work, so callers waiting for pending bindings
        // also wait for the child.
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
        switch (localFieldId) {
            case 0:
                // The cast holds because local id 0 is reserved for the title bar.
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // ORed rather than assigned, so a 0x2 set by invalidateAll is kept.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the child after the parent's flags are reset.
        executeBindingsOn(titleBar);
    }

    public static ApplyReturnLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyReturnLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ApplyReturnLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.apply_return_layout, root, attachToRoot, bindingComponent);
    }

    public static ApplyReturnLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyReturnLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The detached view must still carry the apply_return_layout tag checked in bind.
        return bind(inflater.inflate(R.layout.apply_return_layout, null, false), bindingComponent);
    }

    public static ApplyReturnLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ApplyReturnLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name this layout exactly, otherwise bind throws before any field is set.
        if (!"layout/apply_return_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyReturnLayoutBinding(bindingComponent, view);
    }
}
