package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.ConversationItemBinding;
import cn.melvorio.model.MessageObject;
import cn.melvorio.model.SysAttachment;
import cn.melvorio.ui.SystemMesgActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.StringUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Date;
import java.util.List;

/**
 * The type Recent session adapter.
 */
public class RecentSessionAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private static final int VIEW_TYPE_ONE = 0x01;
    private static final int VIEW_TYPE_TWO = 0x02;

    private Context context;
    private List<RecentContact> sessions;

    /**
     * Instantiates a new Recent session adapter.
     */
    public RecentSessionAdapter(Context context, List<RecentContact> sessions) {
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
            // INVISIBLE rather than GONE, so the row layout keeps the badge's space whether or not
            // it shows.
            binding.unreadCountText.setVisibility(View.INVISIBLE);
        }
        // 设置时间
        binding.timeText.setText(DateUtils.formatSmartDate(new Date(session.getTime())));

        // 设置未读内容
        if (session.getContactId().equalsIgnoreCase(MessageObject.MANAGER_USER.getId())) {
            // The system session's attachment must be a SysAttachment or null. Any other type
            // fails the cast.
            SysAttachment attachment = (SysAttachment) session.getAttachment();
            if (attachment != null) {
                binding.nameText.setText("系统消息");
                binding.headImage.setImageResource(R.drawable.sys_notice_bg);
                binding.contentText.setText(attachment.getContent());
            } else {
                binding.nameText.setText("");
                binding.contentText.setText("");
            }
        } else {
            String name = "";
            // A null extension map or a non-String value throws here and is ignored. Name and
            // avatar then keep whatever was read before the throw.
            try {
                name = (String) session.getExtension().get("nickname");
                avatar = (String) session.getExtension().get("avatar");
            } catch (Exception ignored) {
            }

            // 如果本地拓展字段没有名称或者头像，则从用户资料中获取
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(avatar)) {
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(session.getContactId());
                if (userInfo != null) {
                    name = userInfo.getName();
                    avatar = userInfo.getAvatar();
                }
            }
            if (!TextUtils.isEmpty(name)) {
                binding.nameText.setText(name);
            }

            ImageLoader.loadCircleImageFromContext(context, avatar, binding.headImage);
            // The preview text is derived from the session by the shared helper, then rendered
            // with emoji support.
            String content = StringUtils.getRecentContactText(session,context);
            StringUtils.setEmojiText(binding.contentText, content);
        }
        // The listener is rebound on every bind, so it always refers to this row's current
        // session.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The system account opens the system message screen instead of a chat.
                if (session.getContactId().equalsIgnoreCase(MessageObject.MANAGER_USER.getId())) {
                    Intent intent = new Intent(context, SystemMesgActivity.class);
                    context.startActivity(intent);
                } else {
                    // The chat does not open while acceptText is visible. The context must be a
                    // BaseActivity.
                    if (binding.acceptText.getVisibility() != View.VISIBLE) {
                        ((BaseActivity) context).goChatActivity(session.getContactId());
                    }
                }
            }
        });
        binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so it does not block other
                // handling.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }
}
