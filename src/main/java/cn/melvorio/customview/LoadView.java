package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * Covers a list while it loads. Status 1 (the start) shows a spinner, 2 means the content is
 * there and hides this view, 3 means the list came back empty and shows a message; tapping the
 * empty message asks the listener to load again.
 */
public class LoadView extends FrameLayout {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_CONTENT = 2;
    public static final int STATUS_EMPTY = 3;

    private ProgressBar progressBar;
    private TextView messageText;
    private int status;
    private LoadListener listener;

    public LoadView(Context context) {
        this(context, null);
    }

    public LoadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.load_view_layout, this, true);
        progressBar = (ProgressBar) findViewById(R.id.pb_load);
        messageText = (TextView) findViewById(R.id.tv_load_msg);
        messageText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == STATUS_EMPTY && listener != null) {
                    setStaus(STATUS_LOADING);
                    listener.onReload();
                }
            }
        });
        setStaus(STATUS_LOADING);
    }

    public void setStaus(int status) {
        this.status = status;
        switch (status) {
            case STATUS_CONTENT:
                // The spinner is left in place, so a caller that shows this view again for the
                // next load sees it loading.
                progressBar.setVisibility(VISIBLE);
                messageText.setVisibility(GONE);
                setVisibility(GONE);
                break;
            case STATUS_EMPTY:
                progressBar.setVisibility(GONE);
                messageText.setText("暂无数据");
                messageText.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            default:
                progressBar.setVisibility(VISIBLE);
                messageText.setVisibility(GONE);
                setVisibility(VISIBLE);
                break;
        }
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public interface LoadListener {
        void onReload();
    }
}
