/*
 * Stand-in for the app's backend server (see StubServer): the student side of courses. Course
 * details, the quote and the order of a course, the student's orders and courses, refunds
 * (courseQuit), trials, students' demands and their styles, leave requests, comments, course ware
 * and homework.
 *
 * Tables of seed.json it keeps: courses (the app's CourseInfo), orders (Order, plus userId),
 * quotes (the last studentBuyCourseBefore of a user and course), courseQuits (CourseQuit), trials
 * (TrialClass, plus orderNo), courseStyles {relationId, styleId, styleValue}, leaves, comments
 * (Comment, plus fromId, toId, agencyId), courseWares (plus courseId, teacherId, fileKey),
 * courseWorks (plus teacherId, fileKey) and studentWorks {workInfoId, studentId, fileUrl}.
 *
 * A student's place in a course follows from the student's order of it (orderType 0):
 * orderStatus 0 unpaid, 3 paid, 5 and 8 refund asked, 6 refunded, 7 refund refused. As the app
 * reads a course in the student's list: 2 in class (an offline course 6 until the student
 * confirms it, then 3), 4 refund asked, 5 refunded, 7 refund refused, 3 ended. Paying (pay/*, the
 * wallet's endpoints) only has to set the order's orderStatus to 3; trial orders (orderType 5)
 * likewise.
 */
package stubserver;

