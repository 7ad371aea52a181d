package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.t_accept_success_layout: a LinearLayout root, an included title bar, two
 * TextViews and a RecyclerView, with no variables.
 */
public class TAcceptSuccessLayoutBinding extends android.databinding.ac {

    private static final android.databinding.ac.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 slots: the root (0), title_bar (1), tv_toast (2), tv_change (3) and recycler_tuijian
        // (4). The constructor uses the same 5.
        sIncludes = new android.databinding.ac.b_2(5);
        // The root includes "title_bar" into slot 1, so bindings[1] is cast to TitleBarBinding.
        sIncludes.a(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_toast, 2);
        sViewsWithIds.put(R.id.tv_change, 3);
        sViewsWithIds.put(R.id.recycler_tuijian, 4);
    }

    public final TitleBarBinding mTitleBar;
    public final RecyclerView mRecyclerTuijian;
    public final TextView mTvChange;
    public final TextView mTvToast;
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1;

    public TAcceptSuccessLayoutBinding(android.databinding.j component, View view) {
        super(component, view, 1);
        // The casts below must match the slots above, or construction throws ClassCastException.
        final Object[] bindings = a(component, view, 5, sIncludes, sViewsWithIds);
        this.mTitleBar = (TitleBarBinding) bindings[1];
        b(mTitleBar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRecyclerTuijian = (RecyclerView) bindings[4];
        this.mTvChange = (TextView) bindings[3];
        this.mTvToast = (TextView) bindings[2];
        a(view);
        // Kept after all assignments because f() calls mTitleBar.f().
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // 0x2 is the whole-layout bit. 0x1 is set only by title bar change notices.
            mDirtyFlags = 0x2L;
        }
        mTitleBar.f();
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title bar counts as pending here as well.
        if (mTitleBar.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {

        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets this bit. Other ids change nothing.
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
            // The read and the clear share one lock, so a bit set afterwards is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(mTitleBar);
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.k.a());
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.j component) {
        return (TAcceptSuccessLayoutBinding) android.databinding.k.a(inflater, R.layout.t_accept_success_layout, root, attachToRoot, component);
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.k.a());
    }

    public static TAcceptSuccessLayoutBinding inflate(LayoutInflater inflater, android.databinding.j component) {
        // With no parent, the root's layout_* attributes are not applied. The view still passes
        // through bind.
        return bind(inflater.inflate(R.layout.t_accept_success_layout, null, false), component);
    }

    public static TAcceptSuccessLayoutBinding bind(View view) {
        return bind(view, android.databinding.k.a());
    }

    public static TAcceptSuccessLayoutBinding bind(View view, android.databinding.j component) {
        // A null or different tag throws RuntimeException.
        if (!"layout/t_accept_success_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TAcceptSuccessLayoutBinding(component, view);
    }

}
