/*
 * Gives typed access to the views of the agency_offline_course_detail_head layout, which declares
 * no binding variables. The static factories either inflate through DataBindingUtil or inflate the
 * layout detached. The detached path passes the view to bind, which checks the root tag and then
 * runs the constructor, which casts each slot of the array filled by mapBindings into a field.
 * mDirtyFlags is guarded by the instance lock: invalidateAll sets it and requests a rebind, and
 * executeBindings reads and clears it.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class AgencyOfflineCourseDetailHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 belongs to the root, so the listed ids
     * use slots 1 to 9, and the array size of 10 passed to mapBindings covers exactly slots 0 to
     * 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView courseAddress;
    public final TextView courseDesc;
    public final TextView courseTime;
    public final TextView courseTimes;
    public final TextView courseType;
    public final ImageView courseBg;
    public final LinearLayout totalTimesLayout;
    private final LinearLayout rootLayout;
    public final TextView houPrice;
    public final TextView price;
    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings resets
     * it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_course_bg, 1);
        sViewsWithIds.put(R.id.ll_total_times, 2);
        sViewsWithIds.put(R.id.course_times, 3);
        sViewsWithIds.put(R.id.course_type, 4);
        sViewsWithIds.put(R.id.course_time, 5);
        sViewsWithIds.put(R.id.course_address, 6);
        sViewsWithIds.put(R.id.tv_hou_price, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.course_desc, 9);
    }

    public AgencyOfflineCourseDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and stores each listed view in its slot. Each cast
        // below assumes the layout still has that widget type at that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.courseAddress = (TextView) bindings[6];
        this.courseDesc = (TextView) bindings[9];
        this.courseTime = (TextView) bindings[5];
        this.courseTimes = (TextView) bindings[3];
        this.courseType = (TextView) bindings[4];
        this.courseBg = (ImageView) bindings[1];
        this.totalTimesLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it, before setRootTag attaches this
        // binding to the top view.
        this.rootLayout.setTag(null);
        this.houPrice = (TextView) bindings[7];
        this.price = (TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is the only flag used here. Writing it under the lock keeps it consistent
            // with the locked reads in hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags in one locked step, so an invalidation arriving
            // afterwards sets the flag again for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AgencyOfflineCourseDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyOfflineCourseDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyOfflineCourseDetailHeadBinding) DataBindingUtil.inflate(inflater, R.layout.agency_offline_course_detail_head, root, attachToRoot, bindingComponent);
    }

    public static AgencyOfflineCourseDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyOfflineCourseDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the result is detached, and then goes through the same
        // tag check as any other view.
        return bind(inflater.inflate(R.layout.agency_offline_course_detail_head, null, false), bindingComponent);
    }

    public static AgencyOfflineCourseDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyOfflineCourseDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag also fails equals, so the exception message ends in null in that
        // case.
        if (!"layout/agency_offline_course_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyOfflineCourseDetailHeadBinding(bindingComponent, view);
    }
}
