package cn.melvorio.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.ChatRoomMesgItemBinding;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.StringUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.LinkedList;

/**
 * The type Chat room text adapter.
 */
public class ChatRoomTextAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * The caller owns this list and must notify this adapter after changing it.
     */
    private LinkedList<ChatRoomMessage> messages;

    /**
     * Instantiates a new Chat room text adapter.
     *
     * @param messages the messages
     */
    public ChatRoomTextAdapter(LinkedList<ChatRoomMessage> messages) {
        this.messages = messages;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatRoomMesgItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.chat_room_mesg_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        ChatRoomMesgItemBinding binding = (ChatRoomMesgItemBinding) holder.getBinding();
        ChatRoomMessage message = messages.get(position);
        // The nick prefix comes from the sender extension. If it has no user name,
        // it comes from the local extension, then from the sender nick.
        String nick = "";
        // A missing extension object, sender extension or user name key falls through to the
        // later sources.
        if (message.getChatRoomMessageExtension() != null
                && message.getChatRoomMessageExtension().getSenderExtension() != null
                && message.getChatRoomMessageExtension().getSenderExtension().get("UserName") != null) {
            nick += message.getChatRoomMessageExtension().getSenderExtension().get("UserName") + ":";
        } else {
            if (message.getLocalExtension() != null && message.getLocalExtension().get("UserName") != null) {
                nick += message.getLocalExtension().get("UserName") + ":";
                LogUtils.error("-----", "" + message.getLocalExtension().get("Avater"));
            } else {
                nick += message.getFromNick() + ":";
            }
        }
        // Nick and content share one view. A UserName of X and content hi give "X:hi".
        StringUtils.setEmojiText(binding.tvNick, nick + message.getContent());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
