/*
 * Tests student 10002 in a lesson's small class against the stub server, with teacher 20001 as a
 * Peer that talks to the IM service directly. setUp stores a lesson that is going on now, and
 * every test then enters the class through the timetable. From there a test acts on the board, the
 * chat, the gift panel, the report dialog or the leave dialog, and checks the results in the store
 * or in the teacher's polled inbox. Native graphics mode and the BoardSurface shadow give the
 * doodle view a real bitmap whose pixels can be read. Helpers tap the board to open the
 * interaction panel, lay out lists to read their rows, and wait for room messages of a given type.
 */
package cn.melvorio.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.binding.PopuWindowBinding;
import cn.melvorio.binding.SmallClassLayoutBinding;
import cn.melvorio.customview.InteractionPopupWindow;
import cn.melvorio.host.AppDriver;
import cn.melvorio.netease.interaction.activity.LiveClassActivity;
import cn.melvorio.ui.ChargeCoinsActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A student in a lesson's small class, with the teacher on the computer (a peer of the IM service). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BoardSurface.class)
public class SmallClassTest {

    private Peer teacher;

    @Before
    public void setUp() throws Exception {
        Live.lessonNow();
        // The peer is built after lessonNow's reset, so its sign-in and token belong to the fresh
        // store.
        teacher = new Peer("20001");
    }

    /** One whiteboard event as the board's packet writes it: a pen stroke's step at (x, y), black, size 5. */
    private static String pen(int step, float x, float y) {
        // The tests build strokes with step 1 first, step 2 in between and step 3 last; x and y
        // are fractions of the board.
        return step + ",1," + x + "," + y + ",-16777216,5,0,0,0,0,0,,,,,0,0,0;";
    }

    @Test
    public void teachersStrokeReachesTheStudentsBoard() throws Exception {
        // The teacher joins both the AV room and the board session before the student arrives.
        teacher.call("av/join", "room", Live.ROOM, "audience", "0");
        teacher.call("rts/join", "session", Live.ROOM);
        LiveClassActivity room = Live.enterClass();
        SmallClassLayoutBinding binding = (SmallClassLayoutBinding) room.getViewDataBinding();

        TextView teacherNick = (TextView) binding.videoTeacher.findViewById(R.id.tv_nike);
        // The teacher's video tile must show the teacher's nickname.
        assertTrue("teacher's video", AppDriver.waitUntil(() -> "王芳".contentEquals(teacherNick.getText()), 10000));
        // the student's board asks the teacher's for what is on it
        List<String> boardData = new ArrayList<>();
        assertTrue("sync asked", AppDriver.waitUntil(() -> {
            for (JSONObject item : teacher.poll().toJavaList(JSONObject.class)) {
                // Board packets reach the teacher Base64-encoded on top of URL encoding, and
                // decoding reverses what Peer.draw does.
                if ("rts".equals(item.getString("kind"))) {
                    byte[] bytes = Base64.decode(item.getJSONObject("data").getString("data"), Base64.NO_WRAP);
                    boardData.add(URLDecoder.decode(new String(bytes, "UTF-8"), "UTF-8"));
                }
            }
            return !boardData.isEmpty();
        }, 10000));
        // The first packet must be a step-7 packet, the student's request for sync; on failure the
        // packet itself is the assertion message.
        assertTrue(boardData.get(0), boardData.get(0).startsWith("7,"));

        // The stroke is horizontal at half the board's height and runs from 10% to 90% of its
        // width.
        teacher.draw(Live.ROOM, pen(1, 0.1f, 0.5f) + pen(2, 0.3f, 0.5f) + pen(2, 0.5f, 0.5f)
                + pen(2, 0.7f, 0.5f) + pen(3, 0.9f, 0.5f));
        Bitmap board = ((BoardSurface) Shadow.extract(binding.doodleView)).holder.bitmap;
        // Row 150 lies on the stroke when the bitmap is 300 px tall (0.5 × 300); row 50 is above
        // it and must stay fully transparent.
        assertTrue("stroke drawn", AppDriver.waitUntil(() -> Color.alpha(board.getPixel(200, 150)) == 255, 10000));
        assertEquals("nothing beside the stroke", 0, Color.alpha(board.getPixel(200, 50)));
    }

