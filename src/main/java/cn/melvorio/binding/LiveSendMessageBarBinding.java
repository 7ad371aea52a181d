/*
 * Binds the send message bar layout: the root LinearLayout and six views found by id, each cast
 * from its slot into a public field. Some field names differ from the ids they hold. etMessage
 * comes from edit_text, btnSend from tv_send, and ivGift, a TextView, from tv_gift. No variables
 * or observed fields exist. setVariable and onFieldChange always return false, and dirtyFlags only
 * moves between 0x1L after invalidateAll and 0 after executeBindings.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LiveSendMessageBarBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * The slots assigned here decide which field receives which view: edit_text is 4, tv_send is 1
     * and tv_gift is 5, matching the casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.melvorio.R.id.tv_send, 1);
        sViewsWithIds.put(cn.melvorio.R.id.view_line, 2);
        sViewsWithIds.put(cn.melvorio.R.id.iv_emoji, 3);
        sViewsWithIds.put(cn.melvorio.R.id.edit_text, 4);
        sViewsWithIds.put(cn.melvorio.R.id.tv_gift, 5);
        sViewsWithIds.put(cn.melvorio.R.id.tv_report, 6);
    }
    /**
     * -1L counts as pending before the first pass.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.EditText etMessage;
    public final android.widget.ImageView ivEmoji;
    /**
     * Public field for slot 0. In the constructor, the parameter of the same name shadows it.
     */
    public final android.widget.LinearLayout root;
    /**
     * Typed TextView because slot 5, tv_gift, is cast to TextView.
     */
    public final android.widget.TextView ivGift;
    public final android.widget.TextView tvReport;
    public final android.widget.TextView btnSend;
    public final android.view.View viewLine;

    public LiveSendMessageBarBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus indexes 1 to 6 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared.
        this.root.setTag(null);
        // Slot 4 is edit_text in the id table, so etMessage holds that EditText.
        this.etMessage = (android.widget.EditText) bindings[4];
        this.ivEmoji = (android.widget.ImageView) bindings[3];
        this.ivGift = (android.widget.TextView) bindings[5];
        this.tvReport = (android.widget.TextView) bindings[6];
        // Slot 1 is tv_send, so btnSend holds that TextView.
        this.btnSend = (android.widget.TextView) bindings[1];
        this.viewLine = (android.view.View) bindings[2];
        // The unqualified root is the constructor parameter, the same view as this.root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // Any nonzero flags, including the initial -1L, mean a rebind is pending.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped to 0 under the lock, which is the only effect of a pass here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveSendMessageBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LiveSendMessageBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The view is attached to root only when attachToRoot is true.
        return (LiveSendMessageBarBinding)DataBindingUtil.inflate(inflater, cn.melvorio.R.layout.live_send_message_bar, root, attachToRoot, bindingComponent);
    }
    public static LiveSendMessageBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LiveSendMessageBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind.
        return bind(inflater.inflate(cn.melvorio.R.layout.live_send_message_bar, null, false), bindingComponent);
    }
    public static LiveSendMessageBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LiveSendMessageBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/live_send_message_bar_0"; otherwise a
        // RuntimeException is thrown.
        if (!"layout/live_send_message_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveSendMessageBarBinding(bindingComponent, view);
    }
}
