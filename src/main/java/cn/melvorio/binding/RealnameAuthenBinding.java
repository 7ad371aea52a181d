/*
 * Binds the activity_realname_authen layout to two TextInputLayout fields, two image views each
 * paired with a camera image view, and an included title_bar. The constructor fills eight slots
 * from the inflated tree and makes the bar a child binding. The layout has no variables, so
 * rebinding only cascades into the bar. A dirty bitmask held under the instance lock links
 * invalidateAll, bar change events, hasPendingBindings and executeBindings. Entry points are the
 * inflate overloads and bind, which checks the root's layout tag.
 */
package cn.melvorio.binding;

import android.view.View;

import cn.melvorio.R;

public class RealnameAuthenBinding extends android.databinding.ViewDataBinding {
    /**
     * Eight slots: 0 is the root, 1 is the title bar include, and 2 to 7 are the text input and
     * image views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The title_bar include under the root is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Each pair gives mapBindings the slot for that view id. A mismatch with the constructor's
        // casts would throw a ClassCastException.
        sViewsWithIds.put(R.id.tl_name, 2);
        sViewsWithIds.put(R.id.tl_identify, 3);
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.iv_camera, 5);
        sViewsWithIds.put(R.id.iv_image_b, 6);
        sViewsWithIds.put(R.id.iv_camera_b, 7);
    }

    // views
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final android.widget.ImageView ivCamera;
    public final android.widget.ImageView ivCameraB;
    public final android.widget.ImageView ivImage;
    public final android.widget.ImageView ivImageB;
    private final android.widget.LinearLayout root;
    public final android.support.design.widget.TextInputLayout tlIdentify;
    public final android.support.design.widget.TextInputLayout tlName;

    public RealnameAuthenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 1 reserves local field 0 for observing the included bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // After this, the bar's rebind requests and changes come back through this binding.
        setContainedBinding(this.titleBar);
        this.ivCamera = (android.widget.ImageView) bindings[5];
        this.ivCameraB = (android.widget.ImageView) bindings[7];
        this.ivImage = (android.widget.ImageView) bindings[4];
        this.ivImageB = (android.widget.ImageView) bindings[6];
        this.root = (android.widget.LinearLayout) bindings[0];
        // The layout tag is cleared so that bind refuses this view if it is passed in again.
        this.root.setTag(null);
        this.tlIdentify = (android.support.design.widget.TextInputLayout) bindings[3];
        this.tlName = (android.support.design.widget.TextInputLayout) bindings[2];
        // Stores the binding on its root so DataBindingUtil can fetch it from the view.
        setRootTag(root);
        // reset mDirtyFlags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, including the all-ones initial value, with 0x2, the full-rebind
            // bit. 0x1 is for bar changes.
            mDirtyFlags = 0x2L;
        }
        // The bar is invalidated alongside this binding so both refresh together.
        titleBar.invalidateAll();
        // Queues the pass, and executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This stays true while the bar has unflushed work, even if this binding's own flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // There are no variables to set, so every id gives false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Anything other than local field 0 is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole bar changed, sets 0x1, and returns true to request a
            // rebind. Other field ids return false.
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
            // The lock makes the snapshot and reset one step, so bits set by another thread
            // mid-pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the included bar's bindings. None of the text input or image views are written.
        executeBindingsOn(this.titleBar);
    }
    
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static RealnameAuthenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static RealnameAuthenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_realname_authen and builds this binding. The view
        // joins root only when attachToRoot is true.
        return (cn.melvorio.binding.RealnameAuthenBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_realname_authen, root, attachToRoot, bindingComponent);
    }
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static RealnameAuthenBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static RealnameAuthenBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, which drops the root's XML layout params, then passes through
        // bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_realname_authen, null, false), bindingComponent);
    }

    public static RealnameAuthenBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RealnameAuthenBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag, or one whose tag was cleared by an earlier bind, causes a
        // RuntimeException that includes the tag.
        if (!"layout/activity_realname_authen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.melvorio.binding.RealnameAuthenBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
