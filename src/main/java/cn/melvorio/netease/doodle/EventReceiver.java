/*
 * Implemented by a board. PlaybackSession.deliver calls onRemoteEvents, and answerSync calls
 * resendEvents.
 */
package cn.melvorio.netease.doodle;

import java.util.List;

/**
 * 白板: 收到别人发来的事件并画出来; 有人要求同步时把自己记录的事件发给他。
 */
public interface EventReceiver {

    void onRemoteEvents(String senderId, List<DoodleEvent> events);

    void resendEvents(String uuid);
}
