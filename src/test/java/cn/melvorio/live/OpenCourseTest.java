/*
 * Drives a public course's live stream against the stub server under Robolectric. Each test starts
 * from a reset store in which teacher 20002 has already entered chat room pub2. The app is then
 * signed in, or only launched, and the course page's startLiveOpenCourse bridge call opens
 * LiveVideoActivity. Checks then wait on store rows, on the stream's message list, and on the
 * teacher peer's polled inbox. Messages the app sends are read back through said(), so it must run
 * after the send it waits for.
 */
package cn.melvorio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.binding.ActivityLiveVideoBinding;
import cn.melvorio.binding.ActivityStreamLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.netease.live.activity.LiveStreamMenuActivity;
import cn.melvorio.netease.live.activity.LiveVideoActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A public course's live stream, opened from the course's page, with its chat room. */
@RunWith(RobolectricTestRunner.class)
public class OpenCourseTest {

    /**
     * Created fresh in each setUp. said() drains this peer's inbox, whose acknowledged position
     * moves forward with every poll within a test.
     */
    private Peer teacher;

    @Before
    public void setUp() throws Exception {
        // Starts the stub server and clears its data, so a test sees only what setUp and the test
        // itself add.
        StubServer.start();
        StubServer.store().reset();
        // The static profile would otherwise carry over from an earlier test in the same JVM and
        // make the app look signed in with stale data.
        Constant.baseInfo = null;
        // The teacher is in pub2 before the app opens the stream, so viewer() can pick out the
        // app's account as the one other member.
        teacher = new Peer("20002");
        teacher.enterRoom("pub2", "李强");
    }

    private static LiveVideoActivity openStream() throws Exception {
        // Drops earlier queued starts, so the intent peeked next is the one caused by the bridge
        // call.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        // Course 2's page makes the call, and the stream it opens must be pub2's FLV file at the
        // stub server's base URL, as checked below.
        Live.pageCalls("2", "startLiveOpenCourse", "{\"courseId\":\"2\"}");
        assertTrue("stream opened", AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 10000));
        Intent started = shadowOf(AppDriver.app()).peekNextStartedActivity();
        assertEquals(LiveVideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(StubServer.base() + "live/pub2.flv", started.getStringExtra("videoPath"));
        // The cast holds because the started component's class name was checked above.
        return (LiveVideoActivity) AppDriver.followNext();
    }

    /** Who is in the public course's chat room besides the teacher. */
    private static String viewer() {
        // Returns the first member that is not the teacher, or null when the teacher is alone in
        // the room.
        for (String member : StubServer.store().find("nimRooms", "roomId", "pub2").getJSONObject("members").keySet()) {
            if (!member.equals("20002")) {
                return member;
            }
        }
        return null;
    }

    private static boolean shows(RecyclerView list, String text) {
        // The list is measured at 480 px wide and at most 2000 px tall, then laid out, so the
        // RecyclerView creates and binds child views for its items; without a layout it would have
        // no children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        return contains(list, text);
    }

