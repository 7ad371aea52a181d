/*
 * Binds a message input bar holding a voice-toggle ImageView, an EditText, a record TextView, an
 * emoji ImageView, a more ImageView and a send TextView, all inside a public LinearLayout root.
 * The field names differ from the view ids, and the slot numbers link them: ivVoice is
 * voice_text_switch_iv, etInput is send_edt, btnRecord is send_voice_btn, ivEmoji is plus_emoji,
 * ivMore is plus_iv and btnSend is send_btn. The constructor maps the tree into a seven-slot array
 * and schedules a rebind. After that, the dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only state.
 */
package cn.melvorio.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class SendMessageBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 6 in the order of the puts below. The constructor casts by those numbers, not
     * by field names.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.voice_text_switch_iv, 1);
        sViewsWithIds.put(R.id.send_edt, 2);
        sViewsWithIds.put(R.id.send_voice_btn, 3);
        sViewsWithIds.put(R.id.plus_emoji, 4);
        sViewsWithIds.put(R.id.plus_iv, 5);
        sViewsWithIds.put(R.id.send_btn, 6);
    }

    public final ImageView ivEmoji;
    public final ImageView ivMore;
    public final LinearLayout rootLayout;
    public final TextView btnSend;
    public final EditText etInput;
    public final TextView btnRecord;
    public final ImageView ivVoice;
    /**
     * Starts as -1, all bits set, so the bar is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public SendMessageBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six mapped views at 1 to 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivEmoji = (ImageView) bindings[4];
        this.ivMore = (ImageView) bindings[5];
        this.btnSend = (TextView) bindings[6];
        this.etInput = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's marker tag after mapBindings has matched it.
        this.rootLayout.setTag(null);
        this.btnRecord = (TextView) bindings[3];
        this.ivVoice = (ImageView) bindings[1];
        setRootTag(root);
        // Schedules the first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 1, the only bit this binding uses, and then asks for a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock, so a flag written by another thread is visible here.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Takes and clears the flag in one locked step. No view is touched afterwards.
            this.mDirtyFlags = 0;
        }
    }

    public static SendMessageBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SendMessageBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_send_message_bar into root, attaching the view only if
        // attachToRoot is true, and returns this binding.
        return (SendMessageBarBinding) DataBindingUtil.inflate(inflater, R.layout.layout_send_message_bar, root, attachToRoot, bindingComponent);
    }

    public static SendMessageBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SendMessageBarBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.layout_send_message_bar, null, false), bindingComponent);
    }

    public static SendMessageBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SendMessageBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag "layout/layout_send_message_bar_0" is accepted. Any other tag throws a
        // RuntimeException naming the tag found.
        if ("layout/layout_send_message_bar_0".equals(view.getTag())) {
            return new SendMessageBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
