package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.ConversationItemBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.db.ChatUser;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.StringUtils;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Date;
import java.util.List;

/**
 * The type Conversation adapter.
 */
public class ConversationAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private static final int VIEW_TYPE_ONE = 0x01;
    private static final int VIEW_TYPE_TWO = 0x02;

    private Context context;
    private List<RecentContact> sessions;

    /**
     * Instantiates a new Conversation adapter.
     */
    public ConversationAdapter(Context context, List<RecentContact> sessions) {
        this.context = context;
        this.sessions = sessions;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.conversation_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        final ConversationItemBinding binding = (ConversationItemBinding) holder.getBinding();
        final RecentContact session = sessions.get(position);
        String avatar = "";
        // 设置未读数
        if (session.getUnreadCount() > 0) {
            binding.unreadCountText.setVisibility(View.VISIBLE);
            binding.unreadCountText.setText(String.valueOf(session.getUnreadCount()));
        } else {
            // INVISIBLE keeps the badge's space, so rows stay aligned whether or not they have
            // unread messages.
            binding.unreadCountText.setVisibility(View.INVISIBLE);
        }

        // 设置内容
        String name = "";
        // The local chat-user table is consulted only when reading the extension throws, for
        // example a null map or a non-String value. Values that are merely empty do not trigger
        // it.
        try {
            name = (String) session.getExtension().get("nickname");
            avatar = (String) session.getExtension().get("avatar");
        } catch (Exception e) {
            // 如果本地拓展字段没有名称或者头像则从本地好友表中获取
            ChatUser user = RealmDao.getChatUser(Constant.UUID + session.getContactId());
            if (user != null) {
                name = user.getUsername();
                avatar = user.getUseravar();
            }
        }
        // The name view is only written when a name was found.
        if (!TextUtils.isEmpty(name)) {
            binding.nameText.setText(name);
        }

        // The avatar may still be empty or null here. It is handed to the loader as is.
        ImageLoader.loadCircleImageFromContext(context, avatar, binding.headImage);
        String content = StringUtils.getRecentContactText(session,context);
        StringUtils.setEmojiText(binding.contentText, content);

        // 设置时间
        binding.timeText.setText(DateUtils.formatSmartDate(new Date(session.getTime())));
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }
}
