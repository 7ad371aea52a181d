/*
 * Exercises the server's custom notifications for teacher 20001, signed in as 13900000001. An
 * agency request with id 7 and status 0 is seeded, then three notifications are sent; only the
 * agencyAddTeacherRequest one must be kept in the sys_manager session and posted as one Android
 * notification. The message tab then lists a 系统消息 conversation whose row opens SystemMesgActivity,
 * and accepting the item through its dialog must set the request's status to 1, remove the item
 * and its kept message, and give the teacher the agency's id.
 */
package cn.melvorio.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ConversationItemBinding;
import cn.melvorio.binding.FragmentMessageBinding;
import cn.melvorio.binding.SystemMesgItemBinding;
import cn.melvorio.binding.SystemMesgListLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.SystemMesgActivity;
import cn.melvorio.ui.fragment.MessageFragment;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.NimApi;
import stubserver.StubServer;

/** System messages: the server's custom notifications, listed under 系统消息, and an agency's invitation agreed to. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    /**
     * Counts rows owned by the user in the sys_manager session, under the store's lock because the
     * server thread writes the same table; the test needs 1 after the sends and 0 after accepting.
     */
    private static int systemMessagesKept(String owner) {
        int n = 0;
        synchronized (StubServer.store()) {
            for (JSONObject row : StubServer.store().table("nimMessages")) {
                if (owner.equals(row.getString("owner")) && "sys_manager".equals(row.getString("session"))) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The row of the (one) system message on screen, or null. */
    private static SystemMesgItemBinding item(SystemMesgListLayoutBinding list) {
        // Returns the first child bound to a SystemMesgItemBinding, skipping other row types; null
        // both while the list loads and once the item is gone, so callers poll for the state they
        // expect.
        for (int i = 0; i < list.mRecycler.getChildCount(); i++) {
            Object binding = DataBindingUtil.getBinding(list.mRecycler.getChildAt(i));
            if (binding instanceof SystemMesgItemBinding) {
                return (SystemMesgItemBinding) binding;
            }
        }
        return null;
    }

    @Test
    public void notificationIsListedAndAnInvitationAgreedTo() throws Exception {
        Im.freshServer();
        JSONObject request = new JSONObject();
        request.put("id", "7");
        request.put("agencyId", "30001");
        request.put("teacherId", "20001");
        request.put("status", 0);
        // The seeded JSONObject is kept by the test, so the status the server sets on it can be
        // read back later.
        synchronized (StubServer.store()) {
            StubServer.store().table("agencyRequests").add(request);
        }
        Im.signIn("13900000001", "123456");
        MainActivity main = Im.mainScreen();

        // neither a content the app can't read nor a cache refresh is a system message
        NimApi.sendCustomNotification("20001", "不是json");
        NimApi.sendCustomNotification("20001", "{\"action\":\"refresh_user_cache\",\"content\":\"\"}");
        NimApi.sendCustomNotification("20001",
                "{\"action\":\"agencyAddTeacherRequest\",\"content\":\"阳光机构邀请你加入\",\"target\":{\"id\":\"7\"}}");
        // A count of exactly one kept message shows the unreadable text and the refresh action
        // added no rows, while the invitation did.
        assertTrue(AppDriver.waitUntil(() -> systemMessagesKept("20001") == 1, 10000));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        main.showTab(2);
        FragmentMessageBinding tab = (FragmentMessageBinding) ((MessageFragment) main.getSupportFragmentManager()
                .findFragmentByTag("tab2")).getBinding();
        AppDriver.idleFor(300);
        assertTrue(AppDriver.waitUntil(() -> tab.msgRecycler.getChildCount() == 1, 10000));
        ConversationItemBinding row = DataBindingUtil.getBinding(tab.msgRecycler.getChildAt(0));
        assertEquals("系统消息", row.nameText.getText().toString());
        assertEquals("阳光机构邀请你加入", row.contentText.getText().toString());
        // The unread count is 1 because only the invitation became a system message.
        assertEquals("1", row.unreadCountText.getText().toString());

        row.getRoot().performClick();
        SystemMesgActivity list = (SystemMesgActivity) AppDriver.followNext();
        SystemMesgListLayoutBinding binding = (SystemMesgListLayoutBinding) list.getViewDataBinding();
        assertTrue(AppDriver.waitUntil(() -> item(binding) != null, 10000));
        SystemMesgItemBinding item = item(binding);
        assertEquals("阳光机构邀请你加入", item.tvContent.getText().toString());
        assertEquals(View.VISIBLE, item.tvAccept.getVisibility());

        item.tvAccept.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's ll_check is clicked before btn_ok; both are looked up on the latest dialog
        // shown.
        dialog.findViewById(R.id.ll_check).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(AppDriver.waitUntil(() -> request.getIntValue("status") == 1 && item(binding) == null, 10000));
        assertEquals(0, systemMessagesKept("20001"));
        // Accepting also sets the teacher's agencyId to the seeded request's agency, 30001.
        assertEquals("30001", StubServer.store().userById("20001").getString("agencyId"));
    }
}
