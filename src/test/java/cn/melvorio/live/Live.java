package cn.melvorio.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.binding.CourseTableBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.netease.interaction.activity.LiveClassActivity;
import cn.melvorio.ui.CourseTableActivity;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.NimManager;
import cn.melvorio.web.JsWebActivity;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;

import stubserver.StubServer;

/** Steps the live tests share: signing in, a lesson going on now, entering its class, a page's call. */
final class Live {
    static final String LESSON = "900";
    static final String ROOM = "class" + LESSON;

    private Live() {
    }

    /** A fresh server with a lesson of course 30001 (teacher 20001, student 10002) that began a minute ago. */
    static void lessonNow() {
        StubServer.start();
        StubServer.store().reset();
        // the app's statics outlive a test in this JVM: no profile is loaded yet in a new start
        Constant.baseInfo = null;
        JSONObject log = new JSONObject();
        log.put("id", LESSON);
        log.put("courseId", "30001");
        log.put("teacherId", "20001");
        log.put("classTime", StubServer.store().now() - 60_000L);
        log.put("endTime", StubServer.store().now() + 45 * 60_000L);
        log.put("courseTimeIndex", 1);
        log.put("courseDetail", "一次函数");
        log.put("status", 0);
        StubServer.store().table("takeClassLogs").add(log);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** From the app's start, signs in on the login screen and waits for the profile that the Me tab loads. */
    static void signIn(String phone, String password) throws Exception {
        AppDriver.launch();
        AppDriver.idleFor(5000);
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        LoginActivity login = (LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        binding.etUsername.getEditText().setText(phone);
        binding.etPaw.getEditText().setText(password);
        binding.btnLogin.performClick();
        assertTrue("signed in", AppDriver.waitUntil(() -> login.isFinishing() && NimManager.getInstance().isLoggedIn(), 15000));
        MainActivity main = (MainActivity) AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
        main.findViewById(R.id.me_item).performClick();
        assertTrue("profile loaded", AppDriver.waitUntil(() -> Constant.baseInfo != null, 10000));
    }

    /** The student taps the timetable's class button and enters the class going on. */
    static LiveClassActivity enterClass() throws Exception {
        signIn("13800000002", "123456");
        CourseTableActivity table = (CourseTableActivity) AppDriver.start(new Intent(AppDriver.app(), CourseTableActivity.class));
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        ((CourseTableBinding) table.getViewDataBinding()).btnTake.performClick();
        // the class opens 3 s after the server lets the student in
        assertTrue("class found", AppDriver.waitUntil(() -> {
            AppDriver.idleFor(500);
            return shadowOf(AppDriver.app()).peekNextStartedActivity() != null;
        }, 15000));
        Activity next = AppDriver.followNext();
        assertNotNull("the class opened", next);
        LiveClassActivity room = (LiveClassActivity) next;
        assertTrue("in the class", AppDriver.waitUntil(() -> inRoom("10002"), 10000));
        return room;
    }

    /** Whether the account is in the class's chat room and on its whiteboard. */
    static boolean inRoom(String account) {
        JSONObject room = StubServer.store().find("nimRooms", "roomId", ROOM);
        JSONObject board = StubServer.store().find("nimRts", "session", ROOM);
        return room != null && room.getJSONObject("members").containsKey(account)
                && board != null && board.getJSONArray("members").contains(account);
    }

    /** Opens a public course's page and makes the call that its script makes through the page bridge. */
    static void pageCalls(String courseId, String method, String args) throws Exception {
        // a user who let the page's screen see the location, the phone state and the storage
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(AppDriver.app(), JsWebActivity.class);
        intent.putExtra("intent_string_url", ApiClient.getOpenClassDetailsUrl(courseId));
        JsWebActivity page = (JsWebActivity) AppDriver.start(intent);
        WebView web = find(page.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, args, "");
    }

    private static WebView find(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
