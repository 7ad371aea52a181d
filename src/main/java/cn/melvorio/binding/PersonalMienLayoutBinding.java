/*
 * Binds the personal_mien_layout tree: a root LinearLayout with an included title_bar, a
 * LinearLayout, a TextView and an XRecyclerView, held in slots 0 to 4. The nested TitleBarBinding
 * is observed as local field 0, so its changes reach onChangeTitleBar and set bit 0x1, while
 * invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings and executeBindings all pass
 * through to the title bar. The inflate and bind overloads create instances via the constructor.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;

public class PersonalMienLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 equals the slot count given to mapBindings. Entry 0 records that the root
        // holds the title_bar include, bound into slot 1.
        includedLayouts =
                new android.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"title_bar"},
                new int[] {1},
                new int[]
                        {
                                R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_del, tv_chat and photo_recycler take slots 2, 3 and 4, which the constructor casts to
        // llDel, tvChat and photoRecycler.
        sViewsWithIds.put(R.id.ll_del, 2);
        sViewsWithIds.put(R.id.tv_chat, 3);
        sViewsWithIds.put(R.id.photo_recycler, 4);
    }
    // views
    public final android.widget.LinearLayout llDel;
    private final android.widget.LinearLayout rootLayout;
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final com.jcodecraeer.xrecyclerview.XRecyclerView photoRecycler;
    public final android.widget.TextView tvChat;

    private long dirtyFlags = -1L;
    public PersonalMienLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 here is the number of observed fields, and the title bar is field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.llDel = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // With the root's tag cleared, bind on the same view no longer passes its tag check.
        this.rootLayout.setTag(null);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Marking the title bar as contained routes its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.photoRecycler = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[4];
        this.tvChat = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 is overwritten, and the child's own invalidation below makes up
                // for it.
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
        // The title bar's pending state is checked only after the lock is released.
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
     * Example: a fieldId 0 report on clear flags sets them to 0x1 and returns true. Any other
     * fieldId returns false with the flags unchanged.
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
        // Only the title bar has bindings to run, so this pass snapshots and clears the flags and
        // then executes the child.
        executeBindingsOn(titleBar);
    }

    public static PersonalMienLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalMienLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.personal_mien_layout, root, attachToRoot, bindingComponent);
    }
    public static PersonalMienLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalMienLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root has no parent and is validated in bind by its tag.
        return bind(inflater.inflate(R.layout.personal_mien_layout, null, false), bindingComponent);
    }
    public static PersonalMienLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PersonalMienLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, throws here.
        if (!"layout/personal_mien_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalMienLayoutBinding(bindingComponent, view);
    }
}
