/*
 * Exposes the views of the audition-time page and nests a TitleBarBinding for its included title
 * bar. The constructor maps nine slots, the root at 0, the include at 1 and the id'd views at 2 to
 * 8, and registers the title bar as a contained binding. Rebind work is shared with that child:
 * invalidateAll dirties both, hasPendingBindings asks both, and executeBindings clears this word
 * and then runs the child's pass. A change reported by the title bar on field id 0 sets the low
 * bit.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

/**
 * Binding for R.layout.set_audition_time, the page that sets the time of an audition: the student,
 * the date and the time.
 * It has no variables: the binding only exposes the views.
 */
public class SetAuditionTimeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the root, one include and seven ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 holds titleBar (slot 1).
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        // Ids start at slot 2 because slots 0 and 1 go to the root and the title bar; info_time at
        // 8 is the last index of the nine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.rl_student, 3);
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.tv_studentname, 5);
        sViewsWithIds.put(R.id.tv_coursename, 6);
        sViewsWithIds.put(R.id.info_date, 7);
        sViewsWithIds.put(R.id.info_time, 8);
    }

    public final ImageView head;
    public final InfoView infoDate;
    public final InfoView infoTime;
    public final LinearLayout llTop;
    public final RelativeLayout rlStudent;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvCoursename;
    public final TextView tvStudentname;
    /**
     * Bit 0x2L asks for a full rebind; the lower bits mark changes reported by the includes.
     */
    private long mDirtyFlags = -1L;

    public SetAuditionTimeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for each include: 0 for titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[4];
        this.infoDate = (InfoView) bindings[7];
        this.infoTime = (InfoView) bindings[8];
        this.llTop = (LinearLayout) bindings[2];
        this.rlStudent = (RelativeLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the include's own binding object, which is why it is cast to
        // TitleBarBinding rather than a view.
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar route its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        this.tvCoursename = (TextView) bindings[6];
        this.tvStudentname = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2L is the full-rebind bit; the title bar's own state is reset by the next call,
            // not here.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child first means the pass scheduled below finds it dirty and rebinds
        // it too.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; only when they are clear does the answer depend on the
        // title bar.
        if (titleBar.hasPendingBindings()) {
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
        // The superclass was given one local field, so 0, the title bar, is the only id handled.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on titleBar marks bit 0x1L, and other ids change nothing.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // OR keeps a pending 0x2L; for example flags of 0x2L become 0x3L.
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
        synchronized (this) {
            // Flags are taken and zeroed before the child runs, so an invalidate during the
            // child's pass stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Passes the rebind on to the title bar, whose flags are kept apart from this word.
        executeBindingsOn(titleBar);
    }

    public static SetAuditionTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SetAuditionTimeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (SetAuditionTimeBinding) DataBindingUtil.inflate(inflater, R.layout.set_audition_time, root,
                attachToRoot, bindingComponent);
    }

    public static SetAuditionTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SetAuditionTimeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent drops the XML root's layout params; bind then checks the layout
        // tag.
        return bind(inflater.inflate(R.layout.set_audition_time, null, false), bindingComponent);
    }

    public static SetAuditionTimeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged exactly "layout/set_audition_time_0" is accepted.
     * A root already bound has lost its tag and throws too.
     */
    public static SetAuditionTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/set_audition_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetAuditionTimeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
