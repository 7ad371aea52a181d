/*
 * Binds the t_courseinfo_detail_fragment layout: a LinearLayout root holding an XRecyclerView and
 * a Space, both exposed as public fields. mapBindings fills a three-slot array from the id table,
 * and the constructor casts each slot into its field. There are no includes, variables or observed
 * fields. mDirtyFlags, the only state, is set by invalidateAll(), read by hasPendingBindings() and
 * cleared by executeBindings(), which writes no view. Instances come from the inflate() overloads
 * or from bind(), which first checks the root view's layout tag.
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
import android.widget.Space;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TCourseinfoDetailFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no include tags, so mapBindings receives null and relies on the id table
        // alone.
        sIncludes = null;
        // The recycler is placed in slot 1 and the space in slot 2. Slot 0 is the root, which
        // makes the size of 3 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.space, 2);
    }

    public final XRecyclerView mRecycler;
    public final Space mSpace;
    private final LinearLayout mRoot;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public TCourseinfoDetailFragmentBinding(DataBindingComponent component, View view) {
        // Zero observed local fields, so onFieldChange() has nothing to route.
        super(component, view, 0);
        final Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Clearing the string tag removes bind()'s marker, so passing this view to bind() again
        // throws.
        this.mRoot.setTag(null);
        this.mRecycler = (XRecyclerView) bindings[1];
        this.mSpace = (Space) bindings[2];
        // Records this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use. hasPendingBindings() returns true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings() once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flag matters, because there is no nested binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock that invalidateAll() uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates the layout, and its binding is cast to this type.
        return (TCourseinfoDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.t_courseinfo_detail_fragment, root, attachToRoot, component);
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent and routes through bind() for the tag check.
        return bind(inflater.inflate(R.layout.t_courseinfo_detail_fragment, null, false), component);
    }

    public static TCourseinfoDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TCourseinfoDetailFragmentBinding bind(View view, DataBindingComponent component) {
        // A null tag also fails equals() and throws, with the found tag in the message.
        if (!"layout/t_courseinfo_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TCourseinfoDetailFragmentBinding(component, view);
    }

}
