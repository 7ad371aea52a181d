package cn.melvorio.customview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.binding.LoadMoreBinding;

/**
 * The footer that lists hand to their XRecyclerView. Status 4 means more pages remain and shows a
 * spinner with "正在加载..." while the next one loads; status 2 means the list is complete.
 */
public class LoadMore extends FrameLayout {
    public static final int STATUS_NO_MORE = 2;
    public static final int STATUS_LOADING = 4;

    private LoadMoreBinding binding;

    public LoadMore(Context context) {
        this(context, null);
    }

    public LoadMore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loadmore, this, true);
        ((LinearLayout) binding.getRoot()).setGravity(Gravity.CENTER);
        setStatus(STATUS_LOADING);
    }

    public void setStatus(int status) {
        if (status == STATUS_NO_MORE) {
            binding.progressBar.setVisibility(View.GONE);
            binding.tvShow.setText("没有更多了");
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.tvShow.setText("正在加载...");
        }
    }
}
