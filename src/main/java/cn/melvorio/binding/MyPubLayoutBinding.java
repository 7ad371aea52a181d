/*
 * Wraps the inflated my_pub_layout view tree so callers get typed access to a title bar, a
 * TabLayout and a ViewPager. A static include table and id map let the constructor pull every
 * view, and the included title bar binding, out of one mapBindings pass. Pending work lives in one
 * long bit set guarded by synchronizing on this: bit 0x1 marks a change reported by the title bar,
 * and bit 0x2 marks a full invalidation. invalidateAll, hasPendingBindings and executeBindings
 * each pass through to the title bar, so parent and child stay in step. Callers enter through the
 * static inflate and bind methods, and bind rejects any view whose tag is not this layout's
 * marker.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class MyPubLayoutBinding extends ViewDataBinding {

    /**
     * Shared by every instance, built once in the static block and read only by mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, for views found by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0, the root, contains the single title_bar include, and its binding is stored at
        // index 1 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public MyPubLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the only one is the title bar, which
        // arrives as local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // The array has 4 slots: 0 root, 1 title bar binding, 2 tab layout, 3 view pager. The size
        // must exceed the highest slot used in the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag, which bind has already checked. A later direct bind on
        // this same root therefore fails the tag test.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // Runs last because invalidateAll calls titleBar.invalidateAll and needs that field
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because a full invalidation supersedes any finer bits
            // already set.
            this.dirtyFlags = 0x2;
        }
        // Marks the child dirty first, so the single rebind request below covers both bindings.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when only the included title bar is dirty.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the title bar, and any other id falls through to false.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0:
                synchronized (this) {
                    // Example: flags 0x0 become 0x1, or 0x2 become 0x3. The next executeBindings
                    // clears both bits.
                    this.dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears under the lock, so a change reported during the pass sets fresh
            // bits for the next pass instead of being wiped.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }

    public static MyPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the matching binding, attaching to root
        // only when attachToRoot is true.
        return (MyPubLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.my_pub_layout, root, attachToRoot, bindingComponent);
    }

    public static MyPubLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyPubLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container, then routes through the tag check in bind.
        return bind(inflater.inflate(R.layout.my_pub_layout, null, false), bindingComponent);
    }

    public static MyPubLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyPubLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The marker tag is the only check, so a view from any other layout ends in the exception
        // below.
        if ("layout/my_pub_layout_0".equals(view.getTag())) {
            return new MyPubLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
