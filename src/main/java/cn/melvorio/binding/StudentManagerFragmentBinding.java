/*
 * Binds the student_manager_fragment layout: a MySwipRefreshLayout, an XRecyclerView and a
 * LoadView under a RelativeLayout root. Each is found through the id table and cast into a field.
 * Without variables or observed fields, the class tracks a single dirty flag that invalidateAll()
 * sets and executeBindings() clears. Instances come from the static inflate and bind methods, and
 * bind checks the root tag.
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
import cn.melvorio.customview.LoadView;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StudentManagerFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Three ids, mapped to slots 1 to 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public final LoadView loadView;
    private final RelativeLayout rootLayout;
    /**
     * Filled from R.id.recycler, slot 2.
     */
    public final XRecyclerView recyclerView;
    /**
     * Filled from R.id.swip_refresh, slot 1.
     */
    public final MySwipRefreshLayout swipRefresh;
    /**
     * -1 until the constructor's invalidateAll() sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {

        VIEWS_WITH_IDS.put(R.id.swip_refresh, 1);
        VIEWS_WITH_IDS.put(R.id.recycler, 2);
        VIEWS_WITH_IDS.put(R.id.load_view, 3);
    }

    public StudentManagerFragmentBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Four slots: the root and three ids.
        Object[] bindings = mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS);
        this.loadView = (LoadView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[2];
        this.swipRefresh = (MySwipRefreshLayout) bindings[1];
        // Links this binding to the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one flag value this class uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() clears the flag.
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and reset under the lock; nothing here reads the value.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

    }
    public static StudentManagerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentManagerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding.
        return DataBindingUtil.inflate(inflater, R.layout.student_manager_fragment, root, attachToRoot, bindingComponent);
    }
    public static StudentManagerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentManagerFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent; bind() then validates the tag.
        return bind(inflater.inflate(R.layout.student_manager_fragment, null, false), bindingComponent);
    }
    public static StudentManagerFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentManagerFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag, or none, throws with the tag in the message.
        if (!"layout/student_manager_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentManagerFragmentBinding(bindingComponent, view);
    }
}
