/*
 * Binds a form layout with an included title bar, two TextViews for course name and start time, an
 * EditText for content and an OK Button. The title bar is included directly under the root and
 * exposed as a TitleBarBinding from slot 1. It is the one observed local field, at index 0. Dirty
 * bit 1 marks a title-bar change and bit 2 a full invalidation. invalidateAll, hasPendingBindings
 * and executeBindings each reach into the child, so the form and its title bar stay in step.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class LeaveLayoutBinding extends ViewDataBinding {
    /**
     * Sized 6 to match the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // title_bar is included directly under the root at slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The remaining views fill slots 2 to 5, after the include, and the constructor casts them
        // by those numbers.
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.btn_ok, 5);
    }

    public final Button btnOk;
    public final EditText etContent;
    public final TitleBarBinding titleBar;
    public final TextView tvCourseName;
    public final TextView tvStartTime;
    /**
     * Bit 1 is the title-bar change and bit 2 is invalidate-all. -1 starts with both set.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public LeaveLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, at index 0, which onFieldChange routes to the title-bar
        // handler.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[5];
        this.etContent = (EditText) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers this binding as the title bar's container, so the child's rebind requests are
        // forwarded here.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCourseName = (TextView) bindings[2];
        this.tvStartTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation uses bit 2, one above the title-bar bit. The child's own flags are
            // reset by its invalidateAll below.
            this.mDirtyFlags = 2;
        }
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
        // The title bar keeps its own flags, so its pending work makes this binding pending too.
        if (this.titleBar.hasPendingBindings()) {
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
        // Index 0 is the only registered field. Any other index returns false, and no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the title bar dirty. Flags of 0 become 1, and true asks for a
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(this.titleBar);
    }

    public static LeaveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LeaveLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates leave_layout and creates this binding, including the title-bar
        // child, for the new view.
        return (LeaveLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.leave_layout, root, attachToRoot, bindingComponent);
    }

    public static LeaveLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LeaveLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.leave_layout, null, false), bindingComponent);
    }

    public static LeaveLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LeaveLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the tag "layout/leave_layout_0". Anything else throws a RuntimeException
        // with the tag that was found.
        if ("layout/leave_layout_0".equals(view.getTag())) {
            return new LeaveLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
