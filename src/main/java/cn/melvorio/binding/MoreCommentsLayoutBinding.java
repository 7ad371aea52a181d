/*
 * Binds the more_comments_layout layout: a LinearLayout root with an included title bar and an
 * XRecyclerView. The title bar keeps its own binding, which this one owns as a child. The
 * factories check the root tag and call the constructor, which maps views into a three-slot array,
 * registers the title bar and invalidates both bindings. One lock-guarded bit field tracks state:
 * 0x2 means a full rebind and 0x1 means a title bar change. executeBindings clears both bits and
 * runs the title bar's pending pass.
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

public class MoreCommentsLayoutBinding extends ViewDataBinding {

    /**
     * One include hangs off the root (slot 0): the title_bar layout, which lands in slot 1.
     */
    @SuppressWarnings("unused")
    private static final IncludedLayouts includes =
            new IncludedLayouts(3);
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1}, new int[] {R.layout.title_bar});
        // The recycler's id maps to slot 2, after the root and the include.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final XRecyclerView recycler;

    /**
     * Begins as all bits set, so pending work is reported until the constructor sets the flags to
     * 0x2.
     */
    private long dirtyFlags = -1L;

    public MoreCommentsLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed field, local id 0, for the included title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already consumed the root's tag, so it is cleared here and replaced by
        // setRootTag further down.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(titleBar);
        this.recycler = (XRecyclerView) bindings[2];
        setRootTag(root);
        // Runs last because invalidateAll calls into titleBar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Marks the child dirty too, so its views are refreshed in the same scheduled pass.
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
        // A pending title bar also makes this binding pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so false is returned for any id.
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
     * Only field id 0 counts as a change: it ORs in 0x1, so flags of 0x2 become 0x3, and the
     * method returns true. Other ids change nothing and return false.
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
        // Reading and zeroing under the lock means a change raised mid-pass is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // batch executeBindingsInternal
        executeBindingsOn(titleBar);
    }
    public static MoreCommentsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MoreCommentsLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MoreCommentsLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.more_comments_layout, root, attachToRoot, bindingComponent);
    }
    public static MoreCommentsLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MoreCommentsLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate, so no layout params from a parent apply, followed by the tag check
        // in bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.more_comments_layout, null, false), bindingComponent);
    }
    public static MoreCommentsLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MoreCommentsLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException if the view is not the root of this layout.
        if (!"layout/more_comments_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreCommentsLayoutBinding(bindingComponent, view);
    }
    
}
