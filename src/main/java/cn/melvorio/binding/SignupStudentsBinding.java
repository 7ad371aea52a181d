/*
 * Binds the signup_students layout, whose root holds an included title_bar layout and an
 * XRecyclerView. The included layout has its own TitleBarBinding, placed in slot 1 by mapBindings
 * and registered with setContainedBinding. Every lifecycle call goes through to the child.
 * invalidateAll invalidates the child too, hasPendingBindings asks it when the local flags are
 * clear, and executeBindings runs the child's pass. The child is observed as local field 0, and a
 * whole-object change (fieldId 0) sets flag bit 0x1.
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

public class SignupStudentsBinding extends ViewDataBinding {

    /**
     * Describes includes inside slot 0, the root: one title_bar layout whose binding goes into
     * slot 1. The IncludedLayouts size of 3 matches the slot count.
     */
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(3);
    static {
        INCLUDES.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] { R.layout.title_bar});
    }
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The recycler goes into slot 2, after the root (0) and the included title bar (1).
        VIEWS_WITH_IDS.put(R.id.recycler, 2);
    }
    private final LinearLayout mRootView;
    public final XRecyclerView recycler;
    public final TitleBarBinding titleBar;

    // bit 0x1: included title bar changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public SignupStudentsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which is the title bar binding at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        this.recycler = (XRecyclerView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child, so that it is tracked as local field 0 and its
        // changes reach onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Writing 0x2 replaces the flags, so any pending 0x1 from the title bar is
                // absorbed into the full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated after the local flags and before requestRebind, so the next
        // pass finds both dirty.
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
        // Reached only when the local flags are zero. A pending pass in the child still counts as
        // pending here.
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
        // localFieldId 0 is the title bar, which is the only observed field. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleBarChanged(TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports the change as handled. Other field ids of
            // the child return false without marking anything.
            case 0:
                synchronized(this) {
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
            // The flags are captured and cleared, but no local views depend on them. The pass then
            // runs the title bar's own bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }
    public static SignupStudentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SignupStudentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SignupStudentsBinding)DataBindingUtil.inflate(inflater, R.layout.signup_students, root, attachToRoot, bindingComponent);
    }
    public static SignupStudentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SignupStudentsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then bind checks the root tag before the nested
        // title bar binding is built.
        return bind(inflater.inflate(R.layout.signup_students, null, false), bindingComponent);
    }
    public static SignupStudentsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SignupStudentsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException with the found tag
        // is thrown and no binding is made.
        if (!"layout/signup_students_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignupStudentsBinding(bindingComponent, view);
    }
}
