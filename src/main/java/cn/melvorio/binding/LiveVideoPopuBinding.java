/*
 * Binds the live_video_popu layout to typed view fields and declares no data variables. The
 * constructor maps the inflated tree into twelve slots and stores each view in a field. It also
 * nests the binding of the included live_send_message_bar layout. The dirty flags and that nested
 * binding together decide whether a rebind is pending: invalidateAll and change notices from the
 * message bar set bits, and executeBindings clears them and hands the pass on to the nested
 * binding. The static inflate and bind overloads create instances, and the overloads without a
 * parent group go through the tag check in bind.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.melvorio.R;

public class LiveVideoPopuBinding extends ViewDataBinding {


    /**
     * Describes the one include: the slot of its parent view, the layout name, the slot for its
     * binding and the layout resource. The static block fills it in.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indices in the bindings array. The constructor casts each slot back to
     * a view type, so these numbers and those casts must stay in step.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout bottomLayout;
    public final RecyclerView emojiRecycle;
    public final FrameLayout flCenter;
    public final LinearLayout flGift;
    public final LiveSendMessageBarBinding liveSendMessageBar;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final KPSwitchFSPanelLinearLayout panelRoot;
    private final LinearLayout rootLayout;
    public final RecyclerView recycleGift;
    public final TextView sendGift;
    public final FrameLayout topBar;
    /**
     * Bit 1 (value 2) is set by invalidateAll and bit 0 by a change in the nested message bar. The
     * field starts at -1, so every bit reads dirty until the constructor's invalidateAll stores 2.
     */
    private long mDirtyFlags = -1L;

    public LiveVideoPopuBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0. setContainedBinding below fills it with
        // the message bar binding, and onFieldChange relies on that id.
        super(bindingComponent, root, 1);
        // Walks the view tree once. 12 is the slot count and must exceed the highest index used,
        // which is 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[1];
        // Clears the plain layout tag so the view is not matched again. For the root this also
        // means a later bind on the same view fails the tag check.
        this.bottomLayout.setTag(null);
        this.emojiRecycle = (RecyclerView) bindings[11];
        this.flCenter = (FrameLayout) bindings[6];
        this.flGift = (LinearLayout) bindings[7];
        this.ivLeft = (ImageView) bindings[4];
        this.ivRight = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.liveSendMessageBar = (LiveSendMessageBarBinding) bindings[2];
        // Links the nested binding, so its change notices reach onFieldChange as local field 0 and
        // its rebinds run from this binding.
        setContainedBinding(this.liveSendMessageBar);
        this.panelRoot = (KPSwitchFSPanelLinearLayout) bindings[10];
        this.recycleGift = (RecyclerView) bindings[8];
        this.sendGift = (TextView) bindings[9];
        this.topBar = (FrameLayout) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the first pass runs. It calls into liveSendMessageBar, so it
        // must stay after that field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2 instead of OR-ing a bit in. The nested binding is then
            // invalidated too, so both redraw in the same scheduled pass.
            this.mDirtyFlags = 2;
        }
        this.liveSendMessageBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding is asked only after the lock is released, so this binding's monitor
        // is not held across that call.
        if (this.liveSendMessageBar.hasPendingBindings()) {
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
        // Only local field 0, the message bar, is observed. Any other id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLiveSendMessageBar((LiveSendMessageBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLiveSendMessageBar(LiveSendMessageBarBinding LiveSendMessageBar, int fieldId) {
        // Only field id 0 marks this binding dirty. Returning true makes the base class schedule a
        // rebind, while any other field id is ignored.
        switch (fieldId) {
            case 0:
                // Bit 0 marks a change reported by the included message bar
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
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock. A change that arrives during this pass
            // sets a bit again and gets its own pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No view here has a binding expression, so the only work is running the nested binding's
        // pending pass.
        executeBindingsOn(this.liveSendMessageBar);
    }

    static {
        sIncludes = new IncludedLayouts(12);
        // The include's parent is slot 1 (bottomLayout) and its binding lands in slot 2. This
        // matches the cast to LiveSendMessageBarBinding in the constructor.
        sIncludes.setIncludes(1, new String[]{"live_send_message_bar"}, new int[]{2}, new int[]{R.layout.live_send_message_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 11 hold the views with ids. Slots 0 and 1 are the tagged layouts and slot 2
        // is the include.
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.iv_left, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.fl_center, 6);
        sViewsWithIds.put(R.id.fl_gift, 7);
        sViewsWithIds.put(R.id.recycle_gift, 8);
        sViewsWithIds.put(R.id.send_gift, 9);
        sViewsWithIds.put(R.id.panel_root, 10);
        sViewsWithIds.put(R.id.emoji_recycle, 11);
    }

    public static LiveVideoPopuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, as do the other overloads that take none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LiveVideoPopuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. The cast fails if that
        // layout resolves to another class.
        return (LiveVideoPopuBinding) DataBindingUtil.inflate(inflater, R.layout.live_video_popu, root, attachToRoot, bindingComponent);
    }

    public static LiveVideoPopuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LiveVideoPopuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then validates the
        // result through bind.
        return bind(inflater.inflate(R.layout.live_video_popu, null, false), bindingComponent);
    }

    public static LiveVideoPopuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveVideoPopuBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag is accepted. Any other view throws,
        // including one already bound, because the constructor clears the root's tag.
        if ("layout/live_video_popu_0".equals(view.getTag())) {
            return new LiveVideoPopuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
