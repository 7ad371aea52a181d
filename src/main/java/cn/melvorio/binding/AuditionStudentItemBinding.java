/*
 * Wraps one inflated student row of an audition so code can reach the avatar, name, time and
 * set-time button as typed fields. The id-to-slot table drives mapBindings, and the constructor
 * casts each slot, clears the root's layout tag, attaches the binding to the root and queues a
 * first rebind. Construction happens through an inflate overload or through bind, and bind rejects
 * any root whose tag does not match. The flag word is the only mutable state, guarded by the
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Binding for R.layout.audition_student_item, one student who signed up for an audition: avatar,
 * name, audition time and the button that sets the time.
 * It has no variables: the binding only exposes the views.
 */
public class AuditionStudentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes.
        sIncludes = null;
        // Slot 0 is the root; the four ids fill slots 1 to 4 in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.bt_set_time, 4);
    }

    public final Button btSetTime;
    public final ImageView ivAvatar;
    private final LinearLayout rootLayout;
    public final TextView tvName;
    public final TextView tvTime;
    /**
     * Bit 0x1L asks for a full rebind. It starts at -1, so the binding is dirty until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public AuditionStudentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds five entries. For example R.id.tv_time maps to 3, so bindings[3] is cast
        // into tvTime; a view of another class in that slot throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btSetTime = (Button) bindings[4];
        this.ivAvatar = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the plain layout tag from the root, so a later bind on the same view fails the
        // tag check.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        // Lets DataBindingUtil.getBinding return this instance for the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit exists here, so the word is set outright.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings rather than calling it directly.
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
        // The layout declares no variables, so each id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so this has nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means an invalidateAll from another thread is
            // not lost; the cleared word makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    public static AuditionStudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AuditionStudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (AuditionStudentItemBinding) DataBindingUtil.inflate(inflater, R.layout.audition_student_item, root,
                attachToRoot, bindingComponent);
    }

    public static AuditionStudentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AuditionStudentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false leaves the root unattached and its layout_
        // attributes unresolved; bind then checks its tag.
        return bind(inflater.inflate(R.layout.audition_student_item, null, false), bindingComponent);
    }

    public static AuditionStudentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/audition_student_item_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static AuditionStudentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/audition_student_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuditionStudentItemBinding(bindingComponent, view);
    }
}
