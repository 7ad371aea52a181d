/*
 * Binds a one-view message item whose root is itself the TextView tvMesg. mapBindings fills a
 * single slot, and the constructor casts it. No variables or observed fields exist, so dirtyFlags
 * alone tracks whether a rebind is pending. invalidateAll sets it to 0x1L and schedules a rebind;
 * executeBindings resets it to 0.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LiveRoomMesgItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * No id lookups are needed because the only bound view is the root, so both tables are null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1L makes hasPendingBindings true until the first pass clears it.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.TextView tvMesg;

    public LiveRoomMesgItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // One slot: index 0, the root, which is the TextView itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.tvMesg = (android.widget.TextView) bindings[0];
        // The root's marker tag is cleared once it is mapped; setRootTag then stores the binding
        // on the same view.
        this.tvMesg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has nothing finer to track.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags, such as 0x1L after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and zeroed in one locked step, so a concurrent invalidateAll is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveRoomMesgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomMesgItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true.
        return (LiveRoomMesgItemBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.live_room_mesg_item, root, attachToRoot, bindingComponent);
    }
    public static LiveRoomMesgItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomMesgItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.live_room_mesg_item, null, false), bindingComponent);
    }
    public static LiveRoomMesgItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomMesgItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/live_room_mesg_item_0"; otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/live_room_mesg_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveRoomMesgItemBinding(bindingComponent, view);
    }
}
