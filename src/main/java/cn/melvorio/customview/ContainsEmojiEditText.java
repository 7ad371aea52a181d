/*
 * EditText that rejects inserted text containing characters outside an allowed set, which leaves
 * out the surrogate chars that encode characters above 0xFFFF, such as most emoji. Before each
 * change the watcher saves the text. onTextChanged checks only the inserted span, and on a bad
 * character it restores the saved text, shows a toast and moves the cursor to the end. The
 * ignoreChange flag makes the watcher skip the callbacks that its own setText triggers. Each
 * afterTextChanged, the restore included, goes to the EditableListener if one is set.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import cn.melvorio.util.LogUtils;

/**
 * Describe:屏蔽掉emoji等字符的EditText
 */
public class ContainsEmojiEditText extends AppCompatEditText {
    private Context context;
    private int selectionEnd;
    private String previousText;
    private boolean ignoreChange;
    private EditableListener listener;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        initTextWatcher();
    }


    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initTextWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTextWatcher();
    }

    private void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Skipped while the restoring setText runs, so previousText still holds the text
                // from before the rejected edit.
                if (!ignoreChange) {
                    selectionEnd = getSelectionEnd();

                    previousText = s.toString();
                }
            }

            // The nested onTextChanged caused by setText lands in the else branch and clears the
            // flag, so the next user edit is checked again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ignoreChange) {
                    LogUtils.error("onTextChanged", count + "");
                    // Insertions of a single char are never checked.
                    if (count >= 2) {//表情符号的字符长度最小为2
                        // The new text sits at start. For example, with a start of 3 and a count
                        // of 2, chars 3 to 4 are checked.
                        CharSequence input = s.subSequence(start, start + count);
                        if (containsIllegalChar(input.toString())) {
                            ignoreChange = true;//设置true忽略掉上一次设置的回退并再次清空
                            Toast.makeText(context, "不支持输入表情符号！", Toast.LENGTH_SHORT).show();
                            // The whole text from before the edit comes back, so legal characters
                            // inserted in the same edit are dropped as well.
                            setText(previousText);
                            Editable text = getText();
                            if (text instanceof Spannable) {
                                Selection.setSelection(text, text.length());
                            }
                        }
                    }
                } else
                    ignoreChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    listener.onEdited(s);
                }
            }
        });
    }

    public void setMyTextWatcher(EditableListener textWatcher) {
        this.listener = textWatcher;
    }

    public interface EditableListener {
        void onEdited(Editable editable);
    }


    /**
     * 是否含有非法字符
     */
    public static boolean containsIllegalChar(String string) {
        boolean isIllegal = false;
        // Stops at the first disallowed char; an empty string returns false.
        for (int i = 0, len = string.length(); i < len; i++) {
            if (!isLegalChar(string.charAt(i))) {
                isIllegal = true;
                break;
            }
        }

        return isIllegal;
    }

    /**
     * 判断是否是合法字符
     */
    private static boolean isLegalChar(char c) {
        // Allowed are NUL, tab, LF, CR, 0x20 to 0xD7FF and 0xE000 to 0xFFFD. A Java char never
        // exceeds 0xFFFF, so a character above that arrives as two chars in 0xD800 to 0xDFFF,
        // which fail both ranges. Control chars below 0x20 other than the four listed also fail.
        return c == 0x0 ||
                c == 0x9 ||
                c == 0xA ||
                c == 0xD ||
                (c >= 0x20 && c <= 0xD7FF) ||
                (c >= 0xE000 && c <= 0xFFFD) ||
                (c >= 0x10000 && c <= 0x10FFFF);
    }
}
