/*
 * Binds the need_course_long screen: a root LinearLayout holding a title bar include and a
 * NestedScrollView that holds a TeacherAcceptHeadLong include. Each include yields a child
 * binding, and both are registered as observed fields, title bar as local id 0 and head as local
 * id 1. The dirty bits are 0x1 for a title bar change, 0x2 for a head change and 0x4 for a full
 * invalidation, all read and written under the lock on this. invalidateAll, hasPendingBindings and
 * executeBindings each fan out to both children in the same order, title bar then head. Static
 * inflate and bind overloads are the entry points, and bind checks the layout marker tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;

public class NeedCourseLongBinding extends ViewDataBinding {

    /**
     * Records which container view holds which include; built once and shared.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Null because every view here is reached through tags or includes, not through an id lookup.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included teacheraccept_head_long layout, found inside the scroll view.
     */
    public final TeacherAcceptHeadLongBinding headLong;
    public final TitleBarBinding titleBar;
    private final LinearLayout rootLayout;
    private final NestedScrollView scrollView;
    /**
     * Every bit set at first; the constructor's invalidateAll then assigns 0x4.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = new IncludedLayouts(4);
        // Container slot 1, the scroll view, holds the head include, whose binding goes to index
        // 3.
        sIncludes.setIncludes(1, new String[]{"teacheraccept_head_long"}, new int[]{3}, new int[]{R.layout.teacheraccept_head_long});
        // Container slot 0, the root, holds the title bar include, whose binding goes to index 2.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = null;
    }

    public NeedCourseLongBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observed local fields, one per include; onFieldChange switches on ids 0 and 1 to
        // match.
        super(bindingComponent, root, 2);
        // 4 slots: 0 root, 1 scroll view, 2 title bar binding, 3 head binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headLong = (TeacherAcceptHeadLongBinding) bindings[3];
        // Makes this binding the container of the head, so the head's rebind requests go through
        // this parent.
        setContainedBinding(this.headLong);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        // The scroll view also carries a mapping tag, which is cleared here like the root's.
        this.scrollView.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after both child fields are set, because invalidateAll calls into each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; assigning it replaces any pending 0x1 or 0x2.
            this.dirtyFlags = 0x4;
        }
        // Both children are invalidated before the single rebind request, so one pass covers all
        // three bindings.
        this.titleBar.invalidateAll();
        this.headLong.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Each child is asked in turn, so pending work in either include keeps the parent pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.headLong.hasPendingBindings()) {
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
            case 0:
                // Local id 0 matches the title bar, the first field registered by
                // setContainedBinding order.
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1:
                // Local id 1 is the head include; any other id returns false.
                return onChangeHeadLong((TeacherAcceptHeadLongBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0:
                synchronized (this) {
                    // Sets the title bar bit without touching the others: 0x2 becomes 0x3, and 0x4
                    // becomes 0x5.
                    this.dirtyFlags |= 0x1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHeadLong(TeacherAcceptHeadLongBinding HeadLong, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the same whole-binding change handled in onChangeTitleBar.
            case 0:
                synchronized (this) {
                    // Head bit: 0x1 becomes 0x3, and 0x4 becomes 0x6. All bits are cleared
                    // together by the next executeBindings.
                    this.dirtyFlags |= 0x2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a change reported mid-pass is kept for
            // the next pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The children run in a fixed order, title bar first and then the head.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.headLong);
    }

    public static NeedCourseLongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NeedCourseLongBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding, attaching to root only when attachToRoot is true.
        return (NeedCourseLongBinding) DataBindingUtil.inflate(inflater, R.layout.need_course_long, root, attachToRoot, bindingComponent);
    }

    public static NeedCourseLongBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NeedCourseLongBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then verifies the marker tag through bind.
        return bind(inflater.inflate(R.layout.need_course_long, null, false), bindingComponent);
    }

    public static NeedCourseLongBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NeedCourseLongBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the need_course_long marker; any other tag, or a null one, reaches the
        // exception.
        if ("layout/need_course_long_0".equals(view.getTag())) {
            return new NeedCourseLongBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
