/*
 * Binds the t_accept_detail layout: a LinearLayout root, an included title_bar exposed as
 * TitleBarBinding, two RelativeLayouts, two LinearLayouts, an ImageView, an ExpandTextView and
 * nine TextViews. mapBindings places every view into one of seventeen slots using the static
 * include and id tables, and the constructor casts each slot into its public field. This binding
 * binds no variables and sets no view values itself. Its mDirtyFlags only records a full
 * invalidation (0x2) or a title bar change (0x1). executeBindings() clears those flags and runs
 * the title bar binding, and hasPendingBindings() also checks the title bar. Instances come from
 * the inflate() overloads or from bind(), which first checks the root view's layout tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.lcodecore.extextview.ExpandTextView;

public class TAcceptDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seventeen slots: root 0, title bar 1, and fifteen id'd views at 2 through 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include belongs to the root view, parent index 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads. For example, R.id.desc_info goes to slot
        // 12 and is cast to ExpandTextView.
        sViewsWithIds.put(R.id.rl_teacher, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.tv_class_time, 6);
        sViewsWithIds.put(R.id.tv_total_class, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_total_price, 9);
        sViewsWithIds.put(R.id.info_desc, 10);
        sViewsWithIds.put(R.id.lab, 11);
        sViewsWithIds.put(R.id.desc_info, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.ll_agree, 14);
        sViewsWithIds.put(R.id.tv_agree, 15);
        sViewsWithIds.put(R.id.tv_ingnore, 16);
    }

    public final TitleBarBinding mTitleBar;
    public final ExpandTextView mDescInfo;
    public final RelativeLayout mInfoDesc;
    public final ImageView mIvHead;
    public final TextView mLab;
    public final LinearLayout mLlAgree;
    public final LinearLayout mLlBottom;
    public final TextView mName;
    public final RelativeLayout mRlTeacher;
    public final TextView mTime;
    public final TextView mTvAgree;
    public final TextView mTvClassTime;
    public final TextView mTvIgnore;
    public final TextView mTvPrice;
    public final TextView mTvTotalClass;
    public final TextView mTvTotalPrice;
    private final LinearLayout mRoot;
    /**
     * Every bit is set until the constructor's invalidateAll() assigns 0x2.
     */
    private long mDirtyFlags = -1;

    public TAcceptDetailBinding(DataBindingComponent component, View view) {
        // One observed local field, which onFieldChange() receives as id 0 for the title bar.
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 17, sIncludes, sViewsWithIds);
        this.mTitleBar = (TitleBarBinding) bindings[1];
        // mTitleBar must be assigned before the closing invalidateAll() call, which calls mTitleBar.invalidateAll().
        setContainedBinding(mTitleBar);
        this.mDescInfo = (ExpandTextView) bindings[12];
        this.mInfoDesc = (RelativeLayout) bindings[10];
        this.mIvHead = (ImageView) bindings[3];
        this.mLab = (TextView) bindings[11];
        this.mLlAgree = (LinearLayout) bindings[14];
        this.mLlBottom = (LinearLayout) bindings[13];
        this.mRoot = (LinearLayout) bindings[0];
        // Clearing the root's string tag removes the marker bind() tests, so binding the same view
        // again through bind() throws.
        this.mRoot.setTag(null);
        this.mName = (TextView) bindings[4];
        this.mRlTeacher = (RelativeLayout) bindings[2];
        this.mTime = (TextView) bindings[5];
        this.mTvAgree = (TextView) bindings[15];
        this.mTvClassTime = (TextView) bindings[6];
        this.mTvIgnore = (TextView) bindings[16];
        this.mTvPrice = (TextView) bindings[8];
        this.mTvTotalClass = (TextView) bindings[7];
        this.mTvTotalPrice = (TextView) bindings[9];
        // Records this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending 0x1 is dropped into the full rebind.
            mDirtyFlags = 0x2L;
        }
        // The nested title bar is invalidated as well and reports its own pending state.
        mTitleBar.invalidateAll();
        // Queues executeBindings() after the flags are in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's flags are non-zero, or otherwise if the title bar still
        // has pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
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
        // Only localFieldId 0, the title bar, is routed. Any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true. With 0x2 pending, the flags become 0x3, and other
        // field ids return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a change arriving mid-pass is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass writes none of this layout's own views and only executes the title bar binding.
        executeBindingsOn(mTitleBar);
    }

    public static TAcceptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // Inflation is done by DataBindingUtil, and the result is cast to this type.
        return (TAcceptDetailBinding) DataBindingUtil.inflate(inflater, R.layout.t_accept_detail, root, attachToRoot, component);
    }

    public static TAcceptDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptDetailBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and then passes through bind(), so the tag check runs.
        return bind(inflater.inflate(R.layout.t_accept_detail, null, false), component);
    }

    public static TAcceptDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptDetailBinding bind(View view, DataBindingComponent component) {
        // A null or mismatched tag throws, showing the tag found.
        if (!"layout/t_accept_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TAcceptDetailBinding(component, view);
    }

}
