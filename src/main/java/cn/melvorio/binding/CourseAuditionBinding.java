/*
 * Binds the course_audition_layout. It reaches a LinearLayout root and its text, image, space and
 * edit views by slot number, and holds an included title_bar layout as its own TitleBarBinding.
 * The parent watches that child binding as its single observed field, so a change reported by the
 * title bar sets a bit in mDirtyFlags and leads to a rebind. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the title bar as well as handling their own flag. Instances come
 * from the static inflate or bind overloads, which end in the constructor.
 */
package cn.melvorio.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseAuditionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits under the root (slot 0) and its binding takes slot 1, which is why the
        // plain view ids start at 2. The size 17 is the highest slot (16) plus one.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_date, 2);
        sViewsWithIds.put(R.id.tv_lab3, 3);
        sViewsWithIds.put(R.id.space3, 4);
        sViewsWithIds.put(R.id.iv_status3, 5);
        sViewsWithIds.put(R.id.tv_info3, 6);
        sViewsWithIds.put(R.id.info_time, 7);
        sViewsWithIds.put(R.id.tv_lab, 8);
        sViewsWithIds.put(R.id.space, 9);
        sViewsWithIds.put(R.id.iv_status, 10);
        sViewsWithIds.put(R.id.tv_info, 11);
        sViewsWithIds.put(R.id.et_content, 12);
        sViewsWithIds.put(R.id.view_line, 13);
        sViewsWithIds.put(R.id.ll_menu, 14);
        sViewsWithIds.put(R.id.tv_finalprice, 15);
        sViewsWithIds.put(R.id.tv_submit, 16);
    }

    /**
     * Holds the EditText with id R.id.et_content, found in slot 12.
     */
    public final EditText content;
    public final RelativeLayout infoDate;
    public final RelativeLayout infoTime;
    public final ImageView ivStatus;
    public final ImageView ivStatus3;
    public final LinearLayout llMenu;
    private final LinearLayout rootLayout;
    public final Space space;
    public final Space space3;
    public final TextView tvFinalPrice;
    public final TextView tvInfo;
    public final TextView tvInfo3;
    public final TextView tvLab;
    public final TextView tvLab3;
    public final TextView tvSubmit;
    public final TitleBarBinding titleBar;
    public final View viewLine;
    /**
     * Bit 0x1 marks a title bar change and bit 0x2 marks a full invalidation; the -1 start is
     * replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CourseAuditionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 1 reserves one observed field slot, used by the title bar binding as local
        // field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.content = (EditText) bindings[12];
        this.infoDate = (RelativeLayout) bindings[2];
        this.infoTime = (RelativeLayout) bindings[7];
        this.ivStatus = (ImageView) bindings[10];
        this.ivStatus3 = (ImageView) bindings[5];
        this.llMenu = (LinearLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.space = (Space) bindings[9];
        this.space3 = (Space) bindings[4];
        this.tvFinalPrice = (TextView) bindings[15];
        this.tvInfo = (TextView) bindings[11];
        this.tvInfo3 = (TextView) bindings[6];
        this.tvLab = (TextView) bindings[8];
        this.tvLab3 = (TextView) bindings[3];
        this.tvSubmit = (TextView) bindings[16];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar binding, so the title bar's rebinds
        // are driven through this one.
        setContainedBinding(this.titleBar);
        this.viewLine = (View) bindings[13];

        // This call and the invalidateAll after it must come after titleBar is assigned, because
        // invalidateAll calls into titleBar and would fail on a null field.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidates the included layout too, so both bindings re-run on the next pass.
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
        // Pending work in the title bar counts as pending here, even when this binding's own flag
        // is 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the title bar slot reserved by the super call; any other id
            // returns false.
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 it ORs in bit 0x1 and returns true, which makes the base class schedule a
     * rebind; other field ids are ignored. Example: after the constructor the flag is 2, a title
     * bar change makes it 3, and executeBindings resets it to 0.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings after this binding's flag is cleared; this binding
        // has no expressions of its own.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static CourseAuditionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseAuditionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseAuditionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_audition_layout, root, attachToRoot, bindingComponent);
    }

    public static CourseAuditionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseAuditionBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_audition_layout, null, false), bindingComponent);
    }

    public static CourseAuditionBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseAuditionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException before any view is mapped.
        if (!"layout/course_audition_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseAuditionBinding(bindingComponent, view);
    }
}
