/*
 * Wraps an inflated activity_welcome view tree, exposing its content panel, divider, logo and
 * banner images as fields. It has no included layouts and no observed values. mapBindings
 * therefore fills a nine-slot array from the id table alone, and the constructor only casts those
 * slots and schedules a first bind. mDirtyFlags, used under the instance lock, marks whether a
 * bind is pending. executeBindings merely clears it, since the layout binds no expressions.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melvorio.R;

public class ActivityWelcomeBinding extends ViewDataBinding {

    public final ImageView ivBanner;
    public final ImageView ivLogo;
    public final ImageView ivLogoT;
    public final ImageView ivOne;
    public final ImageView ivTwo;
    public final View lineCenter;
    public final LinearLayout llBanner;
    private final RelativeLayout layoutRoot;
    public final RelativeLayout rlContent;
    /**
     * No layout is included here, so mapBindings gets null and uses only the id table.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Maps the views with ids to their binding indexes
    static {
        // Indexes 1 to 8 follow the root at slot 0, matching the count of 9 passed to mapBindings.
        // Each index must be unique.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rl_content, 1);
        VIEWS_WITH_IDS.put(R.id.line_center, 2);
        VIEWS_WITH_IDS.put(R.id.iv_logo_t, 3);
        VIEWS_WITH_IDS.put(R.id.iv_logo, 4);
        VIEWS_WITH_IDS.put(R.id.iv_one, 5);
        VIEWS_WITH_IDS.put(R.id.iv_two, 6);
        VIEWS_WITH_IDS.put(R.id.ll_banner, 7);
        VIEWS_WITH_IDS.put(R.id.iv_banner, 8);
    }

    /**
     * -1 marks the new binding as pending until invalidateAll sets 0x1, the only bit this class
     * uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityWelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots, since the layout has no included binding or observable values.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS);
        this.ivBanner = (ImageView) bindings[8];
        this.ivLogo = (ImageView) bindings[4];
        this.ivLogoT = (ImageView) bindings[3];
        this.ivOne = (ImageView) bindings[5];
        this.ivTwo = (ImageView) bindings[6];
        this.lineCenter = (View) bindings[2];
        this.llBanner = (LinearLayout) bindings[7];
        this.layoutRoot = (RelativeLayout) bindings[0];
        // The marker tag was read by mapBindings and is cleared here. setRootTag then stores this
        // binding on the root.
        this.layoutRoot.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists here, and there is no child binding to invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Without a child, pending state depends on these flags alone.
            if (mDirtyFlags != 0) {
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
        // No fields are observed, so every change notice is ignored and triggers no rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing is the whole bind. Afterwards hasPendingBindings reports false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id, so the cast matches
        // activity_welcome.
        return (ActivityWelcomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_welcome,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the tag and builds the binding through bind.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false),
                bindingComponent);
    }


    public static ActivityWelcomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWelcomeBinding bind(View view,
                                              DataBindingComponent bindingComponent) {
        // A null or different tag throws before the constructor casts any slot.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWelcomeBinding(bindingComponent, view);
    }
}
