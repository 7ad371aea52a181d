package cn.melvorio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * A form row: a label on the left, the row's value (info) on the right, an optional status image
 * and an arrow. The label comes from the info_label attribute; info_arrow="false" hides the arrow.
 */
public class InfoView extends LinearLayout {
    private TextView labelText;
    private TextView infoText;
    private ImageView statusImage;

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) getResources().getDimension(R.dimen.text_margin);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight((int) getResources().getDimension(R.dimen.bottom_height));
        LayoutInflater.from(context).inflate(R.layout.info_view, this, true);
        labelText = (TextView) findViewById(R.id.tv_info_label);
        infoText = (TextView) findViewById(R.id.tv_info);
        statusImage = (ImageView) findViewById(R.id.iv_info_status);
        View arrow = findViewById(R.id.tv_info_arrow);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoView);
        String label = typedArray.getString(R.styleable.InfoView_info_label);
        boolean showArrow = typedArray.getBoolean(R.styleable.InfoView_info_arrow, true);
        typedArray.recycle();
        labelText.setText(label);
        arrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setInfo(String info) {
        infoText.setText(info);
    }

    /**
     * The value shown on the right; empty, never null, when nothing was set.
     */
    public String getInfo() {
        return infoText.getText().toString();
    }

    /**
     * The row's label, which the edit screens show as their title.
     */
    public String getInfolab() {
        return labelText.getText().toString();
    }

    /**
     * Restarts the value's marquee, so a value too long for the row scrolls from its start again
     * after it was changed.
     */
    public void refreshInfo() {
        infoText.setSelected(false);
        infoText.setSelected(true);
    }

    /**
     * Shows a status image (such as R.drawable.status_ok) beside the arrow.
     */
    public void setStatus(int resId) {
        statusImage.setImageResource(resId);
        statusImage.setVisibility(VISIBLE);
    }
}
