/*
 * A centered dialog fragment that shows one of three layouts: a short toast-like note, a message
 * with cancel and confirm buttons, or a progress view. Callers set the type, message and optional
 * confirm listener before showing it. onCreateView inflates the layout for the current type, and
 * onResume sizes the window from the screen width for that same type. onDismiss clears every
 * setting, so a reused instance must be configured again before it is next shown.
 */
package cn.melvorio.ui.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.melvorio.R;
import cn.melvorio.binding.MessageDialogBinding;
import cn.melvorio.binding.ToastDialogBinding;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;

/**
 * 自定义弹窗
 */
public class CommonDialog extends DialogFragment {

    /**
     * Holds the generated binding for whichever layout the type selected; each case casts it to
     * its own concrete binding class before touching views.
     */
    private ViewDataBinding binding;
    /**
     * The three accepted values for type; any other value, including the 0 left after dismissal,
     * matches no case in onCreateView or onResume.
     */
    public static final int TYPE_TOAST = 0X01;
    public static final int TYPE_MESSAGE = 0X02;
    public static final int TYPE_PROGRESS = 0X03;

    private String message;
    private ConfirmListener listener;

    /**
     * Read by both onCreateView and onResume, so it must be set before the dialog is shown and
     * must not change while it is open.
     */
    private int type;

    /**
     * 设置信息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * 设置类型
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Type and message come back from the bundle written in onSaveInstanceState, falling back
        // to the current field values when a key is absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
            message = savedInstanceState.getString("message", message);
            // A re-created dialog has lost its listener and the activity field that closes it.
            dismissAllowingStateLoss();
        }
        // Style has to be applied here, before the dialog object is created, or the frameless
        // style would not take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only type and message survive re-creation; the listener cannot be put in a bundle, which
        // is why onCreate closes a restored dialog.
        outState.putInt("type", type);
        outState.putString("message", message);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        switch (type) {
            case TYPE_TOAST:
                binding = DataBindingUtil.inflate(inflater, R.layout.toast_dialog, null, false);
                // A null or empty message hides the text view entirely instead of leaving a blank
                // line in the toast layout.
                if (TextUtils.isEmpty(message)) {
                    ((ToastDialogBinding) binding).tvMsg.setVisibility(View.GONE);
                } else {
                    ((ToastDialogBinding) binding).tvMsg.setVisibility(View.VISIBLE);
                    ((ToastDialogBinding) binding).tvMsg.setText(StringUtils.nullToEmpty(message));
                }
                break;
            case TYPE_MESSAGE:
                binding = DataBindingUtil.inflate(inflater, R.layout.message_dialog, null, false);
                ((MessageDialogBinding) binding).tvMsg.setText(StringUtils.nullToEmpty(message));
                ((MessageDialogBinding) binding).tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog and never calls the listener.
                        dismiss();
                    }
                });
                ((MessageDialogBinding) binding).tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();//关闭弹窗
                        // The listener is optional; without one, confirm behaves like cancel.
                        if (listener != null) {
                            listener.onConfirm();//点击确定
                        }
                    }
                });
                break;
            case TYPE_PROGRESS:
                // The progress layout binds no message or buttons, so setMessage and setListener
                // have no effect for this type.
                binding = DataBindingUtil.inflate(inflater, R.layout.progress_dialog, null, false);
                break;
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window sizing happens here rather than in onCreateView because the dialog window exists
        // by resume. With a screen width of 1080, the toast becomes 540 wide with wrapped height,
        // and the message and progress types become 810 by 540.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        switch (type) {
            case TYPE_TOAST:
                window.setLayout(ScreenUtils.screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case TYPE_MESSAGE:
                window.setLayout(ScreenUtils.screenWidth * 3 / 4, ScreenUtils.screenWidth / 2);
                break;
            case TYPE_PROGRESS:
                window.setLayout(ScreenUtils.screenWidth * 3 / 4, ScreenUtils.screenWidth / 2);
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resetting every field means that a later show without setType falls into no case of
        // either switch.
        this.type = 0;
        this.listener = null;
        binding.unbind();
        binding = null;
        this.message = null;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
