/*
 * Holds typed references to the find_teacher_item row: four images, a top LinearLayout and seven
 * text views. The constructor maps the tree once into 13 slots, assigns each field from the slot
 * that the static id map gives its id, then clears the root's marker tag and flags a full refresh.
 * No binding expressions write to these views, so callers populate them through the public fields.
 * The dirty bit only tracks pending invalidation until executeBindings resets it.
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

public class FindTeacherItemBinding extends ViewDataBinding {

    /**
     * Null because the row has no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBg;
    public final ImageView ivCertify;
    public final ImageView ivDeposit;
    public final ImageView ivRank;
    public final LinearLayout llTop;
    public final TextView tvDistance;
    public final TextView tvFans;
    public final TextView tvIdot;
    public final TextView tvName;
    public final TextView tvSign;
    public final TextView tvSubNum;
    public final TextView tvSubject;
    /**
     * Private root reference, needed only to clear its marker tag after mapping.
     */
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public FindTeacherItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so field changes never make this binding dirty.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Thirteen slots: 0 for the root and 1 to 12 from the id map; an id missing from the
        // layout would leave its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.ivCertify = (ImageView) bindings[6];
        this.ivDeposit = (ImageView) bindings[7];
        // Example: R.id.iv_rank maps to 5, so ivRank reads slot 5; the assignments are not in slot
        // order.
        this.ivRank = (ImageView) bindings[5];
        this.llTop = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag used during mapping so the root's tag is available.
        this.rootLayout.setTag(null);
        this.tvDistance = (TextView) bindings[2];
        this.tvFans = (TextView) bindings[9];
        this.tvIdot = (TextView) bindings[11];
        this.tvName = (TextView) bindings[4];
        this.tvSign = (TextView) bindings[8];
        this.tvSubNum = (TextView) bindings[10];
        this.tvSubject = (TextView) bindings[12];
        // Stores this binding on the root view so it can be recovered from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the single full-refresh bit.
            this.mDirtyFlags = 1L;
        }

        // Queues the rebind rather than running it synchronously.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings pass clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is reset under the lock; no view updates follow.
            this.mDirtyFlags = 0L;
        }

    }

    public static FindTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FindTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil applies root and attachToRoot and returns the built binding.
        return (FindTeacherItemBinding) DataBindingUtil.inflate(inflater, R.layout.find_teacher_item, root, attachToRoot, bindingComponent);
    }

    public static FindTeacherItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FindTeacherItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through bind so the tag is validated.
        return bind(inflater.inflate(R.layout.find_teacher_item, null, false), bindingComponent);
    }

    public static FindTeacherItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FindTeacherItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any view is mapped.
        if (!"layout/find_teacher_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FindTeacherItemBinding(bindingComponent, view);
        }
    }

    static {
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        // The order of these entries sets each view's slot; changing an index here means changing
        // the matching constructor cast as well.
        _sViewsWithIds.put(R.id.iv_bg, 1);
        _sViewsWithIds.put(R.id.tv_distance, 2);
        _sViewsWithIds.put(R.id.ll_top, 3);
        _sViewsWithIds.put(R.id.tv_name, 4);
        _sViewsWithIds.put(R.id.iv_rank, 5);
        _sViewsWithIds.put(R.id.iv_certify, 6);
        _sViewsWithIds.put(R.id.iv_deposit, 7);
        _sViewsWithIds.put(R.id.tv_sign, 8);
        _sViewsWithIds.put(R.id.tv_fans, 9);
        _sViewsWithIds.put(R.id.tv_sub_num, 10);
        _sViewsWithIds.put(R.id.tv_idot, 11);
        _sViewsWithIds.put(R.id.tv_subject, 12);
        sViewsWithIds = _sViewsWithIds;
    }
}
