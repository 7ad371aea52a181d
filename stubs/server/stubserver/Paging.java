/*
 * Stand-in for the app's backend server (see StubServer): one page of a list in the three list
 * shapes that the app reads. The page number comes from pageNo (v1 lists) or page (searches and
 * v2 lists), first page 1; pageSize defaults to 10; total is always the full count.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Paging {

    private Paging() {
    }

    public static <T> List<T> page(List<T> all, Call call) {
        int pageNo = call.intParam("pageNo", call.intParam("page", 1));
        int pageSize = call.intParam("pageSize", 10);
        if (pageNo < 1) {
            pageNo = 1;
        }
        if (pageSize < 1) {
            pageSize = 10;
        }
        long from = (long) (pageNo - 1) * pageSize;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + pageSize)));
    }

    /** Shape 1 (PageModel): result = {records:[...], total:n}. */
    public static Reply records(List<?> all, Call call) {
        JSONObject result = new JSONObject(true);
        result.put("records", page(all, call));
        result.put("total", all.size());
        return Reply.ok(result);
    }

    /** Shape 2: top-level total and datas beside the envelope; result is left to the caller (may be null). */
    public static Reply topLevel(List<?> all, Call call, Object result) {
        return Reply.ok(result).with("total", all.size()).with("datas", page(all, call));
    }

    /** Shape 3: result = {total:n, datas:[...]}. */
    public static Reply nested(List<?> all, Call call) {
        JSONObject result = new JSONObject(true);
        result.put("total", all.size());
        result.put("datas", page(all, call));
        return Reply.ok(result);
    }
}
