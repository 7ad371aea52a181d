/*
 * Walks teacher 20001 from the home screen to a sent offer. After sign-in, Constant.baseInfo is
 * cleared and MainActivity is started anew; the test waits until base info is loaded again before
 * tapping 找学生, the seeded demand, its accept button and the TAcceptCourse form. Sending the empty
 * form must toast the missing date range; once date, time, lesson count and price are set, sending
 * finishes the form and opens TAcceptSuccessActivity with recommended students. The receiveCourses
 * row for course 30201 is then checked for teacher, price, time format and total hours.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.HomeFindStudentShortDetail;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.TAcceptCourse;
import cn.melvorio.ui.TAcceptSuccessActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Home › 找学生 › a student's seeded demand › 接单 › the offer form sent. */
@RunWith(RobolectricTestRunner.class)
public class AcceptDemandTest {

    @Test
    public void teacherSendsOfferForSeededDemand() throws Exception {
        Flow.signIn("13900000001", "123456");
        // the app started again later, the teacher still signed in: 找学生 works before the Me tab is opened
        Constant.baseInfo = null;
        MainActivity main = (MainActivity) AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
        // Waiting for baseInfo to return shows the restarted main screen loads it by itself.
        Flow.waitFor(() -> Constant.baseInfo != null);
        Flow.tapWhenShown(main.getWindow().getDecorView(), "找学生");
        Activity students = Flow.next();
        Flow.tapWhenShown(students.getWindow().getDecorView(), "二次函数综合题求讲解");
        HomeFindStudentShortDetail demand = (HomeFindStudentShortDetail) Flow.next();
        demand.findViewById(R.id.tv_accept).performClick();
        TAcceptCourse offer = (TAcceptCourse) Flow.next();
        View form = offer.getWindow().getDecorView();

        form.findViewById(R.id.ll_send).performClick();
        // With no field set, the date range is the first check to fail.
        assertEquals("上课日期段不能为空", Flow.toast());

        form.findViewById(R.id.info_date).performClick();
        View picker = Flow.dialog();
        // Tapping 10 and then 20 picks the date range; the time and lesson-count pickers are
        // confirmed with their defaults.
        Flow.tap(picker, "10");
        Flow.tap(picker, "20");
        picker.findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.info_time).performClick();
        Flow.dialog().findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.info_course_times).performClick();
        Flow.dialog().findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.info_price).performClick();
        Activity price = Flow.next();
        ((EditText) price.findViewById(R.id.et_price)).setText("100");
        price.findViewById(R.id.tv_right).performClick();
        // Price is entered on its own screen; returnTo brings the test back to the form before it
        // is sent again.
        Flow.returnTo(offer, price);

        form.findViewById(R.id.ll_send).performClick();
        Flow.waitFor(offer::isFinishing);
        Activity success = Flow.next();
        assertTrue(success instanceof TAcceptSuccessActivity);
        // the recommended students for the demand's grade and subject show without a tap
        Flow.waitFor(() -> Flow.shows(success.findViewById(R.id.recycler_tuijian), "小明同学"));

        JSONObject take = StubServer.store().find("receiveCourses", "courseId", "30201");
        assertEquals("20001", take.getString("teacherId"));
        assertEquals(100.0, take.getDoubleValue("unitPrice"), 1e-6);
        // Only the HH:mm shape is checked, since the time comes from the picker's default.
        assertTrue(take.getString("expectSchoolTime").matches("\\d\\d:\\d\\d"));
        // the picker counts lessons in pairs; a special demand starts at one pair
        assertEquals(2, take.getIntValue("totalHour"));
    }
}
