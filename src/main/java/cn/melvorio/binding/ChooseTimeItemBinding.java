/*
 * Wraps one time range row in a typed object with public fields for its start and end texts, and
 * no data flows through it. An inflate overload, or bind on a root that is already built, leads to
 * the constructor. The constructor copies the two views from the mapBindings slots and marks the
 * binding dirty. From then on, invalidateAll sets the single dirty flag and executeBindings clears
 * it, each under the lock on this object.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.choose_time_item, one time range: its start and its end, each tapped to
 * change it.
 * It has no variables: the binding only exposes the views.
 */
public class ChooseTimeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slot numbers follow the ids: tv_start is 1 and tv_end is 2. So bindings[1] is the start
        // text, even though tvEnd is assigned first below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_start, 1);
        sViewsWithIds.put(R.id.tv_end, 2);
    }

    private final LinearLayout rootLayout;
    public final TextView tvEnd;
    public final TextView tvStart;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ChooseTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the tagged root at 0 plus the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEnd = (TextView) bindings[2];
        this.tvStart = (TextView) bindings[1];
        // setRootTag records this binding on the root, so the library can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-reset in executeBindings from interleaving
        // across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flag is checked, because there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass. No expressions write to tvStart or tvEnd, so
            // callers alone set their text.
            mDirtyFlags = 0;
        }
    }

    public static ChooseTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTimeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps this layout id to this class.
        return (ChooseTimeItemBinding) DataBindingUtil.inflate(inflater, R.layout.choose_time_item, root,
                attachToRoot, bindingComponent);
    }

    public static ChooseTimeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChooseTimeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent, so its XML layout params are not applied before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.choose_time_item, null, false), bindingComponent);
    }

    public static ChooseTimeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/choose_time_item_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static ChooseTimeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/choose_time_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseTimeItemBinding(bindingComponent, view);
    }
}
