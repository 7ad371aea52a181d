/*
 * Two tests of a teacher's courses. The first signs in as 13900000001, opens 我的订单, picks 初二数学提高班
 * on the second tab, and arranges a lesson on tomorrow's date; the server must then hold exactly
 * one lesson log for course 30001 on that day and set the course status to 2, and the 课程表
 * timetable must show the course one page ahead. The second binds one row holder first to a taken
 * course and then to a trial course, and checks that the badge and refresh button left by the
 * first binding are reset.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseInfoListAdapter;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.ArrangeCourseAcvtivity;
import cn.melvorio.ui.CourseInfoDetailOne;
import cn.melvorio.ui.CourseOrderActivity;
import cn.melvorio.ui.CourseTableActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.TakeLogActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

/** 我的订单 › a course with students › 排课 › tomorrow › a lesson that the timetable then shows. */
@RunWith(RobolectricTestRunner.class)
public class ArrangeLessonTest {

    @Test
    public void teacherArrangesLessonThatShowsInTimetable() throws Exception {
        MainActivity main = Flow.signIn("13900000001", "123456");
        main.findViewById(R.id.tv_order).performClick();
        CourseOrderActivity orders = (CourseOrderActivity) Flow.next();
        ViewPager tabs = orders.findViewById(R.id.view_pager);
        tabs.setCurrentItem(1, false);
        Flow.waitFor(() -> Flow.shows(tabs, "初二数学提高班"));
        Flow.tap(tabs, "初二数学提高班");
        CourseInfoDetailOne detail = (CourseInfoDetailOne) Flow.next();
        Flow.tap(detail.getWindow().getDecorView(), "排课");
        ArrangeCourseAcvtivity arrange = (ArrangeCourseAcvtivity) Flow.next();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        ViewPager months = arrange.findViewById(R.id.view_pager);
        // When tomorrow is in the next month, the month pager is moved to its second page and
        // given 500 ms to lay out before its pages are searched.
        if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            months.setCurrentItem(1, false);
            AppDriver.idleFor(500);
        }
        View page = null;
        // Calendar.MONTH is zero-based, so 1 is added to match the month number in the page title.
        String title = tomorrow.get(Calendar.YEAR) + "年" + (tomorrow.get(Calendar.MONTH) + 1) + "月";
        // The loop keeps the last page whose title matches, since neighbouring pages may be laid
        // out at the same time.
        for (int i = 0; i < months.getChildCount(); i++) {
            if (Flow.shows(months.getChildAt(i), title)) {
                page = months.getChildAt(i);
            }
        }
        Flow.tap(page, String.valueOf(tomorrow.get(Calendar.DATE)));
        TakeLogActivity day = (TakeLogActivity) Flow.next();
        // The add button raises a dialog, and its OK is what creates the lesson.
        day.findViewById(R.id.iv_add).performClick();
        AppDriver.idleFor(100);
        Flow.dialog().findViewById(R.id.btn_ok).performClick();

        List<JSONObject> lessons = new ArrayList<>();
        // The list is cleared on each poll so the check sees exactly one log for course 30001, not
        // logs gathered over several polls.
        Flow.waitFor(() -> {
            lessons.clear();
            for (JSONObject log : StubServer.store().table("takeClassLogs")) {
                if ("30001".equals(log.getString("courseId"))) {
                    lessons.add(log);
                }
            }
            return lessons.size() == 1;
        });
        Calendar lessonDay = Calendar.getInstance();
        lessonDay.setTimeInMillis(lessons.get(0).getLongValue("classTime"));
        // Only the day of year is compared; the lesson's hour is not fixed by this test.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), lessonDay.get(Calendar.DAY_OF_YEAR));
        // the course is now in class
        assertEquals(2, StubServer.store().find("courses", "id", "30001").getIntValue("status"));

        Activity table = Flow.menu(main, "课程表");
        assertTrue(table instanceof CourseTableActivity);
        ViewPager days = table.findViewById(R.id.view_pager);
        // One page past the current one holds the next day, where the new lesson must appear.
        days.setCurrentItem(days.getCurrentItem() + 1, false);
        Flow.waitFor(() -> Flow.shows(days, "初二数学提高班"));
    }

    @Test
    public void orderRowReusedForATrialShowsNoneOfTheEarlierCoursesBadgeOrButton() {
        // A taken course with status 1 is bound first and a trial (type 5, status 0) into the same
        // holder next, as happens when a recycled row is reused.
        CourseInfo taken = new CourseInfo();
        taken.setType(0);
        taken.setStatus(1);
        CourseInfo trial = new CourseInfo();
        trial.setType(5);
        trial.setStatus(0);
        CourseInfoListAdapter adapter = new CourseInfoListAdapter(AppDriver.app(), Arrays.asList(taken, trial),
                R.layout.course_item_layout, 1);
        RecyclerView list = new RecyclerView(AppDriver.app());
        list.setLayoutManager(new LinearLayoutManager(AppDriver.app()));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        ImageView badge = row.itemView.findViewById(R.id.iv_status);
        // getCreatedFromResId tells which resource the badge drawable came from; after the trial
        // binding it must be default_image and tv_refresh GONE.
        assertEquals(R.drawable.default_image, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_refresh).getVisibility());
    }
}
