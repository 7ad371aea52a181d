/*
 * Binds the my_follow_list layout: a LinearLayout root holding an included title bar, a TabLayout
 * and a ViewPager. The title bar is driven by its own child binding. The factories validate the
 * root tag and pass the view to the constructor. The constructor fills a four-slot array through
 * mapBindings, adopts the title bar binding and invalidates both bindings. State sits in one
 * lock-guarded bit field, with 0x2 for a full rebind and 0x1 for a title bar change.
 * executeBindings clears it and runs the title bar's pass.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class MyFollowListBinding extends ViewDataBinding {

    /**
     * The title_bar layout is included under the root (slot 0), and its binding is stored in slot
     * 1 of four.
     */
    @SuppressWarnings("unused")
    private static final IncludedLayouts includes =
            new IncludedLayouts(4);
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1}, new int[] {R.layout.title_bar});
        // The tab layout and view pager take slots 2 and 3, after the root and the include.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.viewpager, 3);
    }

    // views
    public final TabLayout tabLayout;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    public final ViewPager viewPager;

    /**
     * All bits start set, so pending work is reported until invalidateAll sets the flags to 0x2.
     */
    private long dirtyFlags = -1L;

    public MyFollowListBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed field, local id 0, for the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.tabLayout = (TabLayout) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Adopting the title bar binding lets its changes arrive through onFieldChange.
        setContainedBinding(titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already consumed the tag, so it is cleared before setRootTag runs.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Needs titleBar to be assigned, since invalidateAll also invalidates it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the title bar refreshes in the same scheduled pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An unsettled title bar also makes this binding pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 (flags 0x2 become 0x3) and returns true. Any other id returns
     * false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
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
        // Reading and zeroing under the lock keeps changes that arrive during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // batch executeBindingsInternal
        executeBindingsOn(titleBar);
    }
    public static MyFollowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyFollowListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyFollowListBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.my_follow_list, root, attachToRoot, bindingComponent);
    }
    public static MyFollowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyFollowListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate, so no parent layout params are applied, followed by validation in
        // bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.my_follow_list, null, false), bindingComponent);
    }
    public static MyFollowListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyFollowListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException if the view's tag does not mark it as this layout's root.
        if (!"layout/my_follow_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFollowListBinding(bindingComponent, view);
    }

}
