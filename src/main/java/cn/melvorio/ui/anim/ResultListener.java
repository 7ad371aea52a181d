/*
 * Callback that receives one result as a JSON string.
 */
package cn.melvorio.ui.anim;

public interface ResultListener {
    void onResult(String json);
}
