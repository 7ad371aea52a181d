/*
 * Drives the course trial flow through Robolectric: it opens course 30001's detail, opens the
 * trial form, checks that a submit without a date is refused, picks a date and an hour, and
 * follows the submit to the payment screen. It then reads the StubServer store to check the new
 * order row and the single trial row. Tapping the trial button again must lead to the same unpaid
 * order. Signing in comes before the detail screen opens, and the second tap relies on the trial
 * row the first submit left.
 */
package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.melvorio.R;
import cn.melvorio.customview.LoopView;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Order;
import cn.melvorio.ui.CourseApplyAudition;
import cn.melvorio.ui.PayWayActivity;
import cn.melvorio.ui.TeacherCourseInfoDetail;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A student applies for a course's trial, which waits unpaid; asking again leads to that order. */
@RunWith(RobolectricTestRunner.class)
public class TrialTest {

    @Test
    public void trialAppliedWaitsUnpaidAndIsNotAskedTwice() throws Exception {
        Steps.signIn("13800000001");
        Activity detail = courseDetail();
        detail.findViewById(R.id.tv_audition).performClick();
        Activity form = AppDriver.awaitNext();
        assertEquals(CourseApplyAudition.class, form.getClass());
        // Waiting for the price text lets the form finish filling in before the first submit,
        // which must then be refused because no date is picked yet.
        Steps.waitFor(() -> Steps.shows(form, "¥10"));
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(Steps.toastIs("请选择日期"));

        form.findViewById(R.id.info_date).performClick();
        // The date dialog is confirmed as soon as it opens, keeping whatever date it starts on.
        Steps.dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.info_time).performClick();
        Dialog time = Steps.dialogWith(R.id.hour);
        LoopView hour = (LoopView) time.findViewById(R.id.hour);
        // Moves the hour wheel one later, e.g. selected 14 becomes 15; at 23 or above the wheel is
        // left where it is.
        if (hour.getSelectedItem() < 23) {
            hour.setInitPosition(hour.getSelectedItem() + 1);
        }
        time.findViewById(R.id.tv_ok).performClick();
        form.findViewById(R.id.tv_submit).performClick();
        // With date and time set, the submit goes straight to the payment screen, and its intent
        // carries the order plus an extra under intent_string_three.
        Intent pay = AppDriver.awaitNextIntent();
        assertEquals(PayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.hasExtra("intent_string_three"));
        Order order = pay.getParcelableExtra("intent_object");
        assertEquals("10", order.getTotalMoney());
        // The order number from the intent finds the stored row, which must hold order type 5 and
        // status 0, with exactly one trial row made.
        JSONObject row = StubServer.store().find("orders", "orderNo", order.getOrderNo());
        assertEquals(5, row.getIntValue("orderType"));
        assertEquals(0, row.getIntValue("orderStatus"));
        assertEquals(1, StubServer.store().table("trials").size());

        // the unpaid trial answers 20215: its order goes to payment, no second trial is made
        detail.findViewById(R.id.tv_audition).performClick();
        // The second tap must again open payment for the same order number, show the toast, and
        // still leave one trial row.
        Intent again = AppDriver.awaitNextIntent();
        assertEquals(PayWayActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(order.getOrderNo(), ((Order) again.getParcelableExtra("intent_object")).getOrderNo());
        assertTrue(Steps.toastIs("您有该课程未支付的试听订单"));
        assertEquals(1, StubServer.store().table("trials").size());
    }

    private static Activity courseDetail() throws Exception {
        Activity detail = Steps.open(Steps.intent(TeacherCourseInfoDetail.class).putExtra("intent_string_one", "30001"));
        Steps.waitFor(() -> Steps.shows(detail, "初二数学提高班"));
        return detail;
    }
}
