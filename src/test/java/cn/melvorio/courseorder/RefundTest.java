/*
 * Both tests use refundForm, which signs in the second student, opens order 101 from tab 0 of the
 * orders screen and opens its refund form showing ¥1550.0. The first test enters a description,
 * submits, closes the result dialog, checks that the order's status becomes 5, then reopens the
 * order from tab 2 and reads the refund detail. The second test submits with no description and
 * checks for the refusal toast, no courseQuits row and the status unchanged at 3.
 */
package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.RadioButton;

import cn.melvorio.R;
import cn.melvorio.adapter.OrderPagerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.StudentOrderLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.ApplyRefundActivity;
import cn.melvorio.ui.OrderInfoActivity;
import cn.melvorio.ui.QuitOrderInfoActivity;
import cn.melvorio.ui.StudentOrderActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A student asks for a course's money back from the order and then reads the refund's detail. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    /**
     * Used to find the order's row on either tab.
     */
    private static final String TITLE = "初二数学提高班";

    @Test
    public void refundAskedWithReasonShowsItsDetail() throws Exception {
        Activity form = refundForm();
        ((EditText) form.findViewById(R.id.et_desc)).setText("时间冲突，无法继续上课");
        form.findViewById(R.id.ll_refund).performClick();
        // Submitting shows a dialog; closing it with iv_colose is what finishes the form.
        Steps.dialogWith(R.id.iv_colose).findViewById(R.id.iv_colose).performClick();
        assertTrue(form.isFinishing());
        JSONObject order = StubServer.store().find("orders", "id", "101");
        // The status moves from the seeded 3 to 5, and the order is then opened from tab 2.
        assertEquals(5, order.getIntValue("orderStatus"));

        Activity info = openOrder(2);
        Steps.waitFor(() -> Steps.shows(info, "退款中"));
        info.findViewById(R.id.ll_tui).performClick();
        Activity detail = AppDriver.awaitNext();
        assertEquals(QuitOrderInfoActivity.class, detail.getClass());
        // The refund amount matches the 应退金额 shown on the form at 641.
        Steps.waitFor(() -> Steps.shows(detail, "退款金额: ¥1550.0"));
        assertTrue(Steps.shows(detail, "时间冲突，无法继续上课"));
        // the form's reason (one's own, as it starts) is the one checked
        assertTrue(((RadioButton) detail.findViewById(R.id.radio_self)).isChecked());
    }

    @Test
    public void refundWithoutReasonIsNotSent() throws Exception {
        Activity form = refundForm();
        form.findViewById(R.id.ll_refund).performClick();
        assertTrue(Steps.toastIs("请填写描述信息"));
        // Gives any request time to reach the store, so the empty table shows that nothing was
        // sent.
        AppDriver.idleFor(500);
        assertTrue(StubServer.store().table("courseQuits").isEmpty());
        // Still the seeded status.
        assertEquals(3, StubServer.store().find("orders", "id", "101").getIntValue("orderStatus"));
    }

    /** The seeded paid order of the second student, opened from 我的订单, and its refund form. */
    private static Activity refundForm() throws Exception {
        Steps.signIn("13800000002");
        // Before a refund the order is on tab 0.
        Activity info = openOrder(0);
        assertTrue(Steps.shows(info, "申请退款"));
        info.findViewById(R.id.ll_tui).performClick();
        Activity form = AppDriver.awaitNext();
        assertEquals(ApplyRefundActivity.class, form.getClass());
        Steps.waitFor(() -> Steps.shows(form, "应退金额 ¥1550.0"));
        return form;
    }

    /** Taps the course's order on the tab of 我的订单 and shows the order. */
    private static Activity openOrder(int tab) throws Exception {
        BaseActivity orders = (BaseActivity) Steps.open(Steps.intent(StudentOrderActivity.class));
        StudentOrderLayoutBinding binding = (StudentOrderLayoutBinding) orders.getViewDataBinding();
        // Selects the tab so the pager creates the fragment; its view is then polled until the row
        // shows.
        binding.viewPager.setCurrentItem(tab);
        Fragment page = ((OrderPagerAdapter) binding.viewPager.getAdapter()).getFragment(tab);
        assertNotNull(page);
        Steps.waitFor(() -> page.getView() != null && Steps.withText(page.getView(), TITLE) != null);
        // The tap climbs from the title to the nearest clickable ancestor, the order row.
        Steps.tap(page.getView(), TITLE);
        Activity info = AppDriver.awaitNext();
        assertEquals(OrderInfoActivity.class, info.getClass());
        return info;
    }
}
