/*
 * Binds the recent_dialog layout: a single mapBindings pass fills the root linear layout, a close
 * image, a CountDownView from the app's customview package and a text view. The layout has no
 * expressions, variables or includes, so the dirty-flag methods only record whether a pass is due,
 * and executeBindings clears that state without touching the views.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.CountDownView;

public class RecentDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, since the dialog includes no other layouts.
     */
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the close image, 2 the countdown view and 3 the text view; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.count_down, 2);
        sViewsWithIds.put(R.id.tv_go, 3);
    }

    public final CountDownView countDown;
    public final ImageView ivClose;
    private final LinearLayout llRoot;
    public final TextView tvGo;
    private long mDirtyFlags = -1;

    public RecentDialogBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots are reserved because nothing here is observed.
        super(bindingComponent, root, 0);
        // Four slots; the countdown view is cast from bindings[2] because the ID table puts
        // count_down there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countDown = (CountDownView) bindings[2];
        this.ivClose = (ImageView) bindings[1];
        this.llRoot = (LinearLayout) bindings[0];
        // Releases the root's marker tag after matching, keeping the plain tag free.
        this.llRoot.setTag(null);
        this.tvGo = (TextView) bindings[3];
        setRootTag(root);
        // The first call leaves the flag at 0x1, so a pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for every id.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every observer slot, since none exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Lock, copy and zero ensure one invalidation yields exactly one pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    public static RecentDialogBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecentDialogBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this binding for the given parent and attach choice.
        return (RecentDialogBinding) DataBindingUtil.inflate(inflater, R.layout.recent_dialog,
                root, attachToRoot, bindingComponent);
    }

    public static RecentDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RecentDialogBinding inflate(LayoutInflater inflater,
                                              DataBindingComponent bindingComponent) {
        // No parent is passed, so the view comes back detached and unsized by any container.
        return bind(inflater.inflate(R.layout.recent_dialog, null, false),
                bindingComponent);
    }

    public static RecentDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RecentDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's marker by throwing before a binding is
        // created.
        if (!"layout/recent_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentDialogBinding(bindingComponent, view);
    }
}
