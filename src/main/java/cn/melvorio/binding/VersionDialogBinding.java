/*
 * Exposes three views of version_dialog (a TextView, a Button and an ImageView) as fields, under a
 * LinearLayout root. A static id table tells mapBindings which slot each view lands in, and the
 * constructor casts the slots into fields. There are no variables or includes, so the binding
 * keeps one dirty bit that a pass simply clears. The factories either inflate the layout or
 * validate an existing view's tag before wrapping it.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class VersionDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * No layouts are included, so only the id table guides mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The three views take slots 1 to 3 after the root. The count of 4 given to mapBindings
        // must cover the highest slot.
        sViewsWithIds.put(R.id.tv_version_desc, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    // views
    public final Button btnOk;
    public final ImageView ivClose;
    private final LinearLayout rootLayout;
    public final TextView tvVersionDesc;

    /**
     * All bits are set at construction, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;

    public VersionDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[2];
        this.ivClose = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // The slot-0 view's layout tag is cleared after mapping, and setRootTag then records this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.tvVersionDesc = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the single invalidate-all flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flags matter, because there is no contained binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so the result is always false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to, so false never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only resets the flags to 0. Example: -1 becomes 0, and hasPendingBindings
            // then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/

    public static VersionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VersionDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (VersionDialogBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.version_dialog, root, attachToRoot, bindingComponent);
    }
    public static VersionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VersionDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached and without a parent, then passes through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.version_dialog, null, false), bindingComponent);
    }
    public static VersionDialogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static VersionDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged as the version_dialog root, including one with a null tag, throws a
        // RuntimeException that shows its tag.
        if (!"layout/version_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VersionDialogBinding(bindingComponent, view);
    }
}
