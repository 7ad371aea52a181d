/*
 * Checks that a teacher can open a file a student handed back as homework. The test puts a small
 * byte array in the stub store's private bucket and a studentWorks row whose fileUrl points at it.
 * It then goes through the butler menu to the homework list, opens the seeded homework and taps
 * the download view on the student's row. Once an `ACTION_VIEW` intent appears, its content URI is
 * read back and compared with the stored bytes. `readAll` drains and closes a stream.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.TCourseWorkListActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import stubserver.Store;
import stubserver.StubServer;

/** Me › 猴管家 › 课后作业: the homework a student handed back, opened by the teacher. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    @Test
    public void teacherOpensHomeworkHandedBack() throws Exception {
        MainActivity main = Flow.signIn("13900000001", "123456");
        // 小红 (in 王老师's 初二数学提高班) handed back her answers to the seeded homework
        Store store = StubServer.store();
        // The bytes only need to be recognisable when read back; the `application/pdf` type is set
        // explicitly on the stored object.
        byte[] answer = "%PDF-1.4 answers".getBytes(StandardCharsets.UTF_8);
        store.putObject(Store.PRIVATE_BUCKET, "10002/homework/answer-1.pdf", answer, "application/pdf");
        JSONObject handed = new JSONObject();
        handed.put("id", "1");
        handed.put("workInfoId", "1");
        handed.put("studentId", "10002");
        handed.put("studentName", "小红");
        handed.put("avatar", "");
        // Building the URL with `privateFileUrl` makes the app fetch the answer from the private
        // bucket.
        handed.put("fileUrl", store.privateFileUrl("10002/homework/answer-1.pdf"));
        handed.put("createTime", store.now());
        store.table("studentWorks").add(handed);

        Activity butler = Flow.menu(main, "猴管家");
        Flow.tapWhenShown(butler.getWindow().getDecorView(), "课后作业");
        TCourseWorkListActivity works = (TCourseWorkListActivity) Flow.next();
        View list = works.findViewById(R.id.courseware_recycler);
        // `tapWhenShown` waits because the list rows arrive from the stub server after the screen
        // opens.
        Flow.tapWhenShown(list, "完成课本第12页习题");
        Flow.waitFor(() -> Flow.shows(list, "小红"));
        // The text view found is inside the row. Walking up through its parents reaches the first
        // ancestor that also holds the `tv_down` view.
        View row = Flow.withText(list, "小红");
        while (row.findViewById(R.id.tv_down) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_down).performClick();

        Intent[] opened = new Intent[1];
        // (the screen asked for the storage permission when it opened)
        Flow.waitFor(() -> {
            Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                opened[0] = next;
            }
            return opened[0] != null;
        });
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
        // Reading the intent's URI through the content resolver shows that the file handed to the
        // viewer holds the stored answer.
        byte[] got = readAll(works.getContentResolver().openInputStream(opened[0].getData()));
        assertEquals(new String(answer, StandardCharsets.UTF_8), new String(got, StandardCharsets.UTF_8));
    }

    /**
     * Copies the stream in 4096-byte chunks until `read` returns no more bytes, then closes the
     * stream.
     */
    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
