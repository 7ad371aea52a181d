/*
 * Binds the student_order_layout layout: a LinearLayout root with an included title_bar plus a
 * TabLayout, an ll_line LinearLayout and a ViewPager, all exposed as public final fields. The
 * inflate and bind factories funnel into the constructor, which maps the tree once and registers
 * the TitleBarBinding as a child so that its changes reach onFieldChange. No variables are
 * accepted, so mDirtyFlags and the child's pending work are the only state. invalidateAll,
 * onChangeTitleBar and executeBindings set, raise and clear the flags, and hasPendingBindings
 * consults them and then the child.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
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

public class StudentOrderLayoutBinding extends ViewDataBinding {
    /**
     * Five slots match the view count given to mapBindings; the include belongs to the root at
     * slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout llLine;
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Starts with all bits set, so hasPendingBindings() is true until executeBindings() clears the flags.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The title_bar include inside the root is placed at bindings[1] and inflated from
        // R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Id'd views take slots 2, 3 and 4; the constructor reads each field back from the same
        // slot.
        sViewsWithIds.put(R.id.tab_, 2);
        sViewsWithIds.put(R.id.ll_line, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    public StudentOrderLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches local field id 0, the only one onFieldChange handles.
        super(bindingComponent, root, 1);
        // Returns a 5-slot array: root 0, title bar binding 1, tab layout 2, ll_line 3, view pager
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llLine = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag checked in bind() so that setRootTag can mark the root with this
        // binding.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full invalidate and 0x1 for a title bar change; both together give
            // 0x3, and executeBindings resets the value to 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child keeps its bindings in step with this one's full rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags at 0, a pending title bar reports true here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so false is returned for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the TitleBarBinding attached with setContainedBinding in the
                // constructor.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 from the child sets bit 0x1 and asks for a rebind; other ids
                    // return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one synchronized block keeps a change made mid-pass
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout's own views get no values; only the title bar's pending bindings run.
        executeBindingsOn(titleBar);
    }

    public static StudentOrderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StudentOrderLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentOrderLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.student_order_layout, root, attachToRoot, bindingComponent);
    }

    public static StudentOrderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StudentOrderLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns a detached root whose XML layout params
        // have no parent to resolve against.
        return bind(inflater.inflate(R.layout.student_order_layout, null, false), bindingComponent);
    }

    public static StudentOrderLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StudentOrderLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view not inflated from student_order_layout; an untagged view gives a
        // message ending in "null".
        if (!"layout/student_order_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new StudentOrderLayoutBinding(bindingComponent, view);
    }

}
