package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.CourseTab;
import cn.melvorio.ui.CourseTableActivity;
import cn.melvorio.ui.LeaveActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;

import stubserver.StubServer;

/** A student asks leave for a lesson from the timetable: without a reason it is refused, with one it is granted and shows. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    private static final String TITLE = "初二数学提高班";

    @Test
    public void leaveNeedsReasonAndShowsOnTheTimetable() throws Exception {
        Steps.signIn("13800000002");
        // two lessons of the student's course to come: tomorrow at noon, and two days later
        Calendar noon = Calendar.getInstance();
        noon.add(Calendar.DATE, 1);
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        lesson("7001", noon.getTimeInMillis());
        lesson("7002", noon.getTimeInMillis() + 2 * 24 * 3600_000L);

        Activity table = Steps.open(Steps.intent(CourseTableActivity.class));
        Steps.waitFor(() -> "7001".equals(comingLesson(table)));
        View day = tomorrow(table);
        // a student's lesson to come offers leave, and no change of time
        assertNull(Steps.withText(day, "修改"));
        assertNull(Steps.withText(day, "暂无数据"));
        Steps.tap(day, "请假");
        Activity leave = AppDriver.awaitNext();
        assertEquals(LeaveActivity.class, leave.getClass());

        leave.findViewById(R.id.btn_ok).performClick();
        Steps.waitFor(() -> Steps.toastIs("请填写请假原因"));
        assertTrue(StubServer.store().table("leaves").isEmpty());

        ((EditText) leave.findViewById(R.id.et_content)).setText("发烧，需要去医院");
        leave.findViewById(R.id.btn_ok).performClick();
        Steps.dialogWith(R.id.iv_colose).findViewById(R.id.iv_colose).performClick();
        assertTrue(leave.isFinishing());
        assertEquals("发烧，需要去医院", StubServer.store().find("leaves", "takeClassLogId", "7001").getString("reason"));
        // the timetable's coming lesson is the next one now
        Steps.waitFor(() -> "7002".equals(comingLesson(table)));

        // the timetable opened again shows the lesson as left, with no leave to ask
        View again = tomorrow(Steps.open(Steps.intent(CourseTableActivity.class)));
        Steps.waitFor(() -> Steps.withText(again, "(已请假)") != null);
        assertNull(Steps.withText(again, "请假"));
    }

    private static void lesson(String id, long classTime) {
        JSONObject log = new JSONObject();
        log.put("id", id);
        log.put("courseId", "30001");
        log.put("teacherId", "20001");
        log.put("classTime", classTime);
        log.put("endTime", classTime + 45 * 60_000L);
        log.put("courseTimeIndex", 1);
        log.put("status", 0);
        StubServer.store().table("takeClassLogs").add(log);
    }

    /** The timetable moved on to tomorrow, once that day's page shows the lesson: the page. */
    private static View tomorrow(Activity table) throws Exception {
        ViewPager days = table.findViewById(R.id.view_pager);
        days.setCurrentItem(days.getCurrentItem() + 1, false);
        Steps.waitFor(() -> Steps.withText(days, TITLE) != null);
        View page = Steps.withText(days, TITLE);
        while (page.getParent() != days) {
            page = (View) page.getParent();
        }
        return page;
    }

    /** The id of the lesson that the timetable counts down to. */
    private static String comingLesson(Activity table) throws Exception {
        Field field = CourseTableActivity.class.getDeclaredField("courseTab");
        field.setAccessible(true);
        CourseTab tab = (CourseTab) field.get(table);
        return tab == null ? null : tab.getId();
    }
}
