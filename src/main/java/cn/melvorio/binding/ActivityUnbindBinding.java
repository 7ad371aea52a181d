/*
 * Wraps an inflated activity_unbind view tree, giving typed access to three rows of image, account
 * and status views plus the title_bar layout included at the root. mapBindings fills an
 * eleven-slot array from the static include and id tables. The constructor casts each slot into a
 * field, adopts the title bar binding as a child and schedules a first bind. mDirtyFlags, guarded
 * by the instance lock, records pending work: invalidateAll and title bar change notices set bits,
 * hasPendingBindings checks them and the child, and executeBindings clears them before running the
 * child's bindings.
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
import android.widget.TextView;

import cn.melvorio.R;

public class ActivityUnbindBinding extends ViewDataBinding {

    public final ImageView ivQq;
    public final ImageView ivSina;
    public final ImageView ivWechat;
    private final LinearLayout layoutRoot;
    public final TextView qqAccount;
    public final TextView qqStatus;
    public final TextView sinaAccount;
    public final TextView sinaStatus;
    public final TitleBarBinding titleBar;
    public final TextView wechatAccount;
    public final TextView wechatStatus;
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray VIEWS_WITH_IDS;

    // Maps the included layout and the views with ids to their binding indexes
    static {
        // The include sits directly in slot 0, the root, and its binding is stored in slot 1.
        // Name, index and layout are parallel one-entry arrays.
        INCLUDES.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_wechat, 2);
        VIEWS_WITH_IDS.put(R.id.wechat_account, 3);
        VIEWS_WITH_IDS.put(R.id.wechat_status, 4);
        VIEWS_WITH_IDS.put(R.id.iv_qq, 5);
        VIEWS_WITH_IDS.put(R.id.qq_account, 6);
        VIEWS_WITH_IDS.put(R.id.qq_status, 7);
        VIEWS_WITH_IDS.put(R.id.iv_sina, 8);
        VIEWS_WITH_IDS.put(R.id.sina_account, 9);
        VIEWS_WITH_IDS.put(R.id.sina_status, 10);
    }

    /**
     * All bits are set at first so the binding counts as pending, and the constructor's
     * invalidateAll replaces this with 0x2. Bit 0x1 marks a change reported by titleBar.
     */
    private long mDirtyFlags = -1L;

    public ActivityUnbindBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves a single observed slot, local field id 0, which onFieldChange treats as
        // titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS);
        this.ivQq = (ImageView) bindings[5];
        this.ivSina = (ImageView) bindings[8];
        this.ivWechat = (ImageView) bindings[2];
        this.layoutRoot = (LinearLayout) bindings[0];
        // The root's marker tag was consumed by mapBindings above, so it is cleared before
        // setRootTag stores this binding on the root.
        this.layoutRoot.setTag(null);
        this.qqAccount = (TextView) bindings[6];
        this.qqStatus = (TextView) bindings[7];
        this.sinaAccount = (TextView) bindings[9];
        this.sinaStatus = (TextView) bindings[10];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of titleBar, so a rebind that titleBar requests is
        // passed up here.
        setContainedBinding(this.titleBar);
        this.wechatAccount = (TextView) bindings[3];
        this.wechatStatus = (TextView) bindings[4];
        setRootTag(root);
        // Schedules the first bind for this binding and titleBar together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing folds any earlier 0x1 bit into the full-invalidate bit.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no bits set, pending work can still come from titleBar's own
        // flags.
        if (titleBar.hasPendingBindings()) {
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
        // Slot 0 is the only observed one. Any other id returns false, so the base class schedules
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind. Other field ids change
        // nothing.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so a change arriving
            // while binding sets new bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
    public static ActivityUnbindBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUnbindBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot,
                                                DataBindingComponent bindingComponent) {
        return (ActivityUnbindBinding)DataBindingUtil.inflate(inflater, R.layout.activity_unbind,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityUnbindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUnbindBinding inflate(LayoutInflater inflater,
                                                DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag and wraps the view via bind.
        return bind(inflater.inflate(R.layout.activity_unbind, null, false),
                bindingComponent);
    }


    public static ActivityUnbindBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUnbindBinding bind(View view,
                                             DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails the equals check and throws before any
        // cast.
        if (!"layout/activity_unbind_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnbindBinding(bindingComponent, view);
    }
}
