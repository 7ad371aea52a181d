/*
 * Two tests of teacher 20001's free-time pages. The first toggles the 8:00 and 20:00 slots on
 * today's page and saves. It then rebuilds the expected freeHour string from the seeded hours of
 * the current weekday and compares it with the stored row. The second replaces today's row with
 * "8,9" and swipes to the last page and back, so today's page is built again after the row has
 * become "8,9,10". It then toggles 8:00 and expects exactly "9,10" to be saved.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.FreeTimeActivity;
import cn.melvorio.ui.MainActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stubserver.StubServer;

/** The teacher's free time: profile › 空闲时间, one day's hours toggled and saved. */
@RunWith(RobolectricTestRunner.class)
public class FreeTimeTest {

    @Test
    public void teacherSetsTodaysFreeHours() throws Exception {
        MainActivity main = Flow.signIn("13900000001", "123456");
        Activity profile = Flow.menu(main, "个人资料");
        profile.findViewById(R.id.info_free_time).performClick();
        FreeTimeActivity freeTime = (FreeTimeActivity) Flow.next();
        ViewPager pager = freeTime.findViewById(R.id.view_pager);
        // The slots appear only once the page has loaded its data, so the taps wait for them.
        Flow.waitFor(() -> Flow.shows(pager, "8:00-9:00"));

        Flow.tap(pager, "8:00-9:00");
        Flow.tap(pager, "20:00-21:00");
        Flow.tap(freeTime.getWindow().getDecorView(), "保存");
        Flow.waitFor(() -> "保存成功".equals(Flow.toast()));

        // `DAY_OF_WEEK` runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday. That is why 1 is Monday and 6 is Saturday below.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        JSONObject row = null;
        // If several rows match, the last one for this teacher and weekday is the one checked.
        for (JSONObject r : StubServer.store().table("freeTimes")) {
            if ("20001".equals(r.getString("teacherId")) && r.getIntValue("dayOfWeek") == today) {
                row = r;
            }
        }
        // the seed gives Monday 8,9,19 and Saturday 9,10,14,15; the taps toggled 8 and 20
        java.util.TreeSet<Integer> hours = new java.util.TreeSet<>();
        if (today == 1) {
            hours.addAll(java.util.Arrays.asList(8, 9, 19));
        } else if (today == 6) {
            hours.addAll(java.util.Arrays.asList(9, 10, 14, 15));
        }
        // Each tapped hour is removed if it was present and added if not. For a Monday, {8,9,19}
        // becomes {9,19} and then {9,19,20}.
        for (int tapped : new int[]{8, 20}) {
            if (!hours.remove(tapped)) {
                hours.add(tapped);
            }
        }
        // The `TreeSet` keeps the hours in ascending order, so the joined string is, for example,
        // "9,19,20", or "8,20" on a day with no seeded hours.
        StringBuilder expected = new StringBuilder();
        for (int hour : hours) {
            expected.append(expected.length() > 0 ? "," : "").append(hour);
        }
        assertEquals(expected.toString(), row.getString("freeHour"));
    }

    @Test
    public void dayPageCreatedAgainKeepsItsHoursOnce() throws Exception {
        MainActivity main = Flow.signIn("13900000001", "123456");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        JSONObject free = new JSONObject();
        free.put("teacherId", "20001");
        free.put("dayOfWeek", today);
        free.put("freeHour", "8,9");
        // The seeded row for today is dropped, so the row added next is the only one the server
        // holds for this weekday.
        StubServer.store().table("freeTimes").removeIf(r -> "20001".equals(r.getString("teacherId")) && r.getIntValue("dayOfWeek") == today);
        // The store keeps this very object, so the later `put` changes what the server answers,
        // and the save is read back from it at the end.
        StubServer.store().table("freeTimes").add(free);
        Flow.menu(main, "个人资料").findViewById(R.id.info_free_time).performClick();
        FreeTimeActivity freeTime = (FreeTimeActivity) Flow.next();
        ViewPager pager = freeTime.findViewById(R.id.view_pager);
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // A selected 9:00 slot shows that the page applied the "8,9" it loaded.
        Flow.waitFor(() -> first.getView() != null && Flow.withText(first.getView(), "9:00-10:00").isSelected());

        // to the last day and back: today's page is made again and loads its hours again
        pager.setCurrentItem(6, false);
        AppDriver.idleFor(100);
        // The row changes while the page is away, so the rebuilt page has to load again to show
        // 10:00 as selected.
        free.put("freeHour", "8,9,10");
        pager.setCurrentItem(0, false);
        Flow.waitFor(() -> first.getView() != null && Flow.withText(first.getView(), "10:00-11:00").isSelected());
        // Toggling 8 off {8,9,10} leaves {9,10}. The assertion below requires exactly "9,10", with
        // no hour listed twice.
        Flow.tap(first.getView(), "8:00-9:00");
        Flow.tap(freeTime.getWindow().getDecorView(), "保存");
        Flow.waitFor(() -> "保存成功".equals(Flow.toast()));
        assertEquals("9,10", free.getString("freeHour"));
    }
}
