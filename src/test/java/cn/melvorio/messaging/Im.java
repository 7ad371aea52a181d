package cn.melvorio.messaging;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.util.NimManager;

import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.UUID;

import stubserver.StubServer;

/** What the messaging tests do besides the app: sign in through its login screen, act as another user. */
final class Im {

    private Im() {
    }

    /** The server stand-in, started, with its seed data only. */
    static void freshServer() {
        StubServer.start();
        StubServer.store().reset();
    }

    /** The app's start from its launcher, past the splash that measures the screen, then its main screen. */
    static MainActivity mainScreen() throws Exception {
        AppDriver.launch();
        AppDriver.idleFor(5000);
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        return (MainActivity) AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
    }

    /** Signs in through the login screen and waits for the IM sign-in; returns the finished screen. */
    static LoginActivity signIn(LoginActivity login, String phone, String password) throws Exception {
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        binding.etUsername.getEditText().setText(phone);
        binding.etPaw.getEditText().setText(password);
        binding.btnLogin.performClick();
        assertTrue(AppDriver.waitUntil(() -> login.isFinishing() && NimManager.getInstance().isLoggedIn(), 15000));
        return login;
    }

    static LoginActivity signIn(String phone, String password) throws Exception {
        return signIn((LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class)), phone, password);
    }

    /** The user (id) sends a text to another over the IM service, as that user's own client would. */
    static void send(String from, String to, String text) throws Exception {
        JSONObject user = StubServer.store().userById(from);
        StubServer.store().signIn(user);
        JSONObject ext = new JSONObject();
        ext.put("nickname", user.getString("nickName"));
        JSONObject msg = new JSONObject();
        msg.put("uuid", UUID.randomUUID().toString().replace("-", ""));
        msg.put("session", to);
        msg.put("sessionType", "P2P");
        msg.put("type", "text");
        msg.put("content", text);
        msg.put("ext", ext);
        msg.put("time", System.currentTimeMillis());
        String form = "accid=" + from + "&token=" + StubServer.store().imToken(from)
                + "&msg=" + URLEncoder.encode(msg.toJSONString(), "UTF-8");
        HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("melvorio.web.base") + "nim/msg/send").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("\"code\":200"));
        }
    }
}
