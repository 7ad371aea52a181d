/*
 * Binds one conversation row under a RelativeLayout root: an avatar frame with its image, an
 * unread count, an accept label, a name, content and a time. The constructor turns the mapped
 * slots into typed final fields and marks the binding dirty. With no variables or observed fields,
 * executeBindings only clears the flags. The static inflate and bind methods create instances once
 * the root tag matches the conversation item layout.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class ConversationItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids go to slots 1 to 7; the head frame is slot 1 and the head image is slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView acceptText;
    public final TextView contentText;
    public final FrameLayout headLayout;
    public final ImageView headImage;
    public final TextView nameText;
    public final TextView timeText;
    public final TextView unreadCountText;
    /**
     * The root is a RelativeLayout; the cast in the constructor fails if the layout's root is some
     * other type.
     */
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fl_head, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_unred_count, 3);
        sViewsWithIds.put(R.id.tv_accept, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
    }

    public ConversationItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Eight slots: the root plus seven id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.headLayout = (FrameLayout) bindings[1];
        this.headImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptText = (TextView) bindings[4];
        this.contentText = (TextView) bindings[6];
        this.nameText = (TextView) bindings[5];
        this.timeText = (TextView) bindings[7];
        // The unread count text sits in slot 3, matching tv_unred_count above.
        this.unreadCountText = (TextView) bindings[3];
        setRootTag(view);
        // The flags go from -1 to 1 and a rebind is requested; the first executeBindings then sets
        // them to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole rebind, because no view value depends on a variable.
            this.mDirtyFlags = 0;
        }
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ConversationItemBinding) DataBindingUtil.inflate(inflater, R.layout.conversation_item, root, attachToRoot, bindingComponent);
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.conversation_item, null, false), bindingComponent);
    }

    public static ConversationItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ConversationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag leads to the RuntimeException below.
        if ("layout/conversation_item_0".equals(view.getTag())) {
            return new ConversationItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
