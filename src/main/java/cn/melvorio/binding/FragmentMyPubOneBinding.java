/*
 * Binds the fragment_my_pub_one layout, which has the same four id-mapped views and slot numbering
 * as FragmentMyPubBinding: spacer, swipe refresh, XRecyclerView and load view under a relative
 * layout root. The constructor fills the fields from a five-slot array, marks the root with this
 * binding and requests one pass. With no variables or observed fields, each pass only resets the
 * dirty flag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import cn.melvorio.R;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentMyPubOneBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the id-mapped views; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LoadView loadView;
    public final XRecyclerView recyclerPub;
    public final Space space;
    public final MySwipRefreshLayout swipRefresh;
    private final RelativeLayout rootLayout;
    /**
     * Holds the single "rebind everything" bit 0x1 once the constructor has run.
     */
    private long dirtyFlags = -1L;

    public FragmentMyPubOneBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots: root at 0 plus four views found by id, matching the static map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.loadView = (LoadView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the root's layout marker tag before this binding is stored on the root.
        this.rootLayout.setTag(null);
        this.recyclerPub = (XRecyclerView) bindings[3];
        this.space = (Space) bindings[1];
        this.swipRefresh = (MySwipRefreshLayout) bindings[2];
        // Must come before invalidateAll, so the root already refers to this binding when a rebind
        // is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1;
        }
        // Only requests a pass; the flag stays set until executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No layout variables, so every id is refused.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataDirtyFlags = 0;
        synchronized (this) {
            dataDirtyFlags = dirtyFlags;
            // The snapshot is taken under the lock; clearing the flag ends the pending state.
            dirtyFlags = 0;
        }
    }

    public static FragmentMyPubOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPubOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout params and, if attachToRoot is true, becomes the view's
        // parent.
        return (FragmentMyPubOneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_pub_one, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyPubOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPubOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation; the caller is responsible for adding the view to a hierarchy.
        return bind(inflater.inflate(R.layout.fragment_my_pub_one, null, false), bindingComponent);
    }

    public static FragmentMyPubOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyPubOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's first-variant tag, including a
        // view with no tag.
        if (!"layout/fragment_my_pub_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyPubOneBinding(bindingComponent, view);
    }

    static {
        // For example, recycler_pub maps to 3, which is why recyclerPub reads bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 1);
        sViewsWithIds.put(R.id.swip_refresh, 2);
        sViewsWithIds.put(R.id.recycler_pub, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }
}
