/*
 * Countdown display that inflates count_down through data binding. setStartTime runs a
 * CountDownTimer toward the given epoch millisecond and, once per second, writes the remaining
 * hours, minutes and seconds into six text views as tens and units digits. Only one timer is held,
 * and each new call cancels the previous one first.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.binding.CountDownBinding;

public class CountDownView extends FrameLayout {

    private CountDownBinding binding;
    private CountDownTimer timer;
    private long endTime;

    public CountDownView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public CountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.count_down, this, true);
    }

    /**
     * 设置结束时间
     */
    public void setStartTime(long endTime) {
        cancelTimer();
        this.endTime = endTime;
        long startTime = System.currentTimeMillis();
        long runTime = this.endTime - startTime;
        // A time already past creates no timer and leaves the digits as they were.
        if (runTime >= 0) {
            timer = new CountDownTimer(runTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3,725,000 ms left is 3725 s, giving hour 1, minute (3725 - 3600) /
                    // 60 = 1 and second 125 % 60 = 5, shown as 01:01:05.
                    long hour = millisUntilFinished / 1000 / 60 / 60;
                    long minute = ((millisUntilFinished / 1000) - hour * 60 * 60) / 60;
                    long second = ((millisUntilFinished / 1000) - hour * 60 * 60) % 60;
                    // From 100 hours up, the tens view shows more than one digit, such as 12 for
                    // 123 hours.
                    long hh_L = hour / 10;
                    long hh_R = hour % 10;
                    long mm_L = minute / 10;
                    long mm_R = minute % 10;
                    long ss_L = second / 10;
                    long ss_R = second % 10;
                    binding.tvHourL.setText(String.valueOf(hh_L));
                    binding.tvHourR.setText(String.valueOf(hh_R));
                    binding.tvMinuteL.setText(String.valueOf(mm_L));
                    binding.tvMinuteR.setText(String.valueOf(mm_R));
                    binding.tvSecondsL.setText(String.valueOf(ss_L));
                    binding.tvSecondsR.setText(String.valueOf(ss_R));
                }

                // Nothing is reset on finish, so the digits from the last tick stay on screen.
                @Override
                public void onFinish() {

                }
            };
            timer.start();
        }
    }

    //取消计时
    public void cancelTimer() {
        // Within this class only setStartTime calls this. A running timer keeps updating the views
        // until it ends or this is called.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
