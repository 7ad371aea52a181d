/*
 * Binds the online_agency_course_detail layout: an included title bar, four linear layouts, four
 * text views and an XRecyclerView, with each view exposed as a field. Construction maps the view
 * tree, attaches the title bar as a contained child binding, tags the root and calls
 * invalidateAll. Two dirty bits share one long: 0x2 comes from invalidateAll and 0x1 from a title
 * bar change seen through onFieldChange. executeBindings clears both bits at once and then runs
 * the child's pending bindings. hasPendingBindings reports work if either this binding or the
 * title bar has any.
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

public class OnlineAgencyCourseDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root, index 0, includes title_bar at slot 1, so that slot becomes a TitleBarBinding,
        // and plain view ids begin at slot 2.
        sIncludes.setIncludes(0, new String[] {"title_bar"},
            new int[] {1}, new int[] {R.layout.title_bar});
        sViewsWithIds.put(R.id.ll_bottom, 2);
        sViewsWithIds.put(R.id.ll_menu_one, 3);
        sViewsWithIds.put(R.id.tv_refund, 4);
        sViewsWithIds.put(R.id.ll_menu, 5);
        sViewsWithIds.put(R.id.tv_zixun, 6);
        sViewsWithIds.put(R.id.ll_audition, 7);
        sViewsWithIds.put(R.id.tv_audition, 8);
        sViewsWithIds.put(R.id.tv_sign, 9);
        sViewsWithIds.put(R.id.recycler, 10);
    }
    // views
    public final cn.melvorio.binding.TitleBarBinding titleBar;
    public final LinearLayout llAudition;
    public final LinearLayout llBottom;
    public final LinearLayout llMenu;
    public final LinearLayout llMenuOne;
    private final LinearLayout rootLayout;
    public final XRecyclerView recycler;
    public final TextView tvAudition;
    public final TextView tvRefund;
    public final TextView tvSign;
    public final TextView tvZixun;
    private long dirtyFlags = -1L;
    public OnlineAgencyCourseDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 11 slots: the root at 0, the title bar at 1 and nine view ids at 2 to 10. The count must
        // grow with the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.titleBar = (cn.melvorio.binding.TitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so a rebind the title bar requests is
        // scheduled through this binding.
        setContainedBinding(this.titleBar);
        this.llAudition = (LinearLayout) bindings[7];
        this.llBottom = (LinearLayout) bindings[2];
        this.llMenu = (LinearLayout) bindings[5];
        this.llMenuOne = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (XRecyclerView) bindings[10];
        this.tvAudition = (TextView) bindings[8];
        this.tvRefund = (TextView) bindings[4];
        this.tvSign = (TextView) bindings[9];
        this.tvZixun = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Worked case: a title bar field-0 change after a full invalidate leaves 0x2 | 0x1
                // = 0x3. executeBindings takes the 0x3 and clears it to 0 in one step.
                dirtyFlags = 0x2L;
        }
        // Passes the invalidation on so that the title bar also rebinds from scratch, not only
        // this binding.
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
                // Local field 0 is the title bar slot reserved by the super call with 1. Any other
                // id reports no change.
                return onChangeTitleBar((cn.melvorio.binding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(cn.melvorio.binding.TitleBarBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        // Bit 0x1 marks a title bar change. It is ORed in so that a pending 0x2
                        // from invalidateAll is kept.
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
        // Runs the title bar's pending bindings in the same pass, after this binding's flags have
        // been taken and cleared.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static OnlineAgencyCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OnlineAgencyCourseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OnlineAgencyCourseDetailBinding)DataBindingUtil.inflate(inflater, R.layout.online_agency_course_detail, root, attachToRoot, bindingComponent);
    }
    public static OnlineAgencyCourseDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OnlineAgencyCourseDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.online_agency_course_detail, null, false), bindingComponent);
    }
    public static OnlineAgencyCourseDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OnlineAgencyCourseDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view lacking this layout's marker tag, a null tag included, is refused with a
        // RuntimeException.
        if (!"layout/online_agency_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OnlineAgencyCourseDetailBinding(bindingComponent, view);
    }

}
