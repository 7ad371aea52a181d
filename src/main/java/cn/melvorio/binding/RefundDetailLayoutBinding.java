/*
 * Gives typed access to fifteen id-bearing views of the refund_detail_layout layout plus a nested
 * TitleBarBinding for its included title_bar layout. The included binding is the one observed
 * dependency: its change events set a dirty bit here, hasPendingBindings falls back to it,
 * invalidateAll cascades to it, and executeBindings runs it after clearing this binding's flags.
 * Factories inflate the layout or accept an inflated root only if its tag matches. No variables
 * are bound on this binding's own views.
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
import android.widget.TextView;

import cn.melvorio.R;

public class RefundDetailLayoutBinding extends ViewDataBinding {
    /**
     * Bit set guarded by synchronized (this): bit 1 means the title bar reported a change, bit 2
     * means full invalidation; starts at -1, becomes 2 in invalidateAll, 0 in executeBindings.
     */
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final ImageView ivHead;
    public final LinearLayout llMenu;
    public final RelativeLayout rlContent;
    public final TextView tvAgree;
    public final TextView tvCourseName;
    public final TextView tvMoney;
    public final TextView tvName;
    public final TextView tvRefuse;
    public final TextView tvResion;
    public final TextView tvResionDetail;
    public final TextView tvSign;
    public final TextView tvTime;
    public final TextView tvTimes;
    public final TextView tvTotalMoney;
    public final TextView tvTotalTimes;
    public final TitleBarBinding titleBar;
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    public RefundDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is the number of observed local fields; the title bar binding is local field 0, which
        // is what onFieldChange switches on.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // 17 slots: root at 0, the included title bar at 1 via includes, and ids at 2 to 16 via
        // viewsWithIds; IncludedLayouts is sized 17 to match.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.ivHead = (ImageView) bindings[6];
        this.llMenu = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the binding built for the include rather than a plain view, hence the cast
        // to TitleBarBinding.
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers this binding as the title bar binding's container, so the included binding
        // takes part in this binding's rebinds.
        setContainedBinding(this.titleBar);
        this.rlContent = (RelativeLayout) bindings[5];
        this.tvAgree = (TextView) bindings[4];
        this.tvCourseName = (TextView) bindings[10];
        this.tvMoney = (TextView) bindings[16];
        this.tvName = (TextView) bindings[7];
        this.tvRefuse = (TextView) bindings[3];
        this.tvResion = (TextView) bindings[11];
        this.tvResionDetail = (TextView) bindings[12];
        this.tvSign = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        this.tvTimes = (TextView) bindings[14];
        this.tvTotalMoney = (TextView) bindings[15];
        this.tvTotalTimes = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-invalidation bit; the title bar is invalidated as well so a full
            // refresh here also covers the included layout.
            this.dirtyFlags = 2;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits win first; if they are 0, the answer comes from the title bar, so a dirty child
        // still makes this return true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.titleBar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding titleBarBinding, int localFieldId) {
        // Field id 0 sets bit 1 and returns true so a rebind follows; any other field id returns
        // false and leaves the flags untouched.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The included binding runs after this binding's flags are reset; the local copy of the
        // flags is not consulted, so the title bar runs whatever bits were set.
        executeBindingsOn(titleBar);
    }

    public static RefundDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RefundDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast requires refund_detail_layout to map to this class.
        return (RefundDetailLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.refund_detail_layout, root, attachToRoot, bindingComponent);
    }

    public static RefundDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RefundDetailLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(R.layout.refund_detail_layout, null, false), bindingComponent);
    }

    public static RefundDetailLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RefundDetailLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Exact tag match; a null or foreign tag goes to the exception, which reports the tag
        // found.
        if ("layout/refund_detail_layout_0".equals(view.getTag())) {
            return new RefundDetailLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        includes = new IncludedLayouts(17);
        // At the root (index 0), the include tagged title_bar is bound into slot 1 using the
        // title_bar layout.
        includes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Ids for slots 2 to 16; e.g. tv_aggree is slot 4, so bindings[4] becomes tvAgree.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_menu, 2);
        viewsWithIds.put(R.id.tv_refuse, 3);
        viewsWithIds.put(R.id.tv_aggree, 4);
        viewsWithIds.put(R.id.rl_content, 5);
        viewsWithIds.put(R.id.iv_head, 6);
        viewsWithIds.put(R.id.tv_name, 7);
        viewsWithIds.put(R.id.tv_sign, 8);
        viewsWithIds.put(R.id.tv_time, 9);
        viewsWithIds.put(R.id.tv_coursename, 10);
        viewsWithIds.put(R.id.tv_resion, 11);
        viewsWithIds.put(R.id.tv_resion_detail, 12);
        viewsWithIds.put(R.id.tv_total_times, 13);
        viewsWithIds.put(R.id.tv_times, 14);
        viewsWithIds.put(R.id.tv_total_money, 15);
        viewsWithIds.put(R.id.tv_money, 16);
    }
}
