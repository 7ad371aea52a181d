/*
 * Binds the views of the activity_live_video resource to typed fields, among them four child
 * bindings from included layouts: a sub panel, a message bar and two gift layouts. The static
 * inflate methods and bind lead to the constructor, which resolves 19 slots through mapBindings
 * and registers each child as contained. Each child is an observed local field with its own bit in
 * dirtyFlags, and invalidateAll sets a fifth bit of its own. invalidateAll, hasPendingBindings and
 * executeBindings each go through all four children, so a rebind of this binding also refreshes
 * them.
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

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.melvorio.R;
import cn.melvorio.customview.EmojiPanel;
import cn.melvorio.netease.live.media.NEVideoView;

public class ActivityLiveVideoBinding extends ViewDataBinding   {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 entries match the slot count passed to mapBindings. Slot 3 includes sub_panel_two
        // into slot 7, slot 2 includes live_send_message_bar into slot 6, and slot 1 includes
        // gift_layout twice, into slots 4 and 5.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(3, new String[] {"sub_panel_two"}, new int[] {7}, new int[] {R.layout.sub_panel_two});
        sIncludes.setIncludes(2, new String[] {"live_send_message_bar"}, new int[] {6}, new int[] {R.layout.live_send_message_bar});
        sIncludes.setIncludes(1, new String[] {"gift_layout", "gift_layout"}, new int[] {4, 5}, new int[] {R.layout.gift_layout, R.layout.gift_layout});
        // Id slots run from 8 to 18. Slots 0 to 7 are filled from tags and includes instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar1, 8);
        sViewsWithIds.put(R.id.fl_top, 9);
        sViewsWithIds.put(R.id.fl_video, 10);
        sViewsWithIds.put(R.id.nevideo_view, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.fl_top_bar, 13);
        sViewsWithIds.put(R.id.iv_left, 14);
        sViewsWithIds.put(R.id.iv_right, 15);
        sViewsWithIds.put(R.id.iv_scale, 16);
        sViewsWithIds.put(R.id.recycler_mesg, 17);
        sViewsWithIds.put(R.id.emoji_panel, 18);
    }
    // bit set of pending binding changes
    private long dirtyFlags = -1L;
    // views
    private final FrameLayout rootFrame;
    private final LinearLayout rootLinear;

    public final EmojiPanel emojiPanel;
    public final View fakeStatusBar;
    public final FrameLayout flTop;
    public final FrameLayout flTopBar;
    public final FrameLayout flVideo;
    public final GiftLayoutBinding giftLayout;
    public final GiftLayoutBinding giftLayoutAlt;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final ImageView ivScale;
    public final LiveSendMessageBarBinding liveSendMessageBar;
    public final NEVideoView neVideoView;
    public final ImageView progressBar;
    public final KPSwitchPanelLinearLayout switchPanel;
    public final KPSwitchRootLinearLayout switchRootLayout;
    public final RecyclerView recyclerMessage;
    public final SubPanelTwoBinding subPanel;

    public ActivityLiveVideoBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 observed fields are the four child bindings, numbered 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.switchRootLayout = (KPSwitchRootLinearLayout) bindings[2];
        // Slots 0 to 3 are the nested containers resolved by tag. Each has its tag cleared after
        // mapping, like this one.
        this.switchRootLayout.setTag(null);
        this.emojiPanel = (EmojiPanel) bindings[18];
        this.fakeStatusBar = (View) bindings[8];
        this.flTop = (FrameLayout) bindings[9];
        this.flTopBar = (FrameLayout) bindings[13];
        this.flVideo = (FrameLayout) bindings[10];
        // The two gift layout bindings come from the same include: giftLayout takes the second, in
        // slot 5, and giftLayoutAlt takes the first, in slot 4.
        this.giftLayout = (GiftLayoutBinding) bindings[5];
        setContainedBinding(this.giftLayout);
        this.giftLayoutAlt = (GiftLayoutBinding) bindings[4];
        setContainedBinding(this.giftLayoutAlt);
        this.ivLeft = (ImageView) bindings[14];
        this.ivRight = (ImageView) bindings[15];
        this.ivScale = (ImageView) bindings[16];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLinear = (LinearLayout) bindings[1];
        this.rootLinear.setTag(null);
        this.liveSendMessageBar = (LiveSendMessageBarBinding) bindings[6];
        setContainedBinding(this.liveSendMessageBar);
        this.neVideoView = (NEVideoView) bindings[11];
        this.progressBar = (ImageView) bindings[12];
        this.recyclerMessage = (RecyclerView) bindings[17];
        this.subPanel = (SubPanelTwoBinding) bindings[7];
        setContainedBinding(this.subPanel);
        this.switchPanel = (KPSwitchPanelLinearLayout) bindings[3];
        this.switchPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {

            // Sets only 0x10, the bit with no field, dropping the child bits. The children are
            // then invalidated one by one below.
            dirtyFlags = 16;

        }
        giftLayoutAlt.invalidateAll();
        giftLayout.invalidateAll();
        liveSendMessageBar.invalidateAll();
        subPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in the same order used by invalidateAll and returns at the first one
        // with pending work.
        if (giftLayoutAlt.hasPendingBindings()) {
            return true;
        }
        if (giftLayout.hasPendingBindings()) {
            return true;
        }
        if (liveSendMessageBar.hasPendingBindings()) {
            return true;
        }
        if (subPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This binding declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order in which the fields are registered, not the order of
        // the declarations: 0 is subPanel, 1 giftLayout, 2 liveSendMessageBar and 3 giftLayoutAlt.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubPanel((SubPanelTwoBinding) object, fieldId);
            case 1 :
                return onChangeGiftLayout((GiftLayoutBinding) object, fieldId);
            case 2 :
                return onChangeLiveSendMessageBar((LiveSendMessageBarBinding) object, fieldId);
            case 3 :
                return onChangeGiftLayoutAlt((GiftLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubPanel(SubPanelTwoBinding SubPanel, int fieldId) {
        // Only field id 0 sets the child's bit. For example, a giftLayout change followed by a
        // liveSendMessageBar change leaves dirtyFlags at 0x2 | 0x4 = 0x6.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x1;


                    return true;
                }
        }
        return false;
    }
    private boolean onChangeGiftLayout(GiftLayoutBinding GiftLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x2;


                    return true;
                }
        }
        return false;
    }
    private boolean onChangeLiveSendMessageBar(LiveSendMessageBarBinding LiveSendMessageBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x4;


                    return true;
                }
        }
        return false;
    }
    private boolean onChangeGiftLayoutAlt(GiftLayoutBinding GiftLayoutAlt, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x8;


                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the pending bits in one locked step, so any change that arrives during
        // this pass schedules another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every child is run on each pass whichever bits were set, so one child's change also
        // refreshes the other three.
        executeBindingsOn(giftLayoutAlt);
        executeBindingsOn(giftLayout);
        executeBindingsOn(liveSendMessageBar);
        executeBindingsOn(subPanel);
    }

    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityLiveVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_live_video, parent, attachToParent, bindingComponent);
    }
    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_live_video, null, false), bindingComponent);
    }
    public static ActivityLiveVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLiveVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact root tag is accepted. Any other value, including null, raises a
        // RuntimeException.
        if (!"layout/activity_live_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): subPanel
        flag 1 (0x2L): giftLayout
        flag 2 (0x4L): liveSendMessageBar
        flag 3 (0x8L): giftLayoutAlt
        flag 4 (0x10L): null
    flag mapping end*/
}
