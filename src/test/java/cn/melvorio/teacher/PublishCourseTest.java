/*
 * Holds two tests. The first fills the one-to-one publish form step by step, checking the toast
 * for the first missing field and for a price of only ".". It then publishes and checks the stored
 * course: teacher, status 0, discount 0.95 and final price 114. A student signed in afterwards
 * must find the course on the teacher page's second tab. The second test opens the course edit
 * screen while holding the stub store's monitor, so the server's answer comes only after that
 * screen is stopped or destroyed. In neither case may the app crash.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.ui.TeacherEditCourse;
import cn.melvorio.ui.TeacherPubNewActivity;
import cn.melvorio.v2.activity.PublishSuccessActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Me › 发布 › 一对一: the form's checks, a course published, and a student finding it on the teacher's page. */
@RunWith(RobolectricTestRunner.class)
public class PublishCourseTest {

    @Test
    public void teacherPublishesCourseThatStudentFinds() throws Exception {
        MainActivity main = Flow.signIn("13900000001", "123456");
        main.findViewById(R.id.pub_).performClick();
        TeacherPubNewActivity pub = (TeacherPubNewActivity) Flow.next();
        View form = pub.getWindow().getDecorView();

        // nothing filled in: the form names the first empty field
        form.findViewById(R.id.btn_pub).performClick();
        assertEquals("课程名不能为空", Flow.toast());

        form.findViewById(R.id.info_course).performClick();
        Activity title = Flow.next();
        ((EditText) title.findViewById(R.id.et_content)).setText("初二几何专题");
        Flow.tap(title.getWindow().getDecorView(), "确定");
        // Handing back the text screen's result is what puts the title into the form.
        Flow.returnTo(pub, title);

        form.findViewById(R.id.info_grade).performClick();
        // `tapWhenShown` waits because the dialog's grade list may still be loading.
        Flow.tapWhenShown(Flow.dialog(), "初二");
        form.findViewById(R.id.info_sub).performClick();
        Flow.tapWhenShown(Flow.dialog(), "数学");

        form.findViewById(R.id.btn_pub).performClick();
        // With title, grade and subject set, price is the next empty field.
        assertEquals("价格不能为空", Flow.toast());

        form.findViewById(R.id.info_price).performClick();
        Activity price = Flow.next();
        // a lone point is no price: the screen says so and stays
        ((EditText) price.findViewById(R.id.et_price)).setText(".");
        price.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写价格", Flow.toast());
        assertFalse(price.isFinishing());
        ((EditText) price.findViewById(R.id.et_price)).setText("120");
        ((EditText) price.findViewById(R.id.et_zhekou)).setText("9.5");
        price.findViewById(R.id.tv_right).performClick();
        Flow.returnTo(pub, price);

        form.findViewById(R.id.info_date).performClick();
        View picker = Flow.dialog();
        // These tap the cells labelled 10 and 20 in the date dialog before confirming it.
        Flow.tap(picker, "10");
        Flow.tap(picker, "20");
        picker.findViewById(R.id.tv_ok).performClick();
        AppDriver.idleFor(100);

        form.findViewById(R.id.btn_pub).performClick();
        Flow.waitFor(() -> pub.isFinishing());
        assertEquals("发布成功", Flow.toast());
        // After publishing, the app asks for the success screen, which is the next started
        // activity.
        assertTrue(Flow.next() instanceof PublishSuccessActivity);

        JSONObject course = null;
        // If several courses share the title, the last one is checked.
        for (JSONObject row : StubServer.store().table("courses")) {
            if ("初二几何专题".equals(row.getString("title"))) {
                course = row;
            }
        }
        assertEquals("20001", course.getString("teacherId"));
        assertEquals(0, course.getIntValue("status"));
        assertEquals(0.95, course.getDoubleValue("discount"), 1e-6);
        assertEquals(114.0, course.getDoubleValue("finalPrice"), 1e-6);

        // a student opens the teacher's page: the new course is among the teacher's courses
        Flow.signInAgain("13800000001", "123456");
        Intent page = new Intent(AppDriver.app(), TeacherDetail.class).putExtra("intent_string_one", "20001");
        TeacherDetail detail = (TeacherDetail) AppDriver.start(page);
        // The tabs get their adapter only after the page loads, so the wait comes before switching
        // to tab 1.
        Flow.waitFor(() -> ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter() != null);
        ViewPager tabs = detail.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1, false);
        Flow.waitFor(() -> Flow.shows(tabs, "初二几何专题"));
    }

    @Test
    public void editScreenLeftBeforeItsLessonsLoadDoesNotCrash() throws Exception {
        Flow.signIn("13900000001", "123456");
        CourseInfo course = new CourseInfo();
        course.setId("30001");
        course.setAllowJoinCount(6);
        Intent edit = new Intent(AppDriver.app(), TeacherEditCourse.class).putExtra("intent_object", course);

        // the server answers only once the screen has been left: stopped, the page is there when
        // the user comes back; closed, the answer adds nothing
        ActivityController<TeacherEditCourse> stopped;
        // `setup` creates, starts and resumes the screen, and the screen is then stopped and its
        // state saved. All of this happens while the test holds the store's monitor, so per the
        // comment above the answer comes only after the screen has been left.
        synchronized (StubServer.store()) {
            stopped = Robolectric.buildActivity(TeacherEditCourse.class, edit).setup();
            stopped.pause().stop().saveInstanceState(new Bundle());
        }
        // Once the monitor is released, the answer adds the page fragment to the stopped screen;
        // the screen then comes back to the foreground.
        Flow.waitFor(() -> stopped.get().getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        stopped.start().resume();
        synchronized (StubServer.store()) {
            // A second screen is destroyed while the monitor is held, so its answer arrives only
            // after the screen is gone.
            Robolectric.buildActivity(TeacherEditCourse.class, edit).setup().pause().stop().destroy();
        }
        // `courseLogs` is a static field, so seeing it set shows that the answer arrived even
        // though its screen was destroyed.
        Flow.waitFor(() -> TeacherEditCourse.courseLogs != null);
    }
}
