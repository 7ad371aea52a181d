/*
 * Binds the views of the system_mesg_list_layout layout: a LinearLayout root, an included
 * title_bar layout exposed as a nested TitleBarBinding, and a RecyclerView. The static tables tell
 * mapBindings which array slot each view lands in, and the constructor casts those slots into the
 * public fields. No variables are bound, and mDirtyFlags is the only state. invalidateAll() or a
 * change reported by the title bar sets it, and executeBindings() clears it and then runs the
 * title bar's pending work. Instances come from the inflate() overloads or from bind(), which
 * first checks the root view's layout tag.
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
import android.widget.LinearLayout;

import cn.melvorio.R;

public class SystemMesgListLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots: the root at 0, the included title bar at 1 and the recycler at 2.
        // The first argument, 0, names the root as the parent of the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.system_recycle, 2);
    }

    public final TitleBarBinding mTitleBar;
    public final RecyclerView mRecycler;
    private final LinearLayout mRoot;
    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces it with 0x2, and
     * onChangeTitleBar() adds 0x1.
     */
    private long mDirtyFlags = -1;

    public SystemMesgListLayoutBinding(DataBindingComponent component, View view) {
        // The 1 reserves one observed local field, which onFieldChange() later receives as
        // localFieldId 0 for the title bar.
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Clearing the root's string tag removes the marker that bind() checks, so passing this
        // same view to bind() again throws.
        this.mRoot.setTag(null);
        this.mTitleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(mTitleBar);
        this.mRecycler = (RecyclerView) bindings[2];
        setRootTag(view);
        // Must stay last, because invalidateAll() calls mTitleBar.invalidateAll() and mTitleBar has to be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is a plain assignment, not an OR, so a pending 0x1 from the title bar is absorbed
        // into the full rebind.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // This call runs outside the lock. The title bar keeps its own pending state, which
        // hasPendingBindings() also checks.
        mTitleBar.invalidateAll();
        // Queues executeBindings(). The flags are set before this call so that the queued pass
        // finds them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is handled. Any other id returns false and asks for
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // Field 0 sets bit 0x1 and returns true to ask for a rebind. For example, if 0x2 is
        // already pending, the flags become 0x3. Other field ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // The flags are taken and cleared under the lock, so a change that arrives during the pass
        // sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding writes no view values of its own, so the pass only runs the title bar
        // binding.
        executeBindingsOn(mTitleBar);
    }

    public static SystemMesgListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMesgListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // Hands inflation to DataBindingUtil and casts the resulting binding to this type.
        return (SystemMesgListLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.system_mesg_list_layout, root, attachToRoot, component);
    }

    public static SystemMesgListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMesgListLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and then goes through bind(), so the tag check applies here too.
        return bind(inflater.inflate(R.layout.system_mesg_list_layout, null, false), component);
    }

    public static SystemMesgListLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMesgListLayoutBinding bind(View view, DataBindingComponent component) {
        // A null tag also fails equals() and throws. The message includes the tag that was found.
        if (!"layout/system_mesg_list_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMesgListLayoutBinding(component, view);
    }

}
