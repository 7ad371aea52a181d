/*
 * Binds the activity_feed_back layout by locating the description EditText, the RecyclerView and
 * the included title bar once in the constructor and keeping them in final fields. Change tracking
 * is a small bit set in mDirtyFlags: 0x1 means the title bar changed and 0x2 means everything was
 * invalidated. The flags are set from onFieldChange or invalidateAll, and executeBindings clears
 * them before passing control to the title bar's bindings. With no layout variables, the only
 * rebinding work is that handoff.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class FeedBackBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root is 0, the title bar binding is 1, and the EditText and the
        // RecyclerView are 2 and 3. The include belongs to the root at slot 0.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Lets mapBindings find the two id-only views and put them in slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_desc, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public final EditText etDesc;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    public final RecyclerView recycler;

    /**
     * All bits set, so hasPendingBindings() reports pending work until the first executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;


    public FeedBackBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // One observed local field, the title bar at local id 0.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.etDesc = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removing the marker tag from the root means bind() would reject this view if called on
        // it again.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.titleBar);

        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x2 sits one bit above the title bar's 0x1, and any earlier bit is
            // dropped.
            this.mDirtyFlags = 0x2L;
        }
        // Also resets the child, whose flags are kept separately from these.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is dirty if its own flags are nonzero or if the title bar still has work
        // pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Empty switch, so every variable id gets false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field, and any other id returns false without
                // marking anything dirty.
                return onChangeTitleBar((TitleBarBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs in the title bar bit, so a pending 0x2 becomes 0x3 rather than being
                    // lost.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so changes made during this pass
            // start a new batch.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Hands off to the title bar, which holds all the binding work for this layout.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static FeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding for activity_feed_back through DataBindingUtil, passing root and
        // attachToRoot on to the inflater.
        return (FeedBackBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }
    public static FeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeedBackBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false), bindingComponent);
    }
    public static FeedBackBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FeedBackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's marker, null included, ends in a
        // RuntimeException.
        if (!"layout/activity_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedBackBinding(bindingComponent, view);
    }
}
