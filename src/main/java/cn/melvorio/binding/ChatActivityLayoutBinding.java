package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.customview.EmojiPanel;
import cn.melvorio.customview.ShowRecordView;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

/**
 * Binding for R.layout.chat_activity_layout, the one-to-one chat page: the title bar, the messages,
 * the record overlay, the input bar and the panel that holds the emoji and the more panels.
 * It has no variables: the binding only exposes the views.
 */
public class ChatActivityLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 0 holds titleBar (slot 1), inputBar (slot 4).
        sIncludes.setIncludes(0, new String[]{"title_bar", "layout_send_message_bar"}, new int[]{1, 4}, new int[]{R.layout.title_bar, R.layout.layout_send_message_bar});
        // The view in slot 5 holds morePanel (slot 7).
        sIncludes.setIncludes(5, new String[]{"sub_panel_two"}, new int[]{7}, new int[]{R.layout.sub_panel_two});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_messages, 2);
        sViewsWithIds.put(R.id.record_view, 3);
        sViewsWithIds.put(R.id.emoji_panel, 6);
    }

    public final EmojiPanel emojiPanel;
    public final SendMessageBarBinding inputBar;
    public final SubPanelTwoBinding morePanel;
    public final KPSwitchPanelLinearLayout panelRoot;
    public final ShowRecordView recordView;
    private final KPSwitchRootLinearLayout rootLayout;
    public final RecyclerView rvMessages;
    public final TitleBarBinding titleBar;
    /**
     * Bit 0x8L asks for a full rebind; the lower bits mark changes reported by the includes.
     */
    private long mDirtyFlags = -1L;

    public ChatActivityLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for each include: 0 for titleBar, 1 for inputBar, 2 for morePanel.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emojiPanel = (EmojiPanel) bindings[6];
        this.inputBar = (SendMessageBarBinding) bindings[4];
        setContainedBinding(this.inputBar);
        this.morePanel = (SubPanelTwoBinding) bindings[7];
        setContainedBinding(this.morePanel);
        this.panelRoot = (KPSwitchPanelLinearLayout) bindings[5];
        this.panelRoot.setTag(null);
        this.recordView = (ShowRecordView) bindings[3];
        this.rootLayout = (KPSwitchRootLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvMessages = (RecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        inputBar.invalidateAll();
        morePanel.invalidateAll();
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
        if (inputBar.hasPendingBindings()) {
            return true;
        }
        if (morePanel.hasPendingBindings()) {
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
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                return onChangeInputBar((SendMessageBarBinding) object, fieldId);
            case 2:
                return onChangeMorePanel((SubPanelTwoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on titleBar marks bit 0x1L, and other ids change nothing.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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

    /**
     * Field id 0 on inputBar marks bit 0x2L, and other ids change nothing.
     */
    private boolean onChangeInputBar(SendMessageBarBinding InputBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 on morePanel marks bit 0x4L, and other ids change nothing.
     */
    private boolean onChangeMorePanel(SubPanelTwoBinding MorePanel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        executeBindingsOn(inputBar);
        executeBindingsOn(morePanel);
    }

    public static ChatActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChatActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ChatActivityLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.chat_activity_layout, root,
                attachToRoot, bindingComponent);
    }

    public static ChatActivityLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChatActivityLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.chat_activity_layout, null, false), bindingComponent);
    }

    public static ChatActivityLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/chat_activity_layout_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static ChatActivityLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/chat_activity_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChatActivityLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): inputBar
        flag 2 (0x4L): morePanel
        flag 3 (0x8L): null
    flag mapping end*/
}
