/*
 * Binds stu_pub_success_layout: a LinearLayout root with an included title_bar, two text views and
 * a RecyclerView. The title bar is a child binding observed as local field 0, and its changes set
 * bit 0x1 in mDirtyFlags. invalidateAll uses bit 0x2. executeBindings clears the flags and
 * forwards to the title bar's pass, and hasPendingBindings looks at both bindings. With no
 * variables, setVariable rejects every id.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class StuPubSuccessLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: root 0, the title_bar include at 1 placed directly in the root, and
        // id-mapped views at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Gives the two text views and the RecyclerView their fixed slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_toast, 2);
        sViewsWithIds.put(R.id.tv_change, 3);
        sViewsWithIds.put(R.id.recycler_tuijian, 4);
    }

    public final RecyclerView recyclerTuijian;
    public final TextView tvChange;
    public final TextView tvToast;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    /**
     * All bits are set at first. Afterwards 0x2 means a full refresh is pending and 0x1 means the
     * title bar changed.
     */
    private long mDirtyFlags = -1;

    public StuPubSuccessLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the one local field id, 0, that onFieldChange uses for titleBar.
        super(bindingComponent, root, 1);
        // The casts below depend on the slot layout from the two tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, since the root is held as a private field.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Ties the title bar to this binding so its rebind requests are routed here.
        setContainedBinding(this.titleBar);
        this.recyclerTuijian = (RecyclerView) bindings[4];
        this.tvChange = (TextView) bindings[3];
        this.tvToast = (TextView) bindings[2];
        setRootTag(root);
        // Must follow the titleBar assignment because invalidateAll calls into it.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which discards a pending 0x1, then invalidates the title bar
     * and schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Its own flags are checked first, then the title bar's; the result is false only when both
     * are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist in this layout, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the title bar; any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true. For example, 0x2 after invalidateAll becomes
     * 0x3 and is reset to 0 by the next pass.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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

    /**
     * Copies and zeroes the flags inside the lock so that later changes land in the next pass,
     * then runs the title bar's pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static StuPubSuccessLayoutBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StuPubSuccessLayoutBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StuPubSuccessLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.stu_pub_success_layout, root, attachToRoot, bindingComponent);
    }

    public static StuPubSuccessLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StuPubSuccessLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without attaching and goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.stu_pub_success_layout, null, false), bindingComponent);
    }

    public static StuPubSuccessLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StuPubSuccessLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not equal this layout's marker string, a null tag included, raises
        // a RuntimeException naming the tag.
        if (!"layout/stu_pub_success_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StuPubSuccessLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
