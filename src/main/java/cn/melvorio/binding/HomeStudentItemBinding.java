/*
 * Binds the home_student_item layout and exposes its divider, two images, an inner linear layout
 * and two text views as fields. The constructor asks mapBindings for seven slots, with the outer
 * root at 0 and the six ids in slots 1 to 6, casts each slot to its field and then invalidates.
 * There are no variables or observed fields, so the dirty mask only moves between 0x1 after
 * invalidateAll and 0 after executeBindings. Instances come from the static inflate and bind
 * methods, and bind rejects views whose tag does not name this layout.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class HomeStudentItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        // The id named root maps to slot 2 and becomes innerRoot; the outer root is slot 0 and
        // stays private as rootLayout.
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.head_iv, 3);
        sViewsWithIds.put(R.id.rank_iv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_grade_sub, 6);
    }
    // views
    public final android.view.View divider;
    public final android.widget.ImageView headIv;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView rankIv;
    public final android.widget.LinearLayout innerRoot;
    public final android.widget.TextView gradeSubText;
    public final android.widget.TextView nameText;

    private long dirtyFlags = -1L;
    public HomeStudentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six mapped ids, matching the highest index 6 plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast assumes the view with that id has that type in the layout; a mismatch throws
        // ClassCastException here.
        this.divider = (android.view.View) bindings[1];
        this.headIv = (android.widget.ImageView) bindings[3];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0] );
        // Drops the tag that bind checked, so this view cannot pass bind a second time.
        this.rootLayout.setTag(null);
        this.rankIv = (android.widget.ImageView) bindings[4];
        this.innerRoot = (android.widget.LinearLayout) bindings[2];
        this.gradeSubText = (android.widget.TextView) bindings[6];
        this.nameText = (android.widget.TextView) bindings[5];
        // Associates this binding with the root view for later lookups through the library.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with the single flag 0x1 and schedules a
                // rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so no id is accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing here is what ends the pending state reported by hasPendingBindings.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static HomeStudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeStudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (HomeStudentItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.home_student_item, root, attachToRoot, bindingComponent);
    }
    public static HomeStudentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeStudentItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the tag check still applies.
        return bind(inflater.inflate(cn.melvorio.R.layout.home_student_item, null, false), bindingComponent);
    }
    public static HomeStudentItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static HomeStudentItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this layout's tag, naming the tag that was found.
        if (!"layout/home_student_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeStudentItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
