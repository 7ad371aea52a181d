/*
 * Wraps an inflated activity_video_upload view tree, exposing a frame layout, two image views and
 * the included title_bar layout as fields. mapBindings fills a five-slot array using the static
 * tables. The constructor casts each slot into a field and makes the title bar binding a child,
 * and invalidateAll schedules the first bind. Pending state lives in mDirtyFlags under the
 * instance lock, and executeBindings clears it and then runs the title bar's bindings.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class ActivityVideoUploadBinding extends ViewDataBinding {

    public final FrameLayout flLayout;
    public final ImageView ivPlay;
    public final ImageView ivShow;
    private final LinearLayout layoutRoot;
    public final TitleBarBinding titleBar;
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Maps the included layout and the views with ids to their binding indexes
    static {
        // The title bar include lives in the root, slot 0, and its binding is stored in slot 1.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_layout, 2);
        VIEWS_WITH_IDS.put(R.id.iv_show, 3);
        VIEWS_WITH_IDS.put(R.id.iv_play, 4);
    }

    /**
     * Starts at -1 so every bit is set and the binding reports pending work. 0x2 is the
     * full-invalidate bit and 0x1 a change from titleBar.
     */
    private long mDirtyFlags = -1L;

    public ActivityVideoUploadBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot is reserved, and local field id 0 refers to titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.flLayout = (FrameLayout) bindings[2];
        this.ivPlay = (ImageView) bindings[4];
        this.ivShow = (ImageView) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        // The tag is cleared after mapBindings has read it, leaving setRootTag to attach this
        // binding to the root.
        this.layoutRoot.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of titleBar, so the child's rebind requests are passed
        // up here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // titleBar is invalidated before the rebind request, so its flags are already set when the
        // bind runs.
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
            case 0 :
                // Any id besides 0 returns false, which tells the base class no rebind is needed.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets 0x1 and returns true. Other ids are ignored.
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
            // Clearing inside the same lock as the read keeps a concurrent change's bits from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions here, so binding means running titleBar's pending work.
        executeBindingsOn(this.titleBar);
    }
    public static ActivityVideoUploadBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoUploadBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        return (ActivityVideoUploadBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_upload,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityVideoUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoUploadBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_video_upload, null, false),
                bindingComponent);
    }


    public static ActivityVideoUploadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVideoUploadBinding bind(View view,
                                                  DataBindingComponent bindingComponent) {
        // Tag mismatches, including a null tag, throw rather than produce a binding over the wrong
        // views.
        if (!"layout/activity_video_upload_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoUploadBinding(bindingComponent, view);
    }
}
