/*
 * Shows or hides a view with a circular reveal centred on the trigger view's centre. The radius is
 * taken from that centre to the far corner of the target. The listener gets onShow or onHide when
 * the animation ends. Below Lollipop there is no animation: visibility changes at once and the
 * listener is called right away.
 */
package cn.melvorio.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

public class RevealAnimator {
    /**
     * Length of each reveal, in milliseconds.
     */
    public static final long DURATION = 200;

    @SuppressLint("NewApi")
    private void animate(final boolean show, View triggerView, final View targetView) {

        // Used only on the pre-Lollipop path; the animated path reads the field again when the
        // animation ends.
        RevealListener listener = this.listener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (show) {
                targetView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onShow();
                }
            } else {
                targetView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onHide();
                }
            }
            return;
        }

        int location[] = new int[2];
        triggerView.getLocationInWindow(location);
        // Centres are in window coordinates, so the trigger and target can sit in different
        // parents.
        int triggerCenterX = location[0] + triggerView.getWidth() / 2;
        int triggerCenterY = location[1] + triggerView.getHeight() / 2;

        int location2[] = new int[2];
        targetView.getLocationInWindow(location2);
        int targetCenterX = location2[0] + targetView.getWidth() / 2;
        int targetCenterY = location2[1] + targetView.getHeight() / 2;

        int r1;
        int r2;

        // Each axis uses the target edge farther from the trigger centre. Example: target at x=100
        // with width 200 and trigger centre x=50 gives r1 = 100+200-50 = 250.
        if (triggerCenterX < targetCenterX) {
            r1 = location2[0] + targetView.getWidth() - triggerCenterX;
        } else {
            r1 = triggerCenterX - location2[0];
        }
        if (triggerCenterY < targetCenterY) {
            r2 = location2[1] + targetView.getHeight() - triggerCenterY;
        } else {
            r2 = triggerCenterY - location2[1];
        }
        // The distance to that far corner, so the circle covers the whole target; r1=30, r2=40
        // gives 50.
        final float radius = (float) Math.sqrt(r1 * r1 + r2 * r2);

        float startRadius;
        float endRadius;
        if (show) {
            startRadius = 0;
            endRadius = radius;
        } else {
            startRadius = radius;
            endRadius = 0;
        }
        // The reveal centre is turned into target-local coordinates by subtracting the target's
        // window position.
        Animator reveal = ViewAnimationUtils
                .createCircularReveal(targetView, triggerCenterX - location2[0],
                        triggerCenterY - location2[1], startRadius, endRadius);
        // The target must be visible while it animates, which is also needed when hiding.
        targetView.setVisibility(View.VISIBLE);
        reveal.setDuration(DURATION);
        reveal.setInterpolator(new DecelerateInterpolator());
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The field is read at the end, so a listener set during the animation still gets
                // the callback.
                RevealListener listener = RevealAnimator.this.listener;
                if (show) {
                    targetView.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onShow();
                    }
                } else {
                    targetView.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onHide();
                    }
                }
            }
        });
        reveal.start();
    }


    public void show(View triggerView, View targetView) {
        animate(true, triggerView, targetView);
    }

    public void hide(View triggerView, View targetView) {
        animate(false, triggerView, targetView);
    }

    /**
     * Optional; null means no callbacks.
     */
    private RevealListener listener;

    public void setListener(RevealListener listener) {
        this.listener = listener;
    }

    /**
     * 动画显示、隐藏监听器
     * 动画结束后触发监听器回调。
     */
    public interface RevealListener {
        void onHide();

        void onShow();
    }
}
