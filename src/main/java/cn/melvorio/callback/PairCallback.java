/*
 * Callback that reports either a JSON result with a code, or a failure message.
 */
package cn.melvorio.callback;

public interface PairCallback {
    void onResult(String json, String code);

    void onFailure(String s);
}
