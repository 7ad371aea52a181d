/*
 * Holds the row parts shared by the left and right chat delegates: the time label, the avatar and
 * the avatar click. Both bind methods show a timestamp on the last row, or when the next message
 * in the adapter's list is more than a minute apart. The left side gets the sender's avatar from
 * the message extension or the SDK user cache. On click it asks the server for the sender's role
 * before opening a detail page. The right side uses the stored own avatar and the local role
 * constants.
 */
package cn.melvorio.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SimpleUserInfo;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.ui.StudentDetail;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.PrefUtils;

import com.adapters.recycler.multi.base.ViewHolder;
import com.adapters.recycler.multi.MultiTypeAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Date;

public class MessageItemHelper {
    public static void bindLeftItem(final Context context, ViewHolder holder, int position,
                                    MultiTypeAdapter<IMMessage> adapter, final IMMessage message) {
        ImageView iv_head = holder.getView(R.id.iv_head);
        // The last row always shows its time. Other rows compare against the following message,
        // not the previous one.
        if (position == adapter.getDatas().size() - 1) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, DateUtils.formatSmartDate(new Date(message.getTime())));
        } else {
            // This keeps get(position + 1) within the list.
            if (position + 1 <= adapter.getDatas().size() - 1) {
                IMMessage nextMessage = adapter.getDatas().get(position + 1);
                // A null neighbour is treated like a gap, so the time is shown.
                if (nextMessage == null || !DateUtils.isWithinOneMinute(message.getTime(), nextMessage.getTime())) {
                    holder.setText(R.id.tv_time, DateUtils.formatSmartDate(new Date(message.getTime())));
                    holder.setVisible(R.id.tv_time, true);
                } else {
                    holder.setVisible(R.id.tv_time, false);
                }
            }
        }
        String url = "";
        // A missing extension or a non-String value throws and is swallowed, leaving the URL empty
        // so the SDK lookup below runs.
        try {
            url = (String) message.getRemoteExtension().get("avatar");
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(url)) {//不存在头像，则去拉取
            // Fallback to the SDK's user info. If that is null too, url stays empty and loadCircleImageFromContext
            // receives it as is.
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            if (userInfo != null) {
                url = userInfo.getAvatar();
            }
        }
        LogUtils.debug("MessageRow", "url==" + url);
        ImageLoader.loadCircleImageFromContext(context, url, iv_head);
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The role is not on the message, so each tap makes a server request and only
                // navigates after a successful reply.
                ApiClient.getUserPublicInfo(message.getFromAccount(), context, new ResultCallback() {
                    @Override
                    public void onResponse(JsonResult response) {
                        if (response.isSuccess()) {
                            SimpleUserInfo userInfo = JsonUtils.parseSimpleUserInfo(String.valueOf(response.getResult()));
                            if (userInfo != null) {
                                Intent intent = null;
                                // Type 0 opens the student page, 1 the teacher page and 2 the
                                // agency page; any other type or a null parse result does nothing.
                                if (userInfo.getType() == 0) {
                                    intent = new Intent(context, StudentDetail.class);
                                } else if (userInfo.getType() == 1) {
                                    intent = new Intent(context, TeacherDetail.class);
                                } else if (userInfo.getType() == 2) {
                                    intent = new Intent(context, AgencyDetail.class);
                                }
                                if (intent == null) return;
                                // Detail pages receive the account id under "intent_string_one".
                                intent.putExtra("intent_string_one", message.getFromAccount());
                                context.startActivity(intent);
                            }
                        }
                    }
                });
            }
        });
    }

    public static void bindRightItem(final Context context, ViewHolder holder, int position, MultiTypeAdapter<IMMessage> adapter,
                                     IMMessage message) {
        if (position == adapter.getDatas().size() - 1) {
            holder.setVisible(R.id.tv_time, true);
            holder.setText(R.id.tv_time, DateUtils.formatSmartDate(new Date(message.getTime())));
        } else {
            if (position + 1 <= adapter.getDatas().size() - 1) {
                IMMessage nextMessage = adapter.getDatas().get(position + 1);
                if (nextMessage == null || !DateUtils.isWithinOneMinute(message.getTime(), nextMessage.getTime())) {
                    holder.setText(R.id.tv_time, DateUtils.formatSmartDate(new Date(message.getTime())));
                    holder.setVisible(R.id.tv_time, true);
                } else {
                    holder.setVisible(R.id.tv_time, false);
                }
            }
        }
        ImageView iv_head = holder.getView(R.id.iv_head);
        // Outgoing rows always show the locally stored avatar instead of reading the message.
        String url = PrefUtils.getHeadImage(context);
        ImageLoader.loadCircleImageFromContext(context, url, iv_head);
        //进入人的详情页面
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Role 1 opens the teacher page; every other role value opens the student page,
                // with the user's own id.
                if (Constant.UUROLE == 1) {
                    intent = new Intent(context, TeacherDetail.class);
                } else {
                    intent = new Intent(context, StudentDetail.class);
                }
                intent.putExtra("intent_string_one", Constant.UUID);
                context.startActivity(intent);
            }
        });
    }
}
