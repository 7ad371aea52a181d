// Stand-in for dsbridge's DWebView (its X5 flavour): a web view whose pages call the methods of
// one Java object and whose app calls handlers in the page. Built on the X5 WebView stand-in,
// which hands on to android.webkit.
//
// Page to app: the page calls  _dsbridge.call(method, argsJson, callbackName)  (argsJson a JSON
// object, or empty). The method of the object given to setJavascriptInterface with that name,
// marked @JavascriptInterface and taking (JSONObject) or (JSONObject, CompletionHandler), is
// called on the bridge's thread; call answers the method's String result, else "". The value
// given to CompletionHandler.complete reaches the page as  window[callbackName](value)  (value a
// JS string) on the main thread.
// App to page: callHandler(name, args, onReturn) runs  window[name](args...)  in the page on the
// main thread and hands its result to onReturn: a string as it is, anything else as JSON text,
// null when the page has no such function.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Arrays;

public class DWebView extends WebView {
    private static final String TAG = "DWebView";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Object javascriptInterface;

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** The object whose @JavascriptInterface methods the pages may call. */
    public void setJavascriptInterface(Object object) {
        javascriptInterface = object;
    }

    /** Calls the page's function {@code name} with {@code args}; its result goes to {@code onReturn}. */
    public void callHandler(String name, Object[] args, final OnReturnValue onReturn) {
        String script = "(function(){var f=window[" + JSONObject.quote(name) + "];"
                + "return typeof f==='function'?f.apply(window," + new JSONArray(Arrays.asList(args)) + "):null;})()";
        evaluateJavascript(script, onReturn == null ? null : new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                onReturn.onValue(unwrap(value));
            }
        });
    }

    /** The JSON that evaluateJavascript answers, with a JS string taken out of its quotes. */
    private static String unwrap(String json) {
        if (json == null || "null".equals(json) || "undefined".equals(json)) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value instanceof String ? (String) value : json;
        } catch (Exception e) {
            return json;
        }
    }

    private class Bridge {
        @JavascriptInterface
        public String call(String method, String args, final String callback) {
            Object target = javascriptInterface;
            if (target == null) {
                Log.e(TAG, "no javascript interface for " + method);
                return "";
            }
            try {
                JSONObject arg = TextUtils.isEmpty(args) ? new JSONObject() : new JSONObject(args);
                for (Method m : target.getClass().getMethods()) {
                    if (!m.getName().equals(method) || !m.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    Class<?>[] types = m.getParameterTypes();
                    Object result;
                    if (types.length == 1 && types[0] == JSONObject.class) {
                        result = m.invoke(target, arg);
                    } else if (types.length == 2 && types[0] == JSONObject.class && types[1] == CompletionHandler.class) {
                        result = m.invoke(target, arg, new CompletionHandler() {
                            @Override
                            public void complete(String value) {
                                answer(callback, value);
                            }
                        });
                    } else {
                        continue;
                    }
                    return result instanceof String ? (String) result : "";
                }
                Log.e(TAG, "no bridge method " + method);
            } catch (Exception e) {
                Log.e(TAG, "bridge method " + method + " failed", e);
            }
            return "";
        }
    }

    private void answer(String callback, String value) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        final String script = "window[" + JSONObject.quote(callback) + "](" + JSONObject.quote(value) + ")";
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}
