/*
 * Binds the student_pub_one layout, a LinearLayout root of eight InfoView rows, a bottom
 * LinearLayout, an agreement TextView and a publish Button, each exposed as a public final field.
 * The static inflate and bind methods lead to the constructor, which maps the tree in one pass and
 * then invalidates. No includes, variables or observed fields exist, so mDirtyFlags is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. Callers
 * set content on the views themselves through the fields.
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

public class StudentPubOneBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnPub;
    public final InfoView infoDate;
    public final InfoView infoDesc;
    public final InfoView infoGrade;
    public final InfoView infoPrice;
    public final InfoView infoPro;
    public final InfoView infoSub;
    public final InfoView infoTime;
    public final InfoView infoYaoqiu;
    public final LinearLayout llBottom;
    public final TextView tvPubAgreement;
    /**
     * Starts with all bits set, so hasPendingBindings() is true until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Each id'd view maps to a fixed slot from 1 to 11; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_grade, 1);
        sViewsWithIds.put(R.id.info_sub, 2);
        sViewsWithIds.put(R.id.info_pro, 3);
        sViewsWithIds.put(R.id.info_desc, 4);
        sViewsWithIds.put(R.id.info_yaoqiu, 5);
        sViewsWithIds.put(R.id.info_date, 6);
        sViewsWithIds.put(R.id.info_time, 7);
        sViewsWithIds.put(R.id.info_price, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
        sViewsWithIds.put(R.id.tv_pub_agreement, 10);
        sViewsWithIds.put(R.id.btn_pub, 11);
    }

    public StudentPubOneBinding(DataBindingComponent bindingComponent, View root) {
        // 0 because no local fields are observed, which matches the empty switch in onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 0);
        // Twelve slots, the root plus the eleven id'd views; a field reads the slot its id was
        // given above, for example infoGrade reads slot 1 and btnPub slot 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnPub = (Button) bindings[11];
        this.infoDate = (InfoView) bindings[6];
        this.infoDesc = (InfoView) bindings[4];
        this.infoGrade = (InfoView) bindings[1];
        this.infoPrice = (InfoView) bindings[8];
        this.infoPro = (InfoView) bindings[3];
        this.infoSub = (InfoView) bindings[2];
        this.infoTime = (InfoView) bindings[7];
        this.infoYaoqiu = (InfoView) bindings[5];
        this.llBottom = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind() checked so setRootTag can attach this binding to the root.
        this.rootLayout.setTag(null);
        this.tvPubAgreement = (TextView) bindings[10];
        setRootTag(root);
        // Sets the dirty bit and schedules the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; with no children, that bit alone decides
            // hasPendingBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Pending only while the flag set by invalidateAll has not yet been cleared by
                // executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so false is returned for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only clears the flags under the lock; no values are written to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StudentPubOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentPubOneBinding) DataBindingUtil.inflate(inflater, R.layout.student_pub_one, root, attachToRoot, bindingComponent);
    }

    public static StudentPubOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false return a detached root whose XML layout params are
        // not resolved against any parent.
        return bind(inflater.inflate(R.layout.student_pub_one, null, false), bindingComponent);
    }

    public static StudentPubOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StudentPubOneBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses a view not inflated from student_pub_one; with no tag the message ends in
        // "null", since null + "" gives "null".
        if (!"layout/student_pub_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:".concat(view.getTag() + ""));
        }
        return new StudentPubOneBinding(bindingComponent, view);
    }

}
