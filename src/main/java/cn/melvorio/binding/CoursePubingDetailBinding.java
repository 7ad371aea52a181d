/*
 * Gives typed access to the views of the course_pubing_detail layout and to the binding of its
 * included title bar, all resolved in one mapBindings pass over the inflated tree. The inflate
 * overloads either go through DataBindingUtil or inflate the layout and pass the root to bind,
 * which checks the root tag before calling the constructor. The constructor fills the final fields
 * by slot index, links the title bar as a contained binding and calls invalidateAll to schedule
 * the first pass. No variables exist here, so executeBindings only clears mDirtyFlags and forwards
 * the pass to the title bar.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CoursePubingDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, indexes 0 to 5; the include entry says the root at slot 0 holds a title_bar
        // include whose binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"title_bar"},
                new int[] {1},
                new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.ll_audition, 3);
        sViewsWithIds.put(R.id.tv_close_audition, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
    }
    // views
    public final TitleBarBinding titleBar;
    public final LinearLayout llAudition;
    private final LinearLayout rootLayout;
    public final XRecyclerView recycler;
    public final TextView tvCloseAudition;
    public final TextView tvEdit;

    // dirty bits: 0x1 title bar changed, 0x2 invalidate all
    private long mDirtyFlags = -1;
    public CoursePubingDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field: the title bar binding is local field 0, which is why onFieldChange
        // handles case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.llAudition = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Mapping is done with the root's layout tag, and clearing it means a later bind call on
        // this same view fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.recycler = (XRecyclerView) bindings[2];
        this.tvCloseAudition = (TextView) bindings[4];
        this.tvEdit = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a full invalidation replaces any pending title bar bit, e.g.
        // 0x1 becomes 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        boolean variableSet = true;
        // No variables are declared, so every id takes the default branch and false tells the
        // caller the variable was not accepted.
        switch(variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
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
     * Field id 0 sets bit 0x1 and returns true so a rebind is requested; any other field id from
     * the title bar is ignored.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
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
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        executeBindingsOn(titleBar);
        // batch finished
    }
    public static CoursePubingDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CoursePubingDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CoursePubingDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_pubing_detail, root, attachToRoot, bindingComponent);
    }
    public static CoursePubingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CoursePubingDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_pubing_detail, null, false), bindingComponent);
    }
    public static CoursePubingDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CoursePubingDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, a view with a null tag, or a root already bound here all
        // throw, with the tag found shown in the message.
        if (!"layout/course_pubing_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoursePubingDetailBinding(bindingComponent, view);
    }
}
