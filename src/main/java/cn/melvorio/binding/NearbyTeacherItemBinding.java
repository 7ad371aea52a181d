/*
 * Gives typed access to the views of one nearby_teacher_item row: a head ImageView, a content
 * LinearLayout and five TextViews, under a FrameLayout root. It has no includes, variables or
 * observed fields, so its only state is one dirty bit, 0x1, set by invalidateAll and cleared by
 * executeBindings, both under the object's own lock. Construction maps all eight views in one
 * mapBindings pass, clears the root's marker tag and marks the binding dirty. The static inflate
 * and bind overloads funnel into DataBindingUtil or into the tag check in bind, which accepts only
 * this layout's layout-v2 marker.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class NearbyTeacherItemBinding extends ViewDataBinding {

    /**
     * Null because this row includes no other layout.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id; the value is the view's slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivHead;
    public final LinearLayout llContent;
    public final TextView tvDetail;
    public final TextView tvDistance;
    public final TextView tvName;
    public final TextView tvScore;
    public final TextView tvSubGrade;
    private long dirtyFlags = -1;
    /**
     * The root is a FrameLayout here, unlike the LinearLayout roots of the sibling bindings, so
     * the cast at slot 0 depends on it.
     */
    private final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table, so ll_content at 1 and iv_head at 2 set which cast in the
        // constructor reads which view.
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_score, 4);
        sViewsWithIds.put(R.id.tv_sub_grade, 5);
        sViewsWithIds.put(R.id.tv_detail, 6);
        sViewsWithIds.put(R.id.tv_distance, 7);
    }

    public NearbyTeacherItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: 0 root, 1 to 7 as mapped above. A wrong size or slot would surface as a cast
        // failure or a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[2];
        this.llContent = (LinearLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the marker string that bind matched, leaving the root's plain tag empty.
        this.rootLayout.setTag(null);
        this.tvDetail = (TextView) bindings[6];
        this.tvDistance = (TextView) bindings[7];
        this.tvName = (TextView) bindings[3];
        this.tvScore = (TextView) bindings[4];
        this.tvSubGrade = (TextView) bindings[5];
        setRootTag(root);
        // Must follow the assignments so the first pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag this binding defines.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a rebind is still due; there are no child bindings to ask.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change is reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Resetting under the lock is the whole pass, since no expression is bound to these
            // views.
            this.dirtyFlags = 0;
        }
    }

    public static NearbyTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyTeacherItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the result of DataBindingUtil.inflate, which builds the binding class registered
        // for nearby_teacher_item.
        return (NearbyTeacherItemBinding) DataBindingUtil.inflate(inflater, R.layout.nearby_teacher_item, root, attachToRoot, bindingComponent);
    }

    public static NearbyTeacherItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyTeacherItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not resolved and the view comes
        // back unattached.
        return bind(inflater.inflate(R.layout.nearby_teacher_item, null, false), bindingComponent);
    }

    public static NearbyTeacherItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyTeacherItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout-v2 marker passes, so a view from another layout or variant is
        // rejected.
        if ("layout-v2/nearby_teacher_item_0".equals(view.getTag())) {
            return new NearbyTeacherItemBinding(bindingComponent, view);
        }
        // The message carries the actual tag, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
