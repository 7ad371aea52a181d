/*
 * Stand-in for the app's backend server (see StubServer): reference data and app housekeeping.
 * Grades, subjects, dictionaries, the launch image, the Android upgrade entry, feedback, and a
 * placeholder page for the mobile (H5) base.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class CommonApi implements Api {

    @Override
    public void register(Router r) {
        r.v1("grade/all", this::grades);
        r.v1("subject/all", this::subjects);
        r.v1("dict/getDictByCode", this::dict);
        r.v1("home/appLaunchImage", this::launchImage);
        r.v1("appAd/actives", this::guideImages);
        r.v1("upgrade/android", this::upgrade);
        r.v1("feedback/post", this::feedback);
        r.prefix("GET", "/m/", this::mobilePage);
    }

    Reply grades(Call c) {
        return Reply.ok(new ArrayList<>(c.store.table("grades")));
    }

    Reply subjects(Call c) {
        return Reply.ok(new ArrayList<>(c.store.table("subjects")));
    }

    Reply dict(Call c) {
        String code = c.required("dictCode", "字典编码不能为空");
        JSONObject dicts = c.store.section("dicts");
        JSONArray items = dicts == null ? null : dicts.getJSONArray(code);
        if (items == null) {
            return Reply.fail("字典不存在: " + code);
        }
        return Reply.ok(items);
    }

    /** The launch image showing now (the latest started), else the next one to come. */
    Reply launchImage(Call c) {
        long now = c.store.now();
        JSONObject current = null;
        JSONObject next = null;
        for (JSONObject row : c.store.table("launchImages")) {
            long start = row.getLongValue("startDate");
            long end = row.getLongValue("endDate");
            if (end <= now) {
                continue;
            }
            if (start <= now) {
                if (current == null || start > current.getLongValue("startDate")) {
                    current = row;
                }
            } else if (next == null || start < next.getLongValue("startDate")) {
                next = row;
            }
        }
        JSONObject row = current != null ? current : next;
        if (row == null) {
            return Reply.fail("暂无启动图");
        }
        JSONObject data = new JSONObject(true);
        data.put("id", row.getString("id"));
        data.put("imageUrl", c.store.publicFileUrl(row.getString("imageKey")));
        data.put("startDate", row.getLongValue("startDate"));
        data.put("endDate", row.getLongValue("endDate"));
        return Reply.ok(data);
    }

    /** The guide pages of a first run: each active ad's image address. */
    Reply guideImages(Call c) {
        List<JSONObject> images = new ArrayList<>();
        for (JSONObject row : c.store.table("appAds")) {
            JSONObject image = new JSONObject(true);
            image.put("url", c.store.publicFileUrl(row.getString("imageKey")));
            images.add(image);
        }
        return Reply.ok(images);
    }

    Reply upgrade(Call c) {
        JSONObject upgrade = c.store.section("upgrade");
        if (upgrade == null) {
            return Reply.fail("暂无新版本");
        }
        JSONObject version = new JSONObject(true);
        version.put("version", upgrade.getString("version"));
        version.put("description", upgrade.getString("description"));
        version.put("url", c.store.publicFileUrl(upgrade.getString("fileKey")));
        return Reply.ok(version);
    }

    /** Signed in or not (the crash screen posts too); the user is kept when the token is valid. */
    Reply feedback(Call c) {
        String content = c.required("content", "请输入反馈内容");
        JSONObject user = c.optionalUser();
        List<JSONObject> feedbacks = c.store.table("feedbacks");
        JSONObject row = new JSONObject(true);
        row.put("id", c.store.nextId("feedbacks"));
        row.put("userId", user == null ? null : user.getString("id"));
        row.put("content", content);
        row.put("contact", c.param("contact", ""));
        // the pictures' addresses, sent as imageUrl1, imageUrl2, ...
        List<String> images = new ArrayList<>();
        for (int i = 1; c.param("imageUrl" + i) != null; i++) {
            images.add(c.param("imageUrl" + i));
        }
        row.put("imageUrls", images);
        row.put("createTime", c.store.now());
        feedbacks.add(row);
        return Reply.ok(row.getString("id"), "感谢您的反馈");
    }

    /** The H5 pages can't be had: a placeholder that names the route it was opened on. */
    Reply mobilePage(Call c) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>H5</title></head><body><p id=\"route\"></p><script>"
                + "document.getElementById('route').textContent='H5 ' + (location.hash || '#/');"
                + "</script></body></html>";
        return Reply.text(200, "text/html", html);
    }
}
