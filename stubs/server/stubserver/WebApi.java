/*
 * Stand-in for the app's backend server (see StubServer): what the site's pages ask of the app's
 * web bridge. Enrolling in a public course (the page's startBuyOpenCourse), the user's enrolled
 * public courses (我的公开课), and counting a share of an article or a video (after the share that
 * the page's getCourseShareInfo describes).
 *
 * Tables it keeps: pubCourseEnrolls {courseId, userId, createTime}; it counts enrollCount on
 * pubCourses and shareCount on articles and shareVideos.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class WebApi implements Api {

    @Override
    public void register(Router r) {
        r.v2("pubCourse/enroll", this::enroll);
        r.v2("pubCourse/studentCourses", this::studentCourses);
        r.v2("treasure/share/article", c -> share(c, "articles"));
        r.v2("treasure/share/video", c -> share(c, "shareVideos"));
    }

    /** The signed-in user takes a place in the public course, once. */
    Reply enroll(Call c) {
        JSONObject user = c.user();
        JSONObject course = c.store.find("pubCourses", "id", c.required("courseId", "公开课不存在"));
        if (course == null) {
            return Reply.fail("公开课不存在");
        }
        for (JSONObject row : c.store.table("pubCourseEnrolls")) {
            if (course.getString("id").equals(row.getString("courseId")) && user.getString("id").equals(row.getString("userId"))) {
                return Reply.fail("您已报名该公开课");
            }
        }
        JSONObject enroll = new JSONObject(true);
        enroll.put("courseId", course.getString("id"));
        enroll.put("userId", user.getString("id"));
        enroll.put("createTime", c.store.now());
        c.store.table("pubCourseEnrolls").add(enroll);
        course.put("enrollCount", course.getIntValue("enrollCount") + 1);
        JSONObject result = new JSONObject(true);
        result.put("courseId", course.getString("id"));
        result.put("enrollCount", course.getIntValue("enrollCount"));
        return Reply.ok(result, "报名成功");
    }

    /** The public courses the signed-in user enrolled in (我的公开课), in the list's shape, one page. */
    Reply studentCourses(Call c) {
        JSONObject user = c.user();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject course : HomeApi.publicCourses(c.store)) {
            for (JSONObject row : c.store.table("pubCourseEnrolls")) {
                if (course.getString("id").equals(row.getString("courseId")) && user.getString("id").equals(row.getString("userId"))) {
                    mine.add(course);
                    break;
                }
            }
        }
        return Paging.nested(mine, c);
    }

    /** One more share of the article or video; the result is its share count. */
    Reply share(Call c, String table) {
        JSONObject item = c.store.find(table, "id", c.required("id", "内容不存在"));
        if (item == null) {
            return Reply.fail("内容不存在");
        }
        item.put("shareCount", item.getIntValue("shareCount") + 1);
        return Reply.ok(item.getIntValue("shareCount"));
    }
}
