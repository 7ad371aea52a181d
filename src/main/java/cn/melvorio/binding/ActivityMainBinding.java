/*
 * Binds the views of the activity_main resource to typed fields: a bottom bar with four BottomItem
 * tabs, a divider, a content container and a toast row with text and a close icon. The static
 * inflate methods lead to bind, which checks the root's tag and calls the constructor, which fills
 * 11 slots through mapBindings from the id table alone. There are no includes, variables or
 * observed fields, so dirtyFlags carries one bit that invalidateAll sets and executeBindings
 * clears.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.BottomItem;

public class ActivityMainBinding extends ViewDataBinding   {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so only the root's tag and the id table drive the mapping.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10 and the root takes slot 0. All of them must stay below the count
        // of 11 passed to mapBindings.
        sViewsWithIds.put(R.id.bottom_bar, 1);
        sViewsWithIds.put(R.id.home_item, 2);
        sViewsWithIds.put(R.id.houbao_item, 3);
        sViewsWithIds.put(R.id.message_item, 4);
        sViewsWithIds.put(R.id.me_item, 5);
        sViewsWithIds.put(R.id.view_divider, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.rl_toast, 8);
        sViewsWithIds.put(R.id.tv_show, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
    }
    // bit set of pending binding changes
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public final LinearLayout bottomBar;
    public final FrameLayout flContainer;
    public final BottomItem homeItem;
    public final BottomItem houbaoItem;
    public final ImageView ivClose;
    public final BottomItem meItem;
    public final BottomItem messageItem;
    public final RelativeLayout rlToast;
    public final TextView tvShow;
    public final View viewDivider;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has no cases to dispatch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottomBar = (LinearLayout) bindings[1];
        this.flContainer = (FrameLayout) bindings[7];
        this.homeItem = (BottomItem) bindings[2];
        this.houbaoItem = (BottomItem) bindings[3];
        this.ivClose = (ImageView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        this.meItem = (BottomItem) bindings[5];
        // The tabs are not declared in slot order: meItem takes slot 5 and messageItem slot 4,
        // following the id table.
        this.messageItem = (BottomItem) bindings[4];
        this.rlToast = (RelativeLayout) bindings[8];
        this.tvShow = (TextView) bindings[9];
        this.viewDivider = (View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {

            // Flag 1 is the only bit. Replacing rather than OR-ing makes no difference with a
            // single flag.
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
        // No fields are observed, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the pending bit under the lock. With nothing to bind, the pass ends here.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, parent, attachToParent, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag, or a RuntimeException names the tag that was
        // found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
