/*
 * Binds the views of the activity_main_v2 resource to typed fields: four BottomItem tabs inside a
 * bottom frame, a content container and the root. The static inflate methods lead to bind, which
 * checks the root's tag and calls the constructor. The constructor fills 7 slots through
 * mapBindings, with slots 0 and 1 found by tag and slots 2 to 6 by id. There are no includes,
 * variables or observed fields, so dirtyFlags only records that a first or forced pass is due.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.BottomItem;

public class ActivityMainV2Binding extends ViewDataBinding   {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so a null table is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent here, so the bottom frame is found by its tag, not by an id.
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.home_item, 3);
        sViewsWithIds.put(R.id.houbao_item, 4);
        sViewsWithIds.put(R.id.message_item, 5);
        sViewsWithIds.put(R.id.me_item, 6);
    }
    // bit set of pending binding changes
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final FrameLayout bottomFrame;

    public final BottomItem homeItem;
    public final BottomItem houbaoItem;
    public final View bottomDivider;
    public final FrameLayout flContainer;
    public final BottomItem messageItem;
    public final BottomItem meItem;

    public ActivityMainV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 7 slots are the root, the bottom frame and the five id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // bindings[1] is exposed both as the private frame and as a public View
        this.bottomDivider = (View) bindings[1];
        this.bottomDivider.setTag(null);
        this.flContainer = (FrameLayout) bindings[2];
        this.homeItem = (BottomItem) bindings[3];
        this.houbaoItem = (BottomItem) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.bottomFrame = (FrameLayout) bindings[1];
        this.bottomFrame.setTag(null);
        this.meItem = (BottomItem) bindings[6];
        // Tabs take their slots from the id table: messageItem gets 5 and meItem gets 6.
        this.messageItem = (BottomItem) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {

            // Flag 1 is the only bit, so assigning it marks a full pass as pending.
            dirtyFlags = 1;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bit under the lock. Nothing is bound afterwards.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMainV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityMainV2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_main_v2, parent, attachToParent, bindingComponent);
    }
    public static ActivityMainV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_main_v2, null, false), bindingComponent);
    }
    public static ActivityMainV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainV2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only this exact tag, which differs in form from the other tags in this document, is
        // accepted. Anything else throws.
        if (!"layout-v2/activity_main_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainV2Binding(bindingComponent, view);
    }
}
