/*
 * Binds the student_pub_two layout, a LinearLayout root with ten InfoView rows, a bottom
 * LinearLayout, an agreement TextView and a publish Button, each reachable through a public final
 * field. All inflate and bind overloads end in the constructor, which maps the tree once and
 * invalidates. There are no includes, variables or observed fields, so mDirtyFlags alone is state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. View content
 * is set by callers through the fields, not by this binding.
 */
package cn.melvorio.binding;

import android.databinding.ViewDataBinding;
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

public class StudentPubTwoBinding extends ViewDataBinding {
    /**
     * Null since no layouts are included in this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnPub;
    public final InfoView infoDate;
    public final InfoView infoGrade;
    public final InfoView infoMedesc;
    public final InfoView infoPing;
    public final InfoView infoPrice;
    public final InfoView infoScore;
    public final InfoView infoSub;
    public final InfoView infoTime;
    public final InfoView infoVersion;
    public final InfoView infoYaoqiu;
    public final LinearLayout llBottom;
    public final TextView tvPubAgreement;
    /**
     * All bits set at first, so hasPendingBindings() reports pending work from construction on.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Thirteen id'd views take slots 1 through 13 in the order listed; slot 0 is reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_grade, 1);
        sViewsWithIds.put(R.id.info_sub, 2);
        sViewsWithIds.put(R.id.info_version, 3);
        sViewsWithIds.put(R.id.info_ping, 4);
        sViewsWithIds.put(R.id.info_score, 5);
        sViewsWithIds.put(R.id.info_yaoqiu, 6);
        sViewsWithIds.put(R.id.info_medesc, 7);
        sViewsWithIds.put(R.id.info_date, 8);
        sViewsWithIds.put(R.id.info_time, 9);
        sViewsWithIds.put(R.id.info_price, 10);
        sViewsWithIds.put(R.id.ll_bottom, 11);
        sViewsWithIds.put(R.id.tv_pub_agreement, 12);
        sViewsWithIds.put(R.id.btn_pub, 13);
    }

    public StudentPubTwoBinding(DataBindingComponent bindingComponent, View root) {
        // 0 local fields, which agrees with the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Fourteen slots, the root plus thirteen views; each field reads the slot its id received,
        // so infoVersion reads slot 3 and infoPrice slot 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnPub = (Button) bindings[13];
        this.infoDate = (InfoView) bindings[8];
        this.infoGrade = (InfoView) bindings[1];
        this.infoMedesc = (InfoView) bindings[7];
        this.infoPing = (InfoView) bindings[4];
        this.infoPrice = (InfoView) bindings[10];
        this.infoScore = (InfoView) bindings[5];
        this.infoSub = (InfoView) bindings[2];
        this.infoTime = (InfoView) bindings[9];
        this.infoVersion = (InfoView) bindings[3];
        this.infoYaoqiu = (InfoView) bindings[6];
        this.llBottom = (LinearLayout) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag bind() verified so setRootTag can attach this binding to the root view.
        this.rootLayout.setTag(null);
        this.tvPubAgreement = (TextView) bindings[12];
        setRootTag(root);
        // Raises the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used here; with no child bindings it alone decides
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass just clears the flags under the lock; no values are written to any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StudentPubTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentPubTwoBinding) DataBindingUtil.inflate(inflater, R.layout.student_pub_two, root, attachToRoot, bindingComponent);
    }

    public static StudentPubTwoBinding inflate(LayoutInflater inflater) {
        // Supplies the default DataBindingComponent for callers that do not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubTwoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return a detached root whose XML layout params are
        // left unresolved.
        return bind(inflater.inflate(R.layout.student_pub_two, null, false), bindingComponent);
    }

    public static StudentPubTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubTwoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from student_pub_two is rejected; an untagged view gets a message
        // ending in "null".
        if (!"layout/student_pub_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new StudentPubTwoBinding(bindingComponent, view);
    }

}
