package cn.melvorio.teacher;

import android.app.Activity;
import android.view.View;

import cn.melvorio.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Me › 学生管理: the students of the teacher's courses, each asked once for a comment. */
@RunWith(RobolectricTestRunner.class)
public class StudentManageTest {

    @Test
    public void teacherInvitesStudentToComment() throws Exception {
        MainActivity main = Flow.signIn("13900000001", "123456");
        Activity students = Flow.menu(main, "学生管理");
        View screen = students.getWindow().getDecorView();
        Flow.waitFor(() -> Flow.shows(screen, "小红"));

        Flow.tap(screen, "邀请");
        Flow.waitFor(() -> "邀请成功".equals(Flow.toast()));
        Flow.tap(screen, "邀请");
        // a second request for the same course is refused
        Flow.waitFor(() -> "已邀请过该学生".equals(Flow.toast()));
    }
}
