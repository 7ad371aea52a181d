/*
 * Row view for one comment that inflates comment_view into a horizontal layout and keeps
 * references to its child views. bind copies a Comment's avatar, name, text, relative time and
 * rating into those views.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.model.Comment;

/**
 * Describe:评论
 */
public class CommentView extends LinearLayout {
    private ImageView avatar;
    private TextView nameView;
    private TextView contentView;
    private TextView timeView;
    private RatingBar ratingBar;
    private TextView scoreView;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.comment_view, this, true);
        avatar = (ImageView) findViewById(R.id.iv_head);
        nameView = (TextView) findViewById(R.id.tv_name);
        contentView = (TextView) findViewById(R.id.tv_text);
        timeView = (TextView) findViewById(R.id.tv_time);
        ratingBar = (RatingBar) findViewById(R.id.rating);
        scoreView = (TextView) findViewById(R.id.tv_score);
    }

    /**
     * Does nothing for a null comment, so a reused view keeps whatever it showed before.
     */
    public void bind(Context context, Comment comment) {
        if (comment != null) {
            // The avatar value goes to ImageLoader with the given context, which loads it into the
            // avatar view as a small circular image.
            ImageLoader.loadSmallCircleImage(context, comment.getFromAvatar(), avatar);
            nameView.setText(comment.getFromName());
            contentView.setText(comment.getContent());
            // The creation time passes through DateUtils.getTimeAgo, so the row shows relative
            // text rather than a raw timestamp.
            timeView.setText(DateUtils.getTimeAgo(comment.getCreateTime()));
            // satisfyDegree becomes the star value of the RatingBar.
            ratingBar.setRating(comment.getSatisfyDegree());
        }
    }
}
