/*
 * Binds the fragment_recycler layout, a linear layout root with a single XRecyclerView. The
 * constructor looks up the recycler by id into a two-slot array, marks the root with this binding
 * and requests one bind pass. No variables or observed fields exist, so each pass only clears the
 * dirty flag.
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

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentRecyclerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler's id to slot 1, next to the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final XRecyclerView xrecycler;
    private final LinearLayout rootLayout;
    /**
     * Set to 0x1 by invalidateAll and cleared to 0 by executeBindings; any non-zero value counts
     * as pending.
     */
    private long dirtyFlags = -1L;

    public FragmentRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so nothing here can trigger a rebind except invalidateAll.
        super(bindingComponent, root, 0);
        // Two slots: the root and the recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        this.xrecycler = (XRecyclerView) bindings[1];
        setRootTag(root);
        // Runs last, so the first pass is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Defers the actual pass to executeBindings on a later frame.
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
        // No variables are declared, so every id is refused.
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
            // Resetting the flag is the only work; hasPendingBindings then reports false.
            dirtyFlags = 0;
        }
    }

    public static FragmentRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and binds the resulting view through the library's layout
        // lookup.
        return (FragmentRecyclerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_recycler, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyclerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent to supply layout params, then goes through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.fragment_recycler, null, false), bindingComponent);
    }

    public static FragmentRecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws on a tag mismatch, including a missing tag, so a view from another layout is
        // never cast into these fields.
        if (!"layout/fragment_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecyclerBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xrecycler, 1);
    }
}
