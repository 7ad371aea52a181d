/*
 * Response wrapper whose payload is a string. It adds a total count and a datas field to
 * BaseJsonResult and offers static factories for success and failure results.
 */
package cn.melvorio.model;

/**
 * @desc: 返回数据类型为字符串的Bean
 */
public class JsonResult extends BaseJsonResult {
    private int total;

    private String datas;

    public JsonResult() {
        super();
    }

    public JsonResult(boolean success, Object data, String msg) {
        super(success, data, msg);
    }

    public JsonResult(boolean success, Object data, String msg, String success2) {
        super(success, data, msg, success2);
    }

    public static JsonResult success(Object data) {
        return new JsonResult(true, data, "操作成功");
    }

    public static JsonResult success(Object data, String msg) {
        return new JsonResult(true, data, msg);
    }

    /**
     * Data is fixed to an empty string. When called with two String arguments, Java picks this
     * overload over fail(Object, String), so the second argument is taken as the error code, not
     * the message.
     */
    public static JsonResult fail(String msg, String errorCode) {
        return new JsonResult(false, "", msg, errorCode);
    }

    public static JsonResult fail(Object data, String msg) {
        return new JsonResult(false, data, msg, "");
    }

    public static JsonResult fail(Object data, String msg, String errorCode) {
        return new JsonResult(false, data, msg, errorCode);
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
