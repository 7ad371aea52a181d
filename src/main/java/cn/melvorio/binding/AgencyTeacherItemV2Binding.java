/*
 * Maps the agency_teacher_item_v2 layout into fields: a content frame, head and rank images, and
 * text views for name, subject, fans, course times and score. bind accepts only a view tagged for
 * the layout-v2 resource folder and then builds the binding. mapBindings fills nine slots, which
 * the constructor casts into fields. The class declares no variables, so its dirty flag records
 * only full invalidations, and executeBindings just clears it.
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

public class AgencyTeacherItemV2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot assignments for the eight non-root views, slots 1 to 8. The root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * FrameLayout with id fl_content, in slot 1.
     */
    public final FrameLayout contentFrame;
    public final ImageView headIv;
    public final ImageView rankIv;
    private final LinearLayout rootLayout;
    public final TextView courseTimesText;
    public final TextView fansText;
    public final TextView nameText;
    public final TextView scoreText;
    public final TextView subjectText;
    /**
     * Nonzero from the start, so the binding reads as pending until cleared.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.iv_rank, 4);
        // Resource ids such as tv_scrop_subject and tv_cousrse_times are spelled as in the layout.
        // Renaming one in the layout without updating these lines breaks R.id compilation.
        sViewsWithIds.put(R.id.tv_scrop_subject, 5);
        sViewsWithIds.put(R.id.tv_fans, 6);
        sViewsWithIds.put(R.id.tv_cousrse_times, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
    }

    public AgencyTeacherItemV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 plus the eight mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[1];
        this.headIv = (ImageView) bindings[2];
        this.rankIv = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the consumed layout tag from the root layout so that setRootTag can mark the
        // view with this binding.
        this.rootLayout.setTag(null);
        this.courseTimesText = (TextView) bindings[7];
        this.fansText = (TextView) bindings[6];
        this.nameText = (TextView) bindings[3];
        this.scoreText = (TextView) bindings[8];
        this.subjectText = (TextView) bindings[5];
        setRootTag(root);
        // Makes the new binding pending so that its first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this one bit is ever set, and executeBindings clears the whole value to zero.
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
        // No variables exist on this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (0 was passed to super), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }

    public static AgencyTeacherItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyTeacherItemV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on the registry mapping agency_teacher_item_v2 to this class.
        return (AgencyTeacherItemV2Binding) DataBindingUtil.inflate(inflater, R.layout.agency_teacher_item_v2, root, attachToRoot, bindingComponent);
    }

    public static AgencyTeacherItemV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyTeacherItemV2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation. The root tag must still match in bind.
        return bind(inflater.inflate(R.layout.agency_teacher_item_v2, null, false), bindingComponent);
    }

    public static AgencyTeacherItemV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgencyTeacherItemV2Binding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag begins with layout-v2 rather than layout, so only a view from that
        // resource folder passes.
        if (!"layout-v2/agency_teacher_item_v2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyTeacherItemV2Binding(bindingComponent, view);
    }
}
