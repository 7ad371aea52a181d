/*
 * Binds the system_mesg_item layout, a LinearLayout root holding a time TextView, a head
 * ImageView, a content FrameLayout and content and accept TextViews, each exposed as a public
 * final field. The inflate and bind factories lead to the constructor, which maps the views into
 * slots in one walk and then invalidates. No includes, variables or observed fields exist, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it. Callers fill the views directly through the fields.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class SystemMesgItemBinding extends ViewDataBinding {
    /**
     * Null since this layout includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flContent;
    public final ImageView ivHead;
    public final TextView tvAccept;
    public final TextView tvContent;
    public final TextView tvTime;
    /**
     * Starts with all bits set, so hasPendingBindings() is true from construction on.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five id'd views take slots 1 to 5 in the order listed; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.fl_contenr, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_accept, 5);
    }

    public SystemMesgItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields, which agrees with the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Six slots come back; flContent reads slot 3, the view with id fl_contenr, and tvTime
        // reads slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[3];
        this.ivHead = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind() checked, before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.tvAccept = (TextView) bindings[5];
        this.tvContent = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        // Sets the dirty bit and schedules a first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used; there is no child binding to invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false is returned for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only clears the flags under the lock and writes no view values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SystemMesgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMesgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SystemMesgItemBinding) DataBindingUtil.inflate(inflater, R.layout.system_mesg_item, root, attachToRoot, bindingComponent);
    }

    public static SystemMesgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMesgItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give a detached root whose XML layout params are
        // not resolved against a parent.
        return bind(inflater.inflate(R.layout.system_mesg_item, null, false), bindingComponent);
    }

    public static SystemMesgItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMesgItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from system_mesg_item; with no tag the message ends in
        // "null", since null + "" yields "null".
        if (!"layout/system_mesg_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new SystemMesgItemBinding(bindingComponent, view);
    }

}
