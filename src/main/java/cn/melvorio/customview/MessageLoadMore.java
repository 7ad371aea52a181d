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
import cn.melvorio.binding.MessageLoadMoreBinding;

/**
 * The header of a message list that pages back through history: an indicator while older
 * messages may still be loaded, nothing once there are none.
 */
public class MessageLoadMore extends FrameLayout {
    private MessageLoadMoreBinding binding;

    public MessageLoadMore(Context context) {
        this(context, null);
    }

    public MessageLoadMore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.message_load_more, this, true);
        ((LinearLayout) binding.getRoot()).setGravity(Gravity.CENTER);
    }

    /**
     * 还有更早的消息：显示加载动画
     */
    public void showLoadMore() {
        binding.avLoad.setVisibility(View.VISIBLE);
    }

    /**
     * 没有更多消息：隐藏加载动画
     */
    public void showNoMore() {
        binding.avLoad.setVisibility(View.GONE);
    }
}
