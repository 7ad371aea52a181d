/*
 * Checks the message tab across sign-in and a restart. One message from 10001 to 10002 exists
 * before the app starts, so the signed-out tab shows the login prompt, whose button starts
 * LoginActivity for result. After sign-in and a returned result, the tab lists one conversation
 * with name, last text and unread count; a second message updates the row and the bottom badge.
 * Tapping the row starts ChatActivity with the peer's id and name, a fresh MainActivity shows the
 * badge before the tab is opened, and opening that chat clears the badge and the row's count.
 */
package cn.melvorio.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.binding.ConversationItemBinding;
import cn.melvorio.binding.FragmentMessageBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.ChatActivity;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The message tab: a sign-in prompt when signed out, the conversations with their unread counts when signed in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Tab 2 is shown first so the fragment tagged tab2 exists; called again after sign-in, it
     * returns the binding of whichever fragment is then in place.
     */
    private static FragmentMessageBinding tab(MainActivity main) {
        main.showTab(2);
        MessageFragment fragment = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        return (FragmentMessageBinding) fragment.getBinding();
    }

    @Test
    public void signedOutPromptsSignInThenListsTheConversation() throws Exception {
        Im.freshServer();
        Im.send("10001", "10002", "你好");
        MainActivity main = Im.mainScreen();

        FragmentMessageBinding signedOut = tab(main);
        assertEquals(View.VISIBLE, signedOut.rlNotLogin.getVisibility());
        assertEquals(View.GONE, signedOut.msgRecycler.getVisibility());
        signedOut.btnLogin.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The prompt asks for login with request code 54; the same intent later starts the login
        // screen and carries RESULT_OK back to main.
        assertEquals(54, asked.requestCode);

        Im.signIn((LoginActivity) AppDriver.start(asked.intent), "13800000002", "123456");
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        FragmentMessageBinding signedIn = tab(main);
        AppDriver.idleFor(300);
        // Exactly one child is expected because only one conversation exists for 10002.
        assertTrue(AppDriver.waitUntil(() -> signedIn.msgRecycler.getChildCount() == 1, 10000));

        ConversationItemBinding row = DataBindingUtil.getBinding(signedIn.msgRecycler.getChildAt(0));
        assertEquals("小明同学", row.nameText.getText().toString());
        assertEquals("你好", row.contentText.getText().toString());
        assertEquals("1", row.unreadCountText.getText().toString());
        assertEquals(View.GONE, signedIn.rlNotLogin.getVisibility());

        // a message that comes while the tab is open updates its conversation
        Im.send("10001", "10002", "周六有空吗");
        assertTrue(AppDriver.waitUntil(() -> {
            ConversationItemBinding now = DataBindingUtil.getBinding(signedIn.msgRecycler.getChildAt(0));
            return "周六有空吗".equals(now.contentText.getText().toString()) && "2".equals(now.unreadCountText.getText().toString());
        }, 10000));
        // The bottom bar's message item badge carries the same total, 2, as the single
        // conversation.
        assertEquals("2", ((TextView) main.findViewById(R.id.message_item).findViewById(R.id.tv_unread)).getText().toString());

        shadowOf(main).clearNextStartedActivities();
        row.getRoot().performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10001", chat.getStringExtra("chat_userid"));
        assertEquals("小明同学", chat.getStringExtra("chat_username"));

        // the app started again, the user still signed in: the badge counts before the message tab is opened
        MainActivity again = (MainActivity) AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
        TextView badge = (TextView) again.findViewById(R.id.message_item).findViewById(R.id.tv_unread);
        assertTrue(AppDriver.waitUntil(() -> badge.isShown() && "2".equals(badge.getText().toString()), 10000));

        // reading the conversation clears its count and the badge
        AppDriver.start(chat);
        // Starting the saved chat intent marks the conversation read; the badge becomes GONE while
        // the row's count becomes INVISIBLE, not GONE.
        assertTrue(AppDriver.waitUntil(() -> badge.getVisibility() == View.GONE, 10000));
        FragmentMessageBinding list = tab(again);
        assertTrue(AppDriver.waitUntil(() -> {
            ConversationItemBinding read = DataBindingUtil.getBinding(list.msgRecycler.getChildAt(0));
            return read != null && read.unreadCountText.getVisibility() == View.INVISIBLE;
        }, 10000));
    }
}