import static stubserver.TeacherApi.csv;
import static stubserver.TeacherApi.newestFirst;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CourseOrderApi implements Api {

    /** Order statuses in which the student holds a place in the course. */
    static final Set<Integer> HELD = new HashSet<>(Arrays.asList(3, 5, 6, 7, 8));

    @Override
    public void register(Router r) {
        // course details and buying
        r.v1("home/findCourseById", this::findCourseById);
        r.v1("discount/getMatchedDiscount", this::matchedDiscount);
        r.v1("course/checkIsPaying", this::checkIsPaying);
        r.v1("course/studentBuyCourseBefore", this::buyBefore);
        r.v1("course/studentBuyCourse", this::buy);
        r.v1("course/refresh", this::refreshCourse);
        // orders and the student's courses
        r.v1("order/mines", this::myOrders);
        r.v1("order/detail", this::orderDetail);
        r.v1("order/delete", this::deleteOrders);
        r.v1("course/studentList", this::studentCourses);
        r.v1("course/delete", this::deleteCourse);
        r.v1("course/deleteByIds", this::deleteCourses);
        r.v1("org/course/confirmOrder", this::confirmOrgCourse);
        // refunds
        r.v1("courseQuit/refundApplicationBefore", this::refundBefore);
        r.v1("courseQuit/refundApplication", this::refundApply);
        r.v1("courseQuit/getTopRelationRecord", this::topQuitRecord);
        r.v1("courseQuit/cancelByCourseId", this::cancelQuit);
        r.v1("courseQuit/page", this::quitPage);
        r.v1("courseQuit/auditRequest", this::auditQuit);
        // trials
        r.v1("trialLesson/applyTrialBefore", this::trialBefore);
        r.v1("trialLesson/applyCourseTrial", this::applyCourseTrial);
        r.v1("trialLesson/applyAgencyTrial", this::applyAgencyTrial);
        r.v1("trialLesson/getPage", this::trialPage);
        r.v1("trialLesson/tryRefund", this::trialRefund);
        // demands
        r.v1("student/publish/specialDemand", c -> publishDemand(c, 1));
        r.v1("student/publish/longDemand", c -> publishDemand(c, 0));
        r.v1("student/publish/getPublishedDemandByCourseId", this::demandByCourse);
        r.v1("student/publish/deleteRequirementByCourseId", this::deleteDemand);
        r.v1("courseStyle/getByRelationId", this::stylesOf);
        // leave, comments, course ware, homework
        r.v1("studentTakeClass/getLeave", this::leave);
        r.v1("comment/toMines", this::commentsToMe);
        r.v1("comment/mines", this::myComments);
        r.v1("comment/agencyComments", this::agencyComments);
        r.v1("comment/reply", this::replyComment);
        r.v1("courseWare/list", this::courseWares);
        r.v1("courseWare/delete", this::deleteCourseWares);
        r.v1("courseWork/studentList", this::studentWorks);
        r.v1("courseWork/studentReturnWork", this::returnWork);
        r.v1("courseWork/deleteById", this::deleteStudentWorks);
    }

    // ---- helpers ----

    static JSONObject course(Call c, String id) {
        JSONObject course = c.store.find("courses", "id", id);
        if (course == null) {
            throw new Reply.Reject(Reply.fail("课程不存在"));
        }
        return course;
    }

    static boolean isStudent(JSONObject user) {
        return user.getIntValue("type") == 0;
    }

    static JSONObject student(Call c) {
        JSONObject user = c.user();
        if (!isStudent(user)) {
            throw new Reply.Reject(Reply.fail("该功能仅对学生开放"));
        }
        return user;
    }

    static boolean owns(JSONObject user, JSONObject course) {
        String id = user.getString("id");
        return id.equals(course.getString("teacherId")) || id.equals(course.getString("publishUserId"))
                || id.equals(course.getString("agencyId"));
    }

    static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static long parseTime(String text, String pattern, String reason) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            return format.parse(text.trim()).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Reply.Reject(Reply.fail(reason));
        }
    }

    static String orderNo(Call c) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(c.store.now())) + c.store.nextId("orders");
    }

    /** The user's order of the course with one of the statuses, the newest first; null when none. */
    static JSONObject orderOf(Call c, String userId, String targetId, int type, Set<Integer> statuses) {
        JSONObject found = null;
        for (JSONObject order : c.store.table("orders")) {
            if (userId.equals(order.getString("userId")) && targetId.equals(order.getString("targetId"))
                    && order.getIntValue("orderType") == type && statuses.contains(order.getIntValue("orderStatus"))
                    && (found == null || order.getLongValue("createTime") >= found.getLongValue("createTime"))) {
                found = order;
            }
        }
        return found;
    }

    static JSONObject heldOrder(Call c, String userId, String courseId) {
        return orderOf(c, userId, courseId, 0, HELD);
    }

    static JSONObject unpaidOrder(Call c, String userId, String targetId, int type) {
        return orderOf(c, userId, targetId, type, new HashSet<>(Arrays.asList(0)));
    }

    /** The course's status as the student who holds the order sees it. */
    static int studentStatus(Call c, JSONObject course, JSONObject order) {
        switch (order.getIntValue("orderStatus")) {
            case 5:
            case 8:
                return 4;
            case 6:
                return 5;
            case 7:
                return 7;
            default:
                if (course.getIntValue("type") == 4) {
                    return order.getBooleanValue("confirmed") ? 3 : 6;
                }
                return course.getLongValue("endDate") > 0 && course.getLongValue("endDate") < c.store.now() ? 3 : 2;
        }
    }

    /** Students in class: holders of a paid order (refunds asked count, refunded ones don't). */
    static int studentCount(Call c, String courseId) {
        int n = 0;
        for (JSONObject order : c.store.table("orders")) {
            int status = order.getIntValue("orderStatus");
            if (courseId.equals(order.getString("targetId")) && order.getIntValue("orderType") == 0
                    && status != 0 && status != 6 && HELD.contains(status)) {
                n++;
            }
        }
        return n;
    }

    static JSONObject courseView(Call c, JSONObject course) {
        JSONObject view = new JSONObject(true);
        view.putAll(course);
        view.put("studentCount", studentCount(c, course.getString("id")));
        return view;
    }

    static JSONObject parse(String json) {
        return json == null || json.isEmpty() ? new JSONObject(true) : JSON.parseObject(json);
    }

    static boolean inClass(Call c, String userId, String courseId) {
        JSONObject order = heldOrder(c, userId, courseId);
        return order != null && order.getIntValue("orderStatus") != 6;
    }

    // ---- course details and buying ----

    Reply findCourseById(Call c) {
        return Reply.ok(courseView(c, course(c, c.required("courseId", "课程不存在"))));
    }

    Reply matchedDiscount(Call c) {
        JSONObject course = course(c, c.required("productId", "课程不存在"));
        JSONArray favours = new JSONArray();
        JSONArray discounts = course.getJSONArray("discountList");
        if (discounts != null) {
            for (Object o : discounts) {
                JSONObject favour = new JSONObject(true);
                favour.put("detail", ((JSONObject) o).getString("detail"));
                favours.add(favour);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("discount", favours);
        result.put("studentCount", studentCount(c, course.getString("id")));
        return Reply.ok(result);
    }

    /** success with the unpaid order's OrderView; otherwise success=false (the app then quotes a new one). */
    Reply checkIsPaying(Call c) {
        JSONObject user = c.user();
        String courseId = c.required("courseId", "课程不存在");
        JSONObject order = unpaidOrder(c, user.getString("id"), courseId, 0);
        if (order == null) {
            return Reply.fail("没有未支付的订单");
        }
        return Reply.ok(parse(order.getString("extendInfo")), "您有该课程未支付的订单");
    }

    /** The checks before a student may buy the course; the reason of the first that fails. */
    static void checkBuyable(Call c, JSONObject user, JSONObject course) {
        int status = course.getIntValue("status");
        int type = course.getIntValue("type");
        String userId = user.getString("id");
        // a demand (types 0 and 1) once taken (status 1) is bought by the student who posted it
        boolean takenDemand = type < 2 && status == 1 && userId.equals(course.getString("studentId"));
        if (!takenDemand && (type < 2 || type > 4 || (status != 1 && status != 2 && status != 4))) {
            throw new Reply.Reject(Reply.fail("该课程已停止报名"));
        }
        if (inClass(c, userId, course.getString("id"))) {
            throw new Reply.Reject(Reply.fail("您已报名该课程"));
        }
        if (unpaidOrder(c, userId, course.getString("id"), 0) != null) {
            throw new Reply.Reject(Reply.fail("您有该课程未支付的订单，请先完成支付"));
        }
    }

    /** Quotes the course for totalNum lessons: unit price, discounts that apply, the price to pay. */
    Reply buyBefore(Call c) {
        JSONObject user = student(c);
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        checkBuyable(c, user, course);
        int type = course.getIntValue("type");
        int totalNum = course.getIntValue("totalNum");
        if (type == 2) {
            totalNum = c.intParam("totalNum", -1);
            if (totalNum <= 0 || totalNum > course.getIntValue("totalNum") - course.getIntValue("goneNum")) {
                return Reply.fail("购买课时数不正确");
            }
        }
        double unit = course.getDoubleValue("finalPrice");
        double full = type == 4 ? unit : unit * totalNum;
        double off = 0;
        JSONArray applied = new JSONArray();
        JSONArray discounts = course.getJSONArray("discountList");
        if (discounts != null) {
            for (Object o : discounts) {
                JSONObject discount = (JSONObject) o;
                if (totalNum >= discount.getIntValue("minNum")) {
                    off += number(discount.getString("money"));
                    JSONObject detail = new JSONObject(true);
                    detail.put("detail", discount.getString("detail"));
                    detail.put("money", "-¥" + discount.getString("money"));
                    applied.add(detail);
                }
            }
        }
        JSONObject view = new JSONObject(true);
        view.put("title", course.getString("title"));
        view.put("backgroundImage", course.getString("backgroundImage"));
        view.put("courseType", type);
        view.put("grade", course.getString("gradeName"));
        view.put("gradeName", course.getString("gradeName"));
        view.put("subject", course.getString("subjectName"));
        view.put("subjectName", course.getString("subjectName"));
        view.put("teacherName", course.getString("teacherName"));
        view.put("receiveMoneyUserId", type == 2 ? course.getString("teacherId") : course.getString("agencyId"));
        view.put("startDate", course.getLongValue("startDate"));
        view.put("endDate", course.getLongValue("endDate"));
        view.put("totalNum", totalNum);
        view.put("unitPrice", money(unit));
        view.put("defaultPrice", money(full));
        view.put("finalPrice", money(Math.max(0, full - off)));
        view.put("discounts", applied);

        List<JSONObject> quotes = c.store.table("quotes");
        quotes.removeIf(q -> user.getString("id").equals(q.getString("userId")) && course.getString("id").equals(q.getString("courseId")));
        JSONObject quote = new JSONObject(true);
        quote.put("userId", user.getString("id"));
        quote.put("courseId", course.getString("id"));
        quote.put("orderView", view);
        quotes.add(quote);
        return Reply.ok(view);
    }

    /** Turns the user's last quote of the course into an unpaid order; the price sent must be the quoted one. */
    Reply buy(Call c) {
        JSONObject user = student(c);
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        JSONObject quote = null;
        for (JSONObject q : c.store.table("quotes")) {
            if (user.getString("id").equals(q.getString("userId")) && course.getString("id").equals(q.getString("courseId"))) {
                quote = q;
            }
        }
        if (quote == null) {
            return Reply.fail("请先确认购买信息");
        }
        checkBuyable(c, user, course);
        JSONObject view = quote.getJSONObject("orderView");
        if (Math.abs(number(c.param("finalPrice")) - number(view.getString("finalPrice"))) > 0.001) {
            return Reply.fail("订单金额有误，请重新下单");
        }
        c.store.table("quotes").remove(quote);
        JSONObject order = newOrder(c, user, course.getString("id"), 0, course.getString("title"),
                "购买课程:" + course.getString("title"), view.getString("finalPrice"), view);
        return Reply.ok(order, "下单成功");
    }

    static JSONObject newOrder(Call c, JSONObject user, String targetId, int type, String title, String description,
                               String total, JSONObject view) {
        JSONObject order = new JSONObject(true);
        order.put("id", c.store.nextId("orders"));
        order.put("orderNo", orderNo(c));
        order.put("title", title);
        order.put("description", description);
        order.put("targetId", targetId);
        order.put("totalMoney", total);
        order.put("orderStatus", 0);
        order.put("orderType", type);
        order.put("userId", user.getString("id"));
        order.put("userNickName", user.getString("nickName"));
        order.put("createTime", c.store.now());
        view.put("orderNo", order.getString("orderNo"));
        view.put("createTime", order.getLongValue("createTime"));
        order.put("extendInfo", view.toJSONString());
        c.store.table("orders").add(order);
        return order;
    }

    Reply refreshCourse(Call c) {
        JSONObject user = c.user();
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        if (!owns(user, course)) {
            return Reply.fail("只能刷新自己发布的课程");
        }
        course.put("modifyTime", c.store.now());
        return Reply.ok(null, "刷新成功");
    }

    // ---- orders and the student's courses ----

    Reply myOrders(Call c) {
        String userId = c.user().getString("id");
        Set<String> types = csv(c.param("type"));
        Set<String> statuses = csv(c.param("status"));
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject order : c.store.table("orders")) {
            if (userId.equals(order.getString("userId")) && !order.getBooleanValue("deleted")
                    && (types.isEmpty() || types.contains(order.getString("orderType")))
                    && (statuses.isEmpty() || statuses.contains(order.getString("orderStatus")))) {
                mine.add(order);
            }
        }
        return Paging.records(newestFirst(mine, "createTime"), c);
    }

    Reply orderDetail(Call c) {
        String userId = c.user().getString("id");
        JSONObject order = c.store.find("orders", "orderNo", c.required("orderNo", "订单不存在"));
        if (order == null || !userId.equals(order.getString("userId"))) {
            return Reply.fail("订单不存在");
        }
        return Reply.ok(order);
    }

    /** Orders whose refund is under way stay. */
    Reply deleteOrders(Call c) {
        String userId = c.user().getString("id");
        List<JSONObject> chosen = new ArrayList<>();
        for (String id : csv(c.required("ids", "请选择订单"))) {
            JSONObject order = c.store.find("orders", "id", id);
            if (order == null || !userId.equals(order.getString("userId"))) {
                return Reply.fail("订单不存在");
            }
            int status = order.getIntValue("orderStatus");
            if (status == 5 || status == 7 || status == 8) {
                return Reply.fail("退款处理中的订单不能删除");
            }
            chosen.add(order);
        }
        for (JSONObject order : chosen) {
            order.put("deleted", true);
        }
        return Reply.ok(null, "删除成功");
    }

    Reply studentCourses(Call c) {
        JSONObject user = c.user();
        Set<String> statuses = csv(c.param("status"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : c.store.table("orders")) {
            if (!user.getString("id").equals(order.getString("userId")) || order.getIntValue("orderType") != 0
                    || !HELD.contains(order.getIntValue("orderStatus")) || order.getBooleanValue("courseHidden")) {
                continue;
            }
            JSONObject course = c.store.find("courses", "id", order.getString("targetId"));
            if (course == null) {
                continue;
            }
            JSONObject view = courseView(c, course);
            view.put("status", studentStatus(c, course, order));
            view.put("createTime", order.getLongValue("createTime"));
            if (statuses.isEmpty() || statuses.contains(view.getString("status"))) {
                rows.add(view);
            }
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    Reply deleteCourse(Call c) {
        return deleteCourses(c, csv(c.required("courseId", "课程不存在")));
    }

    Reply deleteCourses(Call c) {
        return deleteCourses(c, csv(c.required("courseId", "请选择课程")));
    }

    /** A teacher deletes an own course without students; a student drops an ended course from the list. */
    Reply deleteCourses(Call c, Set<String> ids) {
        JSONObject user = c.user();
        List<Runnable> changes = new ArrayList<>();
        for (String id : ids) {
            JSONObject course = course(c, id);
            if (owns(user, course)) {
                if (studentCount(c, id) > 0) {
                    return Reply.fail("课程还有在读学员，不能删除");
                }
                changes.add(() -> c.store.table("courses").remove(course));
            } else {
                JSONObject order = heldOrder(c, user.getString("id"), id);
                int status = order == null ? -1 : studentStatus(c, course, order);
                if (status != 3 && status != 5) {
                    return Reply.fail("只能删除已结束的课程");
                }
                changes.add(() -> order.put("courseHidden", true));
            }
        }
        changes.forEach(Runnable::run);
        return Reply.ok(null, "删除成功");
    }

    /** The student confirms having taken an offline course. */
    Reply confirmOrgCourse(Call c) {
        JSONObject user = student(c);
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        JSONObject order = heldOrder(c, user.getString("id"), course.getString("id"));
        if (course.getIntValue("type") != 4 || order == null || studentStatus(c, course, order) != 6) {
            return Reply.fail("没有待确认的课程");
        }
        order.put("confirmed", true);
        return Reply.ok(3, "确认成功");
    }

    // ---- refunds ----

    /** The lessons not yet taken and what they are worth of the order's price. */
    static JSONObject refundFigures(Call c, JSONObject course, JSONObject order) {
        JSONObject view = parse(order.getString("extendInfo"));
        int bought = Math.max(1, view.getIntValue("totalNum"));
        int remaining = course.getIntValue("type") == 4 ? bought
                : Math.max(0, Math.min(bought, course.getIntValue("totalNum") - course.getIntValue("goneNum")));
        JSONObject quit = new JSONObject(true);
        quit.put("courseId", course.getString("id"));
        quit.put("orderNo", order.getString("orderNo"));
        quit.put("remainingClass", remaining);
        quit.put("refundMoney", money(number(order.getString("totalMoney")) * remaining / bought));
        quit.put("cashBack", "0");
        quit.put("extendInfo", order.getString("extendInfo"));
        return quit;
    }

    static JSONObject refundableOrder(Call c, JSONObject user, String courseId) {
        JSONObject order = orderOf(c, user.getString("id"), courseId, 0, new HashSet<>(Arrays.asList(3, 7)));
        if (order == null) {
            throw new Reply.Reject(Reply.fail("没有可退款的订单"));
        }
        return order;
    }

    Reply refundBefore(Call c) {
        JSONObject user = student(c);
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        return Reply.ok(refundFigures(c, course, refundableOrder(c, user, course.getString("id"))));
    }

    static JSONObject pendingQuit(Call c, String userId, String courseId) {
        for (JSONObject quit : c.store.table("courseQuits")) {
            if (userId.equals(quit.getString("userId")) && courseId.equals(quit.getString("courseId"))
                    && quit.getIntValue("status") == 0) {
                return quit;
            }
        }
        return null;
    }

    /**
     * A student asks to quit a paid course (the figures are the server's own); a teacher asks to
     * quit an own course. Answers the course's new status as the asker sees it (4, quitting).
     */
    Reply refundApply(Call c) {
        JSONObject user = c.user();
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        String reason = c.required("reason", "请选择退课原因");
        String detail = c.required("reasonDetail", "请填写描述信息");
        if (pendingQuit(c, user.getString("id"), course.getString("id")) != null) {
            return Reply.fail("退课申请正在处理中");
        }
        JSONObject quit;
        if (owns(user, course)) {
            quit = new JSONObject(true);
            quit.put("courseId", course.getString("id"));
            quit.put("userType", 1);
            quit.put("statusBefore", course.getIntValue("status"));
            course.put("status", 4);
        } else {
            if (!isStudent(user)) {
                return Reply.fail("没有可退款的订单");
            }
            JSONObject order = refundableOrder(c, user, course.getString("id"));
            quit = refundFigures(c, course, order);
            quit.put("userType", 0);
            order.put("orderStatus", 5);
        }
        quit.put("id", c.store.nextId("courseQuits"));
        quit.put("courseOwnUserId", course.getIntValue("type") >= 3 ? course.getString("agencyId") : course.getString("teacherId"));
        quit.put("userId", user.getString("id"));
        quit.put("applicantName", user.getString("nickName"));
        quit.put("title", course.getString("title"));
        quit.put("requestTime", c.store.now());
        quit.put("reason", reason);
        quit.put("reasonDetail", detail);
        quit.put("status", 0);
        c.store.table("courseQuits").add(quit);
        return Reply.ok(4, "退课申请已提交");
    }

    /** The newest refund record of the order, for its buyer or the course's owner. */
    Reply topQuitRecord(Call c) {
        String userId = c.user().getString("id");
        String orderNo = c.required("orderNo", "订单不存在");
        JSONObject found = null;
        for (JSONObject quit : c.store.table("courseQuits")) {
            if (orderNo.equals(quit.getString("orderNo"))
                    && (userId.equals(quit.getString("userId")) || userId.equals(quit.getString("courseOwnUserId")))
                    && (found == null || quit.getLongValue("requestTime") >= found.getLongValue("requestTime"))) {
                found = quit;
            }
        }
        return found == null ? Reply.fail("暂无退款记录") : Reply.ok(found);
    }

    /** Withdraws the asker's pending request; answers the course's status as the asker sees it again. */
    Reply cancelQuit(Call c) {
        JSONObject user = c.user();
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        JSONObject quit = pendingQuit(c, user.getString("id"), course.getString("id"));
        if (quit == null) {
            return Reply.fail("没有可取消的退课申请");
        }
        quit.put("status", 4);
        if (quit.getIntValue("userType") == 1) {
            course.put("status", quit.getIntValue("statusBefore"));
            return Reply.ok(course.getIntValue("status"), "已取消退课申请");
        }
        JSONObject order = orderOf(c, user.getString("id"), course.getString("id"), 0, new HashSet<>(Arrays.asList(5, 8)));
        if (order != null) {
            order.put("orderStatus", 3);
        }
        return Reply.ok(order == null ? 2 : studentStatus(c, course, order), "已取消退课申请");
    }

    /** userType 0: the requests of students to the user's courses; 1: the user's own requests. */
    Reply quitPage(Call c) {
        String userId = c.user().getString("id");
        boolean own = "1".equals(c.param("userType"));
        Set<String> statuses = csv(c.param("status"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject quit : c.store.table("courseQuits")) {
            boolean mine = own ? userId.equals(quit.getString("userId"))
                    : userId.equals(quit.getString("courseOwnUserId")) && quit.getIntValue("userType") == 0;
            if (mine && quit.getIntValue("status") != 4 && (statuses.isEmpty() || statuses.contains(quit.getString("status")))) {
                rows.add(quit);
            }
        }
        return Paging.records(newestFirst(rows, "requestTime"), c);
    }

    /** The course's owner agrees (1: refunded) or refuses (2) a student's request. */
    Reply auditQuit(Call c) {
        String userId = c.user().getString("id");
        JSONObject quit = c.store.find("courseQuits", "id", c.required("courseQuitId", "退款申请不存在"));
        if (quit == null || !userId.equals(quit.getString("courseOwnUserId")) || quit.getIntValue("userType") != 0) {
            return Reply.fail("退款申请不存在");
        }
        if (quit.getIntValue("status") != 0) {
            return Reply.fail("该退款申请已处理");
        }
        int status = c.intParam("status", -1);
        if (status != 1 && status != 2) {
            return Reply.fail("审核状态不正确");
        }
        quit.put("status", status);
        quit.put("auditTime", c.store.now());
        quit.put("auditUserId", userId);
        JSONObject order = c.store.find("orders", "orderNo", quit.getString("orderNo"));
        if (order != null) {
            order.put("orderStatus", status == 1 ? 6 : 7);
        }
        return Reply.ok(null, status == 1 ? "已同意退款" : "已拒绝退款");
    }

    // ---- trials ----

    /** Answers the Audition; an unpaid trial order of the course answers 20215 with that order. */
    static JSONObject checkTrial(Call c, JSONObject user, JSONObject course) {
        String userId = user.getString("id");
        for (JSONObject trial : c.store.table("trials")) {
            if (userId.equals(trial.getString("studentId")) && course.getString("id").equals(trial.getString("courseId"))) {
                JSONObject order = c.store.find("orders", "orderNo", trial.getString("orderNo"));
                int status = order == null ? -1 : order.getIntValue("orderStatus");
                if (status == 0) {
                    throw new Reply.Reject(Reply.fail("您有该课程未支付的试听订单", "20215", order));
                }
                if (status == 3) {
                    throw new Reply.Reject(Reply.fail("您已申请过该课程的试听"));
                }
            }
        }
        if (course.getIntValue("isAllowTrial") != 0) {
            throw new Reply.Reject(Reply.fail("该课程暂不支持试听"));
        }
        if (inClass(c, userId, course.getString("id"))) {
            throw new Reply.Reject(Reply.fail("您已报名该课程"));
        }
        JSONObject audition = new JSONObject(true);
        audition.put("duration", 1);
        audition.put("finalPrice", money(number(course.getString("trialPrice"))));
        return audition;
    }

    Reply trialBefore(Call c) {
        JSONObject user = student(c);
        return Reply.ok(checkTrial(c, user, course(c, c.required("courseId", "课程不存在"))));
    }

    static long expectTime(Call c) {
        long time = parseTime(c.required("expectTime", "请选择试听时间"), "yyyy-MM-dd HH:mm", "试听时间格式不正确");
        // the app picks minutes: the current minute still counts
        if (time < c.store.now() / 60000 * 60000) {
            throw new Reply.Reject(Reply.fail("试听时间不能早于当前时间"));
        }
        return time;
    }

    static JSONObject newTrial(Call c, JSONObject user, long expect, String price) {
        JSONObject trial = new JSONObject(true);
        trial.put("id", c.store.nextId("trials"));
        trial.put("detail", c.param("detail", ""));
        trial.put("price", number(price));
        trial.put("studentId", user.getString("id"));
        trial.put("studentName", user.getString("nickName"));
        trial.put("studentAvatar", user.getString("avatar"));
        trial.put("expectTime", expect);
        trial.put("startTime", 0);
        trial.put("createTime", c.store.now());
        return trial;
    }

    static Reply trialOrder(Call c, JSONObject user, JSONObject trial, String title) {
        JSONObject view = new JSONObject(true);
        view.put("title", title);
        view.put("courseType", trial.getIntValue("type"));
        view.put("gradeName", trial.getString("gradeName"));
        view.put("subjectName", trial.getString("subjectName"));
        view.put("teacherName", trial.getString("teacherName"));
        view.put("totalNum", 1);
        String price = money(trial.getDoubleValue("price"));
        view.put("unitPrice", price);
        view.put("defaultPrice", price);
        view.put("finalPrice", price);
        JSONObject order = newOrder(c, user, trial.getString("id"), 5, title, title + "(试听)", price, view);
        trial.put("orderNo", order.getString("orderNo"));
        c.store.table("trials").add(trial);
        return Reply.ok(order, "试听申请已提交");
    }

    Reply applyCourseTrial(Call c) {
        JSONObject user = student(c);
        JSONObject course = course(c, c.required("courseId", "课程不存在"));
        JSONObject audition = checkTrial(c, user, course);
        JSONObject trial = newTrial(c, user, expectTime(c), audition.getString("finalPrice"));
        trial.put("courseId", course.getString("id"));
        trial.put("agencyId", course.getString("agencyId"));
        trial.put("title", course.getString("title"));
        trial.put("gradeName", course.getString("gradeName"));
        trial.put("subjectName", course.getString("subjectName"));
        trial.put("teacherId", course.getString("teacherId"));
        trial.put("teacherName", course.getString("teacherName"));
        trial.put("teacherAvatar", course.getString("teacherAvatar"));
        trial.put("type", course.getIntValue("type"));
        return trialOrder(c, user, trial, course.getString("title"));
    }

    Reply applyAgencyTrial(Call c) {
        JSONObject user = student(c);
        JSONObject agency = c.store.userById(c.required("agencyId", "机构不存在"));
        if (agency == null) {
            return Reply.fail("机构不存在");
        }
        String grade = c.required("gradeName", "请选择年级");
        String subject = c.required("subjectName", "请选择科目");
        JSONObject trial = newTrial(c, user, expectTime(c), agency.getString("trialPrice"));
        trial.put("agencyId", agency.getString("id"));
        trial.put("title", agency.getString("nickName") + "试听课");
        trial.put("gradeName", grade);
        trial.put("subjectName", subject);
        trial.put("type", 5);
        return trialOrder(c, user, trial, trial.getString("title"));
    }

    /** Filtered by the fields sent (studentId, teacherId, agencyId, courseId, type); studentStatus from the order. */
    Reply trialPage(Call c) {
        c.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject trial : c.store.table("trials")) {
            boolean keep = true;
            for (String field : new String[]{"studentId", "teacherId", "agencyId", "courseId"}) {
                String value = c.param(field);
                keep &= value == null || value.isEmpty() || value.equals(trial.getString(field));
            }
            Set<String> types = csv(c.param("type"));
            if (!keep || !(types.isEmpty() || types.contains(trial.getString("type")))) {
                continue;
            }
            JSONObject order = c.store.find("orders", "orderNo", trial.getString("orderNo"));
            int status = order == null ? 0 : order.getIntValue("orderStatus");
            JSONObject view = new JSONObject(true);
            view.putAll(trial);
            view.put("studentStatus", status == 0 ? 0 : status == 3 ? 1 : 2);
            rows.add(view);
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    Reply trialRefund(Call c) {
        String userId = c.user().getString("id");
        JSONObject order = c.store.find("orders", "orderNo", c.required("orderNo", "订单不存在"));
        if (order == null || !userId.equals(order.getString("userId")) || order.getIntValue("orderType") != 5) {
            return Reply.fail("订单不存在");
        }
        if (order.getIntValue("orderStatus") != 3) {
            return Reply.fail("该订单不能退款");
        }
        JSONObject trial = c.store.find("trials", "orderNo", order.getString("orderNo"));
        if (trial != null && trial.getLongValue("startTime") > 0 && trial.getLongValue("startTime") < c.store.now()) {
            return Reply.fail("试听已开始，无法退款");
        }
        order.put("orderStatus", 5);
        return Reply.ok(null, "退款申请已提交，请耐心等待");
    }

    // ---- demands ----

    /** type 1 a special demand, 0 a long one; with courseId the student's own unaccepted demand is changed. */
    Reply publishDemand(Call c, int type) {
        JSONObject user = c.user();
        if (!isStudent(user)) {
            return Reply.fail("只有学生可以发布需求");
        }
        String gradeId = c.required("gradeId", "年级不能为空");
        String subjectId = c.required("subjectId", "科目不能为空");
        if (type == 1) {
            c.required("title", "专题问题不能为空");
        }
        long start = parseTime(c.required("startDate", "希望上课日期不能为空"), "yyyy-MM-dd", "日期格式不正确");
        long end = parseTime(c.required("endDate", "希望上课日期不能为空"), "yyyy-MM-dd", "日期格式不正确");
        if (end < start) {
            return Reply.fail("结束日期不能早于开始日期");
        }
        c.required("expectSchoolTime", "希望上课时间不能为空");
        JSONObject course;
        String courseId = c.param("courseId");
        if (courseId != null && !courseId.isEmpty()) {
            course = c.store.find("courses", "id", courseId);
            if (course == null || !user.getString("id").equals(course.getString("publishUserId"))) {
                return Reply.fail("需求不存在");
            }
            if (course.getIntValue("status") != 0) {
                return Reply.fail("需求已被接单，不能修改");
            }
        } else {
            course = new JSONObject(true);
            course.put("id", c.store.nextId("courses"));
            course.put("type", type);
            course.put("status", 0);
            course.put("publishUserId", user.getString("id"));
            course.put("publishUserName", user.getString("nickName"));
            course.put("studentId", user.getString("id"));
            course.put("studentName", user.getString("nickName"));
            course.put("studentAvatar", user.getString("avatar"));
            course.put("createTime", c.store.now());
            c.store.table("courses").add(course);
        }
        course.put("gradeId", gradeId);
        course.put("subjectId", subjectId);
        for (String field : new String[]{"gradeName", "subjectName", "title", "desireDescription", "expectSchoolTime",
                "endurePrice", "bookVersion", "bookVersionName", "currentScore"}) {
            course.put(field, c.param(field));
        }
        course.put("isAllowJoin", c.intParam("isAllowJoin", 0));
        course.put("startDate", start);
        course.put("endDate", end);
        course.put("modifyTime", c.store.now());
        final String demandId = course.getString("id");
        List<JSONObject> styles = c.store.table("courseStyles");
        styles.removeIf(s -> demandId.equals(s.getString("relationId")));
        JSONObject chosen = parse(c.param("courseStyles"));
        for (Map.Entry<String, Object> e : chosen.entrySet()) {
            JSONObject style = new JSONObject(true);
            style.put("relationId", course.getString("id"));
            style.put("styleId", e.getKey());
            style.put("styleValue", String.valueOf(e.getValue()));
            styles.add(style);
        }
        return Reply.ok(course.getString("id"), "发布成功");
    }

    Reply demandByCourse(Call c) {
        JSONObject course = c.store.find("courses", "id", c.required("courseId", "需求不存在"));
        if (course == null || course.getIntValue("type") > 1) {
            return Reply.fail("需求不存在");
        }
        return Reply.ok(course);
    }

    /** The student's own demand goes, with the teachers' offers on it and its styles. */
    Reply deleteDemand(Call c) {
        JSONObject user = student(c);
        JSONObject course = c.store.find("courses", "id", c.required("courseId", "需求不存在"));
        if (course == null || course.getIntValue("type") > 1 || !user.getString("id").equals(course.getString("publishUserId"))) {
            return Reply.fail("需求不存在");
        }
        final String demandId = course.getString("id");
        c.store.table("courses").remove(course);
        c.store.table("receiveCourses").removeIf(take -> demandId.equals(take.getString("courseId")));
        c.store.table("courseStyles").removeIf(s -> demandId.equals(s.getString("relationId")));
        return Reply.ok(null, "删除成功");
    }

    Reply stylesOf(Call c) {
        String relationId = c.required("relationId", "参数错误");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject style : c.store.table("courseStyles")) {
            if (relationId.equals(style.getString("relationId"))) {
                JSONObject item = new JSONObject(true);
                item.put("styleId", style.getString("styleId"));
                item.put("styleValue", style.getString("styleValue"));
                rows.add(item);
            }
        }
        return Reply.ok(rows);
    }

    // ---- leave ----

    /** Whether the student took leave from the lesson (a takeClassLogs row). */
    static boolean onLeave(Call c, String logId, String studentId) {
        for (JSONObject leave : c.store.table("leaves")) {
            if (logId.equals(leave.getString("takeClassLogId")) && studentId.equals(leave.getString("studentId"))) {
                return true;
            }
        }
        return false;
    }

    Reply leave(Call c) {
        JSONObject user = student(c);
        String logId = c.required("takeClassLogId", "课程不存在");
        String reason = c.required("reason", "请填写请假原因");
        if (onLeave(c, logId, user.getString("id"))) {
            return Reply.fail("您已请过假");
        }
        JSONObject leave = new JSONObject(true);
        leave.put("id", c.store.nextId("leaves"));
        leave.put("takeClassLogId", logId);
        leave.put("studentId", user.getString("id"));
        leave.put("reason", reason);
        leave.put("createTime", c.store.now());
        c.store.table("leaves").add(leave);
        return Reply.ok(null, "请假成功");
    }

    // ---- comments ----

    static List<JSONObject> comments(Call c, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : c.store.table("comments")) {
            if (value != null && value.equals(comment.getString(field))) {
                rows.add(comment);
            }
        }
        return newestFirst(rows, "createTime");
    }

    /** Comments on the user named by toId (a teacher's page), else on the signed-in user; top-level total and datas. */
    Reply commentsToMe(Call c) {
        String toId = c.param("toId", null);
        if (toId == null) {
            toId = c.user().getString("id");
        }
        return Paging.topLevel(comments(c, "toId", toId), c, null);
    }

    Reply myComments(Call c) {
        return Paging.topLevel(comments(c, "fromId", c.user().getString("id")), c, null);
    }

    Reply agencyComments(Call c) {
        return Paging.records(comments(c, "agencyId", c.required("agencyId", "机构不存在")), c);
    }

    Reply replyComment(Call c) {
        String userId = c.user().getString("id");
        JSONObject comment = c.store.find("comments", "id", c.required("commentId", "评价不存在"));
        String content = c.required("content", "回复内容不能为空");
        if (comment == null) {
            return Reply.fail("评价不存在");
        }
        if (!userId.equals(comment.getString("toId")) && !userId.equals(comment.getString("agencyId"))) {
            return Reply.fail("只能回复对您的评价");
        }
        if (comment.getString("replyContent") != null && !comment.getString("replyContent").isEmpty()) {
            return Reply.fail("已回复过该评价");
        }
        comment.put("replyContent", content);
        return Reply.ok(null, "回复成功");
    }

    // ---- course ware and homework ----

    /** Whether the user teaches the course or sits in it. */
    static boolean sees(Call c, JSONObject user, String courseId) {
        JSONObject course = c.store.find("courses", "id", courseId);
        return course != null && (owns(user, course) || inClass(c, user.getString("id"), courseId));
    }

    Reply courseWares(Call c) {
        JSONObject user = c.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject ware : c.store.table("courseWares")) {
            if (user.getString("id").equals(ware.getString("teacherId")) || sees(c, user, ware.getString("courseId"))) {
                JSONObject view = new JSONObject(true);
                view.putAll(ware);
                view.put("url", c.store.privateFileUrl(ware.getString("fileKey")));
                rows.add(view);
            }
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    Reply deleteCourseWares(Call c) {
        String userId = c.user().getString("id");
        List<JSONObject> chosen = new ArrayList<>();
        for (String id : csv(c.required("ids", "请选择课件"))) {
            JSONObject ware = c.store.find("courseWares", "id", id);
            if (ware == null || !userId.equals(ware.getString("teacherId"))) {
                return Reply.fail("无权删除该课件");
            }
            chosen.add(ware);
        }
        c.store.table("courseWares").removeAll(chosen);
        return Reply.ok(null, "删除成功");
    }

    /** The homework of the student's courses, each with the student's own handed-in files. */
    Reply studentWorks(Call c) {
        JSONObject user = student(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject work : c.store.table("courseWorks")) {
            if (!inClass(c, user.getString("id"), work.getString("courseId"))) {
                continue;
            }
            JSONObject view = new JSONObject(true);
            view.putAll(work);
            String key = work.getString("fileKey");
            view.put("uploadFileUrl", key == null ? null : c.store.privateFileUrl(key));
            JSONArray children = new JSONArray();
            for (JSONObject handed : c.store.table("studentWorks")) {
                if (work.getString("id").equals(handed.getString("workInfoId"))
                        && user.getString("id").equals(handed.getString("studentId"))) {
                    children.add(handed);
                }
            }
            view.put("childList", children);
            rows.add(view);
        }
        return Paging.records(newestFirst(rows, "createTime"), c);
    }

    Reply returnWork(Call c) {
        JSONObject user = student(c);
        JSONObject work = c.store.find("courseWorks", "id", c.required("workInfoId", "作业不存在"));
        String fileUrl = c.required("fileUrl", "请上传作业文件");
        if (work == null || !inClass(c, user.getString("id"), work.getString("courseId"))) {
            return Reply.fail("作业不存在");
        }
        JSONObject handed = new JSONObject(true);
        handed.put("id", c.store.nextId("studentWorks"));
        handed.put("workInfoId", work.getString("id"));
        handed.put("studentId", user.getString("id"));
        handed.put("studentName", user.getString("nickName"));
        handed.put("avatar", user.getString("avatar"));
        handed.put("fileUrl", fileUrl);
        handed.put("createTime", c.store.now());
        c.store.table("studentWorks").add(handed);
        return Reply.ok(handed.getString("id"), "提交成功");
    }

    Reply deleteStudentWorks(Call c) {
        String userId = c.user().getString("id");
        List<JSONObject> chosen = new ArrayList<>();
        for (String id : csv(c.required("ids", "请选择作业"))) {
            JSONObject handed = c.store.find("studentWorks", "id", id);
            if (handed == null || !userId.equals(handed.getString("studentId"))) {
                return Reply.fail("无权删除该作业");
            }
            chosen.add(handed);
        }
        c.store.table("studentWorks").removeAll(chosen);
        return Reply.ok(null, "删除成功");
    }
}
