// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request: url, params, headers and tag of one
// request, and its execution through okhttp with OkGo's callback order on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    /** Form or query parameters; a name may hold several values. */
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    private Callback<T> callback;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** isReplace (default true) replaces the values already held under a name. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params, boolean... isReplace) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue(), isReplace);
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace.length == 0 || isReplace[0];
            List<String> values = params.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public Object getTag() {
        return tag;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    /** Builds the okhttp request from the current url, params and headers. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.getHeadersMap().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.tag(tag);
    }

    /**
     * Sends the request asynchronously. On the main thread: onStart(this) before the call, then
     * onSuccess or onError, then onFinish. HTTP 404 and 5xx go to onError with a null body; every
     * other status is converted and goes to onSuccess. May be called again on the same request
     * (with changed headers) to resend it.
     */
    public void execute(final Callback<T> callback) {
        this.callback = callback;
        final OkGo okGo = OkGo.getInstance();
        okGo.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    call = okGo.getOkHttpClient().newCall(generateRequest());
                } catch (Exception e) {
                    deliverError(callback, null, e);
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliverError(callback, null, e);
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response rawResponse) {
                        int code = rawResponse.code();
                        if (code == 404 || code >= 500) {
                            rawResponse.close();
                            deliverError(callback, rawResponse,
                                    new IOException("the server answered HTTP " + code + " to " + rawResponse.request().url()));
                            return;
                        }
                        final T body;
                        try {
                            body = callback.convertResponse(rawResponse);
                        } catch (Throwable t) {
                            deliverError(callback, rawResponse, t);
                            return;
                        }
                        final Response<T> response = Response.success(body, rawResponse);
                        okGo.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(response);
                                callback.onFinish();
                            }
                        });
                    }
                });
            }
        });
    }

    private static <T> void deliverError(final Callback<T> callback, okhttp3.Response rawResponse, Throwable t) {
        final Response<T> response = Response.error(rawResponse, t);
        OkGo.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
