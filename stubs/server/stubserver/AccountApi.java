/*
 * Stand-in for the app's backend server (see StubServer): accounts. Registration with its SMS
 * code, password and SMS-code sign-in, the SMS code senders, the password reset, and the OAuth2
 * token refresh (oauth/token, raw JSON). Codes are kept per phone and type and printed to the log.
 * Then the signed-in user's account: daily check-in (tables checkins, ranks), the profile
 * (user/app/cacheInfo, the submit*Info writes, the parent phone), login and trade passwords,
 * third-party accounts (table thirdAccounts: sign-in, binding a phone, unbinding) and follows
 * (table follows: fans, follows, follow/unfollow).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class AccountApi implements Api {

    /**
     * Accepts a 1 followed by exactly ten more digits, as the whole string; a ten-digit string, a
     * leading 0, spaces or a country prefix all fail.
     */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /**
     * Ticket types for Store.sendTicket, checkTicket and consumeTicket; codes are stored per phone
     * and type, so a registration code cannot be used for a password reset on the same phone.
     */
    static final String REGISTER_TICKET = "account:register";
    static final String FORGET_PWD_TICKET = "account:forgetPwd";
    /** Codes of ticket/sendTicktNo are kept as this prefix + ticketType. */
    static final String TICKET_PREFIX = "ticket:";
    /**
     * Ticket type of the parent phone code: sendParentPhoneTicket sends it and submitInfo checks
     * it against the parentPhone being written.
     */
    static final String PARENT_PHONE_TICKET = "student:parentPhone";
    /** oauthType of account/loginByThird, kept on the rows of the thirdAccounts table. */
    static final int OAUTH_QQ = 0;
    /**
     * These values are compared with the oauthType column of thirdAccounts, both here and in
     * bindStatus and the unbind routes.
     */
    static final int OAUTH_WEIXIN = 1;
    static final int OAUTH_SINA = 2;
    /**
     * Experience added by each successful daily check-in.
     */
    static final int CHECK_IN_EXPERIENCE = 5;
    /**
     * Exactly six digits, nothing else.
     */
    private static final Pattern TRADE_PASSWORD = Pattern.compile("\\d{6}");
    /** Fields of the users table that the profile screens may not write. */
    private static final Set<String> FIXED_FIELDS = new HashSet<>(Arrays.asList(
            "id", "phone", "password", "tradePassword", "type", "imToken", "registerTime", "lastloginTime",
            "experienceValue", "uid", "phoneVertifyCode"));

    /**
     * Maps each route to its handler; the profile and unbind routes pass a fixed role or platform
     * into a shared handler, so teacher and student profiles share one validation path.
     */
    @Override
    public void register(Router r) {
        r.v1("account/sendRegTicket", this::sendRegTicket);
        r.v1("account/register", this::registerAccount);
        r.v1("account/login", this::login);
        r.v1("ticket/sendTicktNo", this::sendTicket);
        r.v1("account/ticketLogin", this::ticketLogin);
        r.v1("account/sendTicketForForgetPwd", this::sendTicketForForgetPwd);
        r.v1("account/validateCode", this::validateCode);
        r.v1("account/updatePwdByAccount", this::updatePwdByAccount);
        r.post("/oauth/token", this::token);
        // the signed-in user's account: check-in, profile, passwords, third-party accounts, follows
        r.v1("account/checkin", this::checkIn);
        r.v1("account/checkinTimes", this::checkInTimes);
        r.v2("user/app/cacheInfo", this::cacheInfo);
        r.v2("user/common/public", this::publicInfo);
        r.v2("teacher/submitTeacherInfo", c -> submitInfo(c, 1));
        r.v2("student/submitStudentInfo", c -> submitInfo(c, 0));
        r.v1("student/sendParentPhoneTicket", this::sendParentPhoneTicket);
        r.v2("student/cancelParentPhone", this::cancelParentPhone);
        r.v1("account/updatePwd", this::updatePwd);
        r.v1("account/setTradePassword", this::setTradePassword);
        r.v1("account/updateTradePassword", this::updateTradePassword);
        r.v1("account/loginByThird", this::loginByThird);
        r.v1("account/bindThirdPhone", this::bindThirdPhone);
        r.v2("thirdParty/bindStatus", this::bindStatus);
        r.v2("thirdParty/qq/unbind", c -> unbindThird(c, OAUTH_QQ));
        r.v2("thirdParty/weixin/unbind", c -> unbindThird(c, OAUTH_WEIXIN));
        r.v2("thirdParty/weibo/unbind", c -> unbindThird(c, OAUTH_SINA));
        r.v2("user/myFans", this::myFans);
        r.v2("user/myFollows", this::myFollows);
        r.v2("user/follow", this::follow);
        r.v2("user/checkFollow", this::checkFollow);
    }

    /**
     * Reads a required phone parameter and checks its format; a bad format ends the request by
     * throwing Reply.Reject with a fail reply rather than returning one, so callers need no check
     * of their own.
     */
    static String phone(Call c, String field) {
        String phone = c.required(field, "请输入手机号码");
        if (!PHONE.matcher(phone).matches()) {
            throw new Reply.Reject(Reply.fail("手机号码格式不正确"));
        }
        return phone;
    }

    /**
     * Only the length is checked, 6 to 16 characters inclusive: 5 fails, 16 passes; any characters
     * are allowed.
     */
    static void checkPasswordRule(String password) {
        if (password.length() < 6 || password.length() > 16) {
            throw new Reply.Reject(Reply.fail("密码长度为6-16位"));
        }
    }

    /**
     * Refuses phones already registered, so a code is only sent for a phone that can still
     * register.
     */
    Reply sendRegTicket(Call c) {
        String phone = phone(c, "phone");
        if (c.store.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        c.store.sendTicket(phone, REGISTER_TICKET);
        return Reply.ok(null, "验证码已发送");
    }

    /**
     * Creates a student (type 0) or teacher (type 1) account after checking, in order, role,
     * password length, confirmation, that the phone is free and the SMS code; the code is consumed
     * only once every check has passed, so a failed attempt leaves it usable.
     */
    Reply registerAccount(Call c) {
        Store store = c.store;
        String phone = phone(c, "phone");
        String password = c.required("password", "请输入密码");
        String confirm = c.param("confirmPassword", "");
        String ticketNo = c.required("ticketNo", "请输入验证码");
        String type = c.param("type", "");
        if (!type.equals("0") && !type.equals("1")) {
            return Reply.fail("请选择身份");
        }
        checkPasswordRule(password);
        if (!password.equals(confirm)) {
            return Reply.fail("两次输入的密码不一致");
        }
        if (store.userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        String wrong = store.checkTicket(phone, REGISTER_TICKET, ticketNo);
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        store.consumeTicket(phone, REGISTER_TICKET);
        // The default nickname ends with the phone's last four digits; an insertion-ordered
        // JSONObject keeps the fields in this order.
        JSONObject user = new JSONObject(true);
        user.put("id", store.nextId("users"));
        user.put("phone", phone);
        user.put("password", password);
        user.put("type", Integer.parseInt(type));
        user.put("nickName", "用户" + phone.substring(phone.length() - 4));
        user.put("avatar", "");
        user.put("gender", -1);
        user.put("registerTime", store.now());
        store.table("users").add(user);
        // Registration signs the new user straight in; the reply body is whatever Store.signIn
        // gives.
        return Reply.ok(store.signIn(user), "注册成功");
    }

    /**
     * The account is tried first as a phone, then against the users table's account field; an
     * unknown account and a wrong password give the same message.
     */
    Reply login(Call c) {
        String account = c.required("account", "请输入账号");
        String password = c.required("password", "请输入密码");
        JSONObject user = c.store.userByPhone(account);
        if (user == null) {
            user = c.store.find("users", "account", account);
        }
        if (user == null || !password.equals(user.getString("password"))) {
            return Reply.fail("用户名或密码错误");
        }
        return Reply.ok(c.store.signIn(user), "登录成功");
    }

    /**
     * The ticket type is the client's ticketType under TICKET_PREFIX, so any type string is
     * accepted; ticketLogin and the trade-password and third-party routes read these codes back.
     */
    Reply sendTicket(Call c) {
        String phone = phone(c, "phone");
        String type = c.required("ticketType", "验证码类型不能为空");
        c.store.sendTicket(phone, TICKET_PREFIX + type);
        return Reply.ok(null, "验证码已发送");
    }

    /** The code may come from ticket/sendTicktNo under any type (the login screen asks with tradePassword). */
    Reply ticketLogin(Call c) {
        String phone = phone(c, "phone");
        String ticketNo = c.required("ticketNo", "请输入验证码");
        JSONObject user = c.store.userByPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        // Looks the code up among all types under TICKET_PREFIX, and consumes it under the type
        // where it was found.
        String type = c.store.findTicketType(phone, TICKET_PREFIX, ticketNo);
        if (type == null) {
            return Reply.fail("验证码错误或已过期");
        }
        c.store.consumeTicket(phone, type);
        return Reply.ok(c.store.signIn(user), "登录成功");
    }

    /**
     * Only registered phones get a reset code.
     */
    Reply sendTicketForForgetPwd(Call c) {
        String phone = phone(c, "phone");
        if (c.store.userByPhone(phone) == null) {
            return Reply.fail("该手机号未注册");
        }
        c.store.sendTicket(phone, FORGET_PWD_TICKET);
        return Reply.ok(null, "验证码已发送");
    }

    /** Step 1 of the reset: checks the code without using it up. */
    Reply validateCode(Call c) {
        // Only checks the code against FORGET_PWD_TICKET; the same code must be sent again to
        // updatePwdByAccount, which consumes it.
        String phone = phone(c, "phone");
        String code = c.required("validateCode", "请输入验证码");
        String wrong = c.store.checkTicket(phone, FORGET_PWD_TICKET, code);
        return wrong == null ? Reply.ok(null, "验证成功") : Reply.fail(wrong);
    }

    /** Step 2 of the reset: the same code again, and the new password. */
    Reply updatePwdByAccount(Call c) {
        String phone = phone(c, "phone");
        String newPwd = c.required("newPwd", "请输入新密码");
        String code = c.required("validateCode", "请输入验证码");
        JSONObject user = c.store.userByPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        // The code is checked before the password rule, and consumed after it, so a new password
        // of the wrong length leaves the code valid for a retry.
        String wrong = c.store.checkTicket(phone, FORGET_PWD_TICKET, code);
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        checkPasswordRule(newPwd);
        c.store.consumeTicket(phone, FORGET_PWD_TICKET);
        user.put("password", newPwd);
        return Reply.ok(null, "密码修改成功");
    }

    /** OAuth2 refresh grant; answers the raw token JSON, or an OAuth2 error with HTTP 400. */
    Reply token(Call c) {
        // Only the refresh_token grant is served; any other grant_type, including a missing one,
        // gets unsupported_grant_type.
        String grant = c.param("grant_type", "");
        if (!grant.equals("refresh_token")) {
            return oauthError("unsupported_grant_type", "Unsupported grant type: " + grant);
        }
        // The refresh_token parameter is read without a default here, so Store.refresh may receive
        // null; a null result becomes invalid_grant.
        JSONObject token = c.store.refresh(c.param("refresh_token"));
        if (token == null) {
            return oauthError("invalid_grant", "Invalid refresh token: " + c.param("refresh_token", ""));
        }
        return Reply.json(200, token);
    }

    /**
     * Replies with status 400 and a body of error and error_description rather than the app's
     * usual fail envelope.
     */
    private static Reply oauthError(String error, String description) {
        JSONObject json = new JSONObject(true);
        json.put("error", error);
        json.put("error_description", description);
        return Reply.json(400, json);
    }

    // ---- check-in ----

    /** The day of a time in the app's time zone, as yyyy-MM-dd. */
    static String day(long millis) {
        // SimpleDateFormat is not thread-safe, so a fresh one is built on each call; fixing the
        // zone to Asia/Shanghai makes the day boundary the same whatever the host's default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(millis));
    }

    /** Days checked in one after another up to today; 0 when the user has not checked in today. */
    static int checkInStreak(Store store, String userId) {
        // Collects the distinct days the user checked in, so duplicate rows for one day count
        // once.
        Set<String> days = new HashSet<>();
        for (JSONObject row : store.table("checkins")) {
            if (userId.equals(row.getString("userId"))) {
                days.add(row.getString("day"));
            }
        }
        int streak = 0;
        long time = store.now();
        // Walks back one day at a time from now: with rows for today and yesterday but none the
        // day before, the loop runs twice and gives 2; without a row for today it gives 0 even if
        // yesterday was checked in.
        while (days.contains(day(time))) {
            streak++;
            time -= 24L * 3600 * 1000;
        }
        return streak;
    }

    /** The highest rank whose minExperience the experience reaches (ranks table), or null. */
    static JSONObject rankOf(Store store, int experience) {
        // Picks the rank with the largest minExperience not above the experience: with ranks at 0,
        // 100 and 300 and experience 150, the 0 and 100 ranks qualify and 100 wins; among ties the
        // first in table order is kept; below every threshold, null.
        JSONObject best = null;
        for (JSONObject rank : store.table("ranks")) {
            if (experience >= rank.getIntValue("minExperience")
                    && (best == null || rank.getIntValue("minExperience") > best.getIntValue("minExperience"))) {
                best = rank;
            }
        }
        return best;
    }

    Reply checkIn(Call c) {
        JSONObject user = c.user();
        String userId = user.getString("id");
        String today = day(c.store.now());
        // At most one check-in per user per day, the day being computed in the Asia/Shanghai zone.
        for (JSONObject row : c.store.table("checkins")) {
            if (userId.equals(row.getString("userId")) && today.equals(row.getString("day"))) {
                return Reply.fail("今天已经签到过了");
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("userId", userId);
        row.put("day", today);
        row.put("time", c.store.now());
        c.store.table("checkins").add(row);
        // The experience is written back to the user's row, and the rank is taken from the new
        // total: 98 becomes 103, which can cross a rank threshold.
        int experience = user.getIntValue("experienceValue") + CHECK_IN_EXPERIENCE;
        user.put("experienceValue", experience);
        JSONObject rank = rankOf(c.store, experience);
        JSONObject result = new JSONObject(true);
        result.put("afterExperience", experience);
        result.put("increasedExperience", CHECK_IN_EXPERIENCE);
        // Without a rank, rankId and rankIconUrl are null and rankNo is 0.
        result.put("rankId", rank == null ? null : rank.getString("id"));
        result.put("rankNo", rank == null ? 0 : rank.getIntValue("rankNo"));
        result.put("rankIconUrl", rank == null ? null : c.store.publicFileUrl(rank.getString("iconKey")));
        return Reply.ok(result, "签到成功");
    }

    Reply checkInTimes(Call c) {
        // The reply body is the bare streak number.
        return Reply.ok(checkInStreak(c.store, c.user().getString("id")));
    }

    // ---- profile ----

    static int countFans(Store store, String userId) {
        // Counts rows whose userId is the user, that is, the people following them.
        int count = 0;
        for (JSONObject row : store.table("follows")) {
            if (userId.equals(row.getString("userId"))) {
                count++;
            }
        }
        return count;
    }

    /** The name shown for a user: a teacher's real name, else the nickname. */
    static String displayName(JSONObject user) {
        // A teacher (type 1) with a non-empty real name shows it; anyone else shows a non-empty
        // nickname, falling back to the real name, which may itself be null or empty.
        String real = user.getString("realName");
        String nick = user.getString("nickName");
        if (user.getIntValue("type") == 1 && real != null && !real.isEmpty()) {
            return real;
        }
        return nick != null && !nick.isEmpty() ? nick : real;
    }

    /** The user's row without the passwords, with what is counted from the other tables (the app's BaseInfo). */
    static JSONObject baseInfo(Store store, JSONObject user) {
        // Starts from Store.userBase of the row and overwrites or adds the computed fields; the
        // rank fields are simply absent when no rank applies.
        JSONObject info = store.userBase(user);
        String id = user.getString("id");
        int experience = user.getIntValue("experienceValue");
        info.put("experienceValue", experience);
        JSONObject rank = rankOf(store, experience);
        if (rank != null) {
            info.put("rankId", rank.getString("id"));
            info.put("rankNo", rank.getIntValue("rankNo"));
            info.put("rankName", rank.getString("name"));
            info.put("rankImageUrl", store.publicFileUrl(rank.getString("iconKey")));
        }
        info.put("countFans", countFans(store, id));
        info.put("checkInTimes", checkInStreak(store, id));
        String tradePassword = user.getString("tradePassword");
        // Only whether a trade password exists is sent; a missing or empty value gives false.
        info.put("existTradePass", tradePassword != null && !tradePassword.isEmpty());
        if (user.getIntValue("type") == 1) {
            // the teacher's profile screens read these lists without a null check
            for (String list : new String[]{"teacherStyles", "teacherExperience"}) {
                if (!info.containsKey(list)) {
                    info.put(list, new JSONArray());
                }
            }
        }
        return info;
    }

    Reply cacheInfo(Call c) {
        return Reply.ok(baseInfo(c.store, c.user()));
    }

    /** What anyone may see of a user (the app's SimpleUserInfo); isFollow when the caller is signed in. */
    Reply publicInfo(Call c) {
        // The caller need not be the user looked up; any user id can be asked for.
        JSONObject user = c.store.userById(c.required("id", "用户id不能为空"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        JSONObject info = baseInfo(c.store, user);
        JSONObject result = new JSONObject(true);
        // Copies only these keys, and only those baseInfo holds, so absent fields stay absent
        // instead of becoming null.
        for (String key : new String[]{"id", "type", "nickName", "realName", "avatar", "personalSignature",
                "countFans", "experienceValue", "rankId", "rankNo", "rankName", "rankImageUrl", "score",
                "provinceId", "provinceName", "cityId", "cityName", "districtId", "districtName", "courseTotal"}) {
            if (info.containsKey(key)) {
                result.put(key, info.get(key));
            }
        }
        result.put("name", displayName(user));
        JSONObject me = c.optionalUser();
        // isFollow is false when no one is signed in, since optionalUser then gives null.
        result.put("isFollow", me != null && findFollow(c.store, me.getString("id"), user.getString("id")) != null);
        return Reply.ok(result);
    }

    /**
     * A student's or teacher's profile fields (role: the user type the route is for). Every field
     * sent is written, but the account's own (ids, phone, passwords, type); names may not be
     * emptied; a parent phone needs the code sent to it.
     */
    Reply submitInfo(Call c, int role) {
        JSONObject user = c.user();
        // The route's role must match the account's type, so a student cannot write through the
        // teacher route or the reverse.
        if (user.getIntValue("type") != role) {
            return Reply.fail(role == 1 ? "当前账号不是老师" : "当前账号不是学生");
        }
        String uid = c.param("uid");
        // A uid, when sent and not empty, must be the caller's own id.
        if (uid != null && !uid.isEmpty() && !uid.equals(user.getString("id"))) {
            return Reply.fail("无权修改他人资料");
        }
        // Changes are gathered first and written only after every check passes, so a rejected
        // request writes nothing.
        JSONObject changes = new JSONObject(true);
        for (java.util.Map.Entry<String, String> e : c.params().entrySet()) {
            String key = e.getKey();
            // Values are trimmed; a null value becomes the empty string.
            String value = e.getValue() == null ? "" : e.getValue().trim();
            if (FIXED_FIELDS.contains(key)) {
                continue;
            }
            // Other fields may be set to empty, only the two names may not.
            if (value.isEmpty() && (key.equals("realName") || key.equals("nickName"))) {
                return Reply.fail(key.equals("realName") ? "姓名不能为空" : "昵称不能为空");
            }
            // gender and seniority are stored as integers; a value such as "abc", or an empty one,
            // rejects the whole request.
            if (key.equals("gender") || key.equals("seniority")) {
                try {
                    changes.put(key, Integer.parseInt(value));
                } catch (NumberFormatException ex) {
                    return Reply.fail("参数格式不正确: " + key);
                }
            } else {
                changes.put(key, value);
            }
        }
        // An empty parentPhone fails the format check too; removing a parent phone goes through
        // cancelParentPhone.
        String parentPhone = changes.getString("parentPhone");
        if (parentPhone != null) {
            if (!PHONE.matcher(parentPhone).matches()) {
                return Reply.fail("手机号码格式不正确");
            }
            // The code is the phoneVertifyCode parameter; that name is in FIXED_FIELDS, so it is
            // never stored on the user.
            String wrong = c.store.checkTicket(parentPhone, PARENT_PHONE_TICKET, c.param("phoneVertifyCode"));
            if (wrong != null) {
                return Reply.fail(wrong);
            }
            c.store.consumeTicket(parentPhone, PARENT_PHONE_TICKET);
        }
        // A request carrying only fixed fields such as id or phone ends here with nothing written.
        if (changes.isEmpty()) {
            return Reply.fail("没有需要修改的资料");
        }
        user.putAll(changes);
        return Reply.ok(null, "修改成功");
    }

    Reply sendParentPhoneTicket(Call c) {
        JSONObject user = c.user();
        String phone = phone(c, "phone");
        // The parent phone must differ from the student's own phone.
        if (phone.equals(user.getString("phone"))) {
            return Reply.fail("家长手机号不能与本人手机号相同");
        }
        c.store.sendTicket(phone, PARENT_PHONE_TICKET);
        return Reply.ok(null, "验证码已发送");
    }

    Reply cancelParentPhone(Call c) {
        JSONObject user = c.user();
        String parentPhone = user.getString("parentPhone");
        if (parentPhone == null || parentPhone.isEmpty()) {
            return Reply.fail("尚未绑定家长手机号");
        }
        // Cleared to the empty string rather than removed, so the next call here reports that no
        // parent phone is bound.
        user.put("parentPhone", "");
        return Reply.ok(null, "解绑成功");
    }

    // ---- passwords ----

    Reply updatePwd(Call c) {
        JSONObject user = c.user();
        String oldPwd = c.required("oldPwd", "请输入原密码");
        String newPwd = c.required("newPwd", "请输入新密码");
        // The old password is checked first, then the new one's length, then the confirmation.
        if (!oldPwd.equals(user.getString("password"))) {
            return Reply.fail("原密码错误");
        }
        checkPasswordRule(newPwd);
        if (!newPwd.equals(c.param("confirmPwd", ""))) {
            return Reply.fail("两次输入的密码不一致");
        }
        user.put("password", newPwd);
        return Reply.ok(null, "密码修改成功");
    }

    static void checkTradePassword(Call c) {
        // The password must be exactly six digits and match confirmPassword; each failure throws
        // Reply.Reject, ending the calling handler.
        String password = c.required("password", "请输入交易密码");
        if (!TRADE_PASSWORD.matcher(password).matches()) {
            throw new Reply.Reject(Reply.fail("交易密码为6位数字"));
        }
        if (!password.equals(c.param("confirmPassword", ""))) {
            throw new Reply.Reject(Reply.fail("两次密码输入不一致"));
        }
    }

    Reply setTradePassword(Call c) {
        JSONObject user = c.user();
        String existing = user.getString("tradePassword");
        // Only a first trade password can be set here; changing it goes through
        // updateTradePassword with an SMS code.
        if (existing != null && !existing.isEmpty()) {
            return Reply.fail("已设置过交易密码");
        }
        checkTradePassword(c);
        // The stored value is trimmed.
        user.put("tradePassword", c.param("password").trim());
        return Reply.ok(null, "设置成功");
    }

    /** Resets the trade password with a code sent (ticketType foundPassword) to the account's own phone. */
    Reply updateTradePassword(Call c) {
        JSONObject user = c.user();
        String phone = phone(c, "phone");
        // The code must have been sent to the account's own phone, with ticketType foundPassword
        // through ticket/sendTicktNo.
        if (!phone.equals(user.getString("phone"))) {
            return Reply.fail("手机号与当前账号不符");
        }
        String type = TICKET_PREFIX + "foundPassword";
        String wrong = c.store.checkTicket(phone, type, c.required("ticketNo", "请输入验证码"));
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        // The new trade password is checked before the code is consumed, so a malformed password
        // keeps the code usable.
        checkTradePassword(c);
        c.store.consumeTicket(phone, type);
        user.put("tradePassword", c.param("password").trim());
        return Reply.ok(null, "交易密码修改成功");
    }

    // ---- third-party accounts ----

    static JSONObject thirdAccount(Store store, String userId, int oauthType) {
        // Gives the first row binding this user to the platform, or null.
        for (JSONObject row : store.table("thirdAccounts")) {
            if (userId.equals(row.getString("userId")) && row.getIntValue("oauthType") == oauthType) {
                return row;
            }
        }
        return null;
    }

    /**
     * Signs in the user bound to the platform account; an account not bound yet is kept and
     * answered with errorCode 10010 and its id, which the app binds to a phone.
     */
    Reply loginByThird(Call c) {
        String oauthType = c.required("oauthType", "登录方式不能为空");
        String openId = c.required("openId", "授权信息不完整");
        JSONObject third = null;
        // The stored oauthType is an integer, so getString turns it into text to compare with the
        // parameter; the loop does not stop early, so when several rows match, the last one is
        // used.
        for (JSONObject row : c.store.table("thirdAccounts")) {
            if (oauthType.equals(row.getString("oauthType")) && openId.equals(row.getString("openId"))) {
                third = row;
            }
        }
        // A new platform account is kept unbound (userId null), so its id can be handed to
        // bindThirdPhone.
        if (third == null) {
            third = new JSONObject(true);
            third.put("id", c.store.nextId("thirdAccounts"));
            third.put("oauthType", Integer.parseInt(oauthType));
            third.put("openId", openId);
            third.put("userId", null);
            c.store.table("thirdAccounts").add(third);
        }
        // The platform profile is overwritten on each sign-in; absent values become empty strings
        // and gender 0.
        third.put("nickname", c.param("nickname", ""));
        third.put("weixinOpenId", c.param("weixinOpenId", ""));
        third.put("gender", c.intParam("gender", 0));
        third.put("avatar", c.param("avatar", ""));
        JSONObject user = c.store.userById(third.getString("userId"));
        if (user == null) {
            // Fails with errorCode 10010 and the platform row's id as data, which the app then
            // passes back as thirdId to bindThirdPhone.
            return Reply.fail("该账号尚未绑定手机号", "10010", third.getString("id"));
        }
        return Reply.ok(c.store.signIn(user), "登录成功");
    }

    /**
     * Binds a platform account to a phone (code of ticketType bindThirdAccount): to the phone's
     * account when it has one (its password must match), else to a new account of the chosen role.
     */
    Reply bindThirdPhone(Call c) {
        Store store = c.store;
        String phone = phone(c, "phone");
        String password = c.required("password", "请输入密码");
        String ticketNo = c.required("ticketNo", "请输入验证码");
        // thirdId is the id given back by loginByThird's 10010 reply.
        JSONObject third = store.find("thirdAccounts", "id", c.required("thirdId", "授权信息不完整"));
        if (third == null) {
            return Reply.fail("授权信息已失效，请重新登录");
        }
        // A platform row already tied to an existing user cannot be bound again; after unbindThird
        // its userId is null and it can.
        if (store.userById(third.getString("userId")) != null) {
            return Reply.fail("该账号已绑定手机号");
        }
        String type = TICKET_PREFIX + "bindThirdAccount";
        String wrong = store.checkTicket(phone, type, ticketNo);
        if (wrong != null) {
            return Reply.fail(wrong);
        }
        JSONObject user = store.userByPhone(phone);
        if (user != null) {
            if (!password.equals(user.getString("password"))) {
                return Reply.fail("该手机号已注册，密码错误");
            }
            // An existing account may hold at most one binding per platform.
            if (thirdAccount(store, user.getString("id"), third.getIntValue("oauthType")) != null) {
                return Reply.fail("该手机号已绑定其他同类账号");
            }
        } else {
            // A new account needs a role and a valid password; its nickname, avatar and gender
            // come from the platform row.
            String role = c.param("type", "");
            if (!role.equals("0") && !role.equals("1")) {
                return Reply.fail("请选择身份");
            }
            checkPasswordRule(password);
            user = new JSONObject(true);
            user.put("id", store.nextId("users"));
            user.put("phone", phone);
            user.put("password", password);
            user.put("type", Integer.parseInt(role));
            user.put("nickName", third.getString("nickname"));
            user.put("avatar", third.getString("avatar"));
            user.put("gender", third.getIntValue("gender"));
            user.put("registerTime", store.now());
            store.table("users").add(user);
        }
        // The code is consumed only after every check and any account creation, just before the
        // binding is written.
        store.consumeTicket(phone, type);
        third.put("userId", user.getString("id"));
        return Reply.ok(store.signIn(user), "绑定成功");
    }

    Reply bindStatus(Call c) {
        String userId = c.user().getString("id");
        JSONObject result = new JSONObject(true);
        // The keys and the platform types are paired by index: qq, weixin, weibo.
        String[] keys = {"qqStatus", "weixinStatus", "weiboStatus"};
        int[] types = {OAUTH_QQ, OAUTH_WEIXIN, OAUTH_SINA};
        for (int i = 0; i < keys.length; i++) {
            JSONObject third = thirdAccount(c.store, userId, types[i]);
            JSONObject status = new JSONObject(true);
            status.put("name", third == null ? "" : third.getString("nickname"));
            // status is 1 with the platform nickname when bound, 0 with an empty name otherwise.
            status.put("status", third == null ? 0 : 1);
            result.put(keys[i], status);
        }
        return Reply.ok(result);
    }

    Reply unbindThird(Call c, int oauthType) {
        JSONObject third = thirdAccount(c.store, c.user().getString("id"), oauthType);
        if (third == null) {
            return Reply.fail("未绑定该账号");
        }
        // The row is kept with its userId cleared, so the next loginByThird with the same openId
        // finds it and answers 10010 again instead of signing in.
        third.put("userId", null);
        return Reply.ok(null, "解绑成功");
    }

    // ---- follows (table follows: followerId follows userId) ----

    static JSONObject findFollow(Store store, String followerId, String userId) {
        // Rows mean followerId follows userId; gives the first match or null.
        for (JSONObject row : store.table("follows")) {
            if (followerId.equals(row.getString("followerId")) && userId.equals(row.getString("userId"))) {
                return row;
            }
        }
        return null;
    }

    /** A user as the fans and follows lists show one (the app's SimpleUserInfoDto). */
    static JSONObject simpleUser(JSONObject user) {
        JSONObject dto = new JSONObject(true);
        dto.put("userId", user.getString("id"));
        dto.put("userName", displayName(user));
        dto.put("avatarUrl", user.getString("avatar"));
        dto.put("signature", user.getString("personalSignature"));
        dto.put("type", user.getIntValue("type"));
        // certificated is true only when certStatus equals 4, payDeposit only when isPayDeposit
        // equals 1; missing fields read as 0 and give false.
        dto.put("certificated", user.getIntValue("certStatus") == 4);
        dto.put("payDeposit", user.getIntValue("isPayDeposit") == 1);
        dto.put("deposit", user.getIntValue("deposit"));
        return dto;
    }

    /** Newest first: the users at the other end of the follows where field is me. */
    static List<JSONObject> followList(Store store, String field, String me, String other, Integer type) {
        // field is the column holding me and other the column naming the user to list: for fans,
        // field userId and other followerId.
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : store.table("follows")) {
            if (me.equals(row.getString(field))) {
                rows.add(row);
            }
        }
        // Sorts by createTime descending; a missing createTime reads as 0 and sorts last.
        rows.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject row : rows) {
            JSONObject user = store.userById(row.getString(other));
            // Rows whose user no longer exists are skipped, and a non-null type keeps only users
            // of that type.
            if (user != null && (type == null || user.getIntValue("type") == type)) {
                users.add(simpleUser(user));
            }
        }
        return users;
    }

    Reply myFans(Call c) {
        String me = c.user().getString("id");
        // Lists everyone following the caller, with no type filter, paged by Paging.topLevel.
        return Paging.topLevel(followList(c.store, "userId", me, "followerId", null), c, null);
    }

    /** userType 1 teachers, 2 agencies; absent: all. */
    Reply myFollows(Call c) {
        String me = c.user().getString("id");
        String type = c.param("userType", "");
        // An empty or missing userType lists all; otherwise it is read through intParam with -1 as
        // its default.
        Integer userType = type.isEmpty() ? null : c.intParam("userType", -1);
        return Paging.topLevel(followList(c.store, "followerId", me, "userId", userType), c, null);
    }

    /** Follows the user, or stops following when already following; result: following now. */
    Reply follow(Call c) {
        String me = c.user().getString("id");
        String id = c.required("id", "用户id不能为空");
        // Following yourself is refused, and so is an unknown user id.
        if (id.equals(me)) {
            return Reply.fail("不能关注自己");
        }
        if (c.store.userById(id) == null) {
            return Reply.fail("用户不存在");
        }
        JSONObject row = findFollow(c.store, me, id);
        // A second call on the same pair removes the follow, so the route toggles; the result is
        // false after removing and true after adding.
        if (row != null) {
            c.store.table("follows").remove(row);
            return Reply.ok(false, "已取消关注");
        }
        row = new JSONObject(true);
        row.put("followerId", me);
        row.put("userId", id);
        // createTime orders the fans and follows lists, newest first.
        row.put("createTime", c.store.now());
        c.store.table("follows").add(row);
        return Reply.ok(true, "关注成功");
    }

    Reply checkFollow(Call c) {
        String me = c.user().getString("id");
        // The result is true when the caller follows the given user; an unknown id simply gives
        // false.
        return Reply.ok(findFollow(c.store, me, c.required("id", "用户id不能为空")) != null);
    }
}
