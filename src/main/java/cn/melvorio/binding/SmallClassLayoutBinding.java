/*
 * Binds small_class_layout, a frame root with a nested linear container. The container holds two
 * included gift_layout copies, and the layout also has video heads, a doodle view, a photo view
 * and two chat recycler views. mapBindings fills 22 slots in one walk. Slots 2 and 3 become
 * GiftLayoutBinding children, and the remaining slots are cast to views. Each child is registered
 * with setContainedBinding, and the lifecycle cascades: invalidateAll invalidates both gift
 * bindings, hasPendingBindings checks the local flags and then each child, and executeBindings
 * runs one gift binding after the other. Changes reported by either gift binding set its own dirty
 * bit through onFieldChange.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.VideoHead;
import cn.melvorio.netease.doodle.DoodleView;

import uk.co.senab.photoview.PhotoView;

public class SmallClassLayoutBinding extends ViewDataBinding {

    /**
     * Sized for all 22 slots. The include list belongs to slot 1, the container, and places its
     * two gift_layout bindings in slots 2 and 3, in that order.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(22);
    static {
        INCLUDES.setIncludes(1, 
            new String[] {"gift_layout", "gift_layout"},
            new int[] {2, 3},
            new int[] { R.layout.gift_layout, R.layout.gift_layout});
    }
    /**
     * Slot numbers 4 to 21 for id-bearing views. Slots 0 to 3 are used by the root, the container
     * and the two gift bindings.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fl_base, 4);
        VIEWS_WITH_IDS.put(R.id.fl_loding, 5);
        VIEWS_WITH_IDS.put(R.id.photo_view, 6);
        VIEWS_WITH_IDS.put(R.id.load_text, 7);
        VIEWS_WITH_IDS.put(R.id.doodleview, 8);
        VIEWS_WITH_IDS.put(R.id.fl_text, 9);
        VIEWS_WITH_IDS.put(R.id.iv_play_back, 10);
        VIEWS_WITH_IDS.put(R.id.iv_clear, 11);
        VIEWS_WITH_IDS.put(R.id.fl_mesg_small, 12);
        VIEWS_WITH_IDS.put(R.id.recycler_mesg_small, 13);
        VIEWS_WITH_IDS.put(R.id.ll_big, 14);
        VIEWS_WITH_IDS.put(R.id.fl_teacher, 15);
        VIEWS_WITH_IDS.put(R.id.recycler_mesg_big, 16);
        VIEWS_WITH_IDS.put(R.id.ll_small, 17);
        VIEWS_WITH_IDS.put(R.id.fl_one, 18);
        VIEWS_WITH_IDS.put(R.id.fl_two, 19);
        VIEWS_WITH_IDS.put(R.id.fl_three, 20);
        VIEWS_WITH_IDS.put(R.id.fl_four, 21);
    }
    public final DoodleView doodleView;
    public final RelativeLayout flBase;
    public final VideoHead videoSelf;
    public final FrameLayout flLoading;
    public final FrameLayout layoutSmall;
    public final VideoHead videoTeacher;
    public final VideoHead videoAudience;
    public final FrameLayout flText;
    public final VideoHead videoStudentTwo;
    public final VideoHead videoStudentOne;
    public final GiftLayoutBinding giftLayoutTwo;
    public final GiftLayoutBinding giftLayoutOne;
    public final ImageView ivClear;
    public final ImageView ivPlayBack;
    public final LinearLayout llBig;
    public final LinearLayout llVideo;
    public final TextView tvDocStatus;
    private final FrameLayout mRootView;
    private final LinearLayout mContainer;
    public final PhotoView ivDoc;
    public final RecyclerView recycleAudienceChat;
    public final RecyclerView recycleChat;

    // bits 0x1 and 0x2: included gift layouts changed, bit 0x4: everything invalidated
    private long mDirtyFlags = -1L;

    public SmallClassLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields, one for each gift binding, with ids assigned in registration
        // order.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS);
        this.doodleView = (DoodleView) bindings[8];
        this.flBase = (RelativeLayout) bindings[4];
        // Each field takes the view from the slot that its id maps to. For example, fl_four (slot
        // 21) becomes videoSelf and fl_one (slot 18) becomes videoTeacher.
        this.videoSelf = (VideoHead) bindings[21];
        this.flLoading = (FrameLayout) bindings[5];
        this.layoutSmall = (FrameLayout) bindings[12];
        this.videoTeacher = (VideoHead) bindings[18];
        this.videoAudience = (VideoHead) bindings[15];
        this.flText = (FrameLayout) bindings[9];
        this.videoStudentTwo = (VideoHead) bindings[20];
        this.videoStudentOne = (VideoHead) bindings[19];
        this.giftLayoutTwo = (GiftLayoutBinding) bindings[3];
        // giftLayoutTwo is registered before giftLayoutOne. This order matches onFieldChange,
        // where localFieldId 0 is the second gift layout and 1 is the first.
        setContainedBinding(this.giftLayoutTwo);
        this.giftLayoutOne = (GiftLayoutBinding) bindings[2];
        setContainedBinding(this.giftLayoutOne);
        this.ivClear = (ImageView) bindings[11];
        this.ivPlayBack = (ImageView) bindings[10];
        this.llBig = (LinearLayout) bindings[14];
        this.llVideo = (LinearLayout) bindings[17];
        this.tvDocStatus = (TextView) bindings[7];
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        // The container in slot 1 has no id in the map. It was found through its binding tag,
        // which is cleared here just as on the root.
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.ivDoc = (PhotoView) bindings[6];
        this.recycleAudienceChat = (RecyclerView) bindings[16];
        this.recycleChat = (RecyclerView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 replaces any pending per-gift bits.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before the rebind is requested, so one pass covers all
        // three bindings.
        giftLayoutOne.invalidateAll();
        giftLayoutTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted once the local flags are clear. giftLayoutOne is asked first, then
        // giftLayoutTwo, and either pending pass returns true.
        if (giftLayoutOne.hasPendingBindings()) {
            return true;
        }
        if (giftLayoutTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration order: field 0 is giftLayoutTwo and field 1 is giftLayoutOne. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onGiftLayoutTwoChanged((GiftLayoutBinding) object, fieldId);
            case 1 :
                return onGiftLayoutOneChanged((GiftLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onGiftLayoutTwoChanged(GiftLayoutBinding giftLayoutTwo, int fieldId) {
        switch (fieldId) {
            // A whole-object change (fieldId 0) from the second gift layout sets bit 0x1 and is
            // reported as handled. Other ids leave the flags alone.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onGiftLayoutOneChanged(GiftLayoutBinding giftLayoutOne, int fieldId) {
        switch (fieldId) {
            // The same rule applies to the first gift layout, but it sets bit 0x2. For example, a
            // change from both yields flags 0x3.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared without being read further, since no local expression uses
            // them. The child passes follow.
            mDirtyFlags = 0;
        }
        // Runs giftLayoutOne's pending bindings, then giftLayoutTwo's. Each child decides for
        // itself whether it has work.
        executeBindingsOn(this.giftLayoutOne);
        executeBindingsOn(this.giftLayoutTwo);
    }
    public static SmallClassLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SmallClassLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmallClassLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.small_class_layout, root, attachToRoot, bindingComponent);
    }
    public static SmallClassLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SmallClassLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind verifies the root tag before building the
        // nested gift bindings.
        return bind(inflater.inflate(R.layout.small_class_layout, null, false), bindingComponent);
    }
    public static SmallClassLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SmallClassLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for small_class_layout is accepted. Any other tag throws a
        // RuntimeException that quotes it.
        if (!"layout/small_class_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmallClassLayoutBinding(bindingComponent, view);
    }
}
