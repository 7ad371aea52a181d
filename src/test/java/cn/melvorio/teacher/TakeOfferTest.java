/*
 * A student accepts a teacher's offer on a published demand, and the test follows it through to
 * payment. An offer row is written straight into the stub server's receiveCourses table. The Flow
 * helpers then drive the UI from 我的发布 to the offer detail, whose 接受 button leads to the order
 * screen. The store is checked for the taken course and the quote, and after 提交订单 for the order.
 * Each step reads the screen the previous tap started, so the steps only work in this order.
 */
package cn.melvorio.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.OrderInfoActivity;
import cn.melvorio.ui.PayWayActivity;
import cn.melvorio.ui.TAcceptCourseSpecial;
import cn.melvorio.ui.TAcceptDetail;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** A student's 我的发布 › the demand › the teacher who sent an offer › 接受: the order to confirm. */
@RunWith(RobolectricTestRunner.class)
public class TakeOfferTest {

    @Test
    public void studentTakesTeachersOffer() throws Exception {
        MainActivity main = Flow.signIn("13800000001", "123456");
        Store store = StubServer.store();
        JSONObject offer = new JSONObject();
        offer.put("id", "1");
        offer.put("courseId", "30201");
        offer.put("teacherId", "20001");
        offer.put("teacherName", "王芳");
        offer.put("avatar", "");
        offer.put("unitPrice", 90);
        offer.put("startTime", store.now());
        // The L keeps the product in long: 30 × 24 × 3,600,000 = 2,592,000,000 ms, which is past
        // the int limit of 2,147,483,647 and would wrap negative in int arithmetic.
        offer.put("endTime", store.now() + 30L * 24 * 3600_000);
        offer.put("totalHour", 4);
        offer.put("expectSchoolTime", "09:00");
        offer.put("detail", "先讲方法再练题");
        offer.put("status", 0);
        offer.put("createTime", store.now());
        store.table("receiveCourses").add(offer);

        Activity mine = Flow.menu(main, "我的发布");
        ViewPager tabs = mine.findViewById(R.id.viewpager);
        Flow.tapWhenShown(tabs, "二次函数综合题求讲解");
        TAcceptCourseSpecial demand = (TAcceptCourseSpecial) Flow.next();
        Flow.tapWhenShown(demand.getWindow().getDecorView(), "王芳");
        TAcceptDetail detail = (TAcceptDetail) Flow.next();
        // The total is unitPrice times totalHour from the offer row: 90 × 4 = 360, shown as
        // 360.0元.
        assertTrue(Flow.shows(detail.getWindow().getDecorView(), "360.0元"));
        // the screens the app asks for next (a permission request may be waiting before them)
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        detail.findViewById(R.id.tv_agree).performClick();
        Flow.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        OrderInfoActivity confirm = (OrderInfoActivity) Flow.next();

        JSONObject course = store.find("courses", "id", "30201");
        // Accepting marks the demand course with status 1 and the offering teacher's id 20001.
        assertEquals(1, course.getIntValue("status"));
        assertEquals("20001", course.getString("teacherId"));
        JSONObject quote = store.find("quotes", "courseId", "30201");
        assertEquals("360.0", quote.getJSONObject("orderView").getString("finalPrice"));

        // 提交订单: the taken demand is ordered at the offer's price, then paid on the next screen
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        confirm.findViewById(R.id.tv_submit).performClick();
        Flow.waitFor(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        assertTrue(Flow.next() instanceof PayWayActivity);
        // The order is found by targetId, which holds the demand's course id.
        assertEquals("360.0", store.find("orders", "targetId", "30201").getString("totalMoney"));
    }
}
