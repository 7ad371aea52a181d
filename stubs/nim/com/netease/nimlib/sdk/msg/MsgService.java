/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * one-to-one messages. The service (the backend stand-in) keeps each account's copy of its
 * conversations: sending stores the message as Out for the sender and as In (unread) for the
 * receiver, whose signed-in client gets it through the poll; it is never echoed to the sender.
 * Files of image and voice messages are uploaded on sending; a received voice message's file is
 * fetched on receipt, an image's on downloadAttachment. The conversations that sending, saving
 * or receiving changed are reported to MsgServiceObserve's recent contact observers.
 */
package com.netease.nimlib.sdk.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class MsgService {

    /** setChattingAccount with this: no conversation is on screen. */
    public static final String MSG_CHATTING_ACCOUNT_NONE = "none";

    private volatile MsgAttachmentParser parser;
    private volatile IMMessageFilter filter;
    private volatile String chatting;

    private MsgService() {
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Received messages that the filter ignores reach no observer. */
    public void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        return NimLink.async(() -> {
            if (message.getAttachment() instanceof FileAttachment) {
                FileAttachment file = (FileAttachment) message.getAttachment();
                if (file.getUrl() == null) {
                    if (file.getPath() == null) {
                        throw new NimLink.Failure(ResponseCode.RES_EPARAM);
                    }
                    JSONObject uploaded = NimLink.upload(new File(file.getPath()), file.getExtension());
                    file.setUploaded(uploaded.getString("url"), uploaded.getString("md5"), uploaded.getLongValue("size"));
                }
            }
            NimLink.call("msg/send", "msg", toRow(message).toJSONString());
            notifyRecent(Collections.singleton(message.getSessionId()));
            return null;
        });
    }

    /**
     * Keeps a message in this account's copy of its conversation without sending it. With notify
     * it counts as unread (unless its conversation is on screen) and reaches the receive observers.
     */
    public InvocationFuture<Void> saveMessageToLocal(final IMMessage message, final boolean notify) {
        final boolean unread = notify && !message.getSessionId().equals(chatting);
        return NimLink.async(() -> {
            NimLink.call("msg/save", "msg", toRow(message).toJSONString(), "unread", unread);
            notifyRecent(Collections.singleton(message.getSessionId()));
            if (notify) {
                NimLink.fire(observe().receiveObservers(), Collections.singletonList(message));
            }
            return null;
        });
    }

    /** Up to limit messages of the anchor's conversation older than the anchor; oldest first when asc. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(final IMMessage anchor, QueryDirectionEnum direction,
                                                                final int limit, final boolean asc) {
        if (anchor == null) {
            return NimLink.failed(ResponseCode.RES_EPARAM);
        }
        return NimLink.async(() -> history(anchor, null, limit, asc));
    }

    /** Up to limit messages of one type older than the anchor (an anchor time of 0: from the newest), newest first. */
    public InvocationFuture<List<IMMessage>> queryMessageListByType(final MsgTypeEnum type, final IMMessage anchor, final int limit) {
        if (anchor == null) {
            return NimLink.failed(ResponseCode.RES_EPARAM);
        }
        return NimLink.async(() -> history(anchor, type, limit, false));
    }

    /** Each conversation of this account with its last message and unread count, newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimLink.async(this::recentContacts);
    }

    private List<RecentContact> recentContacts() throws Exception {
        JSONObject answer = NimLink.call("recent");
        NIMClient.getService(UserService.class).remember(answer.getJSONObject("users"));
        List<RecentContact> contacts = new ArrayList<>();
        JSONArray rows = answer.getJSONArray("contacts");
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            IMMessage last = fromRow(row.getJSONObject("last"), false);
            contacts.add(new RecentContact(last.getSessionId(), row.getIntValue("unread"), last));
        }
        return contacts;
    }

    /** Tells the recent contact observers (if any) how these conversations stand now; a failed look-up tells none. */
    private void notifyRecent(Set<String> sessions) {
        if (observe().recentObservers().isEmpty()) {
            return;
        }
        List<RecentContact> changed = new ArrayList<>();
        try {
            for (RecentContact contact : recentContacts()) {
                if (sessions.contains(contact.getContactId())) {
                    changed.add(contact);
                }
            }
        } catch (Exception e) {
            return;
        }
        if (!changed.isEmpty()) {
            NimLink.fire(observe().recentObservers(), changed);
        }
    }

    /** The conversation on screen: its messages count as read. */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account == null || MSG_CHATTING_ACCOUNT_NONE.equals(account) ? null : account;
        if (chatting != null) {
            clearUnreadCount(chatting, sessionType);
        }
    }

    /** The conversation's messages count as read; the recent contact observers hear of it. */
    public void clearUnreadCount(final String account, SessionTypeEnum sessionType) {
        if (account != null && NimLink.account() != null) {
            NimLink.async(() -> {
                NimLink.call("unread/clear", "session", account);
                notifyRecent(Collections.singleton(account));
                return null;
            });
        }
    }

    /**
     * Drops the message from this account's copy of its conversation. The SDK deletes it locally,
     * so it is gone when this returns: the call waits for its turn after the requests made before it.
     */
    public void deleteChattingHistory(final IMMessage message) {
        if (message != null && NimLink.account() != null) {
            final CountDownLatch done = new CountDownLatch(1);
            NimLink.async(() -> {
                try {
                    return NimLink.call("msg/delete", "uuid", message.getUuid());
                } finally {
                    done.countDown();
                }
            });
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** GETs the message's file (into the attachment's thumbPath for an image's thumb, else path); status observers hear the outcome. */
    public AbortableFuture<Void> downloadAttachment(final IMMessage message, final boolean thumb) {
        if (!(message.getAttachment() instanceof FileAttachment) || ((FileAttachment) message.getAttachment()).getUrl() == null) {
            return NimLink.failed(ResponseCode.RES_EPARAM);
        }
        final FileAttachment file = (FileAttachment) message.getAttachment();
        message.setAttachStatus(AttachStatusEnum.transferring);
        return NimLink.async(() -> {
            File local = localFile(message, file);
            try {
                NimLink.download(file.getUrl(), local);
            } catch (IOException e) {
                message.setAttachStatus(AttachStatusEnum.fail);
                NimLink.fire(observe().statusObservers(), message);
                throw e;
            }
            if (thumb && file instanceof ImageAttachment) {
                file.setThumbPath(local.getPath());
            } else {
                file.setPath(local.getPath());
            }
            message.setAttachStatus(AttachStatusEnum.transferred);
            NimLink.fire(observe().statusObservers(), message);
            return null;
        });
    }

    // ---- the stand-in's own ----

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    private List<IMMessage> history(IMMessage anchor, MsgTypeEnum type, int limit, boolean oldestFirst) throws Exception {
        JSONObject answer = NimLink.call("msg/history", "session", anchor.getSessionId(), "anchor", anchor.getUuid(),
                "time", anchor.getTime(), "limit", limit, "type", type == null ? null : type.name());
        NIMClient.getService(UserService.class).remember(answer.getJSONObject("users"));
        List<IMMessage> messages = new ArrayList<>();
        JSONArray rows = answer.getJSONArray("msgs");
        for (int i = 0; i < rows.size(); i++) {
            messages.add(fromRow(rows.getJSONObject(i), true));
        }
        if (oldestFirst) {
            Collections.reverse(messages);
        }
        return messages;
    }

    /** Messages that the poll brought (on the poll's thread): past the filter, to the receive observers. */
    public void received(List<IMMessage> messages) {
        List<IMMessage> kept = new ArrayList<>();
        for (IMMessage message : messages) {
            IMMessageFilter f = filter;
            if (f == null || !f.shouldIgnore(message)) {
                kept.add(message);
            }
            if (message.getSessionId().equals(chatting)) {
                clearUnreadCount(chatting, message.getSessionType());
            }
        }
        if (!kept.isEmpty()) {
            NimLink.fire(observe().receiveObservers(), kept);
        }
        final Set<String> sessions = new HashSet<>();
        for (IMMessage message : messages) {
            sessions.add(message.getSessionId());
        }
        NimLink.async(() -> {
            notifyRecent(sessions);
            return null;
        });
    }

    private static JSONObject toRow(IMMessage message) {
        JSONObject row = new JSONObject(true);
        row.put("uuid", message.getUuid());
        row.put("session", message.getSessionId());
        row.put("sessionType", message.getSessionType().name());
        row.put("type", message.getMsgType().name());
        row.put("content", message.getContent());
        row.put("attach", message.getAttachment() == null ? null : message.getAttachment().toJson(false));
        row.put("ext", message.getRemoteExtension());
        row.put("time", message.getTime());
        return row;
    }

    /** A message as the service keeps it; with fetchAudio a received voice message's file is fetched. */
    public IMMessage fromRow(JSONObject row, boolean fetchAudio) {
        MsgTypeEnum type = MsgTypeEnum.valueOf(row.getString("type"));
        IMMessage message = new IMMessage(row.getString("uuid"), row.getString("session"),
                SessionTypeEnum.valueOf(row.getString("sessionType")), row.getString("from"), type,
                MsgDirectionEnum.valueOf(row.getString("direct")), row.getLongValue("time"));
        message.setContent(row.getString("content"));
        JSONObject ext = row.getJSONObject("ext");
        if (ext != null) {
            message.setRemoteExtension(new HashMap<>(ext));
        }
        message.setAttachment(parseAttachment(type, row.getString("attach")));
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment file = (FileAttachment) message.getAttachment();
            File saved = localFile(message, file);
            if (file.getPath() == null && saved.isFile()) {
                file.setPath(saved.getPath());
            }
            if (file.getPath() == null && fetchAudio && file instanceof AudioAttachment && file.getUrl() != null) {
                try {
                    NimLink.download(file.getUrl(), saved);
                    file.setPath(saved.getPath());
                } catch (IOException e) {
                    message.setAttachStatus(AttachStatusEnum.fail);
                }
            }
            if (file.getPath() != null) {
                message.setAttachStatus(AttachStatusEnum.transferred);
            }
        }
        return message;
    }

    /** A custom attachment goes through the registered parser. */
    public MsgAttachment parseAttachment(MsgTypeEnum type, String attach) {
        if (attach == null || attach.isEmpty()) {
            return null;
        }
        try {
            switch (type) {
                case image:
                    return new ImageAttachment(JSON.parseObject(attach));
                case audio:
                    return new AudioAttachment(JSON.parseObject(attach));
                case custom:
                    MsgAttachmentParser p = parser;
                    return p == null ? null : p.parse(attach);
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static File localFile(IMMessage message, FileAttachment file) {
        String ext = file.getExtension() == null || file.getExtension().isEmpty() ? "dat" : file.getExtension();
        return new File(NimLink.storageDir(), message.getUuid() + "." + ext);
    }
}
