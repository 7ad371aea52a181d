/*
 * Lays out a vertical block of title, image and content text whose title, image and content
 * margins come from XML attributes. Both shorter constructors chain to the three-argument one,
 * which inflates the layout, reads the attributes and applies them. setContent and setImage change
 * the text and image afterwards.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class TDetailView extends LinearLayout {
    private TextView contentText;
    private TextView titleText;
    private ImageView image;

    public TDetailView(Context context) {
        this(context, null);
    }

    public TDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Both sides use the text_margin_d2 dimension as horizontal padding; vertical padding is
        // zero.
        setPadding((int) getResources().getDimension(R.dimen.text_margin_d2), 0, (int) getResources().getDimension(R.dimen.text_margin_d2), 0);
        LayoutInflater.from(context).inflate(R.layout.teacher_detail_view, this, true);
        contentText = (TextView) findViewById(R.id.tv_content);
        titleText = (TextView) findViewById(R.id.tv_title);
        image = (ImageView) findViewById(R.id.iv_image);
        // Attributes: title, image resource, content top margin, content bottom margin
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TDetailView);
        // Missing attributes yield null for the title, 0 for the resource and 0f for the margins.
        String title = typedArray.getString(0);
        int resource = typedArray.getResourceId(1, 0);
        float marginTop = typedArray.getDimension(2, 0);
        float marginBottom = typedArray.getDimension(3, 0);
        typedArray.recycle();
        // An absent or empty title keeps the layout's own text, and a resource of 0 leaves the
        // layout's image in place.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (resource != 0) {
            image.setImageResource(resource);
        }
        LayoutParams params = (LayoutParams) contentText.getLayoutParams();
        // Dimensions are truncated to whole pixels: 12.7 becomes 12. The cast needs the content
        // view's params to be LinearLayout params.
        params.setMargins(0, (int) marginTop, 0, (int) marginBottom);
        contentText.setLayoutParams(params);

    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setImage(int resId) {
        // FIT_CENTER is set before the image so the new drawable is scaled to fit inside the view
        // and keeps its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageResource(resId);
    }
}
