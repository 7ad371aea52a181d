package cn.melvorio.model;

/**
 * 接口返回的统一格式: {"success", "result", "reason", "errorCode"}. fastjson fills it through the
 * setters. errorCode is never null, since callers compare it without a check ("" when the server
 * sends none).
 */
public class BaseJsonResult {
    private boolean success;

    private Object result;

    private String reason;

    public String errorCode = "";

    public BaseJsonResult() {
    }

    public BaseJsonResult(boolean success, Object result, String reason) {
        this.success = success;
        this.result = result;
        this.reason = reason;
    }

    public BaseJsonResult(boolean success, Object result, String reason, String errorCode) {
        this(success, result, reason);
        setErrorCode(errorCode);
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode == null ? "" : errorCode;
    }
}
