/*
 * Process-wide singleton mapping each room id to this side's member record. saveMember ignores a
 * null member or one without a room id, and a later save for the same room replaces the earlier
 * one. clearRoomCache ignores a null id.
 */
package cn.melvorio.netease.chat;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.Map;

/**
 * 本端在各个聊天室里的成员信息: 进入聊天室时存下, 离开时清除。
 */
public class ChatRoomManager {
    private static final ChatRoomManager instance = new ChatRoomManager();
    private final Map<String, ChatRoomMember> members = new HashMap<>();

    public static ChatRoomManager getInstance() {
        return instance;
    }

    public void saveMember(ChatRoomMember member) {
        if (member != null && member.getRoomId() != null) {
            members.put(member.getRoomId(), member);
        }
    }

    public void clearRoomCache(String roomId) {
        if (roomId != null) {
            members.remove(roomId);
        }
    }
}
