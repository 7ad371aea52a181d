/*
 * Wraps the activity_course_order layout so callers get typed references to its tab strip, its
 * pager and its included title bar instead of looking views up by id. The constructor maps the
 * inflated tree into an index array, copies each entry into a field, registers the title bar as a
 * contained binding and marks everything dirty. Dirty state lives in mDirtyFlags under the
 * instance lock: value 2 means a full refresh and value 1 means the title bar reported a change.
 * executeBindings clears both and then forwards to the title bar.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.customview.MyViewPager;

public class ActivityCourseOrderBinding extends ViewDataBinding {

    /**
     * Describes the single included layout: title_bar sits under the view at index 0, and its
     * binding is stored at index 1 of the mapped array.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final MyViewPager viewPager;
    /**
     * Bit set read by hasPendingBindings and reset by executeBindings; starts as all ones until
     * the constructor's invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags;

    public ActivityCourseOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is the title bar binding, whose
        // change callbacks arrive in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // One walk of the tree fills a 4-slot array: 0 is the root, 1 the title bar binding, and 2
        // and 3 the tab layout and pager from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the child routes its changes into onFieldChange and lets this binding run
        // the child's pending work.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapping relied on, so the root view's tag is free after
        // construction.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (MyViewPager) bindings[3];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-refresh bit; the child is invalidated on its own right after,
            // because its flags are separate.
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        // Schedules a rebind instead of running executeBindings at once.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the title bar counts as pending here, so a caller waiting on this
        // binding also waits for the child.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field, matching the count passed to the superclass
                // constructor.
                return this.onChangeTitleBar((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Example: fieldId 0 turns flags 0 into 1, and hasPendingBindings then returns
                    // true until the next pass.
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Read and reset happen together under the lock, so a bit set after the reset is kept
            // for the next pass.
            this.mDirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings; this class sets no view values itself.
        executeBindingsOn(this.titleBar);
    }

    public static ActivityCourseOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, so root and attachToRoot are applied and the
        // binding comes back already built.
        return (ActivityCourseOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_course_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityCourseOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_course_order, null, false), bindingComponent);
    }

    public static ActivityCourseOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCourseOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout throws instead of being mapped into the
        // wrong slots.
        if (!"layout/activity_course_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityCourseOrderBinding(bindingComponent, view);
        }
    }

    static {
        // Sized 4 to match the slot count given to mapBindings.
        IncludedLayouts _sIncludes = new IncludedLayouts(4);
        _sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sIncludes = _sIncludes;
        SparseIntArray _sViewsWithIds = new SparseIntArray();
        _sViewsWithIds.put(R.id.tab_, 2);
        _sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds = _sViewsWithIds;
    }
}
