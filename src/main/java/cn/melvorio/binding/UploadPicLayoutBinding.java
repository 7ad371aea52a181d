/*
 * Binds the upload_pic_layout tree: a RecyclerView and an included title_bar, under a LinearLayout
 * root. The static include and id tables decide the slots that mapBindings fills. The constructor
 * turns those slots into fields and links the title bar as a contained binding. Dirty bits mark
 * either a full invalidation or a whole title bar change, and each binding pass clears them and
 * then executes the title bar's bindings. The factories either inflate through DataBindingUtil or
 * validate an existing view's tag before wrapping it.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class UploadPicLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 3 is the root, the include in slot 1 and the RecyclerView in slot 2. It must
        // equal the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 2, which the constructor casts.
        sViewsWithIds.put(R.id.recycler, 2);
    }

    // views
    private final LinearLayout rootLayout;
    public final RecyclerView recycler;
    public final TitleBarBinding titleBar;

    /**
     * Starts at -1, all bits set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1;

    public UploadPicLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, which belongs to the title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has been used by mapBindings and is removed here. The binding itself is
        // attached afterwards by setRootTag.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full pass. The title bar is invalidated as well, because this
            // binding's pass only runs the child.
            mDirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar keeps this method returning true, even when this binding's own flags
        // are clear.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Without declared variables, no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId 0 is the title bar; any other id returns false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (fieldId 0) sets 0x1 and asks for a rebind; other field
            // ids are ignored.
            case 0: {
                synchronized (this) {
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
            // Clearing under the lock lets a change that arrives during the pass dirty the binding
            // again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pending bindings are run here, so the title bar updates as part of this
        // binding's pass.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
        flag mapping end*/

    public static UploadPicLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (UploadPicLayoutBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.upload_pic_layout, root, attachToRoot, bindingComponent);
    }
    public static UploadPicLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then handed to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.upload_pic_layout, null, false), bindingComponent);
    }
    public static UploadPicLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UploadPicLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as the upload_pic_layout root passes. A null tag fails the equals
        // check rather than throwing a NullPointerException.
        if (!"layout/upload_pic_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UploadPicLayoutBinding(bindingComponent, view);
    }
}
