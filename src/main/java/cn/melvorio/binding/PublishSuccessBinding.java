/*
 * Binds the publish_success layout by pulling the root linear layout, an inner body layout, three
 * included sub-layouts and two ID'd views out of one mapBindings pass into fields. The included
 * bindings are children of this one: invalidateAll, hasPendingBindings and executeBindings each
 * forward to the title bar and both dividers, so one rebind here refreshes all of them. A field
 * change reported by the title bar sets a dirty bit here, which schedules a fresh pass.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class PublishSuccessBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized 7 to match the slot count given to mapBindings; each setIncludes call below names the
     * slot of the parent view that holds the includes.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The rectangle divider sits inside slot 1, the body layout, and its binding is stored in
        // slot 4.
        sIncludes.setIncludes(
                1,
                new String[]{"rectangle_diver"},
                new int[]{4},
                new int[]{R.layout.rectangle_diver});
        // The title bar and dashed divider sit directly under the root (slot 0) and land in slots
        // 2 and 3, in that order.
        sIncludes.setIncludes(
                0,
                new String[]{"title_bar_white", "dashed_diver"},
                new int[]{2, 3},
                new int[]{R.layout.title_bar_white, R.layout.dashed_diver});
        // Maps view IDs to slots, so mapBindings stores the RecyclerView in bindings[5] and the
        // button in bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_share, 5);
        sViewsWithIds.put(R.id.btn_again, 6);
    }

    public final Button btnAgain;
    private final LinearLayout llContainer;
    private final DashedDiverBinding dashedDiverBinding;
    private final LinearLayout llBody;
    public final RecyclerView recycleShare;
    private final RectangleDiverBinding rectangleDiverBinding;
    public final TitleBarWhiteBinding titleBarWhiteBinding;
    /**
     * Starts with every bit set; bit 0x1 marks a title bar change and bit 0x2 a full invalidation,
     * always read and written under this instance's lock.
     */
    private long mDirtyFlags = -1;

    public PublishSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one local observer slot, which onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 7 entries indexed as in the static tables; every
        // cast below relies on that indexing.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnAgain = (Button) bindings[6];
        this.llContainer = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view, leaving the plain tag
        // free.
        this.llContainer.setTag(null);
        this.dashedDiverBinding = (DashedDiverBinding) bindings[3];
        // Registers the included binding as a child so its rebinds run inside this binding's pass.
        setContainedBinding(this.dashedDiverBinding);
        this.llBody = (LinearLayout) bindings[1];
        this.llBody.setTag(null);
        this.rectangleDiverBinding = (RectangleDiverBinding) bindings[4];
        setContainedBinding(this.rectangleDiverBinding);
        this.recycleShare = (RecyclerView) bindings[5];
        this.titleBarWhiteBinding = (TitleBarWhiteBinding) bindings[2];
        setContainedBinding(this.titleBarWhiteBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced by the full invalidation.
            mDirtyFlags = 0x2L;
        }
        titleBarWhiteBinding.invalidateAll();
        dashedDiverBinding.invalidateAll();
        rectangleDiverBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of its three children still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarWhiteBinding.hasPendingBindings()) {
            return true;
        }
        if (dashedDiverBinding.hasPendingBindings()) {
            return true;
        }
        if (rectangleDiverBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the title bar, is observed; any other slot returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarWhite((TitleBarWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBarWhite(TitleBarWhiteBinding titleBarWhite, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true so the base class requests a rebind; other
            // field ids are ignored.
            case 0:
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
        // Snapshot and clear share one lock, so a change arriving during the pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate, so the pass only flushes the children, in the same
        // order invalidateAll used.
        executeBindingsOn(titleBarWhiteBinding);
        executeBindingsOn(dashedDiverBinding);
        executeBindingsOn(rectangleDiverBinding);
    }

    public static PublishSuccessBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PublishSuccessBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.publish_success,
                root, attachToRoot, bindingComponent);
    }

    public static PublishSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PublishSuccessBinding inflate(LayoutInflater inflater,
                                                DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container; the result then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.publish_success, null, false),
                bindingComponent);
    }

    public static PublishSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PublishSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this exact tag is accepted; any other tag, including none, throws a
        // RuntimeException naming the tag found.
        if (!"layout-v2/publish_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishSuccessBinding(bindingComponent, view);
    }
}
