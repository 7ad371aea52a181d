/*
 * Binds the offline_agency_course_detail layout, which has an included title bar, three linear
 * layouts, four text views and an XRecyclerView, all filled once in the constructor. The class
 * owns a nested TitleBarBinding and passes its own lifecycle on to it. invalidateAll also
 * invalidates the child, hasPendingBindings also asks the child, and executeBindings runs the
 * child's pending work. onFieldChange watches the child as local field 0 and sets bit 0x1 in
 * dirtyFlags, while invalidateAll sets 0x2. executeBindings clears both bits together under the
 * instance lock.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OfflineAgencyCourseDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares that the root, index 0, includes title_bar at slot 1, so mapBindings builds a
        // TitleBarBinding for that slot rather than a plain view. This is why the id table starts
        // at slot 2.
        sIncludes.setIncludes(0, new String[] {"title_bar"},
            new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.ll_menu_one, 3);
        sViewsWithIds.put(R.id.tv_refund, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
        sViewsWithIds.put(R.id.ll_menu, 6);
        sViewsWithIds.put(R.id.tv_zixun, 7);
        sViewsWithIds.put(R.id.tv_sign, 8);
        sViewsWithIds.put(R.id.recycler, 9);
    }
    // views
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final LinearLayout llBottom;
    public final LinearLayout llMenu;
    public final LinearLayout llMenuOne;
    private final LinearLayout rootLayout;
    public final XRecyclerView recycler;
    public final TextView tvConfirm;
    public final TextView tvRefund;
    public final TextView tvSign;
    public final TextView tvZixun;
    private long dirtyFlags = -1L;
    public OfflineAgencyCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field: the title bar, which onFieldChange handles as
        // id 0.
        super(bindingComponent, root, 1);
        // 10 slots: the root at 0, the title bar at 1 and the eight view ids at 2 to 9. Adding an
        // id means raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Registers the title bar as a child, so its rebind requests are routed through this
        // binding rather than scheduled on their own.
        setContainedBinding(this.titleBar);
        this.llBottom = (LinearLayout) bindings[2];
        this.llMenu = (LinearLayout) bindings[6];
        this.llMenuOne = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (XRecyclerView) bindings[9];
        this.tvConfirm = (TextView) bindings[5];
        this.tvRefund = (TextView) bindings[4];
        this.tvSign = (TextView) bindings[8];
        this.tvZixun = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating only the parent would leave the title bar's values stale. This call marks
        // the title bar too before the single rebind is requested.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are 0, the screen still has work pending while the
        // title bar does.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 of the title bar counts as a change. Any other fieldId returns false and leaves
     * dirtyFlags untouched.
     */
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title bar is rebound here whatever this binding's own flags held, so its pending
        // work finishes in the same pass.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static OfflineAgencyCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OfflineAgencyCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OfflineAgencyCourseDetailBinding)DataBindingUtil.inflate(inflater, R.layout.offline_agency_course_detail, root, attachToRoot, bindingComponent);
    }
    public static OfflineAgencyCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OfflineAgencyCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.offline_agency_course_detail, null, false), bindingComponent);
    }
    public static OfflineAgencyCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OfflineAgencyCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with a RuntimeException any view whose tag is not this layout's marker,
        // including a view with a null tag.
        if (!"layout/offline_agency_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OfflineAgencyCourseDetailBinding(bindingComponent, view);
    }

}
