/*
 * Binds incoming text and custom messages as rows of the chat list. convert reads optional gift
 * fields from the message's remote extension and lets MessageItemHelper fill in the shared avatar
 * and time parts. It then shows either the emoji-formatted text bubble or a gift row with a label
 * and image.
 */
package cn.melvorio.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.StringUtils;

import com.adapters.recycler.multi.base.ItemViewDelegate;
import com.adapters.recycler.multi.base.ViewHolder;
import com.adapters.recycler.multi.MultiTypeAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class LeftTextItem implements ItemViewDelegate<IMMessage> {
    private MultiTypeAdapter<IMMessage> adapter;
    private Context context;

    public LeftTextItem(MultiTypeAdapter<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.text_mesg_left;
    }

    @Override
    public boolean isForViewType(IMMessage message, int position) {
        // Custom messages use the same text row as plain text, and the gift fields decide which
        // variant is shown.
        return (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.custom)
                && message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void convert(ViewHolder holder, IMMessage message, int position) {
        String gift_message = "";
        String gift_imageurl = "";
        // If the remote extension is missing or holds a non-String value, the exception is
        // swallowed and the gift fields stay empty, so the row falls back to plain text.
        try {
            gift_message = (String) message.getRemoteExtension().get("gift_message");
            gift_imageurl = (String) message.getRemoteExtension().get("gift_imageurl");
        } catch (Exception e) {
        }
        TextView tv_message = holder.getView(R.id.tv_content);
        ImageView iv_gift = holder.getView(R.id.iv_gift);
        MessageItemHelper.bindLeftItem(context, holder, position, adapter, message);
        // Rows are recycled, so the gift label is hidden first and every branch below sets the
        // visibility of the bubble and gift image again.
        holder.setVisible(R.id.tv_gift, false);
        // Gift mode is chosen by gift_message alone; a gift image URL without a message still
        // shows plain text.
        if (TextUtils.isEmpty(gift_message)) {
            holder.setVisible(R.id.fl_contenr, true);
            holder.setVisible(R.id.iv_gift, false);
            StringUtils.setEmojiText(tv_message, message.getContent());
        } else {
            holder.setVisible(R.id.fl_contenr, false);
            holder.setVisible(R.id.iv_gift, true);
            holder.setVisible(R.id.tv_gift, true);
            holder.setText(R.id.tv_gift, "收到礼物:" + gift_message);
            if (!TextUtils.isEmpty(gift_imageurl)) {
                ImageLoader.loadFadeImage(context, gift_imageurl, iv_gift);
            } else {
                // Without a URL the drawable is cleared, so a recycled row does not keep a
                // previous gift picture.
                iv_gift.setImageDrawable(null);
            }
        }
    }
}
