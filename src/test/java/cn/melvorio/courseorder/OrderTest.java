/*
 * Tests ordering course 30001 from its detail screen and checking the order screens afterwards.
 * The first test signs up for five times, checks the ¥750 total and sees the unpaid order on tab
 * 1. It then seeds a trade password and a wallet balance, pays by balance, and finds the order
 * moved to tab 0 and the course listed under the student's courses. The second test shows that an
 * enrolled student is refused at signup. The third opens a seeded agency order and taps consult,
 * expecting no crash and no started activity. The helpers open the orders screen, wait for a tab's
 * row, and type a password on a keypad dialog.
 */
package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import cn.melvorio.R;
import cn.melvorio.adapter.OrderPagerAdapter;
import cn.melvorio.adapter.StudentPagerAdapter;
import cn.melvorio.binding.StudentCourseManageBinding;
import cn.melvorio.binding.StudentOrderLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Order;
import cn.melvorio.ui.OfflineAgencyCourseDetail;
import cn.melvorio.ui.OrderInfoActivity;
import cn.melvorio.ui.PayResultActivity;
import cn.melvorio.ui.PayWayActivity;
import cn.melvorio.ui.StudentCourseManage;
import cn.melvorio.ui.StudentOrderActivity;
import cn.melvorio.ui.TeacherCourseInfoDetail;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A student orders a course from its detail, finds the order unpaid, pays it by balance and is in class. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void orderedCourseIsUnpaidUntilPaidByBalance() throws Exception {
        Steps.signIn("13800000001");
        Activity detail = Steps.open(Steps.intent(TeacherCourseInfoDetail.class).putExtra("intent_string_one", "30001"));
        Steps.waitFor(() -> Steps.shows(detail, "初二数学提高班"));
        detail.findViewById(R.id.tv_signup).performClick();
        Dialog signup = Steps.dialogWith(R.id.btn_ok);
        // five times two lessons: 10 × ¥80, less the ¥50 off from ten lessons on
        ((NumberPicker) signup.findViewById(R.id.num_pic)).setValue(5);
        signup.findViewById(R.id.btn_ok).performClick();
        Activity confirm = AppDriver.awaitNext();
        assertEquals(OrderInfoActivity.class, confirm.getClass());
        // 800 less 50 gives the 750 shown here and carried as totalMoney in the order at 471.
        Steps.waitFor(() -> Steps.shows(confirm, "实付款:¥750"));
        assertNull(Steps.withText(confirm.getWindow().getDecorView(), "确认"));
        confirm.findViewById(R.id.tv_submit).performClick();
        // The pay intent is only captured here; it is opened later, after the wallet and password
        // are seeded.
        Intent payIntent = AppDriver.awaitNextIntent();
        assertEquals(PayWayActivity.class.getName(), payIntent.getComponent().getClassName());
        // The Order parcelable carries the total as the string "750", not as a number.
        Order order = payIntent.getParcelableExtra("intent_object");
        assertEquals("750", order.getTotalMoney());

        StudentOrderLayoutBinding orders = ordersScreen();
        // Before payment the new order is listed on tab 1.
        assertTrue(rowShown(orders, 1, "初二数学提高班"));

        JSONObject user = StubServer.store().userByPhone("13800000001");
        // The password typed at 482 must match this seeded value.
        user.put("tradePassword", "123456");
        // A balance of 1000.00 for user 10001 covers the 750 due.
        StubServer.store().find("wallets", "userId", "10001").put("money", "1000.00");
        Activity pay = Steps.open(payIntent);
        pay.findViewById(R.id.rl_balance_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        typePassword("123456");
        assertEquals(PayResultActivity.class, AppDriver.awaitNext().getClass());

        orders = ordersScreen();
        // After payment the row is on tab 0 and no longer on tab 1; the absence check waits the
        // full timeout in rowShown before it answers.
        assertTrue(rowShown(orders, 0, "初二数学提高班"));
        assertTrue(!rowShown(orders, 1, "初二数学提高班"));
        StudentCourseManageBinding courses = (StudentCourseManageBinding) ((cn.melvorio.base.BaseActivity)
                Steps.open(Steps.intent(StudentCourseManage.class))).getViewDataBinding();
        // The course is on page 1 of the student's course pager once paid.
        Steps.waitFor(() -> shows(((StudentPagerAdapter) courses.viewPager.getAdapter()).getFragment(1), "初二数学提高班"));
    }

    @Test
    public void courseAlreadyTakenIsNotSoldAgain() throws Exception {
        Steps.signIn("13800000002");
        Activity detail = Steps.open(Steps.intent(TeacherCourseInfoDetail.class).putExtra("intent_string_one", "30001"));
        Steps.waitFor(() -> Steps.shows(detail, "初二数学提高班"));
        detail.findViewById(R.id.tv_signup).performClick();
        Steps.dialogWith(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        Steps.waitFor(() -> Steps.toastIs("您已报名该课程"));
        // No started activity means signup stopped at the toast and never reached the confirm
        // screen.
        assertNull(org.robolectric.Shadows.shadowOf(AppDriver.app()).peekNextStartedActivity());
    }

    @Test
    public void consultOnAnAgencyCourseOpenedFromItsOrderDoesNotCrash() throws Exception {
        Steps.signIn("13800000001");
        // fastjson's ordered constructor keeps the fields in insertion order.
        JSONObject paid = new JSONObject(true);
        paid.put("id", "900");
        paid.put("orderNo", "20250301000000900");
        paid.put("title", "启航在线英语口语");
        paid.put("targetId", "30101");
        paid.put("totalMoney", "90");
        // With this status the seeded order is expected on tab 0, as asserted at 520.
        paid.put("orderStatus", 3);
        paid.put("orderType", 0);
        paid.put("userId", "10001");
        paid.put("createTime", 1740787200000L);
        // extendInfo is stored as a JSON string nested in the order, not as an object.
        paid.put("extendInfo", "{\"orderNo\":\"20250301000000900\",\"title\":\"启航在线英语口语\",\"courseType\":4}");
        StubServer.store().table("orders").add(paid);
        StudentOrderLayoutBinding orders = ordersScreen();
        assertTrue(rowShown(orders, 0, "启航在线英语口语"));
        Steps.tap(((OrderPagerAdapter) orders.viewPager.getAdapter()).getFragment(0).getView(), "启航在线英语口语");
        Activity info = AppDriver.awaitNext();
        assertEquals(OrderInfoActivity.class, info.getClass());
        info.findViewById(R.id.rl_course).performClick();
        Activity detail = AppDriver.awaitNext();
        assertEquals(OfflineAgencyCourseDetail.class, detail.getClass());
        Steps.waitFor(() -> Steps.shows(detail, "咨询"));
        detail.findViewById(R.id.tv_zixun).performClick();
        AppDriver.idleFor(100);
        // The consult tap must start no activity; reaching this line also shows that it did not
        // throw.
        assertNull(org.robolectric.Shadows.shadowOf(AppDriver.app()).peekNextStartedActivity());
    }

    private static StudentOrderLayoutBinding ordersScreen() throws Exception {
        Activity screen = Steps.open(Steps.intent(StudentOrderActivity.class));
        return (StudentOrderLayoutBinding) ((cn.melvorio.base.BaseActivity) screen).getViewDataBinding();
    }

    /** Whether the tab's list, once loaded, holds a row showing text. */
    private static boolean rowShown(StudentOrderLayoutBinding binding, int tab, String text) throws Exception {
        // Selects the tab first so the pager creates the fragment whose view is searched.
        binding.viewPager.setCurrentItem(tab);
        final Fragment page = ((OrderPagerAdapter) binding.viewPager.getAdapter()).getFragment(tab);
        assertNotNull(page);
        // The wait's result is ignored and shows is evaluated again, so callers can assert either
        // presence or absence; an absent row costs the full 3000 ms.
        AppDriver.waitUntil(() -> shows(page, text), 3000);
        return shows(page, text);
    }

    private static boolean shows(Fragment page, String text) {
        // The fragment or its view may not exist yet while the pager is setting up, so both are
        // null-checked.
        return page != null && page.getView() != null && Steps.withText(page.getView(), text) != null;
    }

    private static void typePassword(String password) throws Exception {
        // The keypad is looked up in the latest dialog that holds number_recycler.
        RecyclerView keys = (RecyclerView) Steps.dialogWith(R.id.number_recycler).findViewById(R.id.number_recycler);
        // Idles so the keypad's children exist before they are scanned.
        AppDriver.idleFor(100);
        for (char digit : password.toCharArray()) {
            View key = null;
            // Matches keys by their label text, not by adapter position; the first child that
            // shows the digit wins.
            for (int i = 0; i < keys.getChildCount() && key == null; i++) {
                if (Steps.withText(keys.getChildAt(i), String.valueOf(digit)) != null) {
                    key = keys.getChildAt(i);
                }
            }
            // Fails and names the digit when no visible key shows it.
            assertNotNull("key " + digit, key);
            key.performClick();
        }
    }
}
