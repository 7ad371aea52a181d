/*
 * Binds the activity_preview layout to a SuperFileView2, a ProgressBar and an included title_bar.
 * The constructor fills four slots from the tree and registers the bar as a child binding. There
 * are no variables, so each pass only clears this binding's dirty bits under the instance lock and
 * flushes the bar. bind accepts only views tagged with the layout-v2 variant of this layout, and
 * the no-parent inflate overloads go through it.
 */
package cn.melvorio.binding;

import android.view.View;

import cn.melvorio.R;

public class PreviewBinding extends android.databinding.ViewDataBinding {
    /**
     * Four slots: root, title bar include, fileView and progressBar.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The included title_bar's binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Maps view ids to slots 2 and 3, which the constructor then casts.
        sViewsWithIds.put(R.id.file_view, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    // views
    public final cn.melvorio.customview.SuperFileView2 fileView;
    private final android.widget.LinearLayout root;
    public final android.widget.ProgressBar progressBar;
    public final cn.melvorio.binding.TitleBarBinding titleBar;

    public PreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Reserves one observed field for the included bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.fileView = (cn.melvorio.customview.SuperFileView2) bindings[2];
        this.root = (android.widget.LinearLayout) bindings[0];
        // Once cleared, the tag no longer matches the check in bind, so this view cannot be bound
        // twice.
        this.root.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Routes the bar's rebind requests and field changes to this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // reset mDirtyFlags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the full rebind and 0x1 is left for bar changes. The assignment discards
            // the initial all-ones value.
            mDirtyFlags = 0x2L;
        }
        // Keeps the included bar in step with this binding's full refresh.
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
        // Work pending in the bar also counts, because executeBindings is where the bar is
        // flushed.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable is supported, so the result is always false.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bar, is watched.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1 and returns true so a rebind is requested. Anything else returns
            // false.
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
            // The snapshot and reset are done together under the lock, so concurrent bits are not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the bar. Nothing is written to fileView or progressBar here.
        executeBindingsOn(this.titleBar);
    }
    
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil to inflate activity_preview, attaching to root only when
        // attachToRoot is true.
        return (cn.melvorio.binding.PreviewBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.activity_preview, root, attachToRoot, bindingComponent);
    }
    /**
     * 用来加载视图绑定类的薄包装器。
     */
    public static PreviewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * 用来加载视图绑定类的便捷方法。
     */
    public static PreviewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then validates through bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.activity_preview, null, false), bindingComponent);
    }
    
    public static PreviewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PreviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag names the layout-v2 resource folder, so a view inflated from any other
        // variant of activity_preview fails here with a RuntimeException.
        if (!"layout-v2/activity_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.melvorio.binding.PreviewBinding(bindingComponent, view);
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
