/*
 * Maps the fragment_agency_teacher layout to typed fields: a RelativeLayout emty, a TextView, an
 * XRecyclerView and a Space, all under a private LinearLayout root. The constructor asks
 * mapBindings for a 5-slot array and casts each slot. bind accepts a root only when its tag is
 * "layout-v2/fragment_agency_teacher_0", unlike the "layout/" prefix the other bindings check. The
 * layout has no variables, so the rebind cycle only clears the dirty flag.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FragmentAgencyTeacherBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // emty holds slot 1 and tv_show slot 2, which the constructor reads back into the fields
        // emty and tvShow.
        sViewsWithIds.put(R.id.emty, 1);
        sViewsWithIds.put(R.id.tv_show, 2);
        // recycler is cast to XRecyclerView, so the view with this id must be that type or the
        // cast throws ClassCastException.
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.space, 4);
    }
    // pending rebind flags, cleared in executeBindings()
    private long mDirtyFlags = -1L;
    // views
    public final RelativeLayout emty;
    /**
     * Private; callers use getRoot() to reach this LinearLayout.
     */
    private final LinearLayout root;
    public final XRecyclerView recycler;
    public final Space space;
    public final TextView tvShow;


    public FragmentAgencyTeacherBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the four ids above and the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emty = (RelativeLayout) bindings[1];
        this.root = (LinearLayout) bindings[0];
        // After this the root's plain tag is null, so bind would reject the same view on a second
        // call.
        this.root.setTag(null);
        this.recycler = (XRecyclerView) bindings[3];
        this.space = (Space) bindings[4];
        this.tvShow = (TextView) bindings[2];
        // Stores this binding on the root view for DataBindingUtil lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value marks pending work; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, since the field begins at -1L.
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
        // No observables are registered, so nothing triggers a rebind here.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, and nothing is bound by
            // expression afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAgencyTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAgencyTeacherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates and returns the binding for fragment_agency_teacher;
        // attachToRoot decides whether the tree joins root.
        return (FragmentAgencyTeacherBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.fragment_agency_teacher, root, attachToRoot, bindingComponent);
    }
    public static FragmentAgencyTeacherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAgencyTeacherBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation; bind then checks the root's tag.
        return bind(inflater.inflate(cn.melvorio.R.layout.fragment_agency_teacher, null, false), bindingComponent);
    }
    public static FragmentAgencyTeacherBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAgencyTeacherBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The comparison includes the "layout-v2/" prefix, so a root tagged
        // "layout/fragment_agency_teacher_0" would fail here; a null tag fails too.
        if (!"layout-v2/fragment_agency_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAgencyTeacherBinding(bindingComponent, view);
    }
}
