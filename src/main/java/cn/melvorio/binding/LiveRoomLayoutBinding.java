/*
 * Binds the live room screen layout: 25 views found by id, plus the root RelativeLayout.
 * mapBindings places each view at the slot given in the id table, and the constructor casts every
 * slot to its public field, so callers use fields such as editText or recycleMessage directly. No
 * variables or observed fields exist. setVariable and onFieldChange always return false, and
 * rebinding only moves dirtyFlags between 0x1L and 0. The static inflate and bind methods are the
 * entry points; both end in the constructor, either through DataBindingUtil or after bind checks
 * the root tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LiveRoomLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no include tags, so the include table is null.
     */
    private static final IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each slot number here is the array index cast in the constructor. Adding a view means a
        // new slot, a new field and a larger count in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.fl_base, 1);
        sViewsWithIds.put(cn.melvorio.R.id.ll_progress, 2);
        sViewsWithIds.put(cn.melvorio.R.id.tv_pro_text, 3);
        sViewsWithIds.put(cn.melvorio.R.id.view_top, 4);
        // top_bar and fake_status_bar get separate slots: topBar is a LinearLayout, while
        // fakeStatusBar is held only as a plain View.
        sViewsWithIds.put(cn.melvorio.R.id.top_bar, 5);
        sViewsWithIds.put(cn.melvorio.R.id.fake_status_bar, 6);
        sViewsWithIds.put(cn.melvorio.R.id.btn_back, 7);
        sViewsWithIds.put(cn.melvorio.R.id.tv_des, 8);
        sViewsWithIds.put(cn.melvorio.R.id.fl_gift, 9);
        sViewsWithIds.put(cn.melvorio.R.id.recycle_gift, 10);
        sViewsWithIds.put(cn.melvorio.R.id.send_gift, 11);
        sViewsWithIds.put(cn.melvorio.R.id.fl_message, 12);
        sViewsWithIds.put(cn.melvorio.R.id.recycle_message, 13);
        // bottom_action_container is cast to the app's AGLinearLayout in the constructor, so the
        // layout must declare that class for this id.
        sViewsWithIds.put(cn.melvorio.R.id.bottom_action_container, 14);
        sViewsWithIds.put(cn.melvorio.R.id.tv_send, 15);
        sViewsWithIds.put(cn.melvorio.R.id.view_line, 16);
        sViewsWithIds.put(cn.melvorio.R.id.iv_emoji, 17);
        sViewsWithIds.put(cn.melvorio.R.id.edit_text, 18);
        sViewsWithIds.put(cn.melvorio.R.id.tv_mic, 19);
        sViewsWithIds.put(cn.melvorio.R.id.tv_report, 20);
        sViewsWithIds.put(cn.melvorio.R.id.tv_gift, 21);
        sViewsWithIds.put(cn.melvorio.R.id.tv_quit, 22);
        // panel_root is cast to KPSwitchFSPanelLinearLayout from the kpswitch library; a different
        // view class there fails with ClassCastException during construction.
        sViewsWithIds.put(cn.melvorio.R.id.panel_root, 23);
        sViewsWithIds.put(cn.melvorio.R.id.panel_content, 24);
        sViewsWithIds.put(cn.melvorio.R.id.emoji_recycle, 25);
    }
    /**
     * -1L keeps the binding pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    // views
    public final cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout panelRoot;
    public final cn.melvorio.customview.AGLinearLayout bottomActionContainer;
    public final android.widget.ImageView btnBack;
    public final android.widget.EditText editText;
    public final android.support.v7.widget.RecyclerView emojiRecycle;
    public final android.view.View fakeStatusBar;
    public final android.widget.FrameLayout flBase;
    public final android.widget.LinearLayout flGift;
    public final android.widget.LinearLayout flMessage;
    public final android.widget.ImageView ivEmoji;
    public final android.widget.LinearLayout llProgress;
    public final android.widget.LinearLayout panelContent;
    public final android.support.v7.widget.RecyclerView recycleGift;
    public final android.support.v7.widget.RecyclerView recycleMessage;
    /**
     * The field named root is the RelativeLayout in slot 0. Inside the constructor, the parameter
     * of the same name shadows it, so an unqualified root there means the View passed in.
     */
    public final android.widget.RelativeLayout root;
    public final android.widget.TextView sendGift;
    public final android.widget.LinearLayout topBar;
    public final android.widget.TextView tvDes;
    public final android.widget.TextView tvGift;
    public final android.widget.TextView tvMic;
    public final android.widget.TextView tvProText;
    public final android.widget.TextView tvQuit;
    public final android.widget.TextView tvReport;
    public final android.widget.TextView tvSend;
    public final android.view.View viewLine;
    public final android.widget.FrameLayout viewTop;

    public LiveRoomLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 26 slots: the root at 0 plus indexes 1 to 25 from the id table; the largest index, 25
        // for emoji_recycle, must stay below this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includes, sViewsWithIds);
        this.bottomActionContainer = (cn.melvorio.customview.AGLinearLayout) bindings[14];
        this.btnBack = (android.widget.ImageView) bindings[7];
        this.editText = (android.widget.EditText) bindings[18];
        this.emojiRecycle = (android.support.v7.widget.RecyclerView) bindings[25];
        this.fakeStatusBar = (android.view.View) bindings[6];
        // flBase and viewTop are cast to FrameLayout, although flGift and flMessage, despite their
        // prefix, are cast to LinearLayout; the cast type follows the layout's view class, not the
        // field name.
        this.flBase = (android.widget.FrameLayout) bindings[1];
        this.flGift = (android.widget.LinearLayout) bindings[9];
        this.flMessage = (android.widget.LinearLayout) bindings[12];
        this.ivEmoji = (android.widget.ImageView) bindings[17];
        this.llProgress = (android.widget.LinearLayout) bindings[2];
        this.panelContent = (android.widget.LinearLayout) bindings[24];
        this.panelRoot = (cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout) bindings[23];
        this.recycleGift = (android.support.v7.widget.RecyclerView) bindings[10];
        this.recycleMessage = (android.support.v7.widget.RecyclerView) bindings[13];
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Only the root's marker tag is cleared after mapping; views found by id keep theirs.
        this.root.setTag(null);
        this.sendGift = (android.widget.TextView) bindings[11];
        this.topBar = (android.widget.LinearLayout) bindings[5];
        this.tvDes = (android.widget.TextView) bindings[8];
        this.tvGift = (android.widget.TextView) bindings[21];
        this.tvMic = (android.widget.TextView) bindings[19];
        this.tvProText = (android.widget.TextView) bindings[3];
        this.tvQuit = (android.widget.TextView) bindings[22];
        this.tvReport = (android.widget.TextView) bindings[20];
        this.tvSend = (android.widget.TextView) bindings[15];
        this.viewLine = (android.view.View) bindings[16];
        this.viewTop = (android.widget.FrameLayout) bindings[4];
        // Here root is the constructor parameter, the same view as slot 0; the binding is stored
        // on it for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // No variables are declared, so every id is rejected.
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
            // Flags are read and zeroed under the lock; with no expressions to evaluate, clearing
            // them is the whole pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveRoomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate adds the view to root only when attachToRoot is true.
        return (LiveRoomLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.live_room_layout, root, attachToRoot, bindingComponent);
    }
    public static LiveRoomLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then passed through bind so the tag check
        // still applies.
        return bind(inflater.inflate(cn.melvorio.R.layout.live_room_layout, null, false), bindingComponent);
    }
    public static LiveRoomLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/live_room_layout_0". Any other or missing tag throws
        // RuntimeException, and a null view fails at getTag.
        if (!"layout/live_room_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveRoomLayoutBinding(bindingComponent, view);
    }
}
