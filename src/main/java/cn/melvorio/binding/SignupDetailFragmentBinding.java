/*
 * Binds the signup_detail_fragment layout: a relative root holding a space, a radio group with two
 * radio buttons and a view pager. Construction starts from an inflate or bind factory and calls
 * mapBindings once. That call returns a six-slot array, and each slot is cast into a public field.
 * The radio and pager views are exposed as fields, and nothing here is bound to data. The only
 * state is a dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears, all under the instance lock.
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

import cn.melvorio.R;

public class SignupDetailFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;

    /**
     * mapBindings stores each child with one of these ids in the slot given here. For example, the
     * view pager goes to slot 5 and the radio group to slot 2, while the root fills slot 0.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.space, 1);
        VIEWS_WITH_IDS.put(R.id.radiogroup, 2);
        VIEWS_WITH_IDS.put(R.id.radio_signup, 3);
        VIEWS_WITH_IDS.put(R.id.radio_audition, 4);
        VIEWS_WITH_IDS.put(R.id.viewpager, 5);
    }
    private final RelativeLayout mRootView;
    public final RadioButton radioAudition;
    public final RadioButton radioSignup;
    public final RadioGroup radioGroup;
    public final Space space;
    public final ViewPager viewPager;

    private long mDirtyFlags = -1L;

    public SignupDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is one more than the highest slot number, 5, because slot 0 is the root. A
        // smaller count would leave the pager without a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.mRootView = (RelativeLayout) bindings[0];
        // The root's marker tag is cleared first, then setRootTag links the root view to this
        // binding.
        this.mRootView.setTag(null);
        this.radioAudition = (RadioButton) bindings[4];
        this.radioSignup = (RadioButton) bindings[3];
        this.radioGroup = (RadioGroup) bindings[2];
        this.space = (Space) bindings[1];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, which later leads to executeBindings.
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
        synchronized (this) {
            // Only this binding's own flag is checked, because there is no nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id yields false, since no variable is declared here.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, field changes are never reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // After this swap the flag is zero. No view is changed, so the pass only ends the
            // pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SignupDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SignupDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and returns the binding for its
        // id. The cast matches that id.
        return (SignupDetailFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.signup_detail_fragment, root, attachToRoot, bindingComponent);
    }
    public static SignupDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SignupDetailFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.signup_detail_fragment, null, false), bindingComponent);
    }
    public static SignupDetailFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SignupDetailFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag. A null tag fails too, because
        // equals is called on the literal.
        if (!"layout/signup_detail_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SignupDetailFragmentBinding(bindingComponent, view);
    }
}