    @Test
    public void teacherOpensADocumentPageOnTheBoard() throws Exception {
        JSONObject doc = new JSONObject();
        doc.put("docId", "doc1");
        doc.put("docName", "一次函数讲义");
        // The document's single page points at a public image file in the stub store, so the app
        // loads a real bitmap.
        doc.put("pageUrls", java.util.Collections.singletonList(StubServer.store().publicFileUrl("gift/flower.png")));
        StubServer.store().table("nimDocuments").add(doc);
        teacher.call("rts/join", "session", Live.ROOM);
        LiveClassActivity room = Live.enterClass();
        SmallClassLayoutBinding binding = (SmallClassLayoutBinding) room.getViewDataBinding();

        // a flip (step 9) of document doc1 to its first page
        teacher.draw(Live.ROOM, "9,0,0.0,0.0,0,0,0,1,0,1,0,,,,doc1,0,0,0;");
        // The page counts as shown once ivDoc holds a drawable, and the document status text is
        // gone by then.
        assertTrue("page shown", AppDriver.waitUntil(() -> binding.ivDoc.getDrawable() != null, 10000));
        assertEquals(View.GONE, binding.tvDocStatus.getVisibility());
    }

    @Test
    public void reportNeedsAnItemThenReachesTheServer() throws Exception {
        LiveClassActivity room = Live.enterClass();
        // Tapping the board opens the panel, and its report button then shows a dialog.
        panel((SmallClassLayoutBinding) room.getViewDataBinding()).tvReport.performClick();
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        report.findViewById(R.id.btn_ok).performClick();
        // Confirming before any item is chosen only brings a toast asking for an item.
        assertEquals("请选择举报项", ShadowToast.getTextOfLatestToast());
        // Choosing the second item lets the confirm send a report tied to this lesson and this
        // student.
        report.findViewById(R.id.tv_two).performClick();
        report.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppDriver.waitUntil(() -> StubServer.store().find("reports", "takeClassLogId", Live.LESSON) != null, 10000));
        assertEquals("10002", StubServer.store().find("reports", "takeClassLogId", Live.LESSON).getString("fromId"));
        assertTrue(AppDriver.waitUntil(() -> "举报成功,我们会尽快处理".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The panel that a tap on the board shows. */
    private static PopuWindowBinding panel(SmallClassLayoutBinding binding) {
        // A down event on the text frame opens the popup. A short idle lets it appear before the
        // latest popup is taken as an InteractionPopupWindow.
        binding.flText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        AppDriver.idleFor(200);
        return ((InteractionPopupWindow) shadowOf(AppDriver.app()).getLatestPopupWindow()).getBinding();
    }

    /** The texts of a list's rows, once it is laid out. */
    private static List<String> rows(RecyclerView list) {
        // This is the same forced layout as in OpenCourseTest: without it the RecyclerView has no
        // child rows, and only rows that fit in 2000 px are created and read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Polls until a room item of the given data type arrives. Items of other kinds drained
     * meanwhile are lost to later calls, because poll moves ack past them.
     */
    private JSONObject roomMessage(String type) throws Exception {
        JSONObject[] found = new JSONObject[1];
        assertTrue(type + " message", AppDriver.waitUntil(() -> {
            for (JSONObject item : teacher.poll().toJavaList(JSONObject.class)) {
                JSONObject data = item.getJSONObject("data");
                if ("room".equals(item.getString("kind")) && type.equals(data.getString("type"))) {
                    found[0] = data;
                }
            }
            return found[0] != null;
        }, 10000));
        return found[0];
    }

    /** Taps a gift in the panel's list and gives it. */
    private static void give(PopuWindowBinding panel, String name) throws Exception {
        // The wait first makes sure the list has bound a row with the name; then every row whose
        // texts include it is tapped before the panel's send button.
        assertTrue("gifts listed", AppDriver.waitUntil(() -> rows(panel.recycleGift).contains(name), 10000));
        for (int i = 0; i < panel.recycleGift.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(panel.recycleGift.getChildAt(i), texts);
            if (texts.contains(name)) {
                panel.recycleGift.getChildAt(i).performClick();
            }
        }
        panel.sendGift.performClick();
    }

    @Test
    public void chatMessagesAndAGiftGoBetweenStudentAndTeacher() throws Exception {
        // The wallet holds 10 coins, so giving one flower leaves 9, brings the teacher's wallet
        // from 0 to 1, and records a bill of minus one coin.
        StubServer.store().find("wallets", "userId", "10002").put("monkeyCoin", 10);
        // The teacher enters the chat room so it can both send and receive room messages.
        teacher.enterRoom(Live.ROOM, "王芳");
        LiveClassActivity room = Live.enterClass();
        SmallClassLayoutBinding binding = (SmallClassLayoutBinding) room.getViewDataBinding();
        PopuWindowBinding panel = panel(binding);

        panel.editText.setText("老师好");
        panel.tvSend.performClick();
        JSONObject text = roomMessage("text");
        assertEquals("老师好", text.getString("content"));
        // The student's nickname arrives in the message's senderExt under UserName.
        assertEquals("小红", text.getJSONObject("senderExt").getString("UserName"));

        teacher.say(Live.ROOM, "同学们好");
        // A chat row reads as the sender's nickname, a colon, then the content.
        assertTrue("teacher's message shown", AppDriver.waitUntil(() -> rows(binding.recycleChat).contains("王芳:同学们好"), 10000));

        give(panel, "鲜花");
        // The gift is a custom message whose attach is a JSON string, and its data field is
        // another JSON string, so two parses are needed.
        JSONObject gift = JSONObject.parseObject(roomMessage("custom").getString("attach"));
        JSONObject attachment = JSONObject.parseObject(gift.getString("data"));
        assertEquals("鲜花", attachment.getString("content"));
        assertEquals("小红", attachment.getString("userName"));
        assertEquals(9, StubServer.store().find("wallets", "userId", "10002").getIntValue("monkeyCoin"));
        assertEquals(1, StubServer.store().find("wallets", "userId", "20001").getIntValue("monkeyCoin"));
        assertEquals("-1猴币", StubServer.store().find("bills", "userId", "10002").getString("showValue"));
    }

    @Test
    public void aGiftWithoutCoinsOpensTopUp() throws Exception {
        LiveClassActivity room = Live.enterClass();
        PopuWindowBinding panel = panel((SmallClassLayoutBinding) room.getViewDataBinding());
        // The wallet is not topped up here, unlike in the chat test. The start queue is cleared so
        // the next started activity is the one the gift causes.
        shadowOf(AppDriver.app()).clearNextStartedActivities();

        give(panel, "鲜花");
        assertTrue(AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 10000));
        assertEquals(ChargeCoinsActivity.class.getName(), shadowOf(AppDriver.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingWithACommentEndsTheStudentsClass() throws Exception {
        LiveClassActivity room = Live.enterClass();
        PopuWindowBinding panel = panel((SmallClassLayoutBinding) room.getViewDataBinding());

        // Quit opens a rating dialog, and a rating of 5 with a text is sent as a comment from the
        // student to the teacher.
        panel.tvQuit.performClick();
        View comment = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) comment.findViewById(R.id.rating_bar)).setRating(5);
        ((TextView) comment.findViewById(R.id.et_content)).setText("讲得很清楚");
        comment.findViewById(R.id.btn_ok).performClick();
        // Success shows up as a new dialog that asks whether to leave; the latest dialog is polled
        // because the rating dialog came before it.
        assertTrue("asked to leave", AppDriver.waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            TextView message = (TextView) latest.getWindow().getDecorView().findViewById(R.id.tv_mesg);
            return message != null && message.getText().toString().equals("评价成功是否退出房间?");
        }, 10000));
        JSONObject saved = StubServer.store().find("comments", "content", "讲得很清楚");
        assertEquals("10002", saved.getString("fromId"));
        assertEquals("20001", saved.getString("toId"));
        assertEquals(5, saved.getIntValue("satisfyDegree"));

        // Confirming in that dialog leaves the room and finishes the activity.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_ok).performClick();
        assertTrue("left", AppDriver.waitUntil(room::isFinishing, 10000));
        JSONObject attendance = StubServer.store().find("liveClasses", "takeClassLogId", Live.LESSON)
                .getJSONObject("students").getJSONObject("10002");
        // The lesson's attendance for the student has enter and leave times, and leave can be no
        // earlier than enter.
        assertTrue(attendance.getLongValue("leaveTime") >= attendance.getLongValue("enterTime"));
        // The status stays 0, since one student leaving does not end the lesson.
        assertEquals("the lesson goes on for the others", 0,
                StubServer.store().find("takeClassLogs", "id", Live.LESSON).getIntValue("status"));
    }
}
