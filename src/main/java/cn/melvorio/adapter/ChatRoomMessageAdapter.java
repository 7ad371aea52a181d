/*
 * Shows chat room messages as list rows. A notification message becomes a one-line toast naming
 * the operator who joined. Any other message shows an avatar, a sender name and emoji-aware
 * content. The name and avatar come from the message's sender extension first, then from its local
 * extension, under the keys UserName and Avater.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.LiveMesgItemBinding;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.StringUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.LinkedList;

/**
 * The type Chat room message adapter.
 */
public class ChatRoomMessageAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Rows follow this list's order; the constructor keeps the caller's list itself, so changes to
     * it show once the adapter is notified.
     */
    private LinkedList<ChatRoomMessage> messages;
    private Context context;

    /**
     * Instantiates a new Chat room message adapter.
     *
     * @param context  the context
     * @param messages the messages
     */
    public ChatRoomMessageAdapter(Context context, LinkedList<ChatRoomMessage> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveMesgItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.live_mesg_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        LiveMesgItemBinding binding = (LiveMesgItemBinding) holder.getBinding();
        final ChatRoomMessage message = messages.get(position);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Notification rows hide the content block and other rows hide the toast, and both set
        // each view's visibility because a recycled holder may come from the other kind of row.
        if (message.getMsgType() == MsgTypeEnum.notification) {
            binding.llContent.setVisibility(View.GONE);
            binding.tvToast.setVisibility(View.VISIBLE);
            // The attachment of a notification message is cast without a check, so it must be a
            // ChatRoomNotificationAttachment.
            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
            binding.tvToast.setText(attachment.getOperatorNick() + "加入直播室");
        } else {
            binding.tvToast.setVisibility(View.GONE);
            binding.llContent.setVisibility(View.VISIBLE);
            // Both start empty and are built with +=. Missing sender extension keys are skipped.
            String name = "";
            String avatar = "";
            // Each level is null-checked before the next is read: the extension, then its sender
            // map, then each key.
            if (message.getChatRoomMessageExtension() != null) {
                if (message.getChatRoomMessageExtension().getSenderExtension() != null) {
                    if (message.getChatRoomMessageExtension().getSenderExtension().get("UserName") != null)
                        name += message.getChatRoomMessageExtension().getSenderExtension().get("UserName");
                    if (message.getChatRoomMessageExtension().getSenderExtension().get("Avater") != null)
                        avatar += message.getChatRoomMessageExtension().getSenderExtension().get("Avater");
                }
            }
            // The local extension is only used when the sender extension gives no value
            // or an empty string.
            if (TextUtils.isEmpty(name) && message.getLocalExtension() != null)
                name += message.getLocalExtension().get("UserName");
            if (TextUtils.isEmpty(avatar) && message.getLocalExtension() != null) {
                avatar += message.getLocalExtension().get("Avater");
            }
            // The avatar string, which may be empty, goes to ImageLoader to be shown as a small
            // circular image in ivHead.
            ImageLoader.loadSmallCircleImage(context, avatar, binding.ivHead);
            binding.tvName.setText(name);

            StringUtils.setEmojiText(binding.tvContent, message.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
