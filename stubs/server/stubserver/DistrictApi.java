/*
 * Stand-in for the Tencent map district web API (ws/district/v1/list and getchildren), served
 * by the backend stand-in (see StubServer) from the seed's district tree. Answers the API's
 * shape: {status, message, data_version, result:[[level 1], [level 2], ...]}; in list each entry
 * with children carries cidx, the range of its children in the next level.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class DistrictApi implements Api {

    static final String DATA_VERSION = "20240101";

    @Override
    public void register(Router r) {
        r.get("/ws/district/v1/list", this::list);
        r.get("/ws/district/v1/getchildren", this::children);
    }

    Reply list(Call c) {
        if (c.param("key", "").isEmpty()) {
            return status(311, "key格式错误");
        }
        JSONArray levels = new JSONArray();
        List<JSONObject> level = c.store.table("districts");
        while (!level.isEmpty()) {
            JSONArray entries = new JSONArray();
            List<JSONObject> next = new ArrayList<>();
            for (JSONObject node : level) {
                JSONObject entry = entry(node);
                JSONArray children = node.getJSONArray("children");
                if (children != null && !children.isEmpty()) {
                    entry.put("cidx", new int[]{next.size(), next.size() + children.size() - 1});
                    for (Object child : children) {
                        next.add((JSONObject) child);
                    }
                }
                entries.add(entry);
            }
            levels.add(entries);
            level = next;
        }
        return ok(levels);
    }

    /** Without id: the first level; with id: the children of that district at any depth. */
    Reply children(Call c) {
        if (c.param("key", "").isEmpty()) {
            return status(311, "key格式错误");
        }
        String id = c.param("id", "");
        List<JSONObject> children;
        if (id.isEmpty()) {
            children = c.store.table("districts");
        } else {
            JSONObject node = findNode(c.store.table("districts"), id);
            if (node == null) {
                return status(310, "请求参数信息有误");
            }
            children = new ArrayList<>();
            JSONArray kids = node.getJSONArray("children");
            if (kids != null) {
                for (Object kid : kids) {
                    children.add((JSONObject) kid);
                }
            }
        }
        JSONArray entries = new JSONArray();
        for (JSONObject child : children) {
            entries.add(entry(child));
        }
        JSONArray levels = new JSONArray();
        levels.add(entries);
        return ok(levels);
    }

    private static JSONObject findNode(List<?> nodes, String id) {
        for (Object o : nodes) {
            JSONObject node = (JSONObject) o;
            if (id.equals(node.getString("id"))) {
                return node;
            }
            JSONArray kids = node.getJSONArray("children");
            if (kids != null) {
                JSONObject found = findNode(kids, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A district as the API gives it: every field of the seed row but its children. */
    private static JSONObject entry(JSONObject node) {
        JSONObject entry = new JSONObject(true);
        entry.putAll(node);
        entry.remove("children");
        if (!entry.containsKey("name")) {
            entry.put("name", entry.getString("fullname"));
        }
        return entry;
    }

    private static Reply ok(JSONArray result) {
        JSONObject json = new JSONObject(true);
        json.put("status", 0);
        json.put("message", "query ok");
        json.put("data_version", DATA_VERSION);
        json.put("result", result);
        return Reply.json(200, json);
    }

    private static Reply status(int status, String message) {
        JSONObject json = new JSONObject(true);
        json.put("status", status);
        json.put("message", message);
        return Reply.json(200, json);
    }
}
