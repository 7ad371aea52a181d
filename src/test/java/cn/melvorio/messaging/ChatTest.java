package cn.melvorio.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.binding.ChatActivityLayoutBinding;
import cn.melvorio.customview.EmoticonsFuncView;
import cn.melvorio.entity.EmojiData;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.EmojiBean;
import cn.melvorio.model.EmojiDatas;
import cn.melvorio.ui.ChatActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** One-to-one chat: what the other user sends shows in the chat, what this user sends reaches the other only. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The texts of the chat's rows, newest first (the list is drawn upside down). */
    private static List<String> texts(ChatActivityLayoutBinding binding) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < binding.rvMessages.getChildCount(); i++) {
            TextView content = (TextView) binding.rvMessages.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }

    /** The messages that the service keeps in one user's copy of the conversation, by direction and content. */
    private static List<String> kept(String owner) {
        List<String> kept = new ArrayList<>();
        synchronized (StubServer.store()) {
            for (JSONObject row : StubServer.store().table("nimMessages")) {
                if (owner.equals(row.getString("owner"))) {
                    kept.add(row.getString("direct") + ":" + row.getString("content"));
                }
            }
        }
        return kept;
    }

    @Test
    public void emojiGroupsAddedRemovedOrSetAgainKeepTheirPagesInStep() {
        List<EmojiBean> emojis = Arrays.asList(EmojiDatas.sEmojiArray);
        EmojiData all = emojiGroup(emojis);
        EmojiData first = emojiGroup(emojis.subList(0, 20));
        EmoticonsFuncView pages = new EmoticonsFuncView(AppDriver.app(), null);
        // a group added before the data, then the data: only the data's groups have pages
        pages.addGroup(first, true);
        pages.setDatas(new ArrayList<>(Arrays.asList(all, first)));
        int pagesOfAll = pages.getAdapter().getCount() - 1;
        assertTrue(pagesOfAll > 1);
        // the data set again: the earlier pages go
        pages.setDatas(new ArrayList<>(Arrays.asList(first)));
        assertEquals(1, pages.getAdapter().getCount());
        // an added group has its pages, and its tab jumps to them
        pages.addGroup(all, true);
        assertEquals(1 + pagesOfAll, pages.getAdapter().getCount());
        pages.setGroupPostion(1);
        assertEquals(1, pages.getCurrentItem());
        // a removed group takes its pages with it
        pages.removeGroup(0);
        assertEquals(pagesOfAll, pages.getAdapter().getCount());
    }

    private static EmojiData emojiGroup(List<EmojiBean> emojis) {
        EmojiData group = new EmojiData();
        group.setList(emojis);
        group.setRow(3);
        group.setSpancpunt(7);
        group.setShowDel(true);
        return group;
    }

    @Test
    public void textsGoBothWaysWithoutEcho() throws Exception {
        Im.freshServer();
        Im.send("10001", "10002", "在吗");
        Im.signIn("13800000002", "123456");
        ChatActivity chat = (ChatActivity) AppDriver.start(new Intent(AppDriver.app(), ChatActivity.class)
                .putExtra("chat_userid", "10001"));
        ChatActivityLayoutBinding binding = (ChatActivityLayoutBinding) chat.getViewDataBinding();
        assertTrue(AppDriver.waitUntil(() -> texts(binding).contains("在吗"), 10000));

        // while the chat is open
        Im.send("10001", "10002", "明天上课");
        assertTrue(AppDriver.waitUntil(() -> {
            AppDriver.idleFor(150);
            return texts(binding).contains("明天上课");
        }, 10000));

        binding.inputBar.etInput.setText("好的");
        binding.inputBar.btnSend.performClick();
        AppDriver.idleFor(150);
        assertEquals("", binding.inputBar.etInput.getText().toString());
        assertTrue(AppDriver.waitUntil(() -> kept("10001").contains("In:好的"), 10000));
        AppDriver.idleFor(150);
        assertEquals("好的", texts(binding).get(0));
        assertEquals(1, texts(binding).stream().filter("好的"::equals).count());
        assertTrue(kept("10002").contains("Out:好的"));
    }
}
