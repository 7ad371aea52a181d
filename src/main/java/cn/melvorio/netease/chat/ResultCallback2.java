package cn.melvorio.netease.chat;

/**
 * 异步调用的结果回调
 */

public interface ResultCallback2<T> {

    /**
     * 在函数中执行你要执行的操作
     */
    void onResult(final boolean success,final T result);

}
