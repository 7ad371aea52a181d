/*
 * Binds the scanle_image_layout layout by exposing the root RelativeLayout, a content LinearLayout
 * that holds the title bar include, the pager, a fake status bar view, a delete row and a chat
 * label as final fields. mDirtyFlags tracks the title bar as bit 0x1 and a full invalidation as
 * 0x2. When executeBindings runs, it clears these bits and then drives the title bar's bindings.
 * No variables are declared, so setVariable refuses every id.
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

import com.lzy.imagepicker.view.ViewPagerFixed;

public class ScanleImageLayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root is 0, the content layout is 1, the title bar is 2, and the id-only
        // views are 3 to 6.
        sIncludes = new IncludedLayouts(7);
        // The include sits inside slot 1, the content LinearLayout, rather than the root, and its
        // binding is stored in slot 2.
        sIncludes.setIncludes(1,
                new String[]{"title_bar"}, new int[]{2}, new int[]{R.layout.title_bar});
        // Ids for the pager, fake status bar, delete row and chat label, mapped to slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.fake_status_bar, 4);
        sViewsWithIds.put(R.id.ll_del, 5);
        sViewsWithIds.put(R.id.tv_chat, 6);
    }

    public final RelativeLayout rootView;
    public final View fakeStatusBar;
    public final LinearLayout llDel;
    public final TitleBarBinding titleBar;
    public final LinearLayout llContent;
    public final TextView tvChat;
    public final ViewPagerFixed viewPager;

    /**
     * -1 sets every bit, so hasPendingBindings() stays true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;


    public ScanleImageLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // Watches one local field, local id 0, which onFieldChange routes to the title bar.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.rootView = (RelativeLayout) bindings[0];
        // Both tagged layouts, the root here and the content layout below, have their tags cleared
        // once mapped; on the root this makes a repeat bind() on the same view fail.
        this.rootView.setTag(null);
        this.fakeStatusBar = (View) bindings[4];
        this.llDel = (LinearLayout) bindings[5];
        this.titleBar = (TitleBarBinding) bindings[2];
        // Makes this binding the title bar's container.
        setContainedBinding(this.titleBar);
        this.llContent = (LinearLayout) bindings[1];
        // Cleared like the root because this layout was tagged only so mapBindings could reach it.
        this.llContent.setTag(null);
        this.tvChat = (TextView) bindings[6];
        this.viewPager = (ViewPagerFixed) bindings[3];

        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, and the assignment wipes a pending 0x1.
            this.mDirtyFlags = 0x2L;
        }
        // Invalidates the child separately, because its flags are not part of these.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Consulted after releasing the lock, so pending title bar work alone is enough to return
        // true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No cases: every id returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the title bar at local id 0 is handled; anything else is ignored.
                return onChangeTitleBar((TitleBarBinding) obj, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // For example, flags 0 become 0x1, and returning true asks the base class for
                    // a rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swaps the flags for zero inside the lock, so a concurrent change sets new bits and
            // gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's bindings on every pass.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static ScanleImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScanleImageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates scanle_image_layout and returns the binding it built.
        return (ScanleImageLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.scanle_image_layout, root, attachToRoot, bindingComponent);
    }
    public static ScanleImageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScanleImageLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent, so no LayoutParams come from a container.
        return bind(inflater.inflate(R.layout.scanle_image_layout, null, false), bindingComponent);
    }
    public static ScanleImageLayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ScanleImageLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the tag matches this layout's marker exactly.
        if (!"layout/scanle_image_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanleImageLayoutBinding(bindingComponent, view);
    }
}
