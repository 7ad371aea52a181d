/*
 * Holds typed references to the other_comment views: an InputView, a MySwipRefreshLayout, an
 * XRecyclerView and a LoadView under a RelativeLayout root. Every static inflate and bind path
 * ends in the constructor. The constructor maps the tree into a five-slot array, copies the slots
 * into fields, tags the root with this binding and calls invalidateAll. The layout declares no
 * variables or observed fields, so setVariable and onFieldChange both return false.
 * executeBindings only takes and clears dirtyFlags, which is guarded by the instance lock.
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

import cn.melvorio.R;
import cn.melvorio.customview.InputView;
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OtherCommentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root takes slot 0, and these four ids take slots 1 to 4. The constructor's casts
        // read the slots by these numbers.
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.swip_refresh, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.load_view, 4);
    }
    // views
    public final InputView inputView;
    public final LoadView loadView;
    private final RelativeLayout rootLayout;
    public final XRecyclerView recycler;
    public final MySwipRefreshLayout swipRefresh;
    private long dirtyFlags = -1L;
    public OtherCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. The count must stay one above the highest slot in
        // the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.inputView = (InputView) bindings[1];
        this.loadView = (LoadView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout marker, so calling bind on this same view afterwards fails its
        // tag check.
        this.rootLayout.setTag(null);
        this.recycler = (XRecyclerView) bindings[3];
        this.swipRefresh = (MySwipRefreshLayout) bindings[2];
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests a rebind after all fields are assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this class sets. hasPendingBindings reports true until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    public static OtherCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OtherCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, LayoutInflater can apply the root's layout params, and attachToRoot
        // decides whether the view is also added to that parent.
        return (OtherCommentBinding)DataBindingUtil.inflate(inflater, R.layout.other_comment, root, attachToRoot, bindingComponent);
    }
    public static OtherCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OtherCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied. bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.other_comment, null, false), bindingComponent);
    }
    public static OtherCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OtherCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, a null tag included, gets a RuntimeException
        // instead of a binding.
        if (!"layout/other_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OtherCommentBinding(bindingComponent, view);
    }

}
