package cn.melvorio.binding;

import android.databinding.ac;
import android.databinding.j;
import android.databinding.k;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

/**
 * Binding for R.layout.student_pub_layout: a LinearLayout root with the title_bar include, a
 * TabLayout and a ViewPager. rootLayout is public here.
 */
public class StudentPubLayoutBinding extends ac {
    /**
     * The 4 equals the bindings array size: slot 0 is the root, 1 the include, 2 and 3 the views
     * with ids.
     */
    private static final b_2 sIncludes = new b_2(4);
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * All bits are set at first, so g() reports pending work from construction on.
     */
    private long mDirtyFlags = -1;

    static {
        // The title_bar include takes slot 1, which the constructor casts to TitleBarBinding.
        sIncludes.a(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // tabLayout comes from R.id.tab_s. The slot numbers must match the casts in the
        // constructor.
        sViewsWithIds.put(R.id.tab_s, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public StudentPubLayoutBinding(j bindingComponent, View root) {
        // The 1 matches local field id 0, the only case in a(int, Object, int).
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        b(this.titleBar);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // Only bit 0x2 is set. Bit 0x1 belongs to title bar changes.
            mDirtyFlags = 0x2L;
        }
        titleBar.f();
        j();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar makes this method return true.
        if (titleBar.g()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets bit 0x1. Anything else returns false.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
            // Both steps share one lock, so a bit set by onChangeTitleBar between them is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a(titleBar);
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, k.a());
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, j bindingComponent) {
        return (StudentPubLayoutBinding) k.a(inflater, R.layout.student_pub_layout, root, attachToRoot, bindingComponent);
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, k.a());
    }

    public static StudentPubLayoutBinding inflate(LayoutInflater inflater, j bindingComponent) {
        return bind(inflater.inflate(R.layout.student_pub_layout, null, false), bindingComponent);
    }

    public static StudentPubLayoutBinding bind(View view) {
        return bind(view, k.a());
    }

    public static StudentPubLayoutBinding bind(View view, j bindingComponent) {
        // The view must have this exact layout tag. A null tag throws, and the message ends in
        // "null".
        if (!"layout/student_pub_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new StudentPubLayoutBinding(bindingComponent, view);
    }

}
