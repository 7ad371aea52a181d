/*
 * Stand-in for the app's backend server (see StubServer): live classes. Entering a lesson's small
 * class (takeClass) and leaving it (takeClassEnd), reporting a class and a student's comment on
 * the teacher from the class, and the public courses' live streams: their stream and chat room
 * (liveInfo, the chat room link for viewers who are not signed in) and the viewers' log.
 *
 * A lesson is a takeClassLogs row (TeacherApi: status 0 to come, 1 given); its class uses one id,
 * "class" + the lesson's id, for the chat room, the A/V room and the whiteboard session, whose
 * owner (creator) is the lesson's teacher (NimApi.setRoomCreator). A class can be entered from
 * TeacherApi.ENTER_EARLY_MILLIS before the lesson until DELAY_MINUTES after its end, by its teacher
 * and the course's students; the first allowJoinCount students take part with video (liveMode 1),
 * later ones listen (liveMode 2). A student's leaving ends the student's class (its leaveTime);
 * the teacher's ends the lesson (status 1).
 *
 * Tables it keeps: liveClasses {takeClassLogId, roomId, teacherId, speakers [student ids],
 * students {student id: {enterTime, leaveTime}}, startTime, endTime}, reports {id,
 * takeClassLogId, type, fromId, createTime}, comments (as CourseOrderApi reads them),
 * pubCourseLives {courseId, teacherId, roomId} (the stream of a public course; it is live while
 * the pubCourses row has status 4) and pubCourseLogs {courseId, userId, clientType, type (10
 * entered, 11 left), createTime}.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class LiveApi implements Api {

    /** How long after a lesson's end its class may still be entered. */
    static final int DELAY_MINUTES = 10;
    static final String LIVE_CLASSES = "liveClasses";

    @Override
    public void register(Router r) {
        r.v1("takeClass/takeClass", this::takeClass);
        r.v1("takeClass/takeClassEnd", this::takeClassEnd);
        r.v1("report/publish", this::report);
        r.v1("comment/teacher/publish", this::commentTeacher);
        r.v2("pubCourse/liveInfo", this::liveInfo);
        r.v2("pubCourse/liveChatRoomCommonLink", this::chatRoomLink);
        r.v2("pubCourseLog/student", this::viewerLog);
    }

    // ---- small classes ----

    /** The lesson of takeClassLogId, which the user teaches or sits in. */
    static JSONObject lesson(Call c, JSONObject user) {
        JSONObject log = c.store.find("takeClassLogs", "id", c.required("takeClassLogId", "课程不存在"));
        JSONObject course = log == null ? null : c.store.find("courses", "id", log.getString("courseId"));
        if (course == null) {
            throw new Reply.Reject(Reply.fail("课程不存在"));
        }
        if (!isTeacher(user, log) && !TeacherApi.inCourse(c, user.getString("id"), course)) {
            throw new Reply.Reject(Reply.fail("你不是该课程的学员"));
        }
        return log;
    }

    static boolean isTeacher(JSONObject user, JSONObject log) {
        return user.getString("id").equals(log.getString("teacherId"));
    }

    static JSONObject liveClass(Call c, JSONObject log) {
        JSONObject live = c.store.find(LIVE_CLASSES, "takeClassLogId", log.getString("id"));
        if (live == null) {
            live = new JSONObject(true);
            live.put("takeClassLogId", log.getString("id"));
            live.put("roomId", "class" + log.getString("id"));
            live.put("teacherId", log.getString("teacherId"));
            live.put("speakers", new JSONArray());
            live.put("students", new JSONObject(true));
            c.store.table(LIVE_CLASSES).add(live);
        }
        return live;
    }

    Reply takeClass(Call c) {
        JSONObject user = c.user();
        JSONObject log = lesson(c, user);
        long now = c.store.now();
        long start = log.getLongValue("classTime");
        long end = log.getLongValue("endTime");
        if (log.getIntValue("status") == 1 || now > end + DELAY_MINUTES * 60_000L) {
            return Reply.fail("该课程已经结束");
        }
        if (now < start - TeacherApi.ENTER_EARLY_MILLIS) {
            return Reply.fail("还没到上课时间");
        }
        JSONObject course = c.store.find("courses", "id", log.getString("courseId"));
        int allowJoinCount = Math.max(1, course.getIntValue("allowJoinCount"));
        JSONObject live = liveClass(c, log);
        NimApi.setRoomCreator(live.getString("roomId"), log.getString("teacherId"));
        int mode = 1;
        if (isTeacher(user, log)) {
            if (live.get("startTime") == null) {
                live.put("startTime", now);
            }
        } else {
            JSONObject attendance = new JSONObject(true);
            attendance.put("enterTime", now);
            live.getJSONObject("students").put(user.getString("id"), attendance);
            JSONArray speakers = live.getJSONArray("speakers");
            if (!speakers.contains(user.getString("id"))) {
                if (speakers.size() < allowJoinCount) {
                    speakers.add(user.getString("id"));
                } else {
                    mode = 2;
                }
            }
        }
        JSONObject modle = new JSONObject(true);
        modle.put("roomId", live.getString("roomId"));
        modle.put("hostId", log.getString("teacherId"));
        modle.put("liveMode", mode);
        modle.put("allowJoinCount", allowJoinCount);
        modle.put("startTime", start);
        modle.put("totalMinute", (int) ((end - start) / 60_000L));
        modle.put("delayMinute", DELAY_MINUTES);
        modle.put("nowTime", now);
        return Reply.ok(modle);
    }

    /** The teacher's leaving ends the lesson; a student's ends the student's class and frees its place with video. */
    Reply takeClassEnd(Call c) {
        JSONObject user = c.user();
        JSONObject log = lesson(c, user);
        JSONObject live = liveClass(c, log);
        if (isTeacher(user, log)) {
            log.put("status", 1);
            live.put("endTime", c.store.now());
            return Reply.ok(null, "已下课");
        }
        JSONObject attendance = live.getJSONObject("students").getJSONObject(user.getString("id"));
        if (attendance == null) {
            return Reply.fail("你还没有进入教室");
        }
        attendance.put("leaveTime", c.store.now());
        live.getJSONArray("speakers").remove(user.getString("id"));
        return Reply.ok(null, "已离开教室");
    }

    Reply report(Call c) {
        JSONObject user = c.user();
        JSONObject log = lesson(c, user);
        String type = c.required("type", "请选择举报项");
        JSONObject report = new JSONObject(true);
        report.put("id", c.store.nextId("reports"));
        report.put("takeClassLogId", log.getString("id"));
        report.put("type", type);
        report.put("fromId", user.getString("id"));
        report.put("createTime", c.store.now());
        c.store.table("reports").add(report);
        return Reply.ok("举报成功,我们会尽快处理", "举报成功");
    }

    /** A student of the course rates its teacher (1 to 5) with an optional comment. */
    Reply commentTeacher(Call c) {
        JSONObject user = c.user();
        JSONObject course = c.store.find("courses", "id", c.required("courseId", "课程不存在"));
        if (course == null) {
            return Reply.fail("课程不存在");
        }
        if (!TeacherApi.inCourse(c, user.getString("id"), course)) {
            return Reply.fail("只有该课程的学员可以评价老师");
        }
        int degree = c.intParam("satisfyDegree", 0);
        if (degree < 1 || degree > 5) {
            return Reply.fail("请给老师评分");
        }
        JSONObject teacher = c.store.userById(course.getString("teacherId"));
        JSONObject comment = new JSONObject(true);
        comment.put("id", c.store.nextId("comments"));
        comment.put("fromId", user.getString("id"));
        comment.put("fromName", user.getString("nickName"));
        comment.put("fromAvatar", user.getString("avatar"));
        comment.put("toId", course.getString("teacherId"));
        comment.put("toName", teacher == null ? null : teacher.getString("realName"));
        comment.put("toAvatar", teacher == null ? null : teacher.getString("avatar"));
        comment.put("courseId", course.getString("id"));
        comment.put("content", c.param("content", ""));
        comment.put("satisfyDegree", degree);
        comment.put("createTime", c.store.now());
        c.store.table("comments").add(comment);
        return Reply.ok(null, "评价成功");
    }

    // ---- public courses' live streams ----

    /** The stream of a public course that is live (status 4). */
    static JSONObject stream(Call c, String courseId) {
        JSONObject course = c.store.find("pubCourses", "id", courseId);
        if (course == null) {
            throw new Reply.Reject(Reply.fail("公开课不存在"));
        }
        JSONObject live = c.store.find("pubCourseLives", "courseId", courseId);
        int status = course.getIntValue("status");
        if (live == null || status < 4) {
            throw new Reply.Reject(Reply.fail("直播还未开始"));
        }
        if (status > 4) {
            throw new Reply.Reject(Reply.fail("直播已结束"));
        }
        return live;
    }

    Reply liveInfo(Call c) {
        String id = c.required("id", "公开课不存在");
        JSONObject live = stream(c, id);
        NimApi.setRoomCreator(live.getString("roomId"), live.getString("teacherId"));
        JSONObject info = new JSONObject(true);
        info.put("id", id);
        info.put("roomId", live.getString("roomId"));
        info.put("pullUrl", c.store.baseUrl() + "live/" + live.getString("roomId") + ".flv");
        info.put("teacherId", live.getString("teacherId"));
        return Reply.ok(info);
    }

    /** The address of the chat room link service (the IM stand-in's), for entering without signing in. */
    Reply chatRoomLink(Call c) {
        JSONObject live = stream(c, c.required("id", "公开课不存在"));
        NimApi.setRoomCreator(live.getString("roomId"), live.getString("teacherId"));
        return Reply.ok(c.store.baseUrl() + "nim");
    }

    Reply viewerLog(Call c) {
        JSONObject user = c.optionalUser();
        String courseId = c.required("courseId", "公开课不存在");
        if (c.store.find("pubCourses", "id", courseId) == null) {
            return Reply.fail("公开课不存在");
        }
        JSONObject log = new JSONObject(true);
        log.put("courseId", courseId);
        log.put("userId", user == null ? null : user.getString("id"));
        log.put("clientType", c.param("clientType"));
        log.put("type", c.required("type", "类型不正确"));
        log.put("createTime", c.store.now());
        c.store.table("pubCourseLogs").add(log);
        return Reply.ok(null);
    }
}
