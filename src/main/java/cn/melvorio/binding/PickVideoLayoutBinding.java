/*
 * Binds the pick_video_layout tree: a root LinearLayout with an included title_bar in slot 1 and a
 * RecyclerView in slot 2. The nested TitleBarBinding is observed as local field 0, so a change it
 * reports with fieldId 0 sets bit 0x1, while invalidateAll sets bit 0x2. invalidateAll,
 * hasPendingBindings and executeBindings each forward to the title bar, because the recycler has
 * no bound expressions. The inflate and bind overloads lead to the constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class PickVideoLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 matches mapBindings. Entry 0 places the title_bar include held by the root
        // into slot 1.
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[]
                        {
                                R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // video_recycler takes slot 2, the index the constructor casts to videoRecycler.
        sViewsWithIds.put(R.id.video_recycler, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView videoRecycler;
    public final cn.melvorio.binding.TitleBarBinding titleBar;

    private long dirtyFlags = -1L;
    public PickVideoLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field is declared, and it is the title bar at local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's string tag is cleared, so binding the same view again fails the check in
        // bind.
        this.rootLayout.setTag(null);
        this.videoRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Contained registration makes the title bar's rebind requests pass through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 discards any pending 0x1, so the title bar is invalidated explicitly
                // next.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // If only the title bar is dirty, this still returns true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 and returns true. For example, flags 0 become 0x1, and every other
     * id returns false.
     */
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With the flags taken and zeroed, the title bar's pending bindings run as the whole of
        // this pass.
        executeBindingsOn(titleBar);
    }

    public static PickVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PickVideoLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.pick_video_layout, root, attachToRoot, bindingComponent);
    }
    public static PickVideoLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PickVideoLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The parentless, unattached root is handed to bind for validation.
        return bind(inflater.inflate(R.layout.pick_video_layout, null, false), bindingComponent);
    }
    public static PickVideoLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PickVideoLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not the pick_video_layout marker throws before any cast.
        if (!"layout/pick_video_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickVideoLayoutBinding(bindingComponent, view);
    }
}
