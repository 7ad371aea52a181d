/*
 * Binds the big_class_layout screen: a FrameLayout root with 25 views looked up by id. Among them
 * are a DoodleView, a VideoHead, message, gift and emoji RecyclerViews, an EditText with its send
 * controls, and a KPSwitchFSPanelLinearLayout panel. The static id table gives each view a slot,
 * mapBindings fills a 26-slot array from the inflated tree, and the constructor casts each slot
 * into a public final field. There are no variables or observed fields, so the binding tracks one
 * dirty bit and a rebind writes nothing to the views. Callers create it through inflate, or
 * through bind after the root's layout tag is checked.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelLinearLayout;
import cn.melvorio.R;
import cn.melvorio.customview.VideoHead;
import cn.melvorio.netease.doodle.DoodleView;

public class BigClassLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the puts, 1 through 25, and slot 0 is the root. A view whose
        // id is missing from this table is never collected, so it gets no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_base, 1);
        // The resource id is doodleview; the field it fills is doodleView.
        sViewsWithIds.put(R.id.doodleview, 2);
        sViewsWithIds.put(R.id.ll_head_video, 3);
        // Slot 4, found by fl_one, is cast to VideoHead and stored in videoHead. The view with
        // that id must therefore be a VideoHead, or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.fl_one, 4);
        sViewsWithIds.put(R.id.recycler_mesg, 5);
        sViewsWithIds.put(R.id.top_bar, 6);
        sViewsWithIds.put(R.id.btn_back, 7);
        sViewsWithIds.put(R.id.tv_des, 8);
        sViewsWithIds.put(R.id.tv_seting, 9);
        sViewsWithIds.put(R.id.space, 10);
        // fl_gift is cast to LinearLayout in the constructor, so the view with this id must be
        // one.
        sViewsWithIds.put(R.id.fl_gift, 11);
        sViewsWithIds.put(R.id.recycle_gift, 12);
        sViewsWithIds.put(R.id.send_gift, 13);
        sViewsWithIds.put(R.id.bottom_bar, 14);
        sViewsWithIds.put(R.id.tv_send, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.iv_emoji, 17);
        sViewsWithIds.put(R.id.edit_text, 18);
        sViewsWithIds.put(R.id.tv_gift, 19);
        sViewsWithIds.put(R.id.tv_mic, 20);
        sViewsWithIds.put(R.id.tv_report, 21);
        sViewsWithIds.put(R.id.tv_quit, 22);
        // panel_root lands in slot 23 and is cast to KPSwitchFSPanelLinearLayout.
        sViewsWithIds.put(R.id.panel_root, 23);
        sViewsWithIds.put(R.id.panel_content, 24);
        sViewsWithIds.put(R.id.emoji_recycle, 25);
    }
    // views
    public final LinearLayout bottomBar;
    public final ImageView btnBack;
    public final DoodleView doodleView;
    public final EditText editText;
    public final RecyclerView emojiRecycle;
    public final FrameLayout flBase;
    public final LinearLayout flGift;
    public final VideoHead videoHead;
    public final ImageView ivEmoji;
    public final LinearLayout llHeadVideo;
    private final FrameLayout rootLayout;
    public final LinearLayout panelContent;
    public final KPSwitchFSPanelLinearLayout panelRoot;
    public final RecyclerView recycleGift;
    public final RecyclerView recyclerMesg;
    public final TextView sendGift;
    public final FrameLayout space;
    public final LinearLayout topBar;
    public final TextView tvDes;
    public final TextView tvGift;
    public final TextView tvMic;
    public final TextView tvQuit;
    public final TextView tvReport;
    public final TextView tvSend;
    public final TextView tvSeting;
    public final View viewLine;

    // runtime data
    private long mDirtyFlags = -1L;
    /**
     * Every view field is final and filled here, once, from the mapped array.
     */
    public BigClassLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count must cover the highest slot, 25, plus the root at 0, which gives 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.bottomBar = (LinearLayout) bindings[14];
        this.btnBack = (ImageView) bindings[7];
        this.doodleView = (DoodleView) bindings[2];
        this.editText = (EditText) bindings[18];
        this.emojiRecycle = (RecyclerView) bindings[25];
        this.flBase = (FrameLayout) bindings[1];
        this.flGift = (LinearLayout) bindings[11];
        this.videoHead = (VideoHead) bindings[4];
        this.ivEmoji = (ImageView) bindings[17];
        this.llHeadVideo = (LinearLayout) bindings[3];
        // The root has no id of its own and is reached only as slot 0. It stays private because no
        // caller needs it.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout-marker tag now that mapping is done, before setRootTag attaches
        // the binding.
        this.rootLayout.setTag(null);
        this.panelContent = (LinearLayout) bindings[24];
        this.panelRoot = (KPSwitchFSPanelLinearLayout) bindings[23];
        this.recycleGift = (RecyclerView) bindings[12];
        this.recyclerMesg = (RecyclerView) bindings[5];
        this.sendGift = (TextView) bindings[13];
        this.space = (FrameLayout) bindings[10];
        this.topBar = (LinearLayout) bindings[6];
        this.tvDes = (TextView) bindings[8];
        this.tvGift = (TextView) bindings[19];
        this.tvMic = (TextView) bindings[20];
        this.tvQuit = (TextView) bindings[22];
        this.tvReport = (TextView) bindings[21];
        this.tvSend = (TextView) bindings[15];
        this.tvSeting = (TextView) bindings[9];
        this.viewLine = (View) bindings[16];
        setRootTag(root);
        // Sets the single dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so invalidating always leaves the flags at exactly
                // 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero until a rebind pass resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so notifications never set a bit.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped to zero under the lock. Afterwards hasPendingBindings reports
            // false, and no view is updated in this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static BigClassLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BigClassLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class registered for big_class_layout. The cast
        // depends on that registration producing this type.
        return (BigClassLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.big_class_layout, root, attachToRoot, bindingComponent);
    }
    public static BigClassLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BigClassLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent skips the parent's layout params. bind then checks the tag
        // before constructing.
        return bind(inflater.inflate(cn.melvorio.R.layout.big_class_layout, null, false), bindingComponent);
    }
    public static BigClassLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BigClassLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including one with a
        // null tag, raises RuntimeException.
        if ("layout/big_class_layout_0".equals(view.getTag())) {
            return new BigClassLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
