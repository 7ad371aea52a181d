/*
 * Plays chat room gift messages on two reusable view slots. addMessage enqueues a message and asks
 * showNext for a free slot, preferring the second view. The chosen slot polls the queue, binds the
 * gift attachment, and runs a prebuilt animator set that slides in and then fades out. When the
 * set ends, the slot is marked free and showNext pulls the next queued message. The free flags,
 * the queue and the two animator sets are shared by all of these methods, and none of them is
 * synchronized.
 */
package cn.melvorio.netease.chat;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.model.GiftAttachment;
import cn.melvorio.util.ImageLoader;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 礼物动画播放的队列
 */

public class GiftAnimationQueue {

    /**
     * Times in milliseconds. Each message occupies its slot for about 500 of slide-in, 1000 of
     * delay and 500 of fade, roughly 2000 in all.
     */
    private final int slideDuration = 500; //滑进滑出的动画时长
    private final int fadeDelay = 1000; //淡出的延迟时间

    /**
     * True while the slot is not showing a message; markBusy clears it and markFree sets it.
     */
    private boolean firstFree = true; //第一个视图是否空闲
    private boolean secondFree = true; //第二个视图是否空闲

    private ViewGroup firstView;
    private ViewGroup secondView;

    private AnimatorSet firstAnimator;
    private AnimatorSet secondAnimator;

    //消息队列
    private Queue<ChatRoomMessage> messageQueue = new LinkedList<>();

    /**
     * 初始化
     *
     * @param secondView 第二个视图
     * @param firstView  第一个视图
     */
    public GiftAnimationQueue(ViewGroup secondView, ViewGroup firstView) {
        // The constructor takes the second view first. Each view gets one animator set that is
        // built here and reused for every message it shows.
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstAnimator = buildAnimatorSet(firstView);
        this.secondAnimator = buildAnimatorSet(secondView);
    }

    /**
     * 添加消息到队列中
     */
    public void addMessage(ChatRoomMessage msg) {
        // The message is queued even when both slots are busy, and it waits there until an
        // animation end frees a slot.
        messageQueue.add(msg);
        showNext();
    }

    /**
     * 队列中取出消息
     */
    private void showNext() {
        // The second slot is preferred. If three messages arrive together, the first goes to the
        // second view, the next to the first view, and the third stays queued until one of them
        // finishes.
        if (firstFree || secondFree) {
            if (secondFree) {
                showOn(secondView, secondAnimator);
            } else {
                showOn(firstView, firstAnimator);
            }
        }
    }

    /**
     * 在指定父容器中显示消息内容
     */
    private void showOn(ViewGroup group, AnimatorSet set) {
        // poll returns null on an empty queue, e.g. when markFree runs with nothing waiting, and
        // the slot then simply stays free.
        ChatRoomMessage msg = messageQueue.poll();
        if (msg != null) {
            // The slot is marked busy before the animation starts, so a later showNext cannot pick
            // the same slot mid-animation.
            markBusy(group);
            bindMessage(msg, group);
            // The previous fade-out left alpha at 0, so it is reset before the view is shown
            // again.
            group.setAlpha(1);
            group.setVisibility(View.VISIBLE);
            set.start();
        }
    }

    /**
     * 标记视图为繁忙
     */
    private void markBusy(ViewGroup group) {
        // Matches by identity; any group other than the two slot views changes no flag.
        if (group == firstView) {
            firstFree = false;
        } else if (group == secondView) {
            secondFree = false;
        }
    }

    /**
     * 标记视图为空闲
     */
    private void markFree(ViewGroup group) {
        if (group == firstView) {
            firstFree = true;
        } else if (group == secondView) {
            secondFree = true;
        }
        //显示队列中下一条消息
        showNext();
    }

    /**
     * 生成滑进淡出动画的集合
     */
    private AnimatorSet buildAnimatorSet(final ViewGroup group) {
        ObjectAnimator inAnimator = slideIn(group, slideDuration);

        ObjectAnimator outAnimator = fadeOut(group, slideDuration);
        // playSequentially starts the fade only after the slide-in ends, and the delay then adds
        // 1000 ms on top.
        outAnimator.setStartDelay(fadeDelay);

        AnimatorSet set = new AnimatorSet();
        set.setTarget(group);
        set.playSequentially(inAnimator, outAnimator);

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Ending the set frees its slot and immediately tries the next queued message,
                // which keeps the queue draining without any timer.
                markFree(group);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return set;
    }

    /**
     * 滑入
     */
    private ObjectAnimator slideIn(View view, long duration) {
        // Moves the view from 300 pixels left of its laid-out position back to it, and the
        // overshoot interpolator makes it pass slightly beyond before settling.
        ObjectAnimator in = ObjectAnimator.ofFloat(view, "translationX", new float[]{-1.0f * 300, 0f});
        in.setDuration(duration);
        in.setInterpolator(new OvershootInterpolator());
        return in;
    }

    /**
     * 淡出
     */
    private ObjectAnimator fadeOut(View view, long duration) {
        // Fades from opaque to transparent; the view stays VISIBLE afterwards, only invisible by
        // alpha.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{1.0f, 0f});
        animator.setDuration(duration);
        return animator;
    }

    /**
     * 绑定要显示的消息到动画并做显示
     */
    private void bindMessage(ChatRoomMessage msg, ViewGroup group) {

        TextView nameText = ((TextView) group.findViewById(R.id.audience_name));
        ImageView headImg = (ImageView) group.findViewById(R.id.image_head);
        TextView giftNameText = ((TextView) group.findViewById(R.id.gift_name));
        ImageView giftImg = (ImageView) group.findViewById(R.id.gift_image);

        // Assumes every queued message carries a GiftAttachment; any other attachment type makes
        // this cast throw ClassCastException.
        GiftAttachment giftAttachment = (GiftAttachment) msg.getAttachment();

        giftNameText.setText(giftAttachment.getContent());
        nameText.setText(giftAttachment.getUserName());

        ImageLoader.loadSmallCircleImage(group.getContext(), giftAttachment.getUserAvater(), headImg);
        ImageLoader.loadFadeImage(group.getContext(), giftAttachment.getUrl(), giftImg);
    }
}
