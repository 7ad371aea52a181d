/*
 * Stand-in for the app's backend server (see StubServer): the home feed and discovery. The home
 * index, the treasure pages and lists (articles, exam papers, school materials), public courses,
 * the teacher, student, agency and course searches with their filters and paging, the agency and
 * teacher pages with their courses, teachers and activities, and the agency trial preview.
 *
 * Tables of seed.json it reads: users (teachers type 1 with gradeIds, gradeScope, seniority,
 * score, certStatus, depositType, lat, lon; agencies type 2 with agencyName, score, previewType,
 * agencyType, certStatus, isPayDeposit, teacherIds, grades, subjects, lat, lon), courses (students'
 * demands are type 0 and 1 with status 0, teachers' and agencies' courses type 2 to 4, agencyId for
 * an agency's), follows, orders, homeBanners, pubCourses, articles (category eduHeadlines,
 * hotArticles, schoolPolicys or schoolInfos; banner), examPapers (also the school materials),
 * agencyActivities and shareVideos. Images and papers are files of the public bucket (…Key).
 */
package stubserver;

import static stubserver.TeacherApi.csv;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public final class HomeApi implements Api {

    private static final String[] TREASURE_LISTS = {"eduHeadlines", "hotArticles", "schoolPolicys", "schoolInfos"};

    @Override
    public void register(Router r) {
        r.v1("home/indexData", this::indexData);
        r.v1("home/teacher/search", this::searchTeachers);
        r.v1("home/student/search", this::searchStudents);
        r.v1("home/agency/search", this::searchAgencies);
        r.v1("home/course/search", this::searchCourses);
        r.v1("home/findCourse", this::teacherCourses);
        r.v1("home/agencyList", this::agencyCourses);
        r.v1("course/getCountByCourseIds", this::courseCounts);
        r.v1("agencyInfo/teachers", this::agencyTeachers);
        r.v1("eliteMaterial/pages", this::eliteMaterials);
        r.v1("trialLesson/applyAgencyTrialBefore", this::agencyTrialBefore);
        r.v2("pubCourse/list", this::pubCourses);
        r.v2("agency/homeInfo", this::agencyHome);
        r.v2("act/agency/search", this::agencyActivities);
        r.v2("teacher/homeInfo", this::teacherHome);
        r.v2("teacher/courseDetailTeacher", this::courseTeacher);
        r.v2("treasure/recommendPageData", this::recommendPage);
        r.v2("treasure/schoolPageData", this::schoolPage);
        for (final String list : TREASURE_LISTS) {
            r.v2("treasure/list/" + list, c -> Paging.nested(articles(c.store, list, false), c));
        }
        r.v2("treasure/examPaper/downloadUrl", this::paperUrl);
        r.v2("videos/videos", this::videos);
    }

    // ---- helpers ----

    static String url(Store store, String key) {
        return key == null || key.isEmpty() ? "" : store.publicFileUrl(key);
    }

    static List<JSONObject> users(Store store, int type) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject user : store.table("users")) {
            if (user.getIntValue("type") == type) {
                rows.add(user);
            }
        }
        return rows;
    }

    /** Metres between the request's lat/lon and the row's; 0 when either is unknown. */
    static int distance(Call c, JSONObject row) {
        double lat = number(c.param("lat")), lon = number(c.param("lon"));
        if ((lat == 0 && lon == 0) || !row.containsKey("lat")) {
            return 0;
        }
        double rLat = Math.toRadians(row.getDoubleValue("lat")), qLat = Math.toRadians(lat);
        double dLat = rLat - qLat, dLon = Math.toRadians(row.getDoubleValue("lon") - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(rLat) * Math.cos(qLat) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    static double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean contains(String keyword, String... texts) {
        for (String text : texts) {
            if (text != null && text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static <T> List<T> filter(List<T> rows, Predicate<T> keep) {
        List<T> kept = new ArrayList<>();
        for (T row : rows) {
            if (keep.test(row)) {
                kept.add(row);
            }
        }
        return kept;
    }

    static int courseCount(Store store, String field, String id) {
        int count = 0;
        for (JSONObject course : store.table("courses")) {
            if (id.equals(course.getString(field)) && course.getIntValue("type") >= 2) {
                count++;
            }
        }
        return count;
    }

    static JSONObject agencyOf(Store store, String teacherId) {
        for (JSONObject agency : users(store, 2)) {
            JSONArray ids = agency.getJSONArray("teacherIds");
            if (ids != null && ids.contains(teacherId)) {
                return agency;
            }
        }
        return null;
    }

    /** The app's HomeFindTeacherDto. */
    static JSONObject teacherDto(Call c, JSONObject user) {
        JSONObject dto = new JSONObject(true);
        dto.put("teacherId", user.getString("id"));
        dto.put("realName", AccountApi.displayName(user));
        dto.put("avatar", user.getString("avatar"));
        dto.put("personalSignature", user.getString("personalSignature"));
        dto.put("countFans", AccountApi.countFans(c.store, user.getString("id")));
        dto.put("courseTotalNum", courseCount(c.store, "teacherId", user.getString("id")));
        dto.put("seniority", user.getIntValue("seniority"));
        dto.put("distance", distance(c, user));
        dto.put("isCertify", user.getIntValue("certStatus") == 4 ? 1 : 0);
        int deposit = user.getIntValue("depositType");
        dto.put("depositeIcon", deposit > 0 ? url(c.store, "deposit/" + deposit + ".png") : "");
        dto.put("score", user.getFloatValue("score"));
        dto.put("gradeScope", user.getString("gradeScope"));
        dto.put("subjectName", user.getString("subjectName"));
        dto.put("teacherSubjectName", user.getString("subjectName"));
        return dto;
    }

    /** The app's Agency. */
    static JSONObject agencyDto(Call c, JSONObject user) {
        String id = user.getString("id");
        JSONObject dto = new JSONObject(true);
        for (String field : new String[]{"avatar", "coverUrl", "personalSignature", "previewType", "provinceName",
                "cityName", "districtName", "street", "certStatus", "isPayDeposit", "deposit"}) {
            dto.put(field, user.get(field));
        }
        dto.put("id", id);
        dto.put("userId", id);
        dto.put("agencyName", AccountApi.displayName(user));
        dto.put("score", user.getFloatValue("score"));
        dto.put("countFans", AccountApi.countFans(c.store, id));
        dto.put("courseTotalNum", courseCount(c.store, "agencyId", id));
        dto.put("allActiveCount", filter(c.store.table("agencyActivities"), a -> id.equals(a.getString("agencyId"))).size());
        dto.put("distance", distance(c, user));
        return dto;
    }

    static JSONObject article(Store store, JSONObject row) {
        JSONObject a = new JSONObject(true);
        for (String field : new String[]{"id", "title", "author", "click", "createTime"}) {
            a.put(field, row.get(field));
        }
        a.put("imageUrl", url(store, row.getString("imageKey")));
        return a;
    }

    /** The articles of a category, newest first (only the banner ones when banner is set). */
    static List<JSONObject> articles(Store store, String category, boolean banner) {
        List<JSONObject> rows = filter(store.table("articles"),
                a -> category.equals(a.getString("category")) && (!banner || a.getBooleanValue("banner")));
        rows.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("createTime")).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows) {
            list.add(article(store, row));
        }
        return list;
    }

    static <T> List<T> first(List<T> rows, int n) {
        return new ArrayList<>(rows.subList(0, Math.min(n, rows.size())));
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("createTime")).reversed());
        return rows;
    }

    static List<JSONObject> nearestFirst(List<JSONObject> dtos) {
        dtos.sort(Comparator.comparingInt((JSONObject d) -> d.getIntValue("distance")));
        return dtos;
    }

    static JSONObject agency(Call c, String id) {
        JSONObject user = c.store.userById(id);
        if (user == null || user.getIntValue("type") != 2) {
            throw new Reply.Reject(Reply.fail("机构不存在"));
        }
        return user;
    }

    static JSONObject teacher(Call c, String id) {
        JSONObject user = c.store.userById(id);
        if (user == null || user.getIntValue("type") != 1) {
            throw new Reply.Reject(Reply.fail("老师不存在"));
        }
        return user;
    }

    static JSONObject courseRow(Store store, JSONObject course) {
        JSONObject row = new JSONObject(true);
        row.putAll(course);
        row.put("backgroundImage", url(store, course.getString("backgroundKey")).isEmpty()
                ? course.getString("backgroundImage") : url(store, course.getString("backgroundKey")));
        return row;
    }

    // ---- home ----

    Reply indexData(Call c) {
        JSONObject home = new JSONObject(true);
        List<JSONObject> banners = new ArrayList<>();
        for (JSONObject row : c.store.table("homeBanners")) {
            JSONObject banner = new JSONObject(true);
            banner.put("targetUrl", row.getString("targetUrl"));
            banner.put("bgImgUrl", url(c.store, row.getString("imageKey")));
            banners.add(banner);
        }
        home.put("banners", banners);
        home.put("liveAnnounceList", new ArrayList<>());
        home.put("pubCourses", first(publicCourses(c.store), 4));
        List<JSONObject> teachers = new ArrayList<>();
        for (JSONObject user : users(c.store, 1)) {
            teachers.add(teacherDto(c, user));
        }
        home.put("teacherList", first(nearestFirst(teachers), 3));
        List<JSONObject> agencies = new ArrayList<>();
        for (JSONObject user : users(c.store, 2)) {
            agencies.add(agencyDto(c, user));
        }
        home.put("agencyList", first(nearestFirst(agencies), 3));
        // a teacher's home lists the newest open demands of students
        home.put("studentList", c.intParam("userType", 0) == 1 ? first(demands(c, null), 3) : new ArrayList<>());
        return Reply.ok(home);
    }

    static List<JSONObject> publicCourses(Store store) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : store.table("pubCourses")) {
            JSONObject course = new JSONObject(true);
            for (String field : new String[]{"id", "title", "enrollCount", "status", "liveStartDate"}) {
                course.put(field, row.get(field));
            }
            course.put("imageUrl", url(store, row.getString("imageKey")));
            list.add(course);
        }
        return list;
    }

    Reply pubCourses(Call c) {
        return Paging.nested(publicCourses(c.store), c);
    }

    // ---- searches ----

    Reply searchTeachers(Call c) {
        final Set<String> grades = csv(c.param("gradeId"));
        final Set<String> subjects = csv(c.param("subjectId"));
        final String gender = c.param("gender", "");
        final String keyword = c.param("search", "");
        List<JSONObject> dtos = new ArrayList<>();
        for (JSONObject user : users(c.store, 1)) {
            if (!grades.isEmpty() && java.util.Collections.disjoint(grades, csv(user.getString("gradeIds")))) {
                continue;
            }
            if (!subjects.isEmpty() && !subjects.contains(user.getString("subjectId"))) {
                continue;
            }
            if (!gender.isEmpty() && !gender.equals(user.getString("gender"))) {
                continue;
            }
            if (!keyword.isEmpty() && !contains(keyword, user.getString("realName"), user.getString("nickName"), user.getString("subjectName"))) {
                continue;
            }
            dtos.add(teacherDto(c, user));
        }
        if ("near".equals(c.param("order"))) {
            nearestFirst(dtos);
        }
        return Paging.topLevel(dtos, c, null);
    }

    /** Students' open demands (courses of type 0 and 1 with status 0) as the app's HomeFindStudentDto, newest first. */
    static List<JSONObject> demands(Call c, Predicate<JSONObject> keep) {
        List<JSONObject> rows = newestFirst(filter(c.store.table("courses"),
                d -> d.getIntValue("type") <= 1 && d.getIntValue("status") == 0 && (keep == null || keep.test(d))));
        List<JSONObject> dtos = new ArrayList<>();
        for (JSONObject d : rows) {
            JSONObject dto = new JSONObject(true);
            dto.put("courseId", d.getString("id"));
            dto.put("studentId", d.getString("studentId"));
            dto.put("nickName", d.getString("studentName"));
            dto.put("studentAvatar", d.getString("studentAvatar"));
            for (String field : new String[]{"title", "gradeId", "gradeName", "subjectId", "subjectName", "type", "createTime"}) {
                dto.put(field, d.get(field));
            }
            dtos.add(dto);
        }
        return dtos;
    }

    Reply searchStudents(Call c) {
        final Set<String> grades = csv(c.param("gradeId"));
        final Set<String> subjects = csv(c.param("subjectId"));
        final String type = c.param("requirementType", "");
        final double min = number(c.param("minPrice")), max = number(c.param("maxPrice"));
        return Paging.topLevel(demands(c, d -> (grades.isEmpty() || grades.contains(d.getString("gradeId")))
                && (subjects.isEmpty() || subjects.contains(d.getString("subjectId")))
                && (type.isEmpty() || type.equals(d.getString("type")))
                && (min == 0 || number(d.getString("endurePrice")) >= min)
                && (max == 0 || number(d.getString("endurePrice")) <= max)), c, null);
    }

    /** preview 1: only agencies that give trial lessons (previewType other than "1"), 0: only those that don't. */
    Reply searchAgencies(Call c) {
        double score = number(c.param("score"));
        String preview = c.param("preview", "");
        String type = c.param("type", "");
        String keyword = c.param("search", "");
        List<JSONObject> dtos = new ArrayList<>();
        for (JSONObject user : users(c.store, 2)) {
            if (user.getDoubleValue("score") < score
                    || (!preview.isEmpty() && preview.equals("1") == "1".equals(user.getString("previewType")))
                    || (!type.isEmpty() && !type.equals(user.getString("agencyType")))
                    || (!keyword.isEmpty() && !contains(keyword, AccountApi.displayName(user), user.getString("personalSignature")))) {
                continue;
            }
            dtos.add(agencyDto(c, user));
        }
        if ("near".equals(c.param("order"))) {
            nearestFirst(dtos);
        }
        return Paging.topLevel(dtos, c, null);
    }

    Reply searchCourses(Call c) {
        final Set<String> types = csv(c.param("types", "2,3"));
        final String keyword = c.param("search", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject course : newestFirst(filter(c.store.table("courses"), x -> types.contains(x.getString("type"))
                && (keyword.isEmpty() || contains(keyword, x.getString("title"), x.getString("teacherName"),
                x.getString("subjectName"), x.getString("agencyNickName")))))) {
            rows.add(courseRow(c.store, course));
        }
        return Paging.topLevel(rows, c, null);
    }

    // ---- teacher and agency pages ----

    Reply teacherCourses(Call c) {
        final String teacherId = c.required("teacherId", "老师不存在");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject course : newestFirst(filter(c.store.table("courses"),
                x -> teacherId.equals(x.getString("teacherId")) && x.getIntValue("type") >= 2))) {
            rows.add(courseRow(c.store, course));
        }
        return Paging.records(rows, c);
    }

    /** type 4 online, 3 offline. */
    Reply agencyCourses(Call c) {
        final String agencyId = c.required("agencyId", "机构不存在");
        final String type = c.param("type", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject course : newestFirst(filter(c.store.table("courses"), x -> agencyId.equals(x.getString("agencyId"))
                && (type.isEmpty() || type.equals(x.getString("type")))))) {
            rows.add(courseRow(c.store, course));
        }
        return Paging.records(rows, c);
    }

    /** courseId -> how many orders of the course there are. */
    Reply courseCounts(Call c) {
        JSONObject counts = new JSONObject(true);
        for (String id : csv(c.param("courseIds"))) {
            int n = 0;
            for (JSONObject order : c.store.table("orders")) {
                if (id.equals(order.getString("targetId")) && order.getIntValue("orderType") == 0) {
                    n++;
                }
            }
            counts.put(id, n);
        }
        return Reply.ok(counts);
    }

    static JSONObject agencyTeacher(Call c, JSONObject user) {
        JSONObject t = new JSONObject(true);
        t.put("id", user.getString("id"));
        t.put("avatar", user.getString("avatar"));
        t.put("nickName", AccountApi.displayName(user));
        t.put("realName", user.getString("realName"));
        t.put("countFans", AccountApi.countFans(c.store, user.getString("id")));
        t.put("courseTotalNum", courseCount(c.store, "teacherId", user.getString("id")));
        t.put("gradeScope", user.getString("gradeScope"));
        t.put("subjectName", user.getString("subjectName"));
        t.put("score", user.getFloatValue("score"));
        return t;
    }

    static List<JSONObject> teachersOf(Call c, JSONObject agency) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray ids = agency.getJSONArray("teacherIds");
        if (ids != null) {
            for (Object id : ids) {
                JSONObject user = c.store.userById(String.valueOf(id));
                if (user != null) {
                    list.add(agencyTeacher(c, user));
                }
            }
        }
        return list;
    }

    Reply agencyTeachers(Call c) {
        return Paging.records(teachersOf(c, agency(c, c.required("agencyId", "机构不存在"))), c);
    }

    static boolean following(Call c, String id) {
        JSONObject me = c.optionalUser();
        return me != null && AccountApi.findFollow(c.store, me.getString("id"), id) != null;
    }

    static List<JSONObject> named(JSONArray names, String field) {
        List<JSONObject> list = new ArrayList<>();
        if (names != null) {
            for (Object name : names) {
                JSONObject row = new JSONObject(true);
                row.put(field, name);
                list.add(row);
            }
        }
        return list;
    }

    /** The app's AgencyInfo. */
    Reply agencyHome(Call c) {
        JSONObject user = agency(c, c.required("id", "机构不存在"));
        JSONObject info = agencyDto(c, user);
        for (String field : new String[]{"nickName", "personalResume", "telephone", "previewPrice", "certType", "thumbUrl",
                "shortVideoUrl"}) {
            info.put(field, user.get(field));
        }
        info.put("type", user.getString("agencyType"));
        List<JSONObject> teachers = teachersOf(c, user);
        info.put("teachers", teachers);
        info.put("teacherCount", teachers.size());
        info.put("agencyGrades", named(user.getJSONArray("grades"), "gradeName"));
        info.put("agencySubjects", named(user.getJSONArray("subjects"), "subjectName"));
        info.put("userCharms", user.containsKey("userCharms") ? user.getJSONArray("userCharms") : new JSONArray());
        info.put("followStatus", following(c, user.getString("id")));
        return Reply.ok(info);
    }

    /** The agency's activities (the app's Ticket), newest first: result = {total, datas}. */
    Reply agencyActivities(Call c) {
        final String agencyId = c.required("agencyId", "机构不存在");
        JSONObject agency = agency(c, agencyId);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject act : newestFirst(filter(c.store.table("agencyActivities"), a -> agencyId.equals(a.getString("agencyId"))))) {
            JSONObject ticket = new JSONObject(true);
            for (String field : new String[]{"id", "title", "price", "effectStartDate", "effectEndDate", "address"}) {
                ticket.put(field, act.get(field));
            }
            ticket.put("agencyName", AccountApi.displayName(agency));
            ticket.put("coverImage", url(c.store, act.getString("coverKey")));
            rows.add(ticket);
        }
        return Paging.nested(rows, c);
    }

    /** What a trial lesson at the agency would cost (the app's OrderView); the order itself comes later. */
    Reply agencyTrialBefore(Call c) {
        c.user();
        JSONObject agency = agency(c, c.required("agencyId", "机构不存在"));
        if ("1".equals(agency.getString("previewType"))) {
            return Reply.fail("该机构暂不支持试听");
        }
        String price = String.valueOf(agency.getFloatValue("previewPrice"));
        JSONObject view = new JSONObject(true);
        view.put("title", AccountApi.displayName(agency) + "试听课");
        view.put("backgroundImage", agency.getString("avatar"));
        view.put("courseType", 5);
        view.put("teacherName", AccountApi.displayName(agency));
        view.put("receiveMoneyUserId", agency.getString("id"));
        view.put("totalNum", 1);
        view.put("unitPrice", price);
        view.put("defaultPrice", price);
        view.put("finalPrice", price);
        view.put("discounts", new ArrayList<>());
        view.put("createTime", c.store.now());
        return Reply.ok(view);
    }

    /** The app's TeacherInfo. */
    Reply teacherHome(Call c) {
        JSONObject user = teacher(c, c.required("id", "老师不存在"));
        JSONObject info = c.store.userBase(user);
        info.remove("phone");
        JSONObject dto = teacherDto(c, user);
        info.put("realName", dto.getString("realName"));
        info.put("countFans", dto.getIntValue("countFans"));
        info.put("courseTotalNum", dto.getIntValue("courseTotalNum"));
        info.put("depositIcon", dto.getString("depositeIcon"));
        info.put("telephone", user.getString("phone"));
        info.put("followStatus", following(c, user.getString("id")));
        JSONObject agency = agencyOf(c.store, user.getString("id"));
        if (agency != null) {
            info.put("agencyId", agency.getString("id"));
            info.put("agencyNickName", AccountApi.displayName(agency));
        }
        for (String list : new String[]{"teacherExperience", "teacherStyles", "userCharms"}) {
            if (!info.containsKey(list)) {
                info.put(list, new JSONArray());
            }
        }
        return Reply.ok(info);
    }

    /** The teacher card of a course page (the app's CourseDetailTeacher). */
    Reply courseTeacher(Call c) {
        JSONObject user = teacher(c, c.required("id", "老师不存在"));
        JSONObject dto = teacherDto(c, user);
        JSONObject card = new JSONObject(true);
        card.put("realName", dto.getString("realName"));
        card.put("avatar", user.getString("avatar"));
        card.put("certStatus", user.getIntValue("certStatus"));
        card.put("countFans", dto.getIntValue("countFans"));
        card.put("courseTotalNum", dto.getIntValue("courseTotalNum"));
        card.put("depositType", user.getIntValue("depositType"));
        card.put("personalSignature", user.getString("personalSignature"));
        card.put("teacherExperience", user.containsKey("teacherExperience") ? user.getJSONArray("teacherExperience") : new JSONArray());
        return Reply.ok(card);
    }

    // ---- treasure ----

    Reply recommendPage(Call c) {
        JSONObject page = new JSONObject(true);
        List<JSONObject> banners = articles(c.store, "eduHeadlines", true);
        banners.addAll(articles(c.store, "hotArticles", true));
        page.put("banners", banners);
        page.put("headlines", first(articles(c.store, "eduHeadlines", false), 5));
        page.put("hotArticles", first(articles(c.store, "hotArticles", false), 5));
        return Reply.ok(page);
    }

    Reply schoolPage(Call c) {
        JSONObject page = new JSONObject(true);
        List<JSONObject> banners = articles(c.store, "schoolPolicys", true);
        banners.addAll(articles(c.store, "schoolInfos", true));
        page.put("banners", banners);
        page.put("schoolPolicys", first(articles(c.store, "schoolPolicys", false), 5));
        page.put("schoolInfos", first(articles(c.store, "schoolInfos", false), 5));
        page.put("examPapers", first(papers(c.store, null, null), 3));
        return Reply.ok(page);
    }

    /** The exam papers (the app's ExamPaper and SchoolData), most downloaded first; "全部" or empty is no filter. */
    static List<JSONObject> papers(Store store, String exam, String subject) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : store.table("examPapers")) {
            if ((exam == null || exam.isEmpty() || exam.equals("全部") || exam.equals(row.getString("exam")))
                    && (subject == null || subject.isEmpty() || subject.equals("全部") || subject.equals(row.getString("subject")))) {
                JSONObject paper = new JSONObject(true);
                for (String field : new String[]{"id", "title", "subject", "exam", "download"}) {
                    paper.put(field, row.get(field));
                }
                list.add(paper);
            }
        }
        list.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("download")).reversed());
        return list;
    }

    Reply eliteMaterials(Call c) {
        return Paging.topLevel(papers(c.store, c.param("exam"), c.param("subject")), c, null);
    }

    /** The paper's file address; each call counts one download. */
    Reply paperUrl(Call c) {
        JSONObject paper = c.store.find("examPapers", "id", c.required("id", "试卷不存在"));
        if (paper == null) {
            return Reply.fail("试卷不存在");
        }
        paper.put("download", paper.getIntValue("download") + 1);
        return Reply.ok(url(c.store, paper.getString("fileKey")));
    }

    /** The shared videos (the app's NetVideo), newest first. */
    Reply videos(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : newestFirst(new ArrayList<>(c.store.table("shareVideos")))) {
            JSONObject video = new JSONObject(true);
            video.put("id", row.getString("id"));
            video.put("title", row.getString("title"));
            video.put("thumbUrl", url(c.store, row.getString("thumbKey")));
            video.put("videoUrl", url(c.store, row.getString("videoKey")));
            rows.add(video);
        }
        return Paging.topLevel(rows, c, null);
    }
}
