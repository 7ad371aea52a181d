/*
 * Wraps the inflated stream menu layout so callers reach its views as typed fields and its
 * message-bar include as a nested binding. Every inflate and bind overload ends in the
 * constructor, either through DataBindingUtil.inflate or through the tag-checking bind. The
 * constructor maps the view tree into a 12-slot array, casts each slot to its field, clears the
 * tags used for mapping and marks everything dirty. Change notices from the include arrive through
 * onFieldChange and set bit 0x1L, while invalidateAll sets 0x2L and cascades to the include.
 * executeBindings clears the flags under the lock and forwards to the include, since this layout
 * binds no expressions of its own.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;

/**
 * Binding for R.layout.activity_stream_layout, the menu layer over a live stream
 * (LiveStreamMenuActivity): the top bar, the gift panel, the message bar and the emoji panel. Its
 * views and slots are those of live_video_popu.
 * It has no variables: the binding only exposes the views.
 */
public class ActivityStreamLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: 0 is the root, 1 to 7 and 10 to 11 come from view ids, 8 is the bottom
        // layout and 9 is the binding of the included message bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 8 holds liveSendMessageBar (slot 9).
        sIncludes.setIncludes(8, new String[]{"live_send_message_bar"}, new int[]{9}, new int[]{R.layout.live_send_message_bar});
        // Maps view ids to array slots for mapBindings; slots 0, 8 and 9 are left out because
        // those are found through their layout tags or the include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.fl_center, 4);
        sViewsWithIds.put(R.id.fl_gift, 5);
        sViewsWithIds.put(R.id.recycle_gift, 6);
        sViewsWithIds.put(R.id.send_gift, 7);
        sViewsWithIds.put(R.id.panel_root, 10);
        sViewsWithIds.put(R.id.emoji_recycle, 11);
    }

    public final LinearLayout bottomLayout;
    public final RecyclerView emojiRecycle;
    public final FrameLayout flCenter;
    public final LinearLayout flGift;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    /**
     * Nested binding for the message bar; it is observed as local field 0 and keeps its own flags
     * and pass.
     */
    public final LiveSendMessageBarBinding liveSendMessageBar;
    public final KPSwitchFSPanelLinearLayout panelRoot;
    public final RecyclerView recycleGift;
    /**
     * Kept private because the root view is already reached through getRoot.
     */
    private final LinearLayout rootLayout;
    public final TextView sendGift;
    public final FrameLayout topBar;
    /**
     * Bit 0x2L asks for a full rebind; the lower bits mark changes reported by the includes.
     */
    private long mDirtyFlags = -1L;

    public ActivityStreamLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for each include: 0 for liveSendMessageBar.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the filled slot array; each cast below must match
        // the view type in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[8];
        this.bottomLayout.setTag(null);
        this.emojiRecycle = (RecyclerView) bindings[11];
        this.flCenter = (FrameLayout) bindings[4];
        this.flGift = (LinearLayout) bindings[5];
        this.ivLeft = (ImageView) bindings[2];
        this.ivRight = (ImageView) bindings[3];
        this.liveSendMessageBar = (LiveSendMessageBarBinding) bindings[9];
        // Links the include to this binding so its rebind requests are routed through here.
        setContainedBinding(this.liveSendMessageBar);
        this.panelRoot = (KPSwitchFSPanelLinearLayout) bindings[10];
        this.recycleGift = (RecyclerView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendGift = (TextView) bindings[7];
        this.topBar = (FrameLayout) bindings[1];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending 0x1L mark is replaced; 0x2L alone keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so the include's own lock is never taken while this
        // one is held.
        liveSendMessageBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first; then the include is asked, so a change pending only in
            // the message bar still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveSendMessageBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the message-bar include; any other id is not observed and returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeLiveSendMessageBar((LiveSendMessageBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on liveSendMessageBar marks bit 0x1L, and other ids change nothing.
     */
    private boolean onChangeLiveSendMessageBar(LiveSendMessageBarBinding LiveSendMessageBar, int fieldId) {
        switch (fieldId) {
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
            // The flags are copied and cleared under the lock so a change arriving during the pass
            // marks a new round instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the message bar's own pending pass as part of this one.
        executeBindingsOn(liveSendMessageBar);
    }

    public static ActivityStreamLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Each overload without a component fills in the default one from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStreamLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the result to root only when
        // attachToRoot is true.
        return (ActivityStreamLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.activity_stream_layout, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityStreamLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStreamLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container's layout params apply, then checks the root tag
        // in bind.
        return bind(inflater.inflate(R.layout.activity_stream_layout, null, false), bindingComponent);
    }

    public static ActivityStreamLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/activity_stream_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static ActivityStreamLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal makes a null tag fail the check and throw this exception
        // rather than a NullPointerException.
        if (!"layout/activity_stream_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStreamLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): liveSendMessageBar
        flag 1 (0x2L): null
    flag mapping end*/
}
