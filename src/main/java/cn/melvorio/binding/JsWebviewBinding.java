/*
 * Binds a FrameLayout screen holding a JsWebView, a LinearLayout progress bar and two included
 * title-bar layouts, each exposed as its own child binding. The static sIncludes table tells
 * mapBindings where those includes sit, so their bindings land in slots 2 and 3. The two children
 * are observed as local fields, and a change in either sets its own dirty bit. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to both children, so the screen and its
 * title bars rebind together.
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
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.JsWebView;

public class JsWebviewBinding extends ViewDataBinding {
    /**
     * Six slots: root 0, inner container 1, the two includes 2 and 3, web_view 4 and progressBar
     * 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // change_color_title_bar1 is included inside the view at slot 1, the inner LinearLayout,
        // and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"change_color_title_bar1"}, new int[]{2}, new int[]{R.layout.change_color_title_bar1});
        // change_color_title_bar is included directly under the root at slot 0, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(0, new String[]{"change_color_title_bar"}, new int[]{3}, new int[]{R.layout.change_color_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    public final ChangeColorTitleBarBinding titleBar;
    public final ChangeColorTitleBar1Binding overlayBar;
    public final LinearLayout progressBar;
    public final JsWebView webview;
    /**
     * Bit 1 marks a titleBar change, bit 2 an overlayBar change and bit 4 a full invalidation. The
     * initial -1 sets all of them.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;
    private final LinearLayout containerLayout;

    public JsWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // Two locally observed fields. Index 0 is titleBar and index 1 is
        // overlayBar, which is the order onFieldChange switches on.
        super(bindingComponent, root, 2);
        // For the registered includes, the array holds child binding objects rather than views,
        // which is why slots 2 and 3 are cast to binding types below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        // The inner container has no id and is found only through its slot, so its marker tag is
        // cleared here just like the root's.
        this.containerLayout.setTag(null);
        this.progressBar = (LinearLayout) bindings[5];
        this.titleBar = (ChangeColorTitleBarBinding) bindings[3];
        // Makes this binding the container of the included one, so the child's rebind requests are
        // forwarded here rather than scheduled on its own.
        setContainedBinding(this.titleBar);
        this.overlayBar = (ChangeColorTitleBar1Binding) bindings[2];
        setContainedBinding(this.overlayBar);
        this.webview = (JsWebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit. The children keep separate flags, so each is
            // invalidated explicitly below.
            this.mDirtyFlags = 4;
        }
        this.overlayBar.invalidateAll();
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in one title bar still counts as pending for the whole screen.
        if (this.overlayBar.hasPendingBindings() || this.titleBar.hasPendingBindings()) {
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
        // Casts by index, so each index must match the type of the binding registered there. Any
        // other index returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((ChangeColorTitleBarBinding) object, fieldId);
            case 1:
                return onChangeTitleBar1((ChangeColorTitleBar1Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(ChangeColorTitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. It sets bit 1, so flags of 0 become 1, and returns true,
            // which asks for a rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar1(ChangeColorTitleBar1Binding titleBar1, int fieldId) {
        switch (fieldId) {
            // Same handling for the overlay bar, on bit 2: flags of 1 become 3 when both bars have
            // changed.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are taken and cleared in one locked step. The work that follows is the
            // children's own pending bindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Brings both included bars up to date within this same pass, overlayBar first and then
        // titleBar.
        executeBindingsOn(this.overlayBar);
        executeBindingsOn(this.titleBar);
    }

    public static JsWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static JsWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (JsWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.js_webview, root, attachToRoot, bindingComponent);
    }

    public static JsWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static JsWebviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.js_webview, null, false), bindingComponent);
    }

    public static JsWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static JsWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/js_webview_0" is accepted. Any other tag throws a
        // RuntimeException quoting what was found.
        if ("layout/js_webview_0".equals(view.getTag())) {
            return new JsWebviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
