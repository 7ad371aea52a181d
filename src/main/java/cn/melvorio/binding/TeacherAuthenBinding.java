/*
 * Binds the acrivity_teacher_authen screen: a scroll root, an inner content layout containing an
 * included title_bar, item rows for real-name, qualification and video sections, info views for
 * the certificate fields, and a status text. Unlike the other title-bar screens, the include sits
 * under the inner layout at slot 1, and its binding takes slot 2. The title bar binding follows
 * the usual cascade: invalidateAll and hasPendingBindings include it, and executeBindings runs its
 * bindings after clearing this binding's two-bit flags.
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
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.customview.InfoView;
import cn.melvorio.customview.ItemView;

public class TeacherAuthenBinding extends ViewDataBinding {

    /**
     * Holds the single include entry: title_bar inside the content layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding titleBar;
    /**
     * ItemView from cn.melvorio.customview, at slot 10.
     */
    public final ItemView authenVideo;
    public final InfoView certificateTypeView;
    public final InfoView certificateUpView;
    public final InfoView identifyView;
    public final InfoView nameView;
    public final InfoView ziliCertificateUpView;
    private final NestedScrollView scrollRoot;
    private final LinearLayout contentRoot;
    public final ItemView realnameAuthen;
    public final TextView statusText;
    public final ItemView ziliAuthen;
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The first argument is 1, so the include is looked up under the view at slot 1 (the inner
        // LinearLayout), not under the scroll root. Its binding lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.realname_authen, 3);
        sViewsWithIds.put(R.id.info_name, 4);
        sViewsWithIds.put(R.id.info_identify, 5);
        sViewsWithIds.put(R.id.info_certificate_up, 6);
        sViewsWithIds.put(R.id.zili_authen, 7);
        sViewsWithIds.put(R.id.info_certificate_type, 8);
        sViewsWithIds.put(R.id.info_zili_certificate_up, 9);
        sViewsWithIds.put(R.id.authen_video, 10);
        // Mapped ids fill slots 3 to 11. Together with slots 0 to 2, that makes the twelve passed
        // to mapBindings.
        sViewsWithIds.put(R.id.tv_status, 11);
    }

    public TeacherAuthenBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the observer slot that onFieldChange routes to the title bar as local id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Slot 2 holds a binding object, not a View, because of the include registered above.
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        this.authenVideo = (ItemView) bindings[10];
        this.certificateTypeView = (InfoView) bindings[8];
        this.certificateUpView = (InfoView) bindings[6];
        this.identifyView = (InfoView) bindings[5];
        this.nameView = (InfoView) bindings[4];
        this.ziliCertificateUpView = (InfoView) bindings[9];
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentRoot = (LinearLayout) bindings[1];
        // Both the scroll root and the inner layout carry tags read during mapping, so both are
        // cleared here.
        this.contentRoot.setTag(null);
        this.realnameAuthen = (ItemView) bindings[3];
        this.statusText = (TextView) bindings[11];
        this.ziliAuthen = (ItemView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation. 0x1 is reserved for title bar field changes.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so the next pass refreshes it.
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
        // Child pending work keeps this binding pending too.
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
        switch (localFieldId) {
            case 0:
                // Local id 0 is the title bar. Other ids return false.
                return onTitleBarChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 is recognized. It adds bit 0x1 under the lock and returns true so that a
     * rebind follows.
     */
    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }

    public static TeacherAuthenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAuthenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource is named acrivity_teacher_authen, and bind's tag check uses the same
        // name.
        return (TeacherAuthenBinding) DataBindingUtil.inflate(inflater, R.layout.acrivity_teacher_authen, root, attachToRoot, bindingComponent);
    }

    public static TeacherAuthenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAuthenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the same layout detached and then validates its tag in bind.
        return bind(inflater.inflate(R.layout.acrivity_teacher_authen, null, false), bindingComponent);
    }

    public static TeacherAuthenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TeacherAuthenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view lacking the acrivity_teacher_authen root tag, including one with a null tag,
        // makes bind throw.
        if (!"layout/acrivity_teacher_authen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherAuthenBinding(bindingComponent, view);
    }
}
