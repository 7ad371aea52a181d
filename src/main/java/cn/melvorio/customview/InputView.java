package cn.melvorio.customview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.util.KeyboardUtils;

/**
 * The reply bar under a comment list: an input box and a send button. It stays hidden until a
 * reply is started with showInput; the screen reads the text and handles the send button.
 */
public class InputView extends LinearLayout {
    private ContainsEmojiEditText editText;
    private TextView sendText;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        int margin = (int) getResources().getDimension(R.dimen.text_margin_d2);
        setPadding(margin, margin, margin, margin);

        editText = new ContainsEmojiEditText(context);
        editText.setHint("请输入回复内容");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        sendText = new TextView(context);
        sendText.setText("发送");
        sendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sendText.setTextColor(getResources().getColor(R.color.colorPrimary));
        sendText.setPadding(margin * 2, margin, margin, margin);
        addView(sendText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setVisibility(GONE);
    }

    /**
     * Shows the bar, focuses the box and opens the soft keyboard.
     */
    public void showInput(Activity activity) {
        setVisibility(VISIBLE);
        KeyboardUtils.showKeyboard(editText, activity);
    }

    /**
     * Closes the keyboard, empties the box and hides the bar.
     */
    public void hideInput(Activity activity) {
        KeyboardUtils.hideKeyboard(editText, activity);
        editText.setText("");
        setVisibility(GONE);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public View getSend() {
        return sendText;
    }
}
