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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;

/**
 * Binding for R.layout.sub_panel_two: a LinearLayout root with a FrameLayout tab holder, a
 * TabLayout and a ViewPager. There are no includes and no variables.
 */
public class SubPanelTwoBinding extends ac {
    /**
     * null because nothing is included.
     */
    private static final b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout flTab;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;
    /**
     * Every bit is set at first, so g() is true until e() runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 fit the bindings array of size 4, with slot 0 the root. Each value must
        // match its cast in the constructor.
        sViewsWithIds.put(R.id.fl_tab, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public SubPanelTwoBinding(j bindingComponent, View root) {
        // 0 local fields, matching the empty switch in a(int, Object, int).
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flTab = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewpager = (ViewPager) bindings[3];
        a(root);
        f();
    }

    @Override
    public void f() {
        synchronized (this) {
            // Only bit 0x1 is needed, because there is no include.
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
        // No variables exist, so every id gives false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, k.a());
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, j bindingComponent) {
        return (SubPanelTwoBinding) k.a(inflater, R.layout.sub_panel_two, root, attachToRoot, bindingComponent);
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, k.a());
    }

    public static SubPanelTwoBinding inflate(LayoutInflater inflater, j bindingComponent) {
        return bind(inflater.inflate(R.layout.sub_panel_two, null, false), bindingComponent);
    }

    public static SubPanelTwoBinding bind(View view) {
        return bind(view, k.a());
    }

    public static SubPanelTwoBinding bind(View view, j bindingComponent) {
        // The view must carry exactly this layout tag. A null tag throws, with "null" in the
        // message.
        if (!"layout/sub_panel_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new SubPanelTwoBinding(bindingComponent, view);
    }

}
