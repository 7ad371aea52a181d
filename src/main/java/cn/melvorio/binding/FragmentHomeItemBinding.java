/*
 * Maps a home list item, a LinearLayout root holding head and more labels, a student-count
 * RelativeLayout with its TextView and a nested RecyclerView, into public final fields. The
 * constructor locates the children with one mapBindings pass and then drops the root's marker tag.
 * The static inflate and bind overloads are the ways to create it, and bind only accepts a root
 * carrying this layout's marker. The item has no bound variables, so rebinding just resets
 * dirtyFlags.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class FragmentHomeItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers follow the put order: tv_item_head is 1 and recycler_item is 5, so the
        // binding array needs 6 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_item_head, 1);
        viewsWithIds.put(R.id.tv_item_more, 2);
        viewsWithIds.put(R.id.fl_student_counts, 3);
        viewsWithIds.put(R.id.tv_student_count, 4);
        viewsWithIds.put(R.id.recycler_item, 5);
    }

    public final RelativeLayout flStudentCounts;

    public final RecyclerView recyclerItem;

    public final TextView tvItemHead;

    public final TextView tvItemMore;

    public final TextView tvStudentCount;

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentHomeItemBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Builds the six-entry array; for example, bindings[3] is the fl_student_counts view and
        // is cast to RelativeLayout.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.flStudentCounts = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag once it has been used, which means a second bind on this root
        // throws.
        this.rootLayout.setTag(null);
        this.recyclerItem = (RecyclerView) bindings[5];
        this.tvItemHead = (TextView) bindings[1];
        this.tvItemMore = (TextView) bindings[2];
        this.tvStudentCount = (TextView) bindings[4];
        setRootTag(view);
        invalidateAll();
    }
    @Override

    public void invalidateAll() {
        // Sets dirtyFlags to the single bit 0x1, replacing any earlier value rather than ORing
        // into it.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false regardless of the ids passed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flag under the lock, so hasPendingBindings reads false once this
        // has run.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FragmentHomeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building this class for R.layout.fragment_home_item;
        // for a root that cannot be bound it can return null.
        return (FragmentHomeItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home_item, root, attachToRoot, bindingComponent);
    }

    public static FragmentHomeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_item, null, false), bindingComponent);
    }

    public static FragmentHomeItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The check uses the literal first, so a null tag does not throw a NullPointerException;
        // it leads to the RuntimeException below instead.
        if (!"layout/fragment_home_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeItemBinding(bindingComponent, view);
    }
}
