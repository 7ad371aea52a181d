package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for R.layout.t_courseinfo_detail_fragment: a LinearLayout root with an XRecyclerView and
 * a Space. It has no includes, variables or observed fields.
 */
public class TCourseinfoDetailFragmentBinding extends android.databinding.ac {

    private static final android.databinding.ac.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so slots 1 and 2 come only from sViewsWithIds.
        sIncludes = null;
        // The root at slot 0 plus recycler (1) and space (2) give the 3 passed to the lookup in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.space, 2);
    }

    public final XRecyclerView mRecycler;
    public final Space mSpace;
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1;

    public TCourseinfoDetailFragmentBinding(android.databinding.j component, View view) {
        // 0 observed fields, matching the change handler below, which always returns false.
        super(component, view, 0);
        final Object[] bindings = a(component, view, 3, sIncludes, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRecycler = (XRecyclerView) bindings[1];
        this.mSpace = (Space) bindings[2];
        a(view);
        // Runs after all fields are set and replaces the -1 start value of mDirtyFlags with 0x1.
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // 0x1 is the only bit in use. g() returns true until e() clears it.
            mDirtyFlags = 0x1L;
        }
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock that f() uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.j component) {
        return (TCourseinfoDetailFragmentBinding) android.databinding.k.a(inflater, R.layout.t_courseinfo_detail_fragment, root, attachToRoot, component);
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }

    public static TCourseinfoDetailFragmentBinding inflate(LayoutInflater inflater, android.databinding.j component) {
        // With a null parent, the root's layout_* attributes are not applied. The view still goes
        // through the tag check.
        return bind(inflater.inflate(R.layout.t_courseinfo_detail_fragment, null, false), component);
    }

    public static TCourseinfoDetailFragmentBinding bind(View view) {
        return bind(view, android.databinding.k.a());
    }

    public static TCourseinfoDetailFragmentBinding bind(View view, android.databinding.j component) {
        // A view with a null or different tag is refused with RuntimeException.
        if (!"layout/t_courseinfo_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TCourseinfoDetailFragmentBinding(component, view);
    }

}
