/*
 * Binds the comment center layout: a tab layout, a view pager and an included title bar that gets
 * its own nested TitleBarBinding. The parent observes the child as local field 0, so changes the
 * title bar reports set a dirty bit here. Invalidation, the pending check and rebinding all pass
 * down to the child. Callers enter through the static inflate and bind methods, which reach the
 * constructor only after the root tag check.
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

public class CommentCenterBinding extends android.databinding.ViewDataBinding {
    /**
     * Sized for four slots: the root, the title bar include, the tab layout and the view pager.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout tabLayout;
    public final TitleBarBinding titleBar;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Records that the view in slot 0 holds an include tagged title_bar, whose binding from
        // the title_bar layout goes into slot 1; mapBindings then returns a TitleBarBinding in
        // that slot instead of a plain view.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public CommentCenterBinding(DataBindingComponent bindingComponent, View view) {
        // The count 1 reserves one observed local field, which the title bar binding uses as local
        // field id 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the included binding to this one as its child.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks a full invalidation, while onChangeTitleBar sets the value 1, so
            // the two causes stay distinct.
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so a full rebind also refreshes the title bar.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are 0.
        if (this.titleBar.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the title bar sets the bit of value 1 and returns true, which lets
            // the library schedule a rebind; other field ids are ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flags are cleared; the parent
        // itself sets no view values.
        executeBindingsOn(this.titleBar);
    }

    public static CommentCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CommentCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CommentCenterBinding) DataBindingUtil.inflate(inflater, R.layout.comment_center, root, attachToRoot, bindingComponent);
    }

    public static CommentCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CommentCenterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.comment_center, null, false), bindingComponent);
    }

    public static CommentCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/comment_center_0".equals(view.getTag())) {
            return new CommentCenterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
