package cn.melvorio.binding;

import android.databinding.ac;
import android.databinding.j;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.customview.MySwipRefreshLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binding for R.layout.student_order: a FrameLayout root with the empty_layout include, a
 * MySwipRefreshLayout and an XRecyclerView. It declares no variables.
 */
public class StudentOrderBinding extends ac {
    /**
     * The 4 equals the bindings array size used in the constructor: slot 0 is the root, 1 the
     * include, 2 and 3 the views with ids.
     */
    private static final b_2 sIncludes = new b_2(4);
    private static final SparseIntArray sViewsWithIds;
    public final EmptyLayoutBinding emptyLayout;
    public final XRecyclerView orderRecycler;
    public final MySwipRefreshLayout swipRefresh;
    /**
     * Starts with every bit set, so g() reports pending work from construction on.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout rootLayout;

    static {
        // The include sits in slot 1, and the constructor casts bindings[1] to EmptyLayoutBinding,
        // so the two must stay in step.
        sIncludes.a(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the bindings array and must match the cast for that slot in the
        // constructor.
        sViewsWithIds.put(R.id.swip_refresh, 2);
        sViewsWithIds.put(R.id.order_recycler, 3);
    }

    public StudentOrderBinding(j bindingComponent, View root) {
        // The 1 matches the single local field id, 0, handled in a(int, Object, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[1];
        b(this.emptyLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderRecycler = (XRecyclerView) bindings[3];
        this.swipRefresh = (MySwipRefreshLayout) bindings[2];
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // Only bit 0x2 is set here. Bit 0x1 is left for onChangeEmptyLayout.
            mDirtyFlags = 0x2L;
        }
        emptyLayout.f();
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending work here.
        if (emptyLayout.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = false;
        // No variables are declared, so every id gives false.
        return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets a dirty bit. Any other id returns false and changes
                    // nothing.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing happen under one lock, so a bit set by onChangeEmptyLayout
            // cannot fall between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(emptyLayout);
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, k.a());
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, j bindingComponent) {
        return (StudentOrderBinding) k.a(inflater, R.layout.student_order, root, attachToRoot, bindingComponent);
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, k.a());
    }

    public static StudentOrderBinding inflate(LayoutInflater inflater, j bindingComponent) {
        return bind(inflater.inflate(R.layout.student_order, null, false), bindingComponent);
    }

    public static StudentOrderBinding bind(View view) {
        return bind(view, k.a());
    }

    public static StudentOrderBinding bind(View view, j bindingComponent) {
        // Only a view tagged with this layout's tag is accepted. A null tag throws, and the
        // message then ends in "null".
        if (!"layout/student_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new StudentOrderBinding(bindingComponent, view);
    }

}
