/*
 * Wraps an inflated activity_web view tree and exposes its progress bar, JsWebView and included
 * title_bar layout as fields. The static tables let mapBindings fill a four-slot array, which the
 * constructor casts into fields before adopting the title bar binding and scheduling a first bind.
 * mDirtyFlags, read and written only under the instance lock, tracks pending work. executeBindings
 * clears it and runs the title bar's bindings, the only binding work this layout has.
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
import android.widget.ProgressBar;

import cn.melvorio.R;
import cn.melvorio.customview.JsWebView;

public class ActivityWebBinding extends ViewDataBinding {

    private final LinearLayout layoutRoot;
    public final ProgressBar progressBar;
    public final TitleBarBinding titleBar;
    public final JsWebView webView;
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Maps the included layout and the views with ids to their binding indexes
    static {
        // The include sits in the root, slot 0, and its binding goes to slot 1.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.progressBar, 2);
        VIEWS_WITH_IDS.put(R.id.web_view, 3);
    }

    /**
     * -1 sets every bit so a new instance counts as pending. invalidateAll narrows it to 0x2, and
     * a titleBar change adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, local field id 0, which stands for titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.layoutRoot = (LinearLayout) bindings[0];
        // mapBindings has read this marker tag, so it is dropped, and setRootTag then ties this
        // binding to the root.
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this the container of titleBar, so the child's rebind requests are passed up here.
        setContainedBinding(this.titleBar);
        this.webView = (JsWebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment folds any pending 0x1 bit into the full-invalidate bit.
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
        // Pending work may sit only in titleBar, so its flags are checked when these are clear.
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
        // Only slot 0, titleBar, is observed. Other ids return false and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets 0x1 and returns true so a rebind follows. Other ids do nothing.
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
            // Reading and zeroing under one lock means changes during the bind leave fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot,
                                             DataBindingComponent bindingComponent) {
        return (ActivityWebBinding)DataBindingUtil.inflate(inflater, R.layout.activity_web,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding inflate(LayoutInflater inflater,
                                             DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check and wrapping in bind.
        return bind(inflater.inflate(R.layout.activity_web, null, false),
                bindingComponent);
    }


    public static ActivityWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(View view,
                                          DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws before any view is cast.
        if (!"layout/activity_web_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
}
