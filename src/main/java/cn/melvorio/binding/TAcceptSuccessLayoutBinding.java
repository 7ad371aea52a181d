/*
 * Binds the t_accept_success_layout layout: a LinearLayout root, an included title_bar exposed as
 * TitleBarBinding, two TextViews and a RecyclerView. Static tables give each view a slot in a
 * five-entry array filled by mapBindings, and the constructor casts the slots into the public
 * fields. The binding has no variables, and its only state is mDirtyFlags. invalidateAll() sets it
 * to 0x2, a title bar change adds 0x1, and executeBindings() clears it before running the title
 * bar's pending bindings. Instances come from the inflate() overloads or from bind(), which first
 * checks the root view's layout tag.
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
import android.widget.TextView;

import cn.melvorio.R;

public class TAcceptSuccessLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: root 0, title bar 1, and the two TextViews and the recycler at 2
        // to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root, parent index 0, and occupies slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_toast, 2);
        sViewsWithIds.put(R.id.tv_change, 3);
        sViewsWithIds.put(R.id.recycler_tuijian, 4);
    }

    public final TitleBarBinding mTitleBar;
    public final RecyclerView mRecyclerTuijian;
    public final TextView mTvChange;
    public final TextView mTvToast;
    private final LinearLayout mRoot;
    /**
     * Every bit is set until the constructor's invalidateAll() writes 0x2.
     */
    private long mDirtyFlags = -1;

    public TAcceptSuccessLayoutBinding(DataBindingComponent component, View view) {
        // One observed local field, which onFieldChange() receives as id 0 for the title bar.
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 5, sIncludes, sViewsWithIds);
        this.mTitleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(mTitleBar);
        this.mRoot = (LinearLayout) bindings[0];
        // Removing the root's string tag means bind() no longer recognises this view, so calling
        // it again on the same view throws.
        this.mRoot.setTag(null);
        this.mRecyclerTuijian = (RecyclerView) bindings[4];
        this.mTvChange = (TextView) bindings[3];
        this.mTvToast = (TextView) bindings[2];
        // Records this binding on the root view.
        setRootTag(view);
        // Kept after all assignments because invalidateAll() calls mTitleBar.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment, so any pending 0x1 is replaced by the full rebind.
            mDirtyFlags = 0x2L;
        }
        // The title bar is also marked dirty and reports that through its own
        // hasPendingBindings().
        mTitleBar.invalidateAll();
        // Schedules executeBindings(), with the flags already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first and then the title bar. Either being pending gives
        // true.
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
        // Local field 0 is the title bar. Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 sets 0x1 and returns true. For example, with 0x2 pending, the flags become
        // 0x3. Other ids return false.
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
        // Reading and clearing under one lock keeps bits set during the pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No own views are written, and the pass only runs the title bar binding.
        executeBindingsOn(mTitleBar);
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates the layout, and its binding is cast to this type.
        return (TAcceptSuccessLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.t_accept_success_layout, root, attachToRoot, component);
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent, and then bind() verifies the tag.
        return bind(inflater.inflate(R.layout.t_accept_success_layout, null, false), component);
    }

    public static TAcceptSuccessLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptSuccessLayoutBinding bind(View view, DataBindingComponent component) {
        // A null tag also fails equals() and throws, with the found tag in the message.
        if (!"layout/t_accept_success_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TAcceptSuccessLayoutBinding(component, view);
    }

}
