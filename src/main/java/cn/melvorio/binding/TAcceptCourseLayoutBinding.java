/*
 * Binds the t_accept_course_layout layout: a LinearLayout root, an included title_bar exposed as
 * TitleBarBinding, two TextViews, a LinearLayout, a RelativeLayout, four InfoViews and an
 * ExpandTextView. The static tables route each view into one of eleven slots filled by
 * mapBindings, and the constructor casts those slots into the public fields. The only binding work
 * is passed to the title bar. mDirtyFlags records a full invalidation (0x2) or a title bar change
 * (0x1), and executeBindings() clears it and then runs the title bar's pending bindings.
 * hasPendingBindings() checks both this binding and the title bar, and instances come from
 * inflate() or from bind(), which first checks the root's layout tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

import com.lcodecore.extextview.ExpandTextView;

public class TAcceptCourseLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven slots: the root at 0, the title bar at 1, and the nine id'd views at 2
        // through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The title_bar include hangs off the root, parent index 0, and fills slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_send, 2);
        sViewsWithIds.put(R.id.info_date, 3);
        sViewsWithIds.put(R.id.info_time, 4);
        sViewsWithIds.put(R.id.info_course_times, 5);
        sViewsWithIds.put(R.id.info_price, 6);
        sViewsWithIds.put(R.id.tv_total_price, 7);
        sViewsWithIds.put(R.id.rl_desc, 8);
        sViewsWithIds.put(R.id.lab, 9);
        sViewsWithIds.put(R.id.desc_info, 10);
    }

    public final TitleBarBinding mTitleBar;
    public final ExpandTextView mDescInfo;
    public final InfoView mInfoCourseTimes;
    public final InfoView mInfoDate;
    public final InfoView mInfoPrice;
    public final InfoView mInfoTime;
    public final TextView mLab;
    public final LinearLayout mLlSend;
    public final RelativeLayout mRlDesc;
    public final TextView mTvTotalPrice;
    private final LinearLayout mRoot;
    /**
     * Every bit is set until the constructor's invalidateAll() writes 0x2.
     */
    private long mDirtyFlags = -1;

    public TAcceptCourseLayoutBinding(DataBindingComponent component, View view) {
        // One observed local field, which onFieldChange() sees as id 0 for the title bar.
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 11, sIncludes, sViewsWithIds);
        // mTitleBar must be set before invalidateAll() runs at the end, since invalidateAll() calls mTitleBar.invalidateAll().
        this.mTitleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding.
        setContainedBinding(mTitleBar);
        this.mDescInfo = (ExpandTextView) bindings[10];
        this.mInfoCourseTimes = (InfoView) bindings[5];
        this.mInfoDate = (InfoView) bindings[3];
        this.mInfoPrice = (InfoView) bindings[6];
        this.mInfoTime = (InfoView) bindings[4];
        this.mLab = (TextView) bindings[9];
        this.mLlSend = (LinearLayout) bindings[2];
        this.mRoot = (LinearLayout) bindings[0];
        // Clearing the string tag removes the marker bind() checks, so passing this same view to
        // bind() again throws.
        this.mRoot.setTag(null);
        this.mRlDesc = (RelativeLayout) bindings[8];
        this.mTvTotalPrice = (TextView) bindings[7];
        // Records this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending 0x1, because a full rebind covers a title bar
            // change as well.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar too, so it also reports pending bindings until its next pass.
        mTitleBar.invalidateAll();
        // Queues executeBindings() only after the flags are set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Even when this binding's flags are 0, a title bar with pending work makes the check
        // below return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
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
        // localFieldId 0 is the title bar. Other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // fieldId 0 sets 0x1 and returns true. For example, with 0x2 already pending, the flags
        // become 0x3. Other fields return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so bits set during the pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // None of this layout's own views are written; the pass only executes the title bar
        // binding.
        executeBindingsOn(mTitleBar);
    }

    public static TAcceptCourseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptCourseLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil performs the inflation, and its binding is cast to this type.
        return (TAcceptCourseLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.t_accept_course_layout, root, attachToRoot, component);
    }

    public static TAcceptCourseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptCourseLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates without a parent, and then bind() checks the tag.
        return bind(inflater.inflate(R.layout.t_accept_course_layout, null, false), component);
    }

    public static TAcceptCourseLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TAcceptCourseLayoutBinding bind(View view, DataBindingComponent component) {
        // A null or different tag throws, and the message names the tag that was found.
        if (!"layout/t_accept_course_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TAcceptCourseLayoutBinding(component, view);
    }

}
