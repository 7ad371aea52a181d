package cn.melvorio.courseorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import cn.melvorio.R;
import cn.melvorio.model.CourseTab;
import cn.melvorio.ui.LeaveActivity;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A student asks leave for a class: without a reason it is refused, with one it is granted. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Test
    public void leaveNeedsReason() throws Exception {
        Steps.signIn("13800000002");
        CourseTab tab = JSON.parseObject("{\"id\":\"7001\",\"courseId\":\"30001\",\"title\":\"初二数学提高班\",\"classTime\":4102444800000}", CourseTab.class);
        Activity leave = Steps.open(Steps.intent(LeaveActivity.class).putExtra("intent_object", tab));
        leave.findViewById(R.id.btn_ok).performClick();
        Steps.waitFor(() -> Steps.toastIs("请填写请假原因"));
        assertTrue(StubServer.store().table("leaves").isEmpty());

        ((EditText) leave.findViewById(R.id.et_content)).setText("发烧，需要去医院");
        leave.findViewById(R.id.btn_ok).performClick();
        Steps.dialogWith(R.id.iv_colose).findViewById(R.id.iv_colose).performClick();
        assertTrue(leave.isFinishing());
        assertEquals("发烧，需要去医院", StubServer.store().find("leaves", "takeClassLogId", "7001").getString("reason"));
    }
}
