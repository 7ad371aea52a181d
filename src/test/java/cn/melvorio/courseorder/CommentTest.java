/*
 * Signs in the second seeded student, opens the comment center and waits for the teacher's
 * comment. It then climbs from the comment's text to the row that holds the reply button, and from
 * there to the view that holds the input bar. An empty send is refused with a toast. A real reply
 * shows on screen and is stored as replyContent of comment "2".
 */
package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.melvorio.R;
import cn.melvorio.ui.CommentCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A student answers a teacher's comment in 评价中心; an empty answer is refused. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    private static final String COMMENT = "小红上课认真，作业完成得好";

    @Test
    public void studentRepliesToTeachersComment() throws Exception {
        Steps.signIn("13800000002");
        Activity center = Steps.open(Steps.intent(CommentCenter.class));
        Steps.waitFor(() -> Steps.shows(center, COMMENT));
        View row = Steps.withText(center.getWindow().getDecorView(), COMMENT);
        // The text view sits inside the row, so parents are climbed until one contains the reply
        // button.
        while (row.findViewById(R.id.iv_reply) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_reply).performClick();
        View page = row;
        // The input bar is not inside the row, so the climb goes on from the row until an ancestor
        // holds it.
        while (page.findViewById(R.id.input) == null) {
            page = (View) page.getParent();
        }
        ViewGroup input = (ViewGroup) page.findViewById(R.id.input);
        Steps.tap(input, "发送");
        Steps.waitFor(() -> Steps.toastIs("回复内容不能为空"));

        row.findViewById(R.id.iv_reply).performClick();
        ((EditText) input.getChildAt(0)).setText("谢谢老师");
        Steps.tap(input, "发送");
        Steps.waitFor(() -> Steps.shows(center, "谢谢老师"));
        assertEquals("谢谢老师", StubServer.store().find("comments", "id", "2").getString("replyContent"));
    }
}
