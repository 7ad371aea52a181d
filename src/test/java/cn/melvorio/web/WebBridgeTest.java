/*
 * Checks the app's web screens, WebActivity and JsWebActivity, and the bridge objects BaseApi and
 * WebApi by calling their methods directly with the JSON a page would send. Each test first runs
 * signIn, which resets the stub server, signs the seed student in through the login screen, fills
 * main and clears the queue of started screens. Results are read from the shadow of the system
 * WebView inside each JsWebView, from started intents, dialogs and toasts, and from the stub
 * server's tables. answer turns an asynchronous bridge reply into JSON.
 */
package cn.melvorio.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.binding.ActivityWebBinding;
import cn.melvorio.binding.JsWebviewBinding;
import cn.melvorio.customview.JsWebView;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.OrderInfoActivity;
import cn.melvorio.ui.PayWayActivity;
import cn.melvorio.ui.ShareDialogActivity;
import cn.melvorio.ui.WebActivity;
import cn.melvorio.util.RealmDao;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * The site's pages in the app: the two page screens, and the bridge methods called as a page calls
 * them (the page itself is not loaded under Robolectric).
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /**
     * The main screen opened by signIn with the Me tab selected; tests tap through its views.
     */
    private MainActivity main;

    @Test
    public void rankPageOpensInWebActivityWithTitleAndTokenWhenAsked() throws Exception {
        signIn();
        tap(main.getWindow().getDecorView(), "设置");
        tap(next().getWindow().getDecorView(), "等级说明");
        ActivityWebBinding web = (ActivityWebBinding) ((WebActivity) next()).getViewDataBinding();
        String url = StubServer.store().baseUrl() + "instruction/rank0.html";
        // The 等级说明 entry loads the rank page from the stub server's base URL, with no token
        // appended.
        assertEquals(url, shadowOf(page(web.webView)).getLastLoadedUrl());
        // No page runs here, so the title callback is fired by hand to check that it reaches the
        // title bar.
        shadowOf(page(web.webView)).getWebChromeClient().onReceivedTitle(page(web.webView), "等级说明");
        assertEquals("等级说明", web.titleBar.tvTitle.getText().toString());

        // With intent_string_one present (here empty), the same URL is loaded with ?accessToken=
        // and the user's Realm token added.
        Intent withToken = new Intent(AppDriver.app(), WebActivity.class)
                .putExtra("intent_string_url", url).putExtra("intent_string_one", "");
        web = (ActivityWebBinding) ((WebActivity) AppDriver.start(withToken)).getViewDataBinding();
        assertEquals(url + "?accessToken=" + RealmDao.getAccessToken("10001").getAccess_token(),
                shadowOf(page(web.webView)).getLastLoadedUrl());
    }

    @Test
    public void couponPageOpensInJsWebActivityAndGetsSignInInfo() throws Exception {
        signIn();
        tap(main.getWindow().getDecorView(), "我的优惠券");
        JsWebActivity web = (JsWebActivity) next();
        JsWebviewBinding b = (JsWebviewBinding) web.getViewDataBinding();
        assertEquals(web.getIntent().getStringExtra("intent_string_url"), shadowOf(page(b.webview)).getLastLoadedUrl());
        assertTrue(shadowOf(page(b.webview)).getLastLoadedUrl().contains("#/activity/order"));
        assertEquals(View.INVISIBLE, b.titleBar.ivRight.getVisibility());
        new BaseApi(web).setPageTitle(new org.json.JSONObject("{\"title\":\"我的优惠券\"}"));
        // A short idle lets any posted title update run before the check.
        AppDriver.idleFor(100);
        assertEquals("我的优惠券", b.titleBar.tvTitle.getText().toString());

        // loadLoginInfo answers through the completion handler. The reply's result carries the
        // user id, the token kept in Realm and the nickname from Constant.baseInfo.
        JSONObject user = answer(h -> new BaseApi(web).loadLoginInfo(new org.json.JSONObject(), h)).getJSONObject("result");
        assertEquals("10001", user.getString("id"));
        assertEquals(RealmDao.getAccessToken("10001").getAccess_token(), user.getString("access_token"));
        assertEquals(Constant.baseInfo.nickName, user.getString("nickName"));
    }

    @Test
    public void buyCourseFromPageOpensOrderWithServerQuote() throws Exception {
        signIn();
        JsWebActivity web = (JsWebActivity) AppDriver.start(new Intent(AppDriver.app(), JsWebActivity.class)
                .putExtra("intent_string_url", StubServer.store().baseUrl() + "course/30001.html"));
        // Asking to buy 2 lessons of course 30001 shows a confirm dialog with the course's
        // discount text before any screen opens.
        new BaseApi(web).startBuyCourseBefore(new org.json.JSONObject("{\"courseId\":\"30001\",\"totalNum\":2}"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        assertTrue(shows(dialog(), "购满10节立减50元;"));
        dialog().findViewById(R.id.btn_ok).performClick();
        // the page screen asked for permissions when it opened; wait for a screen of the app
        waitFor(() -> peek() != null && peek().getComponent() != null);
        Intent order = peek();
        // OK opens the order screen with an OrderView parcel under intent_object.
        assertEquals(OrderInfoActivity.class.getName(), order.getComponent().getClassName());
        OrderView view = order.getParcelableExtra("intent_object");
        // The store reset in signIn leaves this purchase's quote as the first row, so the parcel's
        // price can be compared with what the server quoted.
        JSONObject quote = StubServer.store().table("quotes").get(0).getJSONObject("orderView");
        assertEquals(2, view.getTotalNum());
        assertEquals(quote.getString("finalPrice"), view.getFinalPrice());
        assertEquals("160", view.getFinalPrice());
    }

    @Test
    public void payFromPageOpensPayWayWithServerOrder() throws Exception {
        signIn();
        // true makes fastjson keep the keys in insertion order.
        JSONObject unpaid = new JSONObject(true);
        unpaid.put("id", "900");
        unpaid.put("orderNo", "20250301000000900");
        unpaid.put("title", "初二数学提高班");
        unpaid.put("targetId", "30001");
        unpaid.put("totalMoney", "160");
        unpaid.put("orderStatus", 0);
        unpaid.put("orderType", 0);
        unpaid.put("userId", "10001");
        StubServer.store().table("orders").add(unpaid);
        WebActivity web = (WebActivity) AppDriver.start(new Intent(AppDriver.app(), WebActivity.class)
                .putExtra("intent_string_url", StubServer.store().baseUrl() + "course/30001.html"));
        String done = StubServer.store().baseUrl() + "m/#/pay/success";
        // openPay takes the order number and the page to show after paying.
        new WebApi(web).openPay(new org.json.JSONObject("{\"orderNo\":\"20250301000000900\",\"successUrl\":\"" + done + "\"}"));
        waitFor(() -> peek() != null);
        // The success page travels as intent_string_url on the pay screen's intent, next to an
        // Order parcel with the same order number.
        assertEquals(done, peek().getStringExtra("intent_string_url"));
        PayWayActivity pay = (PayWayActivity) next();
        Order order = pay.getIntent().getParcelableExtra("intent_object");
        assertEquals("20250301000000900", order.getOrderNo());
        assertTrue(shows(pay.getWindow().getDecorView(), "160"));
    }

    @Test
    public void sharingFromPageOpensDialogAndReportsSuccess() throws Exception {
        signIn();
        JsWebActivity home = (JsWebActivity) AppDriver.start(new Intent(AppDriver.app(), JsWebActivity.class)
                .putExtra("intent_string_url", StubServer.store().baseUrl() + "m/").putExtra("intent_string_one", ""));
        String article = StubServer.store().baseUrl() + "m/#/article/1";
        // Opening a page without showShare starts a screen without the intent_string_four extra.
        new BaseApi(home).openPage(new org.json.JSONObject("{\"url\":\"" + article + "\",\"showShare\":false}"));
        assertFalse(peek().hasExtra("intent_string_four"));
        // The first page screen is dropped from the queue so that next() below follows the second
        // one, opened with showShare.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        new BaseApi(home).openPage(new org.json.JSONObject("{\"url\":\"" + article + "\",\"showShare\":true}"));
        JsWebActivity web = (JsWebActivity) next();
        JsWebviewBinding b = (JsWebviewBinding) web.getViewDataBinding();
        assertEquals(View.VISIBLE, b.titleBar.ivRight.getVisibility());
        // The load is reported complete before the share icon is tapped.
        shadowOf(page(b.webview)).getWebChromeClient().onProgressChanged(page(b.webview), 100);

        b.titleBar.ivRight.performClick();
        ShareDialogActivity share = (ShareDialogActivity) next();
        RecyclerView platforms = (RecyclerView) share.findViewById(R.id.recycler_share);
        // Laid out by hand so that the platform list has item views to click.
        layout(platforms);
        platforms.getChildAt(0).findViewById(R.id.fl_content).performClick();
        // The share screen's result is handed back to the page screen by hand, as the system would
        // after it finishes.
        shadowOf(web).receiveResult(share.getIntent(), shadowOf(share).getResultCode(), shadowOf(share).getResultIntent());
        AppDriver.idleFor(100);
        assertTrue(shadowOf(page(b.webview)).getLastEvaluatedJavascript().contains("getCourseShareInfo"));
        // The page's answer to getCourseShareInfo is fed to the script callback. Its extData names
        // article 1, whose shareCount the server then raises to 1.
        shadowOf(page(b.webview)).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"title\":\"新学期作息安排指南\",\"img\":\"\","
                + "\"url\":\"" + article + "\",\"description\":\"\",\"extData\":\"{\\\"type\\\":1,\\\"id\\\":\\\"1\\\"}\"}");
        waitFor(() -> StubServer.store().find("articles", "id", "1").getIntValue("shareCount") == 1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshTokenAnswersThePageSignedInOrNot() throws Exception {
        signIn();
        JsWebActivity web = (JsWebActivity) AppDriver.start(new Intent(AppDriver.app(), JsWebActivity.class)
                .putExtra("intent_string_url", StubServer.store().baseUrl() + "m/"));
        String old = RealmDao.getAccessToken("10001").getAccess_token();
        JSONObject fresh = answer(h -> new BaseApi(web).refreshToken(new org.json.JSONObject(), h));
        // refreshToken answers success with a new token that also replaces the one stored in
        // Realm.
        assertTrue(fresh.getBooleanValue("success"));
        String token = fresh.getJSONObject("result").getString("access_token");
        assertFalse(old.equals(token));
        assertEquals(RealmDao.getAccessToken("10001").getAccess_token(), token);

        // With Constant.UUID emptied, the same call answers success false.
        Constant.UUID = "";
        assertFalse(answer(h -> new BaseApi(web).refreshToken(new org.json.JSONObject(), h)).getBooleanValue("success"));
    }

    @Test
    public void openCourseEnrolsOnce() throws Exception {
        signIn();
        JsWebActivity web = (JsWebActivity) AppDriver.start(new Intent(AppDriver.app(), JsWebActivity.class)
                .putExtra("intent_string_url", StubServer.store().baseUrl() + "m/#/openClassDetails/1"));
        org.json.JSONObject course = new org.json.JSONObject("{\"courseId\":\"1\"}");
        // The first enrolment succeeds and returns the course's enrolment count, 129 after this
        // call. The second call for the same course answers success false.
        JSONObject first = answer(h -> new BaseApi(web).startBuyOpenCourse(course, h));
        assertTrue(first.getBooleanValue("success"));
        assertEquals(129, first.getJSONObject("result").getIntValue("enrollCount"));
        assertFalse(answer(h -> new BaseApi(web).startBuyOpenCourse(course, h)).getBooleanValue("success"));
    }

    @Test
    public void logOutFromPageStartsTheSignOut() throws Exception {
        signIn();
        JsWebActivity web = (JsWebActivity) AppDriver.start(new Intent(AppDriver.app(), JsWebActivity.class)
                .putExtra("intent_string_url", StubServer.store().baseUrl() + "m/"));
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        // Sign-out from a page starts MainActivity with the action login_out_action.
        new BaseApi(web).logOut(new org.json.JSONObject());
        assertNotNull("a screen was started", peek());
        assertEquals(MainActivity.class.getName(), peek().getComponent().getClassName());
        assertEquals("login_out_action", peek().getAction());
    }

    @Test
    public void linkToAnotherSiteOpensInTheBrowserAndTheSitesOwnLinkStaysInThePage() throws Exception {
        signIn();
        String own = StubServer.store().baseUrl() + "m/";
        String outside = "https://elsewhere.example/offer.html";
        JsWebActivity js = (JsWebActivity) AppDriver.start(new Intent(AppDriver.app(), JsWebActivity.class)
                .putExtra("intent_string_url", own));
        WebActivity plain = (WebActivity) AppDriver.start(new Intent(AppDriver.app(), WebActivity.class)
                .putExtra("intent_string_url", own));
        // The same checks run on both screens' web views.
        for (JsWebView view : new JsWebView[] {((JsWebviewBinding) js.getViewDataBinding()).webview,
                ((ActivityWebBinding) plain.getViewDataBinding()).webView}) {
            // Cleared on each pass so that peek() sees the intent this pass starts.
            shadowOf(AppDriver.app()).clearNextStartedActivities();
            shadowOf(page(view)).getWebViewClient().shouldOverrideUrlLoading(page(view), outside);
            // A link to another host is not loaded in the page: the last loaded URL stays the
            // page's own, and an ACTION_VIEW intent with the link is started instead.
            assertEquals(own, shadowOf(page(view)).getLastLoadedUrl());
            assertEquals(Intent.ACTION_VIEW, peek().getAction());
            assertEquals(outside, peek().getDataString());
            shadowOf(page(view)).getWebViewClient().shouldOverrideUrlLoading(page(view), own + "#/course/1");
            // A link under the site's own base URL loads in the same view.
            assertEquals(own + "#/course/1", shadowOf(page(view)).getLastLoadedUrl());
        }
    }

    // ---- steps ----

    /** Starts the app, signs the first seed student in on the login screen and opens the Me tab. */
    private void signIn() throws Exception {
        StubServer.start();
        StubServer.store().reset();
        AppDriver.launch();
        // The launch and its 5000 ms idle let the start screen run before the login screen is
        // opened over it.
        AppDriver.idleFor(5000);
        LoginActivity login = (LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        binding.etUsername.getEditText().setText("13800000001");
        binding.etPaw.getEditText().setText("123456");
        binding.btnLogin.performClick();
        // The login screen finishing is the sign that the sign-in call came back.
        waitFor(login::isFinishing);
        main = (MainActivity) AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
        main.findViewById(R.id.me_item).performClick();
        // Constant.baseInfo is filled once the Me tab has loaded the user, and several tests read
        // it.
        waitFor(() -> Constant.baseInfo != null);
        AppDriver.idleFor(100);
        // Clearing here means a later peek cannot return a screen started during sign-in.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
    }

    /**
     * One call of an asynchronous bridge method, given the handler that receives its reply.
     */
    interface Page {
        void call(wendu.dsbridge.CompletionHandler handler) throws Exception;
    }

    /** What an asynchronous bridge method hands back to the page. */
    private static JSONObject answer(Page page) throws Exception {
        // A one-element array lets the lambda store the reply. The wait ends when the handler has
        // been called with a non-null value, or fails after 10000 ms.
        final String[] value = new String[1];
        page.call(v -> value[0] = v);
        waitFor(() -> value[0] != null);
        // The reply is parsed with fastjson so that tests can read success and result from it.
        return JSONObject.parseObject(value[0]);
    }

    /** The system web view inside the X5 stand-in, which Robolectric's shadow records. */
    private static android.webkit.WebView page(JsWebView view) {
        // The first child of the JsWebView is cast to the system WebView, whose shadow records
        // loads, scripts and clients.
        return (android.webkit.WebView) view.getChildAt(0);
    }

    private static Intent peek() {
        // Looks without removing, so the intent stays queued for a later peek or next.
        return shadowOf(AppDriver.app()).peekNextStartedActivity();
    }

    private static Activity next() throws Exception {
        Activity next = AppDriver.followNext();
        assertNotNull("a screen was started", next);
        // A short idle lets the new screen finish its start before the test reads it.
        AppDriver.idleFor(100);
        return next;
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        assertTrue("in time", AppDriver.waitUntil(done, 10000));
    }

    private static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Assumes a dialog exists; callers wait for one first.
        return dialog.getWindow().getDecorView();
    }

    private static void layout(View view) {
        // Width is exactly 480 and height at most 4000. The layout height is at least 800, so a
        // list measured at 300 is laid out 800 tall.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, Math.max(view.getMeasuredHeight(), 800));
    }

    /** Taps the nearest clickable view around the text view that shows text. */
    private static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text + " in\n" + AppDriver.dump(root), view);
        // Climbs from the matching text view to the nearest clickable ancestor; if nothing is
        // clickable up to the root, the assert below fails.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull(view);
        view.performClick();
        AppDriver.idleFor(100);
    }

    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    private static TextView withText(View root, String text) {
        if (root instanceof RecyclerView) {
            // A RecyclerView is laid out before its children are searched, since its item views
            // exist only after layout.
            layout(root);
        }
        // INVISIBLE and GONE views are skipped along with everything under them.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the exact characters, so styled text matches by its plain
        // content.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first: the first match in child order wins.
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
