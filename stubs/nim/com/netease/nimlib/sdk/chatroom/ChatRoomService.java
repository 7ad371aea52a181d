/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * chat rooms, kept by the backend stand-in. Entering answers the room (with its creator) and the
 * membership; the room's other members hear a member-in notice, and each message that a member
 * sends reaches the others (never its sender) through their poll. Without an IM sign-in a client
 * may enter in independent mode, as an anonymous member.
 */
package com.netease.nimlib.sdk.chatroom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatRoomService {

    /** How this client is in a room: as the signed-in account, or as an anonymous one (with its token). */
    static final class Entry {
        final String account;
        final String token;
        final String nick;

        Entry(String account, String token, String nick) {
            this.account = account;
            this.token = token;
            this.nick = nick;
        }
    }

    private final Map<String, Entry> rooms = new ConcurrentHashMap<>();

    private ChatRoomService() {
    }

    public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
        return enterChatRoomEx(data, 0);
    }

    /**
     * retryCount is never read, so a failed enter is not retried, unlike the SDK, which retries a
     * failed enter up to that many times.
     */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(final EnterChatRoomData data, int retryCount) {
        if (data == null || data.getRoomId() == null) {
            return NimLink.failed(ResponseCode.RES_EPARAM);
        }
        final String signedIn = NimLink.account();
        final String roomId = data.getRoomId();
        return NimLink.async(() -> {
            Object[] fields = {"roomId", roomId, "nick", data.getNick(), "avatar", data.getAvatar(),
                    "ext", data.getExtension() == null ? null : JSON.toJSONString(data.getExtension())};
            JSONObject answer;
            Entry entry;
            if (signedIn != null) {
                answer = NimLink.call("room/enter", fields);
                entry = new Entry(signedIn, null, data.getNick());
            } else {
                List<String> links = data.getIndependentCallback() == null ? null
                        : data.getIndependentCallback().getChatRoomLinkAddresses(roomId, null);
                if (links == null || links.isEmpty()) {
                    throw new NimLink.Failure(ResponseCode.RES_EUNLOGIN);
                }
                answer = NimLink.callAs(null, null, "room/enter", append(fields, "anonymous", "1"));
                entry = new Entry(answer.getString("account"), answer.getString("token"), data.getNick());
                NimLink.addIdentity(entry.account, entry.token);
            }
            rooms.put(roomId, entry);
            NimLink.fire(NIMClient.getService(ChatRoomServiceObserver.class).statusObservers(),
                    new ChatRoomStatusChangeData(StatusCode.LOGINED));
            return new EnterChatRoomResultData(new ChatRoomInfo(roomId, answer.getString("creator")),
                    new ChatRoomMember(roomId));
        });
    }

    public void exitChatRoom(final String roomId) {
        final Entry entry = roomId == null ? null : rooms.remove(roomId);
        if (entry == null) {
            return;
        }
        NimLink.async(() -> {
            if (entry.token != null) {
                try {
                    NimLink.callAs(entry.account, entry.token, "room/exit", "roomId", roomId);
                } finally {
                    NimLink.removeIdentity(entry.account);
                }
            } else {
                NimLink.call("room/exit", "roomId", roomId);
            }
            return null;
        });
    }

    /** Reaches the room's other members; not the sender. */
    public InvocationFuture<Void> sendMessage(final ChatRoomMessage message, boolean resend) {
        // The resend flag is ignored, so a resent message is sent exactly like a new one; the SDK
        // uses the flag to mark a retry of a failed send.
        final Entry entry = message == null ? null : rooms.get(message.getSessionId());
        if (entry == null) {
            return NimLink.failed(ResponseCode.RES_EUNLOGIN);
        }
        final JSONObject row = new JSONObject(true);
        row.put("uuid", message.getUuid());
        row.put("type", message.getMsgType().name());
        row.put("content", message.getContent());
        row.put("attach", message.getAttachment() == null ? null : message.getAttachment().toJson(true));
        row.put("time", message.getTime());
        return NimLink.async(() -> {
            if (entry.token != null) {
                NimLink.callAs(entry.account, entry.token, "room/send", "roomId", message.getSessionId(), "msg", row.toJSONString());
            } else {
                NimLink.call("room/send", "roomId", message.getSessionId(), "msg", row.toJSONString());
            }
            return null;
        });
    }

    // ---- the stand-in's own ----

    /** The account and nick under which this client is in the room: the signed-in account when it is in none. */
    public String[] identity(String roomId) {
        Entry entry = roomId == null ? null : rooms.get(roomId);
        return entry == null ? new String[]{NimLink.account(), null} : new String[]{entry.account, entry.nick};
    }

    /** A message that the poll brought. */
    public ChatRoomMessage fromRow(JSONObject row) {
        MsgTypeEnum type = MsgTypeEnum.valueOf(row.getString("type"));
        ChatRoomMessage message = new ChatRoomMessage(row.getString("uuid"), row.getString("roomId"), row.getString("from"),
                row.getString("fromNick"), type, MsgDirectionEnum.In, row.getLongValue("time"));
        message.setContent(row.getString("content"));
        String attach = row.getString("attach");
        if (type == MsgTypeEnum.notification) {
            JSONObject json = JSON.parseObject(attach);
            message.setAttachment(new ChatRoomNotificationAttachment(NotificationType.valueOf(json.getString("type")),
                    json.getString("operator"), json.getString("operatorNick")));
        } else {
            message.setAttachment(NIMClient.getService(MsgService.class).parseAttachment(type, attach));
            JSONObject ext = row.getJSONObject("senderExt");
            message.setChatRoomMessageExtension(new ChatRoomMessageExtension(ext == null ? null : new HashMap<>(ext)));
        }
        return message;
    }

    private static Object[] append(Object[] fields, Object... more) {
        Object[] all = new Object[fields.length + more.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        return all;
    }
}
