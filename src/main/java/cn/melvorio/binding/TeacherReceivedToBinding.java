/*
 * Binds the teacher received screen: a root linear layout, an included title bar with its own
 * binding, and twelve views found by id, among them two images, name and sign text, several info
 * rows and an expandable description. The constructor maps all fourteen slots, registers the title
 * bar as a contained child and invalidates both. mDirtyFlags is guarded by the object lock.
 * invalidateAll sets bit 0x2, a title bar field change sets bit 0x1, and executeBindings clears
 * the flags and then runs the title bar's bindings. The static inflate and bind helpers all end in
 * the constructor.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

import com.lcodecore.extextview.ExpandTextView;

public class TeacherReceivedToBinding extends android.databinding.ViewDataBinding {

    /**
     * Records the title bar include so mapBindings builds a nested binding for slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for the twelve plain views. Slots 0 and 1 are taken by the root and the
     * include.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    public final ExpandTextView descInfo;
    public final RelativeLayout infoDesc;
    public final InfoView infoPrice;
    public final InfoView infoTime;
    public final InfoView infoTotal;
    public final InfoView infoTotalPrice;
    public final ImageView ivChat;
    public final ImageView ivHead;
    public final TextView label;
    public final RelativeLayout rlContent;
    public final TextView tvName;
    public final TextView tvSign;
    /**
     * Starts fully set, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1;

    public TeacherReceivedToBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fourteen slots: root at 0, title bar at 1, then ids at 2 to 13. Each cast below depends
        // on these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.descInfo = (ExpandTextView) bindings[13];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes titleBar a child of this binding. It runs before invalidateAll, which calls into
        // titleBar.
        setContainedBinding(this.titleBar);
        this.infoDesc = (RelativeLayout) bindings[11];
        this.infoPrice = (InfoView) bindings[9];
        this.infoTime = (InfoView) bindings[7];
        this.infoTotal = (InfoView) bindings[8];
        this.infoTotalPrice = (InfoView) bindings[10];
        this.ivChat = (ImageView) bindings[6];
        this.ivHead = (ImageView) bindings[3];
        this.label = (TextView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag from the root once the views are mapped.
        this.rootLayout.setTag(null);
        this.rlContent = (RelativeLayout) bindings[2];
        this.tvName = (TextView) bindings[4];
        this.tvSign = (TextView) bindings[5];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The size matches the fourteen slots of the binding array.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // At slot 0 (the root), layout title_bar is included, and its binding goes to slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_sign, 5);
        sViewsWithIds.put(R.id.iv_chat, 6);
        sViewsWithIds.put(R.id.info_time, 7);
        sViewsWithIds.put(R.id.info_total, 8);
        sViewsWithIds.put(R.id.info_price, 9);
        sViewsWithIds.put(R.id.info_total_price, 10);
        sViewsWithIds.put(R.id.info_desc, 11);
        // The view with id lab fills the label field.
        sViewsWithIds.put(R.id.lab, 12);
        sViewsWithIds.put(R.id.desc_info, 13);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation; bit 0x1 is left for title bar changes.
                mDirtyFlags = 2;
        }
        // The child tracks its own flags, so it must be invalidated on its own.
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
        // The child's pending work counts as pending for this binding too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so no id is handled.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other id returns false and is ignored.
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Only field id 0 of the title bar sets a bit; returning true asks for a
                        // rebind.
                        mDirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting in one locked step lets a later change set bits again for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass.
        executeBindingsOn(titleBar);
    }
    public static TeacherReceivedToBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherReceivedToBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TeacherReceivedToBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.teacher_recivedto_layout, root, attachToRoot, bindingComponent);
    }
    public static TeacherReceivedToBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherReceivedToBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_recivedto_layout, null, false), bindingComponent);
    }
    public static TeacherReceivedToBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TeacherReceivedToBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An untagged view also fails, since the literal is the receiver of equals.
        if (!"layout/teacher_recivedto_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherReceivedToBinding(bindingComponent, view);
    }
}
