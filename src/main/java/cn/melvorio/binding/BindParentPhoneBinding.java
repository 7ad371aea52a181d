/*
 * Binds bind_parent_phone: a LinearLayout root that includes the title_bar_white layout and holds
 * two TextViews. mapBindings builds a TitleBarWhiteBinding for the include in slot 1 and collects
 * the TextViews by id into slots 2 and 3. The child binding is the only observed field: its
 * whole-object changes set a dirty bit, invalidation and pending checks pass into it, and each
 * rebind runs its bindings. No variables exist, so this binding never writes to its own two
 * TextViews.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class BindParentPhoneBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots hold the root at 0, the title_bar_white include at 1, tv_phone at 2 and
        // tv_delete at 3. The include belongs to the root, slot 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_white"},
            new int[] {1},
            new int[] {cn.melvorio.R.layout.title_bar_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
    }
    // views
    private final LinearLayout rootLayout;
    public final TitleBarWhiteBinding titleBarWhite;
    public final TextView tvDelete;
    public final TextView tvPhone;

    // runtime data
    private long mDirtyFlags = -1L;
    public BindParentPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the included white title bar, which is local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-marker tag after mapping, before setRootTag attaches the
        // binding.
        this.rootLayout.setTag(null);
        this.titleBarWhite = (TitleBarWhiteBinding) bindings[1];
        // Registers the child, so its notifications reach onFieldChange as local field 0.
        setContainedBinding(this.titleBarWhite);
        this.tvDelete = (TextView) bindings[3];
        this.tvPhone = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 is set by title bar changes. A child
                // change after invalidation leaves 0x3 until the next rebind.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the child rebinds in the same cycle.
        titleBarWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work keeps this binding pending even when its own flags are zero.
        if (titleBarWhite.hasPendingBindings()) {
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
        // Local field 0 is titleBarWhite; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onTitleBarWhiteChanged((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTitleBarWhiteChanged(TitleBarWhiteBinding TitleBarWhite, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's whole-object change id (BR._all). Other property ids
            // leave the flags unchanged and return false.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags have been reset.
        executeBindingsOn(titleBarWhite);
    }
    public static BindParentPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BindParentPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for bind_parent_phone, and the cast
        // assumes it is this class.
        return (BindParentPhoneBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.bind_parent_phone, root, attachToRoot, bindingComponent);
    }
    public static BindParentPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BindParentPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means no parent layout params, and bind still checks the tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.bind_parent_phone, null, false), bindingComponent);
    }
    public static BindParentPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BindParentPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for bind_parent_phone is accepted; any other tag, or none, throws
        // RuntimeException.
        if ("layout/bind_parent_phone_0".equals(view.getTag())) {
            return new BindParentPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
