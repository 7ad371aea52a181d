/*
 * Binds the system_msg_head layout: a RelativeLayout root holding a FrameLayout, an ImageView and
 * four TextViews, each exposed as a public field. mapBindings fills a seven-slot array using the
 * id table, and the constructor casts each slot to its field. There are no included layouts,
 * variables or observed fields, so mDirtyFlags is the only state. invalidateAll() sets it,
 * hasPendingBindings() reads it, and executeBindings() clears it without writing to any view.
 * Instances come from the inflate() overloads or from bind(), which first checks the root view's
 * layout tag.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class SystemMsgHeadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no include tags, so mapBindings receives null and uses only the id table.
        sIncludes = null;
        // Slots 1 to 6 follow the order of the ids, and slot 0 is the root, which gives the array
        // size of 7 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_head, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_unred_count, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
    }

    public final FrameLayout mFlHead;
    public final ImageView mIvHead;
    public final TextView mTvContent;
    public final TextView mTvName;
    public final TextView mTvTime;
    public final TextView mTvUnredCount;
    private final RelativeLayout mRoot;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    public SystemMsgHeadBinding(DataBindingComponent component, View view) {
        // Zero observed local fields, which is why onFieldChange() has no case to handle.
        super(component, view, 0);
        final Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.mFlHead = (FrameLayout) bindings[1];
        this.mIvHead = (ImageView) bindings[2];
        this.mRoot = (RelativeLayout) bindings[0];
        // Clearing the root's string tag removes the marker bind() looks for, so a second bind()
        // on this view throws.
        this.mRoot.setTag(null);
        this.mTvContent = (TextView) bindings[5];
        this.mTvName = (TextView) bindings[4];
        this.mTvTime = (TextView) bindings[6];
        this.mTvUnredCount = (TextView) bindings[3];
        // Records this binding on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With nothing observed, 0x1 is the only bit in use. It stays set until executeBindings() clears it,
            // and until then hasPendingBindings() returns true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // After the flags are cleared, no view is written here.
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock that invalidateAll() sets them under.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SystemMsgHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMsgHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil inflates the layout, and its result is cast to this type.
        return (SystemMsgHeadBinding) DataBindingUtil.inflate(inflater, R.layout.system_msg_head, root, attachToRoot, component);
    }

    public static SystemMsgHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMsgHeadBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and then routes through bind(), so the tag check runs.
        return bind(inflater.inflate(R.layout.system_msg_head, null, false), component);
    }

    public static SystemMsgHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SystemMsgHeadBinding bind(View view, DataBindingComponent component) {
        // A missing tag also fails equals() and throws, with the tag that was found in the
        // message.
        if (!"layout/system_msg_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SystemMsgHeadBinding(component, view);
    }

}
