/*
 * Binds the free time fragment layout: a relative layout root with a save button and three label
 * and recycler pairs. The constructor reads seven views found by id out of an eight-slot array,
 * marks the root with this binding and requests one bind pass. With no variables or observed
 * fields, each pass only clears the dirty flag, so all content in these views must be set by
 * outside code.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FreeTimeFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map with slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSave;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final RecyclerView recyclerThree;
    public final TextView tvOne;
    public final TextView tvThree;
    public final TextView tvTwo;
    private final RelativeLayout rootLayout;
    /**
     * Holds 0x1 once invalidateAll has run; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    public FreeTimeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields are reserved.
        super(bindingComponent, root, 0);
        // Eight slots: the root plus seven id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag before this binding is attached to it.
        this.rootLayout.setTag(null);
        this.recyclerOne = (RecyclerView) bindings[3];
        // For example, recycler_two maps to 5 in the static block, so this field reads
        // bindings[5].
        this.recyclerTwo = (RecyclerView) bindings[5];
        this.recyclerThree = (RecyclerView) bindings[7];
        this.tvOne = (TextView) bindings[2];
        this.tvThree = (TextView) bindings[6];
        // The second label reads slot 4 even though it is declared after tvThree; slots follow the
        // id map, not field order.
        this.tvTwo = (TextView) bindings[4];
        setRootTag(root);
        // Called after every field is assigned, so the requested pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Only schedules the pass; the flag stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Every id is refused because the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = dirtyFlags;
            // Taking and clearing the flag under the lock ends the pending state.
            dirtyFlags = 0;
        }
    }

    public static FreeTimeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FreeTimeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the parent and binds through the library lookup for this layout id.
        return (FreeTimeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.free_time_fragment, root, attachToRoot, bindingComponent);
    }

    public static FreeTimeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FreeTimeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation; the result still has to pass the tag check in bind.
        return bind(inflater.inflate(R.layout.free_time_fragment, null, false), bindingComponent);
    }

    public static FreeTimeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FreeTimeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root tag is null or belongs to another layout.
        if (!"layout/free_time_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeTimeFragmentBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots alternate after the button: each label is followed by its recycler, giving 2 and
        // 3, 4 and 5, 6 and 7.
        sViewsWithIds.put(R.id.btn_save, 1);
        sViewsWithIds.put(R.id.tv_one, 2);
        sViewsWithIds.put(R.id.recycler_one, 3);
        sViewsWithIds.put(R.id.tv_two, 4);
        sViewsWithIds.put(R.id.recycler_two, 5);
        sViewsWithIds.put(R.id.tv_three, 6);
        sViewsWithIds.put(R.id.recycler_three, 7);
    }
}
