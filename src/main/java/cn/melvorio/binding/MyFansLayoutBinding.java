/*
 * Binds the my_fans_layout layout: a LinearLayout root containing an included title bar, an
 * XRecyclerView and a LoadView, all but the root exposed as fields. The factories check the root
 * tag and pass the view to the constructor. The constructor maps the views into a four-slot array,
 * adopts the title bar binding as a child and invalidates both bindings. A lock-guarded bit field
 * records state, with 0x2 for full invalidation and 0x1 for a title bar change. executeBindings
 * resets it and runs the child's pass.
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
import cn.melvorio.customview.LoadView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyFansLayoutBinding extends ViewDataBinding {

    /**
     * The title_bar layout is included directly under the root (slot 0), and its binding is placed
     * in slot 1.
     */
    @SuppressWarnings("unused")
    private static final IncludedLayouts includes =
            new IncludedLayouts(4);
    @SuppressWarnings("unused")
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[] {"title_bar"},
                new int[] {1}, new int[] {R.layout.title_bar});
        // The ids take slots 2 and 3, since slot 0 is the root and slot 1 the include, which gives
        // four slots in total.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_fans, 2);
        viewsWithIds.put(R.id.load_view, 3);
    }
    // views
    public final TitleBarBinding titleBar;
    public final LoadView loadView;
    private final LinearLayout rootLayout;
    public final XRecyclerView recyclerFans;

    /**
     * All bits set initially, so the binding reads as pending until invalidateAll sets the flags
     * to 0x2.
     */
    private long dirtyFlags = -1L;

    public MyFansLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, local id 0, is reserved for the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child, so its changes reach onFieldChange as local id 0.
        setContainedBinding(titleBar);
        this.loadView = (LoadView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already used this tag, so it is cleared ahead of setRootTag.
        this.rootLayout.setTag(null);
        this.recyclerFans = (XRecyclerView) bindings[2];
        setRootTag(root);
        // titleBar must be set before this call, because invalidateAll invalidates it too.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the title bar is rebound in the same pass.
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
        // The title bar's pending state is included, so false means both bindings are up to date.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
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
     * Field id 0 adds bit 0x1; for instance 0x2 becomes 0x3 and true is returned. Other ids return
     * false without touching the flags.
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
        // Snapshots and resets the flags under the lock, so concurrent changes are not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // batch executeBindingsInternal
        executeBindingsOn(titleBar);
    }
    public static MyFansLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static MyFansLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyFansLayoutBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.my_fans_layout, root, attachToRoot, bindingComponent);
    }
    public static MyFansLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MyFansLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout params are dropped, then checks the tag through
        // bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.my_fans_layout, null, false), bindingComponent);
    }
    public static MyFansLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static MyFansLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view's tag is not this layout's root marker.
        if (!"layout/my_fans_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyFansLayoutBinding(bindingComponent, view);
    }
    
}
