/*
 * Binds incoming image messages as rows of a multi-type chat list. The adapter picks this delegate
 * through isForViewType, then calls convert for each bound row. convert first hands the avatar,
 * time label and avatar click to MessageItemHelper.bindLeftItem. It then sizes the image view to
 * fit within half the screen width while keeping the aspect ratio, loads the picture from the
 * first usable source, and makes the row open the full-screen viewer on tap.
 */
package cn.melvorio.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.ui.ScanlMessageImageActivity;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;

import com.adapters.recycler.multi.base.ItemViewDelegate;
import com.adapters.recycler.multi.base.ViewHolder;
import com.adapters.recycler.multi.MultiTypeAdapter;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class LeftImageItem implements ItemViewDelegate<IMMessage> {
    private MultiTypeAdapter<IMMessage> adapter;
    private Context context;

    /**
     * The adapter is kept so bindLeftItem can read the neighbouring message when deciding whether
     * to show a time label.
     */
    public LeftImageItem(MultiTypeAdapter<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.image_mesg_left;
    }

    @Override
    public boolean isForViewType(IMMessage message, int position) {
        // Only inbound image messages match; outbound images are handled by RightImageItem's
        // opposite direction test.
        return message.getMsgType() == MsgTypeEnum.image && message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void convert(ViewHolder holder, IMMessage message, int position) {

        // The shared header binding runs before the image content, so the time label and avatar
        // are set even when the attachment has no size.
        MessageItemHelper.bindLeftItem(context, holder, position, adapter, message);
        ImageView iv_content = holder.getView(R.id.iv_content);
        final ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        // Images are bounded to a square box of half the screen width; with a 1080 px screen the
        // limit is 540.
        int maxDesiredWidth = ScreenUtils.screenWidth / 2;
        int width = attachment.getWidth();
        int height = attachment.getHeight();
        if (height > 0 && width > 0) {
            // The longer side is scaled down to the limit and the other side follows the ratio in
            // integer maths. For example, 1200x800 becomes 540x360 and 600x900 becomes 360x540,
            // while 300x200 stays 300x200.
            if (width >= height) {
                if (width > maxDesiredWidth) {
                    iv_content.setLayoutParams(new FrameLayout.LayoutParams(maxDesiredWidth, maxDesiredWidth * height / width));
                } else {
                    iv_content.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                }
            } else {
                if (height > maxDesiredWidth) {
                    iv_content.setLayoutParams(new FrameLayout.LayoutParams(maxDesiredWidth * width / height, maxDesiredWidth));
                } else {
                    iv_content.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                }
            }
            // Sources are tried in order: thumbnail path, then local file path, then remote URL.
            // The loader is given the attachment's own size, not the bounded view size.
            if (!TextUtils.isEmpty(attachment.getThumbPath())) {
                ImageLoader.loadSizedImage(context, attachment.getThumbPath(), iv_content,
                        width, height);
            } else if (!TextUtils.isEmpty(attachment.getPath())) {
                ImageLoader.loadSizedImage(context, attachment.getPath(), iv_content,
                        width, height);
            } else {
                ImageLoader.loadSizedImage(context, attachment.getUrl(), iv_content,
                        width, height);
            }
        } else {
            // When the attachment reports no positive size, the view falls back to a square at the
            // limit and the picture is loaded at that size.
            iv_content.setLayoutParams(new FrameLayout.LayoutParams(maxDesiredWidth, maxDesiredWidth));
            if (!TextUtils.isEmpty(attachment.getThumbPath())) {
                ImageLoader.loadSizedImage(context, attachment.getThumbPath(), iv_content, maxDesiredWidth, maxDesiredWidth);
            } else if (!TextUtils.isEmpty(attachment.getPath())) {
                ImageLoader.loadSizedImage(context, attachment.getPath(), iv_content, maxDesiredWidth, maxDesiredWidth);
            } else {
                ImageLoader.loadSizedImage(context, attachment.getUrl(), iv_content, maxDesiredWidth, maxDesiredWidth);
            }
        }
        //点击查看大图
        holder.setOnClickListener(R.id.fl_container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the container opens ScanlMessageImageActivity and passes the whole
                // message under "intent_object".
                Intent intent = new Intent(context, ScanlMessageImageActivity.class);
                intent.putExtra("intent_object", message);
                context.startActivity(intent);
            }
        });
    }
}
