package cn.melvorio.model.js;

/**
 * The answer handed back to a web page: success and its result.
 */
public class JsResult {
    private boolean success;
    private Object result;

    public JsResult() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
