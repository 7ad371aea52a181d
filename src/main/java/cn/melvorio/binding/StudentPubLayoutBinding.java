/*
 * Binds the student_pub_layout layout: a LinearLayout root holding an included title_bar, a
 * TabLayout and a ViewPager, with the root itself exposed as a public field here. The static
 * factories all reach the constructor, which maps the tree once and registers the TitleBarBinding
 * as the only observed child. Since no variables are accepted, the state is mDirtyFlags plus the
 * child's pending work. invalidateAll, onChangeTitleBar and executeBindings set, raise and clear
 * those flags, and hasPendingBindings consults them before the child.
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

public class StudentPubLayoutBinding extends ViewDataBinding {
    /**
     * Four slots, the same count mapBindings receives; slot 0, the root, is the only one with an
     * include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * All bits are set at first, so hasPendingBindings() reports pending work from construction on.
     */
    private long mDirtyFlags = -1;

    static {
        // The title_bar include sits in the root and ends up at bindings[1], inflated from
        // R.layout.title_bar.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // The tab_s view goes to slot 2 and view_pager to slot 3.
        sViewsWithIds.put(R.id.tab_s, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public StudentPubLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches local field id 0, the only case in onFieldChange.
        super(bindingComponent, root, 1);
        // Yields root at 0, title bar binding at 1, tab layout at 2 and view pager at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag bind() verified, before setRootTag ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidate and a title bar change ORs in 0x1, giving 0x3 until
            // executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated in the same call so that both halves rebind together.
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
        // A title bar with pending work keeps this binding pending even when mDirtyFlags is 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false comes back for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the TitleBarBinding passed to setContainedBinding.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 dirties the parent; other ids return false and request
                    // nothing.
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
            // Copying and zeroing under one lock preserves changes raised while the pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is set on this layout's views; the pass only flushes the title bar's bindings.
        executeBindingsOn(titleBar);
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentPubLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.student_pub_layout, root, attachToRoot, bindingComponent);
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and its XML
        // layout params are not resolved against a parent.
        return bind(inflater.inflate(R.layout.student_pub_layout, null, false), bindingComponent);
    }

    public static StudentPubLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from student_pub_layout is refused; a missing tag yields a message
        // ending in "null".
        if (!"layout/student_pub_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new StudentPubLayoutBinding(bindingComponent, view);
    }

}
