/*
 * Binds a layout holding an image RecyclerView, a CheckBox, a camera ImageView and two TextViews,
 * tv_all and send_btn, and exposes each as a final field. Every inflate and bind path ends in the
 * constructor, which maps the view tree into a six-slot array and then requests a first rebind. No
 * variables or observed fields exist, so the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ImImageFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold im_image_recycler, tv_all, iv_camera, checkbox and send_btn, in that
     * order. The constructor reads the same indices, so a change on one side needs the matching
     * change on the other.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_image_recycler, 1);
        sViewsWithIds.put(R.id.tv_all, 2);
        sViewsWithIds.put(R.id.iv_camera, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.send_btn, 5);
    }

    public final CheckBox checkbox;
    public final RecyclerView imImageRecycler;
    public final ImageView ivCamera;
    public final TextView sendBtn;
    public final TextView tvAll;
    /**
     * -1 sets all bits, so the binding reports pending work until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ImImageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 6 covers slot 0 for the root plus the five mapped ids. A slot whose id is absent
        // from the inflated view stays null, and that null is what the cast stores.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[4];
        this.imImageRecycler = (RecyclerView) bindings[1];
        this.ivCamera = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag from the root once mapBindings has matched it.
        this.rootLayout.setTag(null);
        this.sendBtn = (TextView) bindings[5];
        this.tvAll = (TextView) bindings[2];
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings stays true until that pass clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single invalidate-all bit. With nothing bound there is no other bit to set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that the writers take, so a flag set on another thread is seen
        // here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the constructor registered zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is taken and zeroed atomically under the lock. No view is updated
            // afterwards, because there is nothing to bind.
            this.mDirtyFlags = 0;
        }
    }

    public static ImImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which creates this binding for the inflated
        // im_image_fragment layout. The view joins root only if attachToRoot is true.
        return (ImImageFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.im_image_fragment, root, attachToRoot, bindingComponent);
    }

    public static ImImageFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result to bind, which still enforces the tag
        // check.
        return bind(inflater.inflate(R.layout.im_image_fragment, null, false), bindingComponent);
    }

    public static ImImageFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImImageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged "layout/im_image_fragment_0". Any other tag, including a null
        // one, throws a RuntimeException that names the tag actually found.
        if ("layout/im_image_fragment_0".equals(view.getTag())) {
            return new ImImageFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
