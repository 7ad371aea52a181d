/*
 * Callback that reports either a JSON success string or an error message.
 */
package cn.melvorio.callback;

public interface StringCallback {
    void onSuccess2(String json);

    void onError2(String errorMsg);
}
