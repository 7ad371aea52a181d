/*
 * Maps the agency_course_fragment view tree onto typed fields. mapBindings fills a 6-slot array
 * with the root RelativeLayout at 0 and five views found by id at 1 to 5, a Space, a RadioGroup
 * with two RadioButtons and a ViewPager. There are no includes, variables or observed fields, so
 * binding passes only clear the single dirty bit 0x1, guarded by synchronized(this).
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

public class AgencyCourseFragmentBinding extends ViewDataBinding {
    /**
     * Null because the layout contains no include.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RadioButton radioOffline;
    public final RadioButton radioOnline;
    public final RadioGroup radioGroup;
    public final Space space;
    public final ViewPager viewPager;
    private final RelativeLayout rootLayout;

    /**
     * -1 sets every bit until invalidateAll in the constructor sets 0x1.
     */
    private long mDirtyFlags = -1;

    public AgencyCourseFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields; onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Slot order follows sViewsWithIds. For example, R.id.radiogroup at 2 fills radioGroup, so
        // each cast must match the view at its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind compared against on this root.
        this.rootLayout.setTag(null);
        this.radioOffline = (RadioButton) bindings[4];
        this.radioOnline = (RadioButton) bindings[3];
        this.radioGroup = (RadioGroup) bindings[2];
        this.space = (Space) bindings[1];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, meaning the whole layout needs a pass.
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
        // No child bindings exist, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId , Object variable) {
        // The layout declares no variables; every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A pass only resets the flags under the lock; hasPendingBindings is false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static AgencyCourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AgencyCourseFragmentBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.agency_course_fragment, root, attachToRoot, bindingComponent);
    }
    public static AgencyCourseFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind's tag check.
        return bind(inflater.inflate(cn.melvorio.R.layout.agency_course_fragment, null, false), bindingComponent);
    }
    public static AgencyCourseFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgencyCourseFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws with that tag in the message.
        if (!"layout/agency_course_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgencyCourseFragmentBinding(bindingComponent, view);
    }
    static {
        // Five id'd views, slots 1 to 5; viewpager is the only id whose field name differs in
        // case.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.space, 1);
        sViewsWithIds.put(cn.melvorio.R.id.radiogroup, 2);
        sViewsWithIds.put(cn.melvorio.R.id.radio_online, 3);
        sViewsWithIds.put(cn.melvorio.R.id.radio_offline, 4);
        sViewsWithIds.put(cn.melvorio.R.id.viewpager, 5);
    }
}
