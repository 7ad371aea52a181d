/*
 * Binds outgoing image messages as chat rows. convert lets MessageItemHelper.bindRightItem set the
 * shared time label and own avatar, then sizes the image view to fit within half the screen width
 * with the aspect ratio kept. The image is loaded from the thumbnail, local file or remote URL,
 * and a tap opens the full-screen viewer. Unlike the incoming side, a message without stored
 * dimensions has its size read from the local file header.
 */
package cn.melvorio.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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

public class RightImageItem implements ItemViewDelegate<IMMessage> {
    private MultiTypeAdapter<IMMessage> adapter;
    private Context context;

    public RightImageItem(MultiTypeAdapter<IMMessage> adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.image_mesg_right;
    }

    @Override
    public boolean isForViewType(IMMessage message, int position) {
        // Outbound image messages only; inbound ones match LeftImageItem.
        return message.getMsgType() == MsgTypeEnum.image && message.getDirect() == MsgDirectionEnum.Out;
    }

    @Override
    public void convert(ViewHolder holder, IMMessage message, int position) {
        // The shared header is bound before the content, as in the other delegates.
        MessageItemHelper.bindRightItem(context, holder, position, adapter, message);
        ImageView iv_content = holder.getView(R.id.iv_content);
        final ImageAttachment attachment = (ImageAttachment) message.getAttachment();
        int maxDesiredWidth = ScreenUtils.screenWidth / 2;
        int width = attachment.getWidth();
        int height = attachment.getHeight();
        // With known dimensions the longer side is scaled to the limit. With a 540 px limit,
        // 1200x800 becomes 540x360 and 600x900 becomes 360x540, but the loader still gets the
        // original size.
        if (height > 0 && width > 0) {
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
            if (!TextUtils.isEmpty(attachment.getThumbPath())) {
                //首先获取原图尺寸
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Bounds-only decoding reads the width and height without allocating the bitmap.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(attachment.getThumbPath(), opts);
                int originWidth = opts.outWidth;
                int originHeight = opts.outHeight;
                // An unreadable or missing file leaves non-positive sizes, which become a square
                // at the limit.
                if (originWidth <= 0 || originHeight <= 0) {
                    originWidth = originHeight = maxDesiredWidth;
                }
                // Here the load size matches the view size. For example, a 2000x1000 thumbnail
                // gives a 540x270 view and a 540x270 load.
                if (originWidth >= originHeight) {
                    if (originWidth > maxDesiredWidth) {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(maxDesiredWidth, maxDesiredWidth * originHeight / originWidth));
                        // The height is computed in the same way for the view and the loader, so
                        // both stay in step.
                        ImageLoader.loadSizedImage(context, attachment.getThumbPath(), iv_content, maxDesiredWidth, maxDesiredWidth * originHeight / originWidth);
                    } else {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(originWidth, originHeight));
                        ImageLoader.loadSizedImage(context, attachment.getThumbPath(), iv_content, originWidth, originHeight);
                    }
                } else {
                    if (originHeight > maxDesiredWidth) {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(originWidth * maxDesiredWidth / originHeight, maxDesiredWidth));
                        ImageLoader.loadSizedImage(context, attachment.getThumbPath(), iv_content, originWidth * maxDesiredWidth / originHeight, maxDesiredWidth);
                    } else {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(originWidth, originHeight));
                        ImageLoader.loadSizedImage(context, attachment.getThumbPath(), iv_content, originWidth, originHeight);
                    }
                }
            } else if (!TextUtils.isEmpty(attachment.getPath())) {
                //首先获取原图尺寸
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Same bounds probe as above, applied to the full local file when there is no
                // thumbnail.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(attachment.getPath(), opts);
                int originWidth = opts.outWidth;
                int originHeight = opts.outHeight;
                if (originWidth <= 0 || originHeight <= 0) {
                    originWidth = originHeight = maxDesiredWidth;
                }
                if (originWidth >= originHeight) {
                    if (originWidth > maxDesiredWidth) {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(maxDesiredWidth, maxDesiredWidth * originHeight / originWidth));
                        ImageLoader.loadSizedImage(context, attachment.getPath(), iv_content, maxDesiredWidth, maxDesiredWidth * originHeight / originWidth);
                    } else {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(originWidth, originHeight));
                        ImageLoader.loadSizedImage(context, attachment.getPath(), iv_content, originWidth, originHeight);
                    }
                } else {
                    if (originHeight > maxDesiredWidth) {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(originWidth * maxDesiredWidth / originHeight, maxDesiredWidth));
                        ImageLoader.loadSizedImage(context, attachment.getPath(), iv_content, originWidth * maxDesiredWidth / originHeight, maxDesiredWidth);
                    } else {
                        iv_content.setLayoutParams(new FrameLayout.LayoutParams(originWidth, originHeight));
                        ImageLoader.loadSizedImage(context, attachment.getPath(), iv_content, originWidth, originHeight);
                    }
                }
            } else {
                // With no local file to measure, the remote image gets a square box at the limit.
                iv_content.setLayoutParams(new FrameLayout.LayoutParams(maxDesiredWidth, maxDesiredWidth));
                ImageLoader.loadSizedImage(context, attachment.getUrl(), iv_content, maxDesiredWidth, maxDesiredWidth);
            }
        }
        holder.setOnClickListener(R.id.fl_container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the whole message to the viewer under "intent_object", as the incoming
                // image row does.
                Intent intent = new Intent(context, ScanlMessageImageActivity.class);
                intent.putExtra("intent_object", message);
                context.startActivity(intent);
            }
        });
    }
}
