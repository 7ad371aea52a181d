/*
 * Stand-in for the app's backend server (see StubServer): the teacher side. Publishing courses
 * and their catalogue, the teacher's course lists, taking students' demands and the student's
 * answer to a taker, lessons and the timetable, free time, trial times, the profile parts that
 * have their own routes (experience, styles, grades, photos, cover), certification, the
 * teacher's students and the homework handed in to the teacher.
 *
 * Tables of seed.json it keeps or reads: courses (the app's CourseInfo; type 2 a teacher's
 * course, 0 a long and 1 a special demand of a student; a teacher's course is 0 published,
 * 1 signed up, 2 in class, 3 ended, 4 quit asked, 5 quit; a demand is 0 open, 1 taken),
 * takeClassLogs (TakeClassLog: id, courseId, teacherId, classTime, endTime, courseTimeIndex,
 * courseDetail, status 0 to come, 1 given, 6 a catalogue entry with no time; a student's
 * timetable reads 3 for a lesson the student took leave from, CourseOrderApi's leaves), freeTimes
 * {teacherId, dayOfWeek, freeHour}, receiveCourses (TeacherReceiveCourseRecord plus status 0 sent,
 * 1 accepted, 2 refused), certificates (TeacherAuthenInfo plus teacherId), invites {teacherId,
 * studentId, courseId}; and the course-order tables orders (a student's place in a
 * course: orderType 0, orderStatus 3 paid), quotes, trials, courseWorks and studentWorks. A teacher's
 * users row keeps certStatus (0 none, 2 in review, 4 certified), coverUrl, gradeIds, gradeScope,
 * userCharms [PersonalMien] (the photos; read by the teacher's page, HomeApi), shortVideoUrl and
 * thumbUrl, teacherStyles [{styleId, styleValue}] and teacherExperience [PersonalRecord].
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TeacherApi implements Api {

    /** A lesson lasts an hour. */
    static final long LESSON_MILLIS = 3600_000L;
    /** A class can be entered this long before it starts. */
    static final long ENTER_EARLY_MILLIS = 15 * 60_000L;
    static final int MAX_CHARMS = 9;
    /** Paid orders: the students who hold a place in a course. */
    static final Set<Integer> PLACED = new HashSet<>(Arrays.asList(3, 5, 7, 8));

    @Override
    public void register(Router r) {
        // publishing and the teacher's courses
        r.v1("teacher/publish/publishCourse", this::publishCourse);
        r.v1("course/teacherList", this::teacherCourses);
        r.v1("course/setNotTrialById", this::closeTrial);
        r.v1("takeClass/getPageByCourseId", this::lessonPage);
        r.v1("takeClass/getByCourseId", this::lessonsOfCourse);
        // demands
        r.v1("teacher/receiveCourse/receive", this::receive);
        r.v1("teacher/receiveCourse/getByCourseId", this::takersOf);
        r.v1("teacher/receiveCourse/getByCourseIdAndTeacherId", this::takenDetail);
        r.v1("teacher/receiveCourse/refuseTeacher", this::refuseTaker);
        r.v1("teacher/receiveCourse/getPage", this::myTakes);
        r.v1("course/studentAccess", this::acceptTaker);
        r.v1("student/publish/getPublishedSpecialDemand", c -> myDemands(c, 1));
        r.v1("student/publish/getPublishedLongDemand", c -> myDemands(c, 0));
        // lessons, timetable, free time, trial times
        r.v1("takeClass/arrangingClasses", this::arrange);
        r.v1("takeClass/getTeacherClassSchedule", c -> schedule(c, true));
        r.v1("takeClass/getStudentClassSchedule", c -> schedule(c, false));
        r.v1("takeClass/getRecentClass", this::recentClass);
        r.v1("teacher/freeTime/getByCondition", this::freeTime);
        r.v1("teacher/freeTime/changeAll", this::changeAllFreeTime);
        r.v1("teacher/freeTime/change", this::changeFreeTime);
        r.v1("trialLesson/completeApply", this::completeTrial);
        // profile, photos, the public page
        r.v1("teacher/updateExperiences", this::updateExperiences);
        r.v1("teacher/updateStyle", this::updateStyles);
        r.v1("teacher/updateGrades", this::updateGrades);
        r.v1("teacher/teacherCharms", this::charms);
        r.v1("teacher/addCharms", this::addCharms);
        r.v1("teacher/deleteCharms", this::deleteCharms);
        r.v1("account/setCoverImage", this::setCover);
        // certification
        r.v1("teacher/certificate/getTeacherCertificateInfo", this::certificate);
        r.v1("teacher/certificate/part1", this::certificatePart1);
        r.v1("teacher/certificate/part2", this::certificatePart2);
        r.v1("teacher/certificate/part3", this::certificatePart3);
        // students and homework
        r.v1("course/studentManager", this::studentManager);
        r.v1("comment/teacher/inviteComment", this::inviteComment);
        r.v2("course/students", this::courseStudentsV2);
        r.v1("course/getStudentByCourseId", this::courseStudents);
        r.v2("student/homeInfo", this::studentPage);
        r.v1("home/getAllowToBuyByStudentId", this::studentDemands);
        r.v1("courseWork/teacherList", this::teacherWorks);
    }

    // ---- helpers ----

    static JSONObject teacher(Call c) {
        JSONObject user = c.user();
        if (user.getIntValue("type") != 1) {
            throw new Reply.Reject(Reply.fail("该功能仅对老师开放"));
        }
        return user;
    }

    static JSONObject student(Call c) {
        JSONObject user = c.user();
        if (user.getIntValue("type") != 0) {
            throw new Reply.Reject(Reply.fail("该功能仅对学生开放"));
        }
        return user;
    }

    static JSONObject course(Call c, String id) {
        JSONObject course = c.store.find("courses", "id", id);
        if (course == null) {
            throw new Reply.Reject(Reply.fail("课程不存在"));
        }
        return course;
    }

    /** The teacher's own course, else 无权操作该课程. */
    static JSONObject ownCourse(Call c, JSONObject teacher, String id) {
        JSONObject course = course(c, id);
        if (!teacher.getString("id").equals(course.getString("teacherId"))) {
            throw new Reply.Reject(Reply.fail("无权操作该课程"));
        }
        return course;
    }

    static String name(JSONObject user) {
        String real = user.getString("realName");
        return user.getIntValue("type") == 1 && real != null && !real.isEmpty() ? real : user.getString("nickName");
    }

    static long parseTime(String text, String pattern, String reason) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(text.trim().replaceAll("\\s+", " ")).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Reply.Reject(Reply.fail(reason));
        }
    }

    static double number(String text, String reason) {
        try {
            double value = Double.parseDouble(text.trim());
            if (Double.isNaN(value) || value < 0) {
                throw new NumberFormatException();
            }
            return value;
        } catch (NumberFormatException | NullPointerException e) {
            throw new Reply.Reject(Reply.fail(reason));
        }
    }

    static int integer(String text, String reason) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new Reply.Reject(Reply.fail(reason));
        }
    }

    static Set<String> csv(String text) {
        Set<String> set = new LinkedHashSet<>();
        if (text != null) {
            for (String part : text.split(",")) {
                if (!part.trim().isEmpty()) {
                    set.add(part.trim());
                }
            }
        }
        return set;
    }

    static JSONArray array(String text, String reason) {
        try {
            JSONArray array = JSON.parseArray(text);
            return array == null ? new JSONArray() : array;
        } catch (JSONException e) {
            throw new Reply.Reject(Reply.fail(reason));
        }
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows, String field) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(field)).reversed());
        return rows;
    }

    /** The students who hold a place in the course: their paid orders of it. */
    static List<JSONObject> placedOrders(Call c, String courseId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : c.store.table("orders")) {
            if (courseId.equals(order.getString("targetId")) && order.getIntValue("orderType") == 0
                    && PLACED.contains(order.getIntValue("orderStatus"))) {
                rows.add(order);
            }
        }
        return rows;
    }

    static int trialCount(Call c, String courseId) {
        int count = 0;
        for (JSONObject trial : c.store.table("trials")) {
            if (courseId.equals(trial.getString("courseId"))) {
                count++;
            }
        }
        return count;
    }

    /** A course as the lists show it: with its counts of students and trials worked out. */
    static JSONObject courseView(Call c, JSONObject course) {
        JSONObject view = new JSONObject(true);
        view.putAll(course);
        if (course.getIntValue("type") == 2) {
            view.put("studentCount", placedOrders(c, course.getString("id")).size());
            view.put("trialCount", trialCount(c, course.getString("id")));
        }
        return view;
    }

    static List<JSONObject> lessonsOf(Call c, String courseId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject log : c.store.table("takeClassLogs")) {
            if (courseId.equals(log.getString("courseId"))) {
                rows.add(log);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("classTime")));
        return rows;
    }

    /** "from,to" as days; to is the first day not included. */
    static long[] region(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) {
            throw new Reply.Reject(Reply.fail("时间范围格式不正确"));
        }
        long from = parseTime(parts[0], "yyyy-MM-dd", "时间范围格式不正确");
        long to = parseTime(parts[1], "yyyy-MM-dd", "时间范围格式不正确");
        return new long[]{from, to};
    }

    // ---- publishing ----

    /** A new course (no id) or a change to the teacher's own course; answers the course's id. */
    Reply publishCourse(Call c) {
        JSONObject user = teacher(c);
        if (user.getIntValue("certStatus") == 0) {
            return Reply.fail("请先完成教师认证");
        }
        String title = c.required("title", "课程名不能为空");
        String gradeId = c.required("gradeId", "年级不能为空");
        String subjectId = c.required("subjectId", "科目不能为空");
        double price = number(c.required("price", "价格不能为空"), "价格格式不正确");
        long start = parseTime(c.required("startDate", "上课日期不能为空"), "yyyy-MM-dd", "日期格式不正确");
        long end = parseTime(c.required("endDate", "上课日期不能为空"), "yyyy-MM-dd", "日期格式不正确");
        if (end < start) {
            return Reply.fail("结束日期不能早于开始日期");
        }
        double discount = 1;
        if (c.param("discount") != null && !c.param("discount").isEmpty()) {
            discount = number(c.param("discount"), "折扣格式不正确");
            if (discount < 0.85 - 1e-6 || discount > 0.99 + 1e-6) {
                return Reply.fail("折扣需在8.5到9.9折之间");
            }
        }
        int allowTrial = c.intParam("isAllowTrial", 1);
        String trialPrice = c.param("trialPrice", "");
        if (allowTrial == 0 && trialPrice.isEmpty()) {
            return Reply.fail("试听价格不能为空");
        }
        int joinCount = integer(c.param("allowJoinCount", "1"), "上课人数格式不正确");
        if (joinCount < 1 || joinCount > 200) {
            return Reply.fail("上课人数需在1到200之间");
        }
        int totalNum = c.param("totalNum") == null ? 0 : integer(c.param("totalNum"), "课时数格式不正确");
        long trialTime = 0;
        if (allowTrial == 0 && c.param("trialTime") != null && !c.param("trialTime").isEmpty()) {
            trialTime = parseTime(c.param("trialTime"), "yyyy-M-d HH:mm", "试听时间格式不正确");
        }
        JSONArray catalog = c.param("takeClassListStr") == null ? null
                : array(c.param("takeClassListStr"), "课程目录格式不正确");

        JSONObject course;
        String id = c.param("id");
        if (id != null && !id.isEmpty()) {
            course = ownCourse(c, user, id);
            if (course.getIntValue("status") >= 2) {
                return Reply.fail("课程已开课，不能修改");
            }
        } else {
            course = new JSONObject(true);
            course.put("id", c.store.nextId("courses"));
            course.put("type", 2);
            course.put("status", 0);
            course.put("teacherId", user.getString("id"));
            course.put("publishUserId", user.getString("id"));
            course.put("publishUserName", name(user));
            course.put("goneNum", 0);
            course.put("discountList", new JSONArray());
            course.put("createTime", c.store.now());
            c.store.table("courses").add(course);
        }
        course.put("teacherName", name(user));
        course.put("teacherAvatar", user.getString("avatar"));
        course.put("title", title);
        course.put("gradeId", gradeId);
        course.put("subjectId", subjectId);
        course.put("gradeName", c.param("gradeName", ""));
        course.put("subjectName", c.param("subjectName", ""));
        course.put("price", price);
        course.put("discount", discount);
        course.put("showOriginPrice", price);
        course.put("finalPrice", Math.round(price * discount * 100) / 100.0);
        course.put("startDate", start);
        course.put("endDate", end);
        course.put("detail", c.param("detail", ""));
        course.put("isAllowTrial", allowTrial);
        course.put("trialPrice", allowTrial == 0 ? trialPrice : "0");
        course.put("trialTime", trialTime);
        course.put("allowJoinCount", joinCount);
        course.put("totalNum", totalNum);
        if (c.param("backgroundImage") != null && !c.param("backgroundImage").isEmpty()) {
            course.put("backgroundImage", c.param("backgroundImage"));
        }
        course.put("modifyTime", c.store.now());
        if (catalog != null) {
            // the catalogue: one entry per lesson pair, not yet given
            String courseId = course.getString("id");
            c.store.table("takeClassLogs").removeIf(l -> courseId.equals(l.getString("courseId")) && l.getIntValue("status") == 6);
            for (Object o : catalog) {
                JSONObject entry = (JSONObject) o;
                JSONObject log = new JSONObject(true);
                log.put("id", c.store.nextId("takeClassLogs"));
                log.put("courseId", courseId);
                log.put("teacherId", user.getString("id"));
                log.put("courseTimeIndex", entry.getIntValue("courseTimeIndex"));
                log.put("courseDetail", entry.getString("courseDetail"));
                log.put("status", 6);
                c.store.table("takeClassLogs").add(log);
            }
        }
        return Reply.ok(course.getString("id"), id == null || id.isEmpty() ? "发布成功" : "更新成功");
    }

    /** The teacher's courses and taken demands whose status is one of status (a comma list). */
    Reply teacherCourses(Call c) {
        JSONObject user = teacher(c);
        Set<String> statuses = csv(c.param("status"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject course : c.store.table("courses")) {
            if (user.getString("id").equals(course.getString("teacherId"))
                    && (statuses.isEmpty() || statuses.contains(course.getString("status")))) {
                rows.add(courseView(c, course));
            }
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    Reply closeTrial(Call c) {
        JSONObject course = ownCourse(c, teacher(c), c.required("courseId", "课程不存在"));
        if (course.getIntValue("isAllowTrial") != 0) {
            return Reply.fail("该课程未开放试听");
        }
        course.put("isAllowTrial", 1);
        return Reply.ok(null, "关闭成功");
    }

    /** A course's catalogue (status 6) or its lessons of one status. */
    Reply lessonPage(Call c) {
        String courseId = c.required("courseId", "课程不存在");
        course(c, courseId);
        String status = c.param("status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject log : lessonsOf(c, courseId)) {
            if (status == null || status.isEmpty() || status.equals(log.getString("status"))) {
                rows.add(log);
            }
        }
        rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("courseTimeIndex")));
        return Paging.records(rows, c);
    }

    /** A course's catalogue and lessons; with regionTime only the lessons in those days. */
    Reply lessonsOfCourse(Call c) {
        String courseId = c.required("courseId", "课程不存在");
        course(c, courseId);
        String regionTime = c.param("regionTime");
        List<JSONObject> rows = new ArrayList<>();
        if (regionTime == null || regionTime.isEmpty()) {
            rows.addAll(lessonsOf(c, courseId));
        } else {
            String[] parts = regionTime.split(",");
            long from = parseTime(parts[0], "yyyy-MM-dd", "时间范围格式不正确");
            // the region names its last day: lessons up to that day's end
            long to = parseTime(parts[parts.length - 1], "yyyy-MM-dd", "时间范围格式不正确") + 24 * 3600_000L;
            for (JSONObject log : lessonsOf(c, courseId)) {
                long time = log.getLongValue("classTime");
                if (log.getIntValue("status") != 6 && time >= from && time < to) {
                    rows.add(log);
                }
            }
        }
        return Reply.ok(rows);
    }

    // ---- demands ----

    static JSONObject demand(Call c, String courseId) {
        JSONObject course = course(c, courseId);
        int type = course.getIntValue("type");
        if (type != 0 && type != 1) {
            throw new Reply.Reject(Reply.fail("需求不存在"));
        }
        return course;
    }

    /** A teacher's offer for a student's open demand; one offer a teacher and demand. */
    Reply receive(Call c) {
        JSONObject user = teacher(c);
        if (user.getString("agencyId") != null && !user.getString("agencyId").isEmpty()) {
            return Reply.fail("您是机构老师,无法使用该功能");
        }
        JSONObject course = demand(c, c.required("courseId", "需求不存在"));
        if (course.getIntValue("status") != 0) {
            return Reply.fail("该需求已被接单");
        }
        long start = parseTime(c.required("startTime", "上课日期段不能为空"), "yyyy-MM-dd", "日期格式不正确");
        long end = parseTime(c.required("endTime", "上课日期段不能为空"), "yyyy-MM-dd", "日期格式不正确");
        if (end < start) {
            return Reply.fail("结束日期不能早于开始日期");
        }
        String expect = c.required("expectSchoolTime", "上课时间不能为空");
        int totalHour = integer(c.required("totalHour", "总课时不能为空"), "总课时格式不正确");
        // lessons go in pairs: at least 5 pairs for a long demand, 1 for a special one, at most 50
        int min = course.getIntValue("type") == 0 ? 10 : 2;
        if (totalHour < min || totalHour > 100 || totalHour % 2 != 0) {
            return Reply.fail("总课时需为" + min + "到100之间的双数");
        }
        double unitPrice = number(c.required("unitPrice", "价格不能为空"), "价格格式不正确");
        for (JSONObject take : c.store.table("receiveCourses")) {
            if (course.getString("id").equals(take.getString("courseId"))
                    && user.getString("id").equals(take.getString("teacherId")) && take.getIntValue("status") != 2) {
                return Reply.fail("您已发送过接课单");
            }
        }
        JSONObject take = new JSONObject(true);
        take.put("id", c.store.nextId("receiveCourses"));
        take.put("courseId", course.getString("id"));
        take.put("teacherId", user.getString("id"));
        take.put("teacherName", name(user));
        take.put("avatar", user.getString("avatar"));
        take.put("unitPrice", unitPrice);
        take.put("startTime", start);
        take.put("endTime", end);
        take.put("totalHour", totalHour);
        take.put("expectSchoolTime", expect);
        take.put("detail", c.param("detail", ""));
        take.put("status", 0);
        take.put("createTime", c.store.now());
        c.store.table("receiveCourses").add(take);
        course.put("teacherCount", takers(c, course.getString("id")).size());
        return Reply.ok(take.getString("id"), "发送成功");
    }

    static List<JSONObject> takers(Call c, String courseId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject take : c.store.table("receiveCourses")) {
            if (courseId.equals(take.getString("courseId")) && take.getIntValue("status") != 2) {
                rows.add(take);
            }
        }
        return newestFirst(rows, "createTime");
    }

    /** The offers on a demand: for the student who published it. */
    Reply takersOf(Call c) {
        JSONObject user = c.user();
        JSONObject course = demand(c, c.required("courseId", "需求不存在"));
        if (!user.getString("id").equals(course.getString("studentId"))) {
            return Reply.fail("无权查看该需求");
        }
        return Reply.ok(takers(c, course.getString("id")));
    }

    static JSONObject takenView(Call c, JSONObject course, JSONObject take) {
        JSONObject dto = new JSONObject(true);
        dto.putAll(take);
        JSONObject student = c.store.userById(course.getString("studentId"));
        dto.put("studentId", course.getString("studentId"));
        dto.put("studentName", student == null ? course.getString("studentName") : student.getString("nickName"));
        dto.put("studentAvatar", student == null ? course.getString("studentAvatar") : student.getString("avatar"));
        dto.put("title", course.getString("title"));
        dto.put("backgroundImage", course.getString("backgroundImage"));
        dto.put("gradeName", course.getString("gradeName"));
        dto.put("subjectName", course.getString("subjectName"));
        dto.put("status", course.getIntValue("status"));
        return dto;
    }

    Reply takenDetail(Call c) {
        JSONObject user = c.user();
        JSONObject course = demand(c, c.required("courseId", "需求不存在"));
        String teacherId = c.required("teacherId", "老师不存在");
        if (!user.getString("id").equals(teacherId) && !user.getString("id").equals(course.getString("studentId"))) {
            return Reply.fail("无权查看该接课单");
        }
        for (JSONObject take : takers(c, course.getString("id"))) {
            if (teacherId.equals(take.getString("teacherId"))) {
                return Reply.ok(takenView(c, course, take));
            }
        }
        return Reply.fail("接课单不存在");
    }

    Reply myTakes(Call c) {
        JSONObject user = teacher(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject take : c.store.table("receiveCourses")) {
            JSONObject course = c.store.find("courses", "id", take.getString("courseId"));
            if (course != null && user.getString("id").equals(take.getString("teacherId"))) {
                rows.add(takenView(c, course, take));
            }
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    JSONObject studentsTake(Call c, JSONObject student, String courseId, String teacherId) {
        JSONObject course = demand(c, courseId);
        if (!student.getString("id").equals(course.getString("studentId"))) {
            throw new Reply.Reject(Reply.fail("无权操作该需求"));
        }
        for (JSONObject take : takers(c, courseId)) {
            if (teacherId.equals(take.getString("teacherId"))) {
                return take;
            }
        }
        throw new Reply.Reject(Reply.fail("接课单不存在"));
    }

    /**
     * The student takes a teacher's offer: the demand becomes taken by that teacher at the offer's
     * terms, and its quote (the OrderView answered) waits for course/studentBuyCourse.
     */
    Reply acceptTaker(Call c) {
        JSONObject user = student(c);
        String courseId = c.required("courseId", "需求不存在");
        String teacherId = c.required("teacherId", "老师不存在");
        JSONObject take = studentsTake(c, user, courseId, teacherId);
        JSONObject course = course(c, courseId);
        if (course.getIntValue("status") != 0) {
            return Reply.fail("该需求已被接单");
        }
        JSONObject teacher = c.store.userById(teacherId);
        int total = take.getIntValue("totalHour");
        double unit = take.getDoubleValue("unitPrice");
        String money = String.valueOf(Math.round(unit * total * 100) / 100.0);
        course.put("status", 1);
        course.put("teacherId", teacherId);
        course.put("teacherName", take.getString("teacherName"));
        course.put("teacherAvatar", teacher == null ? "" : teacher.getString("avatar"));
        course.put("price", unit);
        course.put("finalPrice", unit);
        course.put("totalNum", total);
        course.put("startDate", take.getLongValue("startTime"));
        course.put("endDate", take.getLongValue("endTime"));
        course.put("expectSchoolTime", take.getString("expectSchoolTime"));
        course.put("modifyTime", c.store.now());
        take.put("status", 1);

        JSONObject view = new JSONObject(true);
        view.put("title", course.getString("title") == null || course.getString("title").isEmpty()
                ? course.getString("gradeName") + course.getString("subjectName") : course.getString("title"));
        view.put("backgroundImage", course.getString("backgroundImage"));
        view.put("courseType", course.getIntValue("type"));
        view.put("grade", course.getString("gradeName"));
        view.put("gradeName", course.getString("gradeName"));
        view.put("subject", course.getString("subjectName"));
        view.put("subjectName", course.getString("subjectName"));
        view.put("teacherName", take.getString("teacherName"));
        view.put("receiveMoneyUserId", teacherId);
        view.put("startDate", take.getLongValue("startTime"));
        view.put("endDate", take.getLongValue("endTime"));
        view.put("totalNum", total);
        view.put("unitPrice", String.valueOf(unit));
        view.put("defaultPrice", money);
        view.put("finalPrice", money);
        view.put("discounts", new JSONArray());
        // the quote that course/studentBuyCourse (CourseOrderApi) turns into the order
        List<JSONObject> quotes = c.store.table("quotes");
        quotes.removeIf(q -> user.getString("id").equals(q.getString("userId")) && courseId.equals(q.getString("courseId")));
        JSONObject quote = new JSONObject(true);
        quote.put("userId", user.getString("id"));
        quote.put("courseId", courseId);
        quote.put("orderView", view);
        quotes.add(quote);
        return Reply.ok(view);
    }

    Reply refuseTaker(Call c) {
        JSONObject user = student(c);
        JSONObject take = studentsTake(c, user, c.required("courseId", "需求不存在"), c.required("teacherId", "老师不存在"));
        if (take.getIntValue("status") == 1) {
            return Reply.fail("已接受该老师，不能拒绝");
        }
        take.put("status", 2);
        JSONObject course = course(c, take.getString("courseId"));
        course.put("teacherCount", takers(c, course.getString("id")).size());
        return Reply.ok(null, "已拒绝");
    }

    /** The signed-in student's own demands of one type. */
    Reply myDemands(Call c, int type) {
        JSONObject user = student(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject course : c.store.table("courses")) {
            if (course.getIntValue("type") == type && user.getString("id").equals(course.getString("studentId"))) {
                JSONObject view = courseView(c, course);
                view.put("teacherCount", takers(c, course.getString("id")).size());
                rows.add(view);
            }
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    // ---- lessons and the timetable ----

    /** A new lesson of the teacher's course (no id), or a lesson moved to another time. */
    Reply arrange(Call c) {
        JSONObject user = teacher(c);
        JSONObject course = ownCourse(c, user, c.required("courseId", "课程不存在"));
        long time = parseTime(c.required("classTime", "请选择上课时间"), "yyyy-M-d HH:mm", "上课时间格式不正确");
        if (time < c.store.now()) {
            return Reply.fail("上课时间不能早于当前时间");
        }
        if (course.getIntValue("status") >= 3) {
            return Reply.fail("课程已结束，不能排课");
        }
        String id = c.param("id");
        JSONObject log = null;
        if (id != null && !id.isEmpty()) {
            log = c.store.find("takeClassLogs", "id", id);
            if (log == null || !course.getString("id").equals(log.getString("courseId"))) {
                return Reply.fail("课时不存在");
            }
            if (log.getIntValue("status") == 1) {
                return Reply.fail("该课时已上完，不能调课");
            }
        }
        for (JSONObject other : c.store.table("takeClassLogs")) {
            if (other != log && user.getString("id").equals(other.getString("teacherId")) && other.getIntValue("status") != 6
                    && time < other.getLongValue("endTime") && other.getLongValue("classTime") < time + LESSON_MILLIS) {
                return Reply.fail("该时间段已有课程安排");
            }
        }
        if (log == null) {
            int index = 0;
            for (JSONObject other : lessonsOf(c, course.getString("id"))) {
                if (other.getIntValue("status") != 6) {
                    index++;
                }
            }
            log = new JSONObject(true);
            log.put("id", c.store.nextId("takeClassLogs"));
            log.put("courseId", course.getString("id"));
            log.put("teacherId", user.getString("id"));
            log.put("courseTimeIndex", index + 1);
            log.put("index", String.valueOf(index + 1));
            log.put("courseDetail", "");
            log.put("status", 0);
            c.store.table("takeClassLogs").add(log);
            if (course.getIntValue("type") == 2 && course.getIntValue("status") < 2) {
                course.put("status", 2);
            }
        }
        log.put("classTime", time);
        log.put("endTime", time + LESSON_MILLIS);
        return Reply.ok(tab(c, log, course));
    }

    /** A lesson as the timetable shows it (the app's CourseTab, which also reads as a TakeClassLog). */
    static JSONObject tab(Call c, JSONObject log, JSONObject course) {
        JSONObject tab = new JSONObject(true);
        tab.putAll(log);
        tab.put("title", course.getString("title") == null || course.getString("title").isEmpty()
                ? course.getString("gradeName") + course.getString("subjectName") : course.getString("title"));
        tab.put("gradeName", course.getString("gradeName"));
        tab.put("subjectName", course.getString("subjectName"));
        tab.put("type", course.getIntValue("type"));
        tab.put("teacherStatus", log.getIntValue("status"));
        tab.put("courseEndDate", course.getLongValue("endDate"));
        tab.put("thumbnailsImage", course.getString("backgroundImage"));
        return tab;
    }

    /** The lessons the user gives (teacher) or sits in (student), in course time order. */
    static List<JSONObject> myLessons(Call c, JSONObject user, boolean asTeacher) {
        List<JSONObject> rows = new ArrayList<>();
        String id = user.getString("id");
        for (JSONObject log : c.store.table("takeClassLogs")) {
            if (log.getIntValue("status") == 6) {
                continue;
            }
            JSONObject course = c.store.find("courses", "id", log.getString("courseId"));
            if (course == null) {
                continue;
            }
            boolean mine = asTeacher ? id.equals(log.getString("teacherId")) : inCourse(c, id, course);
            if (mine) {
                JSONObject tab = tab(c, log, course);
                // the student's own state of the lesson: 3 when the student took leave from it
                if (!asTeacher && CourseOrderApi.onLeave(c, log.getString("id"), id)) {
                    tab.put("status", 3);
                }
                rows.add(tab);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("classTime")));
        return rows;
    }

    static boolean inCourse(Call c, String studentId, JSONObject course) {
        if (studentId.equals(course.getString("studentId")) && course.getIntValue("status") >= 1) {
            return true;
        }
        for (JSONObject order : placedOrders(c, course.getString("id"))) {
            if (studentId.equals(order.getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** The lessons in regionTime, or with isHavingClass those that can be entered now. */
    Reply schedule(Call c, boolean asTeacher) {
        JSONObject user = asTeacher ? teacher(c) : c.user();
        List<JSONObject> rows = new ArrayList<>();
        long now = c.store.now();
        if ("true".equals(c.param("isHavingClass"))) {
            for (JSONObject tab : myLessons(c, user, asTeacher)) {
                if (tab.getIntValue("status") != 1 && tab.getLongValue("classTime") - ENTER_EARLY_MILLIS <= now
                        && now <= tab.getLongValue("endTime")) {
                    rows.add(tab);
                }
            }
            return Reply.ok(rows);
        }
        long[] range = region(c.required("regionTime", "请选择日期"));
        for (JSONObject tab : myLessons(c, user, asTeacher)) {
            long time = tab.getLongValue("classTime");
            if (time >= range[0] && time < range[1]) {
                rows.add(tab);
            }
        }
        return Reply.ok(rows);
    }

    /** The lesson going on now or the next one to come. */
    Reply recentClass(Call c) {
        JSONObject user = c.user();
        long now = c.store.now();
        for (JSONObject tab : myLessons(c, user, user.getIntValue("type") == 1)) {
            if (tab.getIntValue("status") != 1 && tab.getIntValue("status") != 3 && tab.getLongValue("endTime") >= now) {
                return Reply.ok(tab);
            }
        }
        return Reply.fail("最近没有课程");
    }

    // ---- free time ----

    static JSONObject freeRow(Call c, String teacherId, int day) {
        for (JSONObject row : c.store.table("freeTimes")) {
            if (teacherId.equals(row.getString("teacherId")) && row.getIntValue("dayOfWeek") == day) {
                return row;
            }
        }
        return null;
    }

    /** Hours 6..23, each once, in order, as "8,14". */
    static String hours(String text) {
        Set<Integer> hours = new java.util.TreeSet<>();
        for (String part : csv(text)) {
            int hour = integer(part, "空闲时间格式不正确");
            if (hour < 6 || hour > 23) {
                throw new Reply.Reject(Reply.fail("空闲时间格式不正确"));
            }
            hours.add(hour);
        }
        StringBuilder sb = new StringBuilder();
        for (int hour : hours) {
            sb.append(sb.length() > 0 ? "," : "").append(hour);
        }
        return sb.toString();
    }

    /** 0 Sunday to 6 Saturday. */
    static int day(String text) {
        int day = integer(text, "星期格式不正确");
        if (day < 0 || day > 6) {
            throw new Reply.Reject(Reply.fail("星期格式不正确"));
        }
        return day;
    }

    static void putFree(Call c, String teacherId, int day, String hours) {
        JSONObject row = freeRow(c, teacherId, day);
        if (row == null) {
            row = new JSONObject(true);
            row.put("teacherId", teacherId);
            row.put("dayOfWeek", day);
            c.store.table("freeTimes").add(row);
        }
        row.put("freeHour", hours);
    }

    /** One day's free hours of a teacher (the signed-in one when no teacherId is sent). */
    Reply freeTime(Call c) {
        String teacherId = c.param("teacherId", null);
        if (teacherId == null) {
            teacherId = teacher(c).getString("id");
        }
        int day = day(c.required("dayOfWeek", "星期格式不正确"));
        JSONObject row = freeRow(c, teacherId, day);
        List<JSONObject> rows = new ArrayList<>();
        if (row != null) {
            JSONObject free = new JSONObject(true);
            free.put("dayOfWeek", day);
            free.put("freeHour", row.getString("freeHour"));
            rows.add(free);
        }
        return Reply.ok(rows);
    }

    /** The days sent, each replaced; days not sent keep their hours. */
    Reply changeAllFreeTime(Call c) {
        JSONObject user = teacher(c);
        JSONArray days = array(c.required("teacherFreeTimeStr", "请选择空闲时间"), "空闲时间格式不正确");
        List<Object[]> changes = new ArrayList<>();
        for (Object o : days) {
            JSONObject day = (JSONObject) o;
            changes.add(new Object[]{day(day.getString("dayOfWeek")), hours(day.getString("freeHour"))});
        }
        for (Object[] change : changes) {
            putFree(c, user.getString("id"), (Integer) change[0], (String) change[1]);
        }
        return Reply.ok(null, "保存成功");
    }

    Reply changeFreeTime(Call c) {
        JSONObject user = teacher(c);
        putFree(c, user.getString("id"), day(c.required("dayOfWeek", "星期格式不正确")),
                hours(c.param("freeHour", "")));
        return Reply.ok(null, "保存成功");
    }

    /** The teacher names the time of a student's trial of the teacher's course. */
    Reply completeTrial(Call c) {
        JSONObject user = teacher(c);
        JSONObject trial = c.store.find("trials", "id", c.required("id", "试听不存在"));
        if (trial == null) {
            return Reply.fail("试听不存在");
        }
        JSONObject course = c.store.find("courses", "id", trial.getString("courseId"));
        boolean mine = user.getString("id").equals(trial.getString("teacherId"))
                || (course != null && user.getString("id").equals(course.getString("teacherId")));
        if (!mine) {
            return Reply.fail("无权设置该试听");
        }
        long time = parseTime(c.required("startTime", "请选择时间"), "yyyy-M-d HH:mm", "试听时间格式不正确");
        if (time < c.store.now()) {
            return Reply.fail("试听时间不能早于当前时间");
        }
        trial.put("startTime", time);
        trial.put("studentStatus", 1);
        return Reply.ok(null, "设置成功");
    }

    // ---- profile and photos ----

    Reply updateExperiences(Call c) {
        JSONObject user = teacher(c);
        JSONArray records = array(c.required("experiences", "你未添加任何履历信息"), "履历格式不正确");
        if (records.isEmpty()) {
            return Reply.fail("你未添加任何履历信息");
        }
        if (records.size() > 6) {
            return Reply.fail("最多添加6条履历");
        }
        JSONArray kept = new JSONArray();
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            long start = record.getLongValue("experienceStart");
            long end = record.getLongValue("experienceEnd");
            String text = record.getString("experienceDescription");
            if (start <= 0 || end <= 0 || text == null || text.trim().isEmpty()) {
                return Reply.fail("请完善第" + (i + 1) + "条履历");
            }
            if (start >= end) {
                return Reply.fail("开始时间不能大于结束时间");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", String.valueOf(i + 1));
            row.put("teacherId", user.getString("id"));
            row.put("experienceStart", start);
            row.put("experienceEnd", end);
            row.put("experienceDescription", text.trim());
            kept.add(row);
        }
        user.put("teacherExperience", kept);
        return Reply.ok(null, "保存成功");
    }

    /** styleMap {styleId: styleValue}; an empty id is the teacher's own words. */
    Reply updateStyles(Call c) {
        JSONObject user = teacher(c);
        JSONObject map;
        try {
            map = JSON.parseObject(c.required("styleMap", "请选择教学风格"));
        } catch (JSONException e) {
            return Reply.fail("教学风格格式不正确");
        }
        if (map == null || map.isEmpty()) {
            return Reply.fail("请选择教学风格");
        }
        JSONArray styles = new JSONArray();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            JSONObject style = new JSONObject(true);
            style.put("styleId", e.getKey());
            style.put("styleValue", String.valueOf(e.getValue()));
            styles.add(style);
        }
        user.put("teacherStyles", styles);
        return Reply.ok(null, "保存成功");
    }

    Reply updateGrades(Call c) {
        JSONObject user = teacher(c);
        Set<String> ids = csv(c.required("gradeIds", "请选择年级"));
        StringBuilder names = new StringBuilder();
        for (String id : ids) {
            JSONObject grade = c.store.find("grades", "id", id);
            if (grade == null) {
                return Reply.fail("年级不存在");
            }
            names.append(names.length() > 0 ? "," : "").append(grade.getString("name"));
        }
        user.put("gradeIds", String.join(",", ids));
        user.put("gradeNames", names.toString());
        return Reply.ok(null, "保存成功");
    }

    /** A teacher's photos: the userCharms of the teacher's users row, newest first. */
    static JSONArray charmsOf(JSONObject teacher) {
        JSONArray charms = teacher.getJSONArray("userCharms");
        if (charms == null) {
            charms = new JSONArray();
            teacher.put("userCharms", charms);
        }
        return charms;
    }

    Reply charms(Call c) {
        JSONObject teacher = c.store.userById(c.required("teacherId", "老师不存在"));
        if (teacher == null || teacher.getIntValue("type") != 1) {
            return Reply.fail("老师不存在");
        }
        return Reply.ok(charmsOf(teacher));
    }

    /** charms: the addresses of photos stored through OSS, "u1,u2,"; at most 9 in all. */
    Reply addCharms(Call c) {
        JSONObject user = teacher(c);
        Set<String> urls = csv(c.required("charms", "请选择一张照片"));
        if (urls.isEmpty()) {
            return Reply.fail("请选择一张照片");
        }
        JSONArray charms = charmsOf(user);
        if (charms.size() + urls.size() > MAX_CHARMS) {
            return Reply.fail("最多有9张照片");
        }
        long next = 0;
        for (int i = 0; i < charms.size(); i++) {
            next = Math.max(next, charms.getJSONObject(i).getLongValue("id"));
        }
        long now = c.store.now();
        for (String url : urls) {
            JSONObject charm = new JSONObject(true);
            charm.put("id", String.valueOf(++next));
            charm.put("url", url);
            charm.put("createTime", now);
            charms.add(0, charm);
        }
        return Reply.ok(null, "上传成功");
    }

    Reply deleteCharms(Call c) {
        JSONObject user = teacher(c);
        JSONArray charms = charmsOf(user);
        List<Object> chosen = new ArrayList<>();
        for (String id : csv(c.required("ids", "请选择要删除的照片"))) {
            Object found = null;
            for (Object charm : charms) {
                if (id.equals(((JSONObject) charm).getString("id"))) {
                    found = charm;
                }
            }
            if (found == null) {
                return Reply.fail("照片不存在");
            }
            chosen.add(found);
        }
        charms.removeAll(chosen);
        return Reply.ok(null, "删除成功");
    }

    Reply setCover(Call c) {
        JSONObject user = c.user();
        user.put("coverUrl", c.required("url", "请选择一张照片"));
        return Reply.ok(null, "设置成功");
    }

    static JSONObject certificateRow(Call c, String teacherId, boolean create) {
        JSONObject row = c.store.find("certificates", "teacherId", teacherId);
        if (row == null && create) {
            row = new JSONObject(true);
            row.put("teacherId", teacherId);
            row.put("checkStatus", 0);
            c.store.table("certificates").add(row);
        }
        return row;
    }

    // ---- certification ----

    Reply certificate(Call c) {
        JSONObject user = teacher(c);
        JSONObject row = certificateRow(c, user.getString("id"), false);
        JSONObject info = new JSONObject(true);
        if (row != null) {
            info.putAll(row);
            info.remove("teacherId");
        }
        info.put("checkStatus", user.getIntValue("certStatus"));
        return Reply.ok(info);
    }

    /** A part sent puts the teacher in review, unless the teacher is in review already. */
    static JSONObject review(Call c, JSONObject user) {
        if (user.getIntValue("certStatus") == 2) {
            throw new Reply.Reject(Reply.fail("资料正在审核中"));
        }
        JSONObject row = certificateRow(c, user.getString("id"), true);
        user.put("certStatus", 2);
        row.put("checkStatus", 2);
        return row;
    }

    Reply certificatePart1(Call c) {
        JSONObject user = teacher(c);
        String realName = c.required("realName", "请输入真实姓名");
        String idCard = c.required("idCard", "请输入身份证号码");
        if (!idCard.matches("\\d{17}[0-9Xx]|\\d{15}")) {
            return Reply.fail("身份证号码格式不正确");
        }
        String front = c.required("idCardFrontPhoto", "请拍摄证件正面照");
        String back = c.required("idCardBackPhoto", "请拍摄证件反面照");
        JSONObject row = review(c, user);
        row.put("realName", realName);
        row.put("idCard", idCard);
        row.put("idCardFrontPhoto", front);
        row.put("idCardBackPhoto", back);
        return Reply.ok(null, "提交成功");
    }

    Reply certificatePart2(Call c) {
        JSONObject user = teacher(c);
        int type = c.intParam("type", 0);
        if (type != 1 && type != 2) {
            return Reply.fail("请选择身份类型");
        }
        String school = c.required("schoolName", "请输入学校名称");
        String photo = c.required("certificatePhoto", "请上传资历证书");
        JSONObject row = review(c, user);
        row.put("type", type);
        row.put("schoolName", school);
        row.put("certificatePhoto", photo);
        return Reply.ok(null, "提交成功");
    }

    Reply certificatePart3(Call c) {
        JSONObject user = teacher(c);
        String video = c.required("shortVideoUrl", "请上传试讲视频");
        JSONObject row = review(c, user);
        row.put("thumbUrl", c.param("thumbUrl", ""));
        row.put("shortVideoUrl", video);
        user.put("thumbUrl", row.getString("thumbUrl"));
        user.put("shortVideoUrl", video);
        return Reply.ok(null, "提交成功");
    }

    // ---- students and homework ----

    /** The students of the teacher's courses: isEnd 0 those in a course, 1 those of trials. */
    Reply studentManager(Call c) {
        JSONObject user = teacher(c);
        boolean trials = "1".equals(c.param("isEnd"));
        List<JSONObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        if (trials) {
            for (JSONObject trial : c.store.table("trials")) {
                JSONObject course = c.store.find("courses", "id", trial.getString("courseId"));
                boolean mine = user.getString("id").equals(trial.getString("teacherId"))
                        || (course != null && user.getString("id").equals(course.getString("teacherId")));
                if (mine && seen.add(trial.getString("studentId") + "|" + trial.getString("courseId"))) {
                    rows.add(managed(c, trial.getString("id"), trial.getString("studentId"), trial.getString("courseId")));
                }
            }
        } else {
            for (JSONObject course : c.store.table("courses")) {
                if (!user.getString("id").equals(course.getString("teacherId"))) {
                    continue;
                }
                Set<String> students = new LinkedHashSet<>();
                if (course.getIntValue("type") < 2 && course.getIntValue("status") >= 1) {
                    students.add(course.getString("studentId"));
                }
                for (JSONObject order : placedOrders(c, course.getString("id"))) {
                    students.add(order.getString("userId"));
                }
                for (String studentId : students) {
                    if (seen.add(studentId + "|" + course.getString("id"))) {
                        rows.add(managed(c, course.getString("id"), studentId, course.getString("id")));
                    }
                }
            }
        }
        rows.removeIf(r -> r == null);
        return Paging.records(rows, c);
    }

    static JSONObject managed(Call c, String id, String studentId, String courseId) {
        JSONObject student = c.store.userById(studentId);
        if (student == null) {
            return null;
        }
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("courseId", courseId);
        row.put("studentId", studentId);
        row.put("studentName", student.getString("nickName"));
        row.put("studentAvatar", student.getString("avatar"));
        row.put("personalSignature", student.getString("personalSignature"));
        return row;
    }

    /** The teacher asks a student of the teacher's course for a comment, once. */
    Reply inviteComment(Call c) {
        JSONObject user = teacher(c);
        String studentId = c.required("studentId", "学生不存在");
        String courseId = c.required("courseId", "课程不存在");
        JSONObject course = c.store.find("courses", "id", courseId);
        if (course == null) {
            JSONObject trial = c.store.find("trials", "id", courseId);
            course = trial == null ? null : c.store.find("courses", "id", trial.getString("courseId"));
        }
        if (course == null || !user.getString("id").equals(course.getString("teacherId"))) {
            return Reply.fail("课程不存在");
        }
        for (JSONObject invite : c.store.table("invites")) {
            if (studentId.equals(invite.getString("studentId")) && course.getString("id").equals(invite.getString("courseId"))) {
                return Reply.fail("已邀请过该学生");
            }
        }
        JSONObject invite = new JSONObject(true);
        invite.put("teacherId", user.getString("id"));
        invite.put("studentId", studentId);
        invite.put("courseId", course.getString("id"));
        invite.put("createTime", c.store.now());
        c.store.table("invites").add(invite);
        return Reply.ok(null, "邀请成功");
    }

    static List<JSONObject> studentsOfCourse(Call c, String courseId) {
        JSONObject course = course(c, courseId);
        List<JSONObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JSONObject order : placedOrders(c, courseId)) {
            JSONObject student = c.store.userById(order.getString("userId"));
            if (student != null && seen.add(student.getString("id"))) {
                rows.add(student);
            }
        }
        if (course.getIntValue("type") < 2 && course.getIntValue("status") >= 1) {
            JSONObject student = c.store.userById(course.getString("studentId"));
            if (student != null && seen.add(student.getString("id"))) {
                rows.add(student);
            }
        }
        return rows;
    }

    Reply courseStudents(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject student : studentsOfCourse(c, c.required("courseId", "课程不存在"))) {
            JSONObject row = new JSONObject(true);
            row.put("id", student.getString("id"));
            row.put("nickName", student.getString("nickName"));
            row.put("avatar", student.getString("avatar"));
            row.put("personalSignature", student.getString("personalSignature"));
            rows.add(row);
        }
        return Paging.records(rows, c);
    }

    /** V2: result {datas} with the count beside the envelope; trial students are marked. */
    Reply courseStudentsV2(Call c) {
        String courseId = c.required("courseId", "课程不存在");
        List<JSONObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (JSONObject student : studentsOfCourse(c, courseId)) {
            seen.add(student.getString("id"));
            rows.add(studentRow(student, false));
        }
        for (JSONObject trial : c.store.table("trials")) {
            JSONObject student = c.store.userById(trial.getString("studentId"));
            if (courseId.equals(trial.getString("courseId")) && student != null && seen.add(student.getString("id"))) {
                rows.add(studentRow(student, true));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("datas", Paging.page(rows, c));
        return Reply.ok(result).with("total", rows.size());
    }

    static JSONObject studentRow(JSONObject student, boolean trial) {
        JSONObject row = new JSONObject(true);
        row.put("id", student.getString("id"));
        row.put("nickName", student.getString("nickName"));
        row.put("avatar", student.getString("avatar"));
        row.put("provinceName", student.getString("provinceName"));
        row.put("cityName", student.getString("cityName"));
        row.put("trial", trial);
        return row;
    }

    /** A student's public card (the app's StudentInfo). */
    Reply studentPage(Call c) {
        JSONObject student = c.store.userById(c.required("id", "学生不存在"));
        if (student == null || student.getIntValue("type") != 0) {
            return Reply.fail("学生不存在");
        }
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"id", "nickName", "realName", "avatar", "coverUrl", "gender", "personalSignature",
                "provinceName", "cityName", "schoolName", "gradeName", "experienceValue", "rankName", "rankImageUrl"}) {
            if (student.containsKey(key)) {
                info.put(key, student.get(key));
            }
        }
        return Reply.ok(info);
    }

    /** A student's open demands: type 1 the special ones, 0 the long ones. */
    Reply studentDemands(Call c) {
        String studentId = c.required("studentId", "学生不存在");
        int type = c.intParam("type", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject course : c.store.table("courses")) {
            if (course.getIntValue("type") == type && studentId.equals(course.getString("studentId"))
                    && course.getIntValue("status") == 0) {
                rows.add(courseView(c, course));
            }
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    /** The teacher's homework, each with what the students handed in for it. */
    Reply teacherWorks(Call c) {
        JSONObject user = teacher(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject work : c.store.table("courseWorks")) {
            if (!user.getString("id").equals(work.getString("teacherId"))) {
                continue;
            }
            JSONObject view = new JSONObject(true);
            view.putAll(work);
            String key = work.getString("fileKey");
            view.put("uploadFileUrl", key == null ? null : c.store.privateFileUrl(key));
            JSONArray children = new JSONArray();
            for (JSONObject handed : c.store.table("studentWorks")) {
                if (work.getString("id").equals(handed.getString("workInfoId"))) {
                    children.add(handed);
                }
            }
            view.put("childList", children);
            rows.add(view);
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }
}
