/*
 * Binds the agency_sub_grade_item layout, exposing its one tv_time text view as tvTime beside a
 * private root LinearLayout. The factories inflate the layout and hand the view to bind, which
 * checks the root tag before the constructor maps the two slots. With no variables, the dirty flag
 * only records whole invalidations.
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

public class AgencySubGradeItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView tvTime;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tv_time, 1);
    }

    public AgencySubGradeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers slot 0 for the root and slot 1 for tv_time.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag has been read by mapping, so it is cleared here before setRootTag stores
        // this binding.
        this.rootLayout.setTag(null);
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        // Leaves the binding pending until its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked to match the writes in invalidateAll and executeBindings, so this check does not
        // see a half-updated flag.
        synchronized (this) {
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
        // The constructor passed 0 observers to super, so field change callbacks have nothing to
        // match and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole pass, because this layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }

    public static AgencySubGradeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AgencySubGradeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for
        // agency_sub_grade_item. The view is attached to root only when attachToRoot is true.
        return (AgencySubGradeItemBinding) DataBindingUtil.inflate(inflater, R.layout.agency_sub_grade_item, root, attachToRoot, bindingComponent);
    }

    public static AgencySubGradeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AgencySubGradeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil.inflate and binds the detached view directly.
        return bind(inflater.inflate(R.layout.agency_sub_grade_item, null, false), bindingComponent);
    }

    public static AgencySubGradeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgencySubGradeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, including one whose tag is null, is rejected
        // with a RuntimeException.
        if (!"layout/agency_sub_grade_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencySubGradeItemBinding(bindingComponent, view);
    }
}
