/*
 * Wraps agency_item and exposes two ImageViews and six TextViews, found once by id, as public
 * final fields. Instances come from the static inflate overloads, which end in
 * DataBindingUtil.inflate or bind, or from calling bind on a view that was already inflated. No
 * variables are bound, so the dirty flag is set at construction and cleared by executeBindings
 * without changing any view.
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

public class AgencyItemBinding extends ViewDataBinding {
  
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8, so the constructor's count of 9 leaves slot 0 for the root. For
     * example, the view with id tv_student_count lands in slot 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_show, 1);
        sViewsWithIds.put(R.id.iv_can_audition, 2);
        sViewsWithIds.put(R.id.tv_distance, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_rating, 5);
        sViewsWithIds.put(R.id.tv_line_course_num, 6);
        sViewsWithIds.put(R.id.tv_count_fans, 7);
        sViewsWithIds.put(R.id.tv_student_count, 8);
    }
    // views
    public final ImageView ivCanAudition;
    public final ImageView ivShow;
    public final TextView tvCountFans;
    public final TextView tvDistance;
    public final TextView tvLineCourseNum;
    public final TextView tvName;
    public final TextView tvRating;
    public final TextView tvStudentCount;
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;
    
    public AgencyItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the root at slot 0 and the mapped views at their listed slots, all from a single
        // pass over the tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCanAudition = (ImageView) bindings[2];
        this.ivShow = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is stored privately and has its marker tag cleared. Callers reach it through
        // the base class rather than through a field.
        this.rootLayout.setTag(null);
        this.tvCountFans = (TextView) bindings[7];
        this.tvDistance = (TextView) bindings[3];
        this.tvLineCourseNum = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        this.tvRating = (TextView) bindings[5];
        this.tvStudentCount = (TextView) bindings[8];
        setRootTag(root);
        // Leaves the binding with pending work until the first executeBindings call clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is refused with false, because the switch has no cases.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags while holding the lock, which lets hasPendingBindings report false
     * afterwards. The local copy is read and then left unused.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyItemBinding)DataBindingUtil.inflate(inflater, R.layout.agency_item, root, attachToRoot, bindingComponent);
    }
    public static AgencyItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then bind checks the marker tag and builds the binding.
     */
    public static AgencyItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.agency_item, null, false), bindingComponent);
    }
    public static AgencyItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException that carries the tag it found when the view was not inflated from
     * agency_item. Otherwise it constructs a new binding over that view.
     */
    public static AgencyItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/agency_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyItemBinding(bindingComponent, view);
    }
    
}
