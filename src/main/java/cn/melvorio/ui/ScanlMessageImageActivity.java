/*
 * Full-screen viewer for the image messages of one NIM chat session, opened on the message passed
 * in the Intent. initData queries that session's image messages with no count limit, reverses
 * them, finds the opened message by UUID and builds a pager positioned on it. A page loads its
 * picture when the pager starts on it or the user settles on it: a downloaded attachment is shown
 * from its local path, otherwise the thumbnail is shown and a download started. A registered
 * status observer then shows the full image or a fallback when the SDK reports the download
 * transferred or failed; onDestroy unregisters it and aborts any pending download.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.ScanleMessageImageLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.LogUtils;
import cn.melvorio.netease.util.NimPathUtils;

import com.lzy.imagepicker.d.c_2;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ScanlMessageImageActivity extends BaseActivity {
    private ScanleMessageImageLayoutBinding binding;

    private IMMessage message; // 当前浏览的消息
    private List<IMMessage> messages; // 要浏览的图片消息列表
    private PagerAdapter pagerAdapter; // viewpager适配器
    private int currentIndex = 0; // 当前浏览的消息索引
    /**
     * PhotoView of the page most recently passed to loadImageAt; when that page's view is not yet
     * attached, findPhotoView only updates this on a later frame.
     */
    private PhotoView photoView;

    // 翻页状态
    private boolean userScrolled = false;
    // 下载句柄
    private AbortableFuture loadTask;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.scanle_message_image_layout;
    }

    @Override
    public void initView() {
        binding = (ScanleMessageImageLayoutBinding) getViewDataBinding();
        c_2.a(this, 0, null);
        // The opened message, which findCurrentIndex matches by UUID and whose session scopes the
        // query.
        message = (IMMessage) getIntent().getSerializableExtra("intent_object");
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Registers messageObserver; onDestroy undoes it with the same call and false.
        observeStatus(true);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadImageMessages();
    }

    @Override
    protected void onDestroy() {
        observeStatus(false);
        binding.viewPager.setAdapter(null);
        if (loadTask != null) {
            // Pairs with the abort in loadImageAt; loadTask is nulled so nothing aborts the same
            // handle again.
            loadTask.abort();
            loadTask = null;
        }
        super.onDestroy();
    }

    /**
     * 加载图片消息列表
     */
    private void loadImageMessages() {
        // An empty message with time 0 in the same session serves as the anchor for
        // queryMessageListByType.
        IMMessage anchor = MessageBuilder.createEmptyMessage(message.getSessionId(), message.getSessionType(), 0);
        // Integer.MAX_VALUE sets no practical cap on how many image messages come back.
        NIMClient.getService(MsgService.class).queryMessageListByType(
                MsgTypeEnum.image, anchor, Integer.MAX_VALUE)
                .setCallback(new RequestCallback<List<IMMessage>>() {

                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        handleMessages(messages);
                    }

                    @Override
                    public void onFailed(int i) {
                        LogUtils.error("", "query msg by type failed, code:" + i);
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }

                    private void handleMessages(List<IMMessage> messages) {
                        // Appends, then reverses the whole list in place, so the order is only
                        // right when the list was empty before this call.
                        ScanlMessageImageActivity.this.messages.addAll(messages);
                        Collections.reverse(ScanlMessageImageActivity.this.messages);
                        // findCurrentIndex must run before setupPager, because setCurrentItem and
                        // instantiateItem both read currentIndex.
                        findCurrentIndex();
                        setupPager();
                    }
                });
    }

    /**
     * 查找当前浏览的消息索引
     */
    private void findCurrentIndex() {
        // When no UUID matches, currentIndex stays 0 and the pager opens on the first image.
        for (int i = 0; i < messages.size(); i++) {
            IMMessage m = messages.get(i);
            if (isSameMessage(message, m)) {
                currentIndex = i;
                break;
            }
        }
    }

    /**
     * Identity is the UUID string; subclasses may override the comparison.
     */
    protected boolean isSameMessage(IMMessage message, IMMessage m) {
        return message.getUuid().equals(m.getUuid());
    }

    /**
     * 滚动到当前页
     */
    private void setupPager() {
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return messages == null ? 0 : messages.size();
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View root = LayoutInflater.from(ScanlMessageImageActivity.this).inflate(R.layout.scan_msg_image_item, null);
                container.addView(root);
                // The tag is the page index; findPhotoView looks it up with findViewWithTag to
                // reach this page's PhotoView.
                root.setTag(position);
                // Only the starting page loads eagerly here; other pages stay empty until the
                // page-change listener loads them.
                if (position == currentIndex) {
                    loadImageAt(position);
                }
                return root;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged.
                return POSITION_NONE;
            }
        };

        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(currentIndex);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only flags a change; the image is loaded once the scroll comes to rest.
                userScrolled = true;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset is 0 when a page rests exactly: swiping from page 3 to 4 fires
                // onPageSelected(4), then onPageScrolled(4, 0, 0) loads page 4 once and clears the
                // flag.
                if (positionOffset == 0 && userScrolled) {
                    userScrolled = false;
                    loadImageAt(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void loadImageAt(int position) {
        // cancel previous task
        if (loadTask != null) {
            loadTask.abort();
            loadTask = null;
        }

        // photoView is set synchronously only when the tagged page view already exists; otherwise
        // the field changes on a later frame.
        findPhotoView(position);
        setupPhotoListeners(photoView);

        IMMessage message = messages.get(position);
        showMessage(message);
    }

    protected void findPhotoView(final int position) {
        // Retries on each animation frame until the page with this tag is attached, with no retry
        // limit.
        final View pagerItemRoot = binding.viewPager.findViewWithTag(position);
        if (pagerItemRoot == null) {
            ViewCompat.postOnAnimation(binding.viewPager, new Runnable() {
                @Override
                public void run() {
                    findPhotoView(position);
                }
            });
        } else {
            photoView = (PhotoView) pagerItemRoot.findViewById(R.id.photo_view);
        }
    }

    /**
     * 设置消息显示状态
     */
    private void showMessage(IMMessage message) {
        if (isImageDownloaded(message)) {  // try show in image
            showImageAsync(message);
        } else { // download first
            showLoadingState(message);
            this.message = message; // message' attach status changed during downloading
            // loadTask keeps the handle so the next loadImageAt call or onDestroy can abort this
            // download.
            loadTask = NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }
    }

    /**
     * 判断图片是否已下载
     */
    private boolean isImageDownloaded(IMMessage message) {
        // Counts as downloaded only when the SDK status is transferred and a local path exists;
        // either alone leads to the download branch.
        return message.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath());
    }

    /**
     * 缩略图
     */
    private void loadThumbnail(IMMessage message) {
        // The thumbnail is preferred; if both paths are empty nothing is loaded and the view keeps
        // its content.
        String thumbPath = ((ImageAttachment) message.getAttachment()).getThumbPath();
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        if (!TextUtils.isEmpty(thumbPath)) {
            ImageLoader.loadFadeImage(this, thumbPath, photoView);
        } else if (!TextUtils.isEmpty(path)) { // 发送时保存了原始文件路径
            ImageLoader.loadFadeImage(this, path, photoView);
        }
    }

    /**
     * 原图
     */
    private void loadFullImage(IMMessage message) {
        String path = ((ImageAttachment) message.getAttachment()).getPath();
        // A missing path falls back to the default image.
        if (TextUtils.isEmpty(path)) {
            ImageLoader.loadResourceImage(this, R.drawable.default_image, photoView);
        } else {
            ImageLoader.loadFadeImage(this, path, photoView);
        }
    }

    /**
     * get icon
     */
    private int getPlaceholderRes() {
        return R.drawable.default_image;
    }

    private int getErrorRes() {
        return R.drawable.default_image;
    }

    /**
     * 图片下载状态
     */
    private void observeStatus(boolean register) {
        // The same observer instance must be passed for registering and unregistering.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, register);
    }

    private Observer<IMMessage> messageObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            handleMessageEvent(message);
        }

        public void handleMessageEvent(IMMessage msg) {
            // Compares with the field message, which showMessage updates before each download, so
            // events for other messages, or arriving while finishing, are ignored; statuses other
            // than those below change nothing.
            if (msg.isTheSame(message) && !isFinishing()) {
                if (isImageDownloaded(msg)) { // 下载完成
                    showImageAsync(msg);
                } else if (msg.getAttachStatus() == AttachStatusEnum.fail) { // 下载失败
                    showLoadFailed();
                }
            }
        }
    };

    /**
     * 下载中
     */
    private void showLoadingState(IMMessage message) {
        loadThumbnail(message);
        // The progress bar shows only when no local file exists; a message with a local path that
        // is not yet transferred keeps it hidden.
        if (TextUtils.isEmpty(((ImageAttachment) message.getAttachment()).getPath())) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
        }
    }

    /**
     * 下载成功
     */
    private void showImageAsync(final IMMessage message) {
        binding.progress.setVisibility(View.GONE);
        // Progress hides at once, while the full image loads in a later turn of the message loop
        // through mhandler.
        mhandler.post(new Runnable() {
            @Override
            public void run() {
                loadFullImage(message);
            }
        });
    }

    /**
     * 加载失败
     */
    private void showLoadFailed() {
        binding.progress.setVisibility(View.GONE);
        // A failed download shows the same default image used for a missing path.
        ImageLoader.loadResourceImage(this, R.drawable.default_image, photoView);
    }

    /**
     * 设置图片长按与点击监听
     */
    protected void setupPhotoListeners(PhotoView photoView) {
        // Nothing is attached while photoView is still null.
        if (photoView != null) {
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onImageLongPress();
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });

            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ScanlMessageImageActivity.this.finish();
                }
            });


        }
    }


    /**
     * 长按响应
     */
    protected void onImageLongPress() {

    }

    /**
     * Builds the attachment's file name plus its extension, defaulting to jpg, joined to
     * NimPathUtils.getSaveDir(); a name "a" with no extension gives getSaveDir() + "a.jpg".
     * Nothing is built without a local path.
     */
    public void buildSavePath() {
        ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
        if (!TextUtils.isEmpty(imageAttachment.getPath())) {
            String filename = imageAttachment.getFileName()
                    + "."
                    + (TextUtils.isEmpty(imageAttachment.getExtension()) ? "jpg" : imageAttachment
                    .getExtension());
            String path = NimPathUtils.getSaveDir() + filename;
        }
    }

}
