/*
 * Wraps the teacher_pub_new view tree: a TabLayout, a ViewPager and the included title bar
 * binding, all found in one mapBindings pass in the constructor. Apart from the title bar, the
 * binding only tracks dirty flags, which the constructor sets, a title bar change extends, and
 * executeBindings clears before it rebinds the title bar.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class TeacherPubNewBinding extends android.databinding.ViewDataBinding {

    /**
     * The root in slot 0 includes title_bar, and that layout's binding goes to slot 1.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places tab_t in slot 2 and view_pager in slot 3.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final TitleBarBinding titleBar;
    public final ViewPager viewPager;
    /**
     * Bit 0 is a title bar change and bit 1 is a full invalidation. The value stays -1 until the
     * constructor sets it to 2.
     */
    private long dirtyFlags = -1L;

    static {
        // Four slots, 0 to 3, matching the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_t, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }


    public TeacherPubNewBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar at local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        tabLayout = (TabLayout) bindings[2];
        titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(titleBar);
        viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Comes last because it reaches into titleBar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to 2 rather than OR-ing, so a pending bit 0 is folded into the full
            // invalidation.
            dirtyFlags = 2;
        }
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts: it turns flags of 0 into 1 and returns true to request a rebind.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock; the title bar is then rebound through
        // executeBindingsOn.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static TeacherPubNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    public static TeacherPubNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherPubNewBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_pub_new,
                root, attachToRoot, bindingComponent);
    }


    public static TeacherPubNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_pub_new, null, false), bindingComponent);
    }


    public static TeacherPubNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * A view whose tag is not teacher_pub_new's root tag, or is null, makes this throw rather than
     * build a binding.
     */
    public static TeacherPubNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/teacher_pub_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherPubNewBinding(bindingComponent, view);
    }

}