    /**
     * This is a depth-first search: a TextView matches when its text contains the substring, a
     * group matches when any descendant does, and any other view never matches.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void liveCourseOpensWithItsChatRoom() throws Exception {
        // Student 10002 signs in, so both the chat room member and the logged entry must carry
        // that id.
        Live.signIn("13800000002", "123456");
        LiveVideoActivity stream = openStream();
        ActivityLiveVideoBinding binding = (ActivityLiveVideoBinding) stream.getViewDataBinding();
        assertTrue("in the chat room", AppDriver.waitUntil(() -> "10002".equals(viewer()), 10000));
        // A pubCourseLogs row of type 10 records the viewer's entry; its userId is the signed-in
        // account here and null for the anonymous viewer below.
        assertTrue("entry logged", AppDriver.waitUntil(() -> StubServer.store().find("pubCourseLogs", "type", "10") != null, 10000));
        assertEquals("10002", StubServer.store().find("pubCourseLogs", "type", "10").getString("userId"));

        // The teacher's message travels through the stub IM service, and the app must render it in
        // its message list, which shows() lays out before searching.
        teacher.say("pub2", "欢迎来到公开课");
        assertTrue("teacher's message shown", AppDriver.waitUntil(() -> shows(binding.recyclerMessage, "欢迎来到公开课"), 10000));
        binding.liveSendMessageBar.etMessage.setText("老师好");
        binding.liveSendMessageBar.btnSend.performClick();
        assertEquals("老师好", said().getString("content"));
    }

    /** The text message that reached the teacher. */
    private JSONObject said() throws Exception {
        // A one-element array lets the lambda hand back its result, since a captured local must be
        // effectively final.
        JSONObject[] said = new JSONObject[1];
        assertTrue("message reached the teacher", AppDriver.waitUntil(() -> {
            // Each poll returns only items after the last acknowledged seq, so items drained here
            // are not seen again; when several text items arrive together, the last one wins.
            for (JSONObject item : teacher.poll().toJavaList(JSONObject.class)) {
                if ("text".equals(item.getJSONObject("data").getString("type"))) {
                    said[0] = item.getJSONObject("data");
                }
            }
            return said[0] != null;
        }, 10000));
        return said[0];
    }

    @Test
    public void fullscreenMenuSendsToTheChatRoomAndLeavesFullscreen() throws Exception {
        Live.signIn("13800000002", "123456");
        LiveVideoActivity stream = openStream();
        ActivityLiveVideoBinding binding = (ActivityLiveVideoBinding) stream.getViewDataBinding();
        assertTrue("in the chat room", AppDriver.waitUntil(() -> "10002".equals(viewer()), 10000));

        // Scaling switches to fullscreen, after which a touch on the top frame asks for the menu
        // activity for a result.
        binding.ivScale.performClick();
        binding.flTop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowActivity.IntentForResult asked = shadowOf(stream).getNextStartedActivityForResult();
        assertEquals(LiveStreamMenuActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Robolectric only records the request, so the menu is started by hand from the recorded
        // intent.
        LiveStreamMenuActivity menu = (LiveStreamMenuActivity) AppDriver.start(asked.intent);
        // The menu's binding is taken from the first child of the content frame, which is the root
        // of its inflated layout.
        ActivityStreamLayoutBinding bar = DataBindingUtil.getBinding(((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0));

        bar.liveSendMessageBar.etMessage.setText("老师讲得好");
        bar.liveSendMessageBar.btnSend.performClick();
        assertEquals("老师讲得好", said().getString("content"));

        bar.ivLeft.performClick();
        assertTrue(menu.isFinishing());
        // The menu's result is delivered back by hand; only then can the stream leave fullscreen
        // and show its switch root layout again.
        shadowOf(stream).receiveResult(asked.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        assertEquals("out of fullscreen", View.VISIBLE, binding.switchRootLayout.getVisibility());
    }

    @Test
    public void signedOutViewerWatchesAnonymouslyButMayNotSpeak() throws Exception {
        // There is no sign-in: the app is launched and idled so its startup work is done before
        // the page call.
        AppDriver.launch();
        AppDriver.idleFor(5000);
        LiveVideoActivity stream = openStream();
        // An anonymous viewer joins the chat room under an id that begins with anon.
        assertTrue("in the chat room", AppDriver.waitUntil(() -> viewer() != null && viewer().startsWith("anon"), 10000));
        assertTrue("entry logged", AppDriver.waitUntil(() -> StubServer.store().find("pubCourseLogs", "type", "10") != null, 10000));
        // The entry is still logged, but without a user id.
        assertNull(StubServer.store().find("pubCourseLogs", "type", "10").getString("userId"));

        ActivityLiveVideoBinding binding = (ActivityLiveVideoBinding) stream.getViewDataBinding();
        binding.liveSendMessageBar.etMessage.setText("你好");
        // Sending while signed out is refused with a toast asking the user to sign in.
        binding.liveSendMessageBar.btnSend.performClick();
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
    }
}
