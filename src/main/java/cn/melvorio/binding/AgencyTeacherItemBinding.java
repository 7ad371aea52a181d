/*
 * Holds references to the views of the agency_teacher_item row: a divider, head and rank images,
 * an inner LinearLayout with id root, and name and course-count text. Construction goes through
 * bind, which rejects views without the expected layout tag, and then mapBindings fills seven
 * slots that the constructor casts into fields. With no variables or observed fields, a binding
 * pass only clears the dirty flag.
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

public class AgencyTeacherItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Plain View at slot 1, so any widget type at R.id.divider satisfies the cast.
     */
    public final View divider;
    public final ImageView headIv;
    private final LinearLayout layoutRoot;
    public final ImageView rankIv;
    /**
     * Inner layout at slot 2, separate from the outer layoutRoot at slot 0.
     */
    public final LinearLayout root;
    public final TextView courseNumText;
    public final TextView nameText;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.root, 2);
        sViewsWithIds.put(R.id.head_iv, 3);
        sViewsWithIds.put(R.id.rank_iv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_course_num, 6);
    }

    public AgencyTeacherItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the outer layout, and slots 1 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[1];
        this.headIv = (ImageView) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        // Only the outer layout's tag is cleared. The inner root layout keeps its own tag.
        this.layoutRoot.setTag(null);
        this.rankIv = (ImageView) bindings[4];
        this.root = (LinearLayout) bindings[2];
        this.courseNumText = (TextView) bindings[6];
        this.nameText = (TextView) bindings[5];
        // Here root is the constructor parameter, which shadows the field of the same name. The
        // tag therefore goes on the inflated top view, not on the inner layout at slot 2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that executeBindings performs.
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
        // Returns false for every id, because the layout defines no variables.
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
            dirtyFlags = mDirtyFlags;
            // Resetting to zero is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }

    public static AgencyTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyTeacherItemBinding) DataBindingUtil.inflate(inflater, R.layout.agency_teacher_item, root, attachToRoot, bindingComponent);
    }

    public static AgencyTeacherItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyTeacherItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind like any other view.
        return bind(inflater.inflate(R.layout.agency_teacher_item, null, false), bindingComponent);
    }

    public static AgencyTeacherItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyTeacherItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag is tied to agency_teacher_item, so a view from any other layout throws
        // here.
        if (!"layout/agency_teacher_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyTeacherItemBinding(bindingComponent, view);
    }
}
