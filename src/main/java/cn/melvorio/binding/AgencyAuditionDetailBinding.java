/*
 * Turns an inflated agency_audition_detail view tree into typed fields. bind checks the root's
 * layout tag. The constructor then has mapBindings fill a 16-slot array with the root, the
 * included title bar binding and fourteen views found by id, and casts each slot into its field.
 * The layout binds no variables, so the only rebinding work is tracking dirty bits and running the
 * title bar's bindings. mDirtyFlags is guarded by synchronized(this): 0x2 means everything is
 * invalid and 0x1 means the title bar reported a change.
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

import cn.melvorio.customview.InfoView;

import com.lcodecore.extextview.ExpandTextView;

public class AgencyAuditionDetailBinding extends ViewDataBinding {
    /**
     * Sized to the 16 binding slots; the static block registers the single include, title_bar, as
     * living inside slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    /**
     * Maps each R.id to its slot in the array returned by mapBindings; the static block fills
     * slots 2 to 15.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ExpandTextView descInfo;
    public final TitleBarBinding titleBar;
    public final InfoView infoExpTime;
    public final InfoView infoGrade;
    public final InfoView infoPrice;
    public final InfoView infoSub;
    public final ImageView ivHead;
    public final TextView lab;
    public final LinearLayout llBottom;
    public final RelativeLayout rlContent;
    public final TextView tvAccept;
    public final TextView tvChat;
    public final TextView tvName;
    public final TextView tvSign;
    public final TextView tvTime;
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public AgencyAuditionDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of locally observed fields; that single field, id 0, is the title
        // bar handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Slot 0 is the root LinearLayout, slot 1 the title bar binding, and slots 2 to 15 follow
        // sViewsWithIds, so each cast below must match the view type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[15];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child of this binding so its changes reach onFieldChange and its
        // bindings run inside executeBindings.
        setContainedBinding(titleBar);
        this.infoExpTime = (InfoView) bindings[13];
        this.infoGrade = (InfoView) bindings[10];
        this.infoPrice = (InfoView) bindings[12];
        this.infoSub = (InfoView) bindings[11];
        this.ivHead = (ImageView) bindings[6];
        this.lab = (TextView) bindings[14];
        this.llBottom = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so the root no longer carries it once bound.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[5];
        this.tvAccept = (TextView) bindings[4];
        this.tvChat = (TextView) bindings[3];
        this.tvName = (TextView) bindings[7];
        this.tvSign = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[9];
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full invalidate replaces any pending 0x1 title bar
                // bit, since everything is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; without it the title bar would skip its own full rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts even when this binding's own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar; any other id reports no change and requests no
            // rebind.
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true so a rebind is requested. For example,
            // flags of 0x2 after invalidateAll become 0x3 after such a change.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the writers' lock means a change that arrives after this
        // point sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(titleBar);
    }
    public static AgencyAuditionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyAuditionDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only when attachToRoot is true.
        return (AgencyAuditionDetailBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.agency_audition_detail, root, attachToRoot, bindingComponent);
    }
    public static AgencyAuditionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyAuditionDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through
        // bind's tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.agency_audition_detail, null, false), bindingComponent);
    }
    public static AgencyAuditionDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyAuditionDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag at all, fails this check and throws with
        // the actual tag in the message.
        if (!"layout/agency_audition_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyAuditionDetailBinding(bindingComponent, view);
    }
    static {
        // Declares that inside slot 0 an include named title_bar, inflated from
        // R.layout.title_bar, becomes the binding in slot 1.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {cn.melvorio.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.ll_bottom, 2);
        sViewsWithIds.put(cn.melvorio.R.id.tv_chat, 3);
        sViewsWithIds.put(cn.melvorio.R.id.tv_accept, 4);
        sViewsWithIds.put(cn.melvorio.R.id.rl_content, 5);
        sViewsWithIds.put(cn.melvorio.R.id.iv_head, 6);
        sViewsWithIds.put(cn.melvorio.R.id.tv_name, 7);
        sViewsWithIds.put(cn.melvorio.R.id.tv_sign, 8);
        sViewsWithIds.put(cn.melvorio.R.id.tv_time, 9);
        sViewsWithIds.put(cn.melvorio.R.id.info_grade, 10);
        sViewsWithIds.put(cn.melvorio.R.id.info_sub, 11);
        sViewsWithIds.put(cn.melvorio.R.id.info_price, 12);
        sViewsWithIds.put(cn.melvorio.R.id.info_exp_time, 13);
        sViewsWithIds.put(cn.melvorio.R.id.lab, 14);
        sViewsWithIds.put(cn.melvorio.R.id.desc_info, 15);
    }
}
