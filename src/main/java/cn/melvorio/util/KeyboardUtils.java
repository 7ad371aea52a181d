/*
 * Shows and hides the soft keyboard for a given EditText through the InputMethodManager obtained
 * from the passed Context; the two methods share no state.
 */
package cn.melvorio.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @Description: 键盘工具类，用于弹出和隐藏输入法
 */
public class KeyboardUtils {

    /**
     * 强制弹出输入法
     *
     * @param searchView 输入框
     * @param context    上下文
     */
    public static void showKeyboard(EditText searchView, Context context) {
        // Asks the input method to show for this view and also toggles it with SHOW_FORCED, then
        // requests focus so typed text goes to searchView.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(searchView, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // 输入框获取焦点
        searchView.requestFocus();
    }

    /**
     * 隐藏软件盘
     *
     * @param searchView 输入框
     * @param context    上下文
     */
    public static void hideKeyboard(EditText searchView, Context context){
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
    }

}
