/*
 * Wraps an inflated teacher_pub_layout view tree and exposes a button, nine InfoView rows, an
 * agreement TextView and the included title bar binding as public fields. The constructor maps the
 * tree once through mapBindings, casts each slot into its field and then marks everything dirty.
 * requestRebind later runs executeBindings, which clears the flags and passes the rebind on to the
 * title bar. The layout declares no variables, so the only change this binding reacts to is the
 * title bar reporting itself changed.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;

public class TeacherPubLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0, the root, includes the title_bar layout, and that layout's binding is placed in slot
     * 1 of the mapped array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot: ids fill slots 2 to 12, leaving 0 for the root and 1
     * for the include.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnPub;
    public final InfoView infoAudition;
    public final InfoView infoAuditionPrice;
    public final InfoView infoCourse;
    public final InfoView infoDate;
    public final InfoView infoDesc;
    public final InfoView infoGrade;
    public final InfoView infoPrice;
    public final InfoView infoSub;
    public final InfoView infoTimes;
    public final TitleBarBinding titleBar;
    public final TextView tvPubAgreement;
    private final LinearLayout rootLayout;
    /**
     * Bit 0 marks a title bar change and bit 1 a full invalidation. The starting value -1 sets
     * every bit until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_course, 2);
        sViewsWithIds.put(R.id.info_grade, 3);
        sViewsWithIds.put(R.id.info_sub, 4);
        sViewsWithIds.put(R.id.info_price, 5);
        sViewsWithIds.put(R.id.info_date, 6);
        sViewsWithIds.put(R.id.info_times, 7);
        sViewsWithIds.put(R.id.info_desc, 8);
        sViewsWithIds.put(R.id.info_audition, 9);
        sViewsWithIds.put(R.id.info_audition_price, 10);
        sViewsWithIds.put(R.id.tv_pub_agreement, 11);
        sViewsWithIds.put(R.id.btn_pub, 12);
    }

    public TeacherPubLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; local field 0 is the title bar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        btnPub = (Button) bindings[12];
        infoAudition = (InfoView) bindings[9];
        infoAuditionPrice = (InfoView) bindings[10];
        infoCourse = (InfoView) bindings[2];
        infoDate = (InfoView) bindings[6];
        infoDesc = (InfoView) bindings[8];
        infoGrade = (InfoView) bindings[3];
        infoPrice = (InfoView) bindings[5];
        infoSub = (InfoView) bindings[4];
        infoTimes = (InfoView) bindings[7];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(titleBar);
        tvPubAgreement = (TextView) bindings[11];
        setRootTag(root);
        // This call must come after every field is assigned, because invalidateAll calls
        // titleBar.invalidateAll, which needs titleBar to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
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
            case 0:
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0, so for example flags of 2 become 3, and returns true so a rebind
     * follows; other ids leave the flags alone.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    public static TeacherPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeacherPubLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.teacher_pub_layout,
                root, attachToRoot, bindingComponent);
    }

    public static TeacherPubLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherPubLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.teacher_pub_layout, null, false), bindingComponent);
    }

    public static TeacherPubLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal this layout's tag string; any other tag, including null, throws
     * before any mapping is done.
     */
    public static TeacherPubLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/teacher_pub_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherPubLayoutBinding(bindingComponent, view);
    }
}
