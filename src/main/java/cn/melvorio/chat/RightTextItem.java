/*
 * Binds outgoing text and custom messages as chat rows. Optional gift fields come from the
 * message's remote extension, and MessageItemHelper.bindRightItem sets the time label and own
 * avatar. The row then shows either the emoji text bubble or a sent-gift label with its image.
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

public class RightTextItem implements ItemViewDelegate<IMMessage> {
    private MultiTypeAdapter<IMMessage> adapter;
    private Context context;

    public RightTextItem(MultiTypeAdapter<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.text_mesg_right;
    }

    @Override
    public boolean isForViewType(IMMessage message, int position) {
        // Mirrors LeftTextItem's type test with the outbound direction.
        return (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.custom)
                && message.getDirect() == MsgDirectionEnum.Out;
    }

    @Override
    public void convert(ViewHolder holder, IMMessage message, int position) {
        String gift_message = "";
        String gift_imageurl = "";
        // A missing extension or non-String value is swallowed, so the gift fields stay empty and
        // the row shows plain text.
        try {
            gift_message = (String) message.getRemoteExtension().get("gift_message");
            gift_imageurl = (String) message.getRemoteExtension().get("gift_imageurl");
        } catch (Exception e) {
        }
        TextView tv_message = holder.getView(R.id.tv_content);
        ImageView iv_gift = holder.getView(R.id.iv_gift);
        MessageItemHelper.bindRightItem(context, holder, position, adapter, message);
        // Reset first for recycled rows; each branch below sets the bubble and gift image
        // visibility again.
        holder.setVisible(R.id.tv_gift, false);
        if (TextUtils.isEmpty(gift_message)) {//普通文字
            holder.setVisible(R.id.fl_contenr, true);
            holder.setVisible(R.id.iv_gift, false);
            StringUtils.setEmojiText(tv_message, message.getContent());
        } else {
            // In gift mode the text bubble is hidden and the gift label and image take its place.
            holder.setVisible(R.id.fl_contenr, false);
            holder.setVisible(R.id.iv_gift, true);
            holder.setVisible(R.id.tv_gift, true);
            holder.setText(R.id.tv_gift, "赠送礼物:" + gift_message);
            if (!TextUtils.isEmpty(gift_imageurl)) {
                ImageLoader.loadFadeImage(context, gift_imageurl, iv_gift);
            } else {
                // Clearing the drawable stops a recycled row from showing an earlier gift image
                // when this gift has no URL.
                iv_gift.setImageDrawable(null);
            }
        }
    }
}
