/*
 * Binds the t_course_work_list layout: a LinearLayout root, an included title_bar exposed as
 * TitleBarBinding, a MySwipRefreshLayout, an XRecyclerView and a LoadView. mapBindings fills a
 * five-slot array from the static include and id tables, and the constructor casts each slot into
 * its public field. The binding holds no variables and writes no views, and its only state is
 * mDirtyFlags. invalidateAll() sets 0x2 and a title bar change adds 0x1, while executeBindings()
 * clears the flags and runs the title bar's pending bindings. Instances come from inflate() or
 * from bind(), which first checks the root's layout tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TCourseWorkListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: root 0, title bar 1, refresh layout 2, recycler 3 and load view 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is a child of the root, parent index 0, and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swiprefrsh, 2);
        sViewsWithIds.put(R.id.courseware_recycler, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }

    public final XRecyclerView mCoursewareRecycler;
    public final TitleBarBinding mTitleBar;
    public final LoadView mLoadView;
    public final MySwipRefreshLayout mSwipRefresh;
    private final LinearLayout mRoot;
    /**
     * Every bit is set until the constructor's invalidateAll() assigns 0x2.
     */
    private long mDirtyFlags = -1;

    public TCourseWorkListBinding(DataBindingComponent component, View view) {
        // One observed local field, which onFieldChange() sees as id 0 for the title bar.
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.mCoursewareRecycler = (XRecyclerView) bindings[3];
        this.mTitleBar = (TitleBarBinding) bindings[1];
        // mTitleBar has to be set before invalidateAll() at the end, which calls mTitleBar.invalidateAll().
        setContainedBinding(mTitleBar);
        this.mLoadView = (LoadView) bindings[4];
        this.mRoot = (LinearLayout) bindings[0];
        // With its string tag cleared, the root no longer passes bind()'s check, so a second
        // bind() on this view throws.
        this.mRoot.setTag(null);
        this.mSwipRefresh = (MySwipRefreshLayout) bindings[2];
        // Records this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment discards a pending 0x1, because the full rebind covers it.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too and tracks that in its own pending state.
        mTitleBar.invalidateAll();
        // Requests a rebind after the flags are written, so the pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when this binding's flags are non-zero or the title bar has pending
        // bindings, and false only when both are clear.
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
        // Only local field 0, the title bar, is handled. Other ids return false and request
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true, so 0x2 becomes 0x3. Other field ids return false.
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
        // The flags are copied and zeroed under the lock, so concurrent changes land in the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is executing the title bar binding, because no views of this layout are
        // set here.
        executeBindingsOn(mTitleBar);
    }

    public static TCourseWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TCourseWorkListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil does the inflation, and its result is cast to this type.
        return (TCourseWorkListBinding) DataBindingUtil.inflate(inflater, R.layout.t_course_work_list, root, attachToRoot, component);
    }

    public static TCourseWorkListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TCourseWorkListBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and then goes through bind(), so the tag check applies.
        return bind(inflater.inflate(R.layout.t_course_work_list, null, false), component);
    }

    public static TCourseWorkListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TCourseWorkListBinding bind(View view, DataBindingComponent component) {
        // A null or different tag throws, and the message reports the tag seen.
        if (!"layout/t_course_work_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TCourseWorkListBinding(component, view);
    }

}
