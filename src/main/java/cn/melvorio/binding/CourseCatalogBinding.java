/*
 * Binds the course_catalog layout: a LinearLayout root, an EditText, three TextViews, a
 * RecyclerView and an included title_bar layout held as a TitleBarBinding. The title bar binding
 * is the one observed field, so its changes set a bit in mDirtyFlags and bring a rebind.
 * invalidateAll, hasPendingBindings and executeBindings all pass through to it as well. The static
 * inflate and bind overloads lead to the constructor, which maps the views, attaches the title
 * bar, tags the root and schedules the first bind.
 */
package cn.melvorio.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class CourseCatalogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The title bar takes slot 1 under the root at slot 0, leaving slots 2 to 6 for the views
        // listed below; 7 is the array size passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_times, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.et_title, 4);
        sViewsWithIds.put(R.id.tv_ok, 5);
        sViewsWithIds.put(R.id.recycler, 6);
    }

    public final EditText etTitle;
    private final LinearLayout rootLayout;
    public final RecyclerView recycler;
    public final TextView tvCount;
    public final TextView tvOk;
    public final TextView tvTimes;
    public final TitleBarBinding titleBar;
    /**
     * Bit 0x1 is set by a title bar change and bit 0x2 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CourseCatalogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed field slot, used by titleBar as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etTitle = (EditText) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[6];
        this.tvCount = (TextView) bindings[3];
        this.tvOk = (TextView) bindings[5];
        this.tvTimes = (TextView) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers this binding as the title bar's container, so rebind requests from the title
        // bar are routed here.
        setContainedBinding(this.titleBar);

        // invalidateAll below reads titleBar, so it has to run after the field is set.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Keeps the included title bar in step with a full invalidation.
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
        // Also reports pending when only the title bar has work left.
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
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it ORs 0x1 into the flag (2 becomes 3 after a fresh invalidateAll)
     * and returns true so a rebind is requested.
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
        // Delegates to the title bar, whose pending bindings run as part of this pass.
        executeBindingsOn(titleBar);
        // batch finished
    }

    public static CourseCatalogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseCatalogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CourseCatalogBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.course_catalog, root, attachToRoot, bindingComponent);
    }

    public static CourseCatalogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseCatalogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.course_catalog, null, false), bindingComponent);
    }

    public static CourseCatalogBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CourseCatalogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not the course_catalog marker, including when it is null.
        if (!"layout/course_catalog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseCatalogBinding(bindingComponent, view);
    }
}
