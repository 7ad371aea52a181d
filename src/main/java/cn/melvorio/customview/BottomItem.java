/*
 * Bottom navigation item that inflates the bottom_item layout into itself and takes its icon
 * resource and title from XML attributes. It passes the selected state to the icon and title, and
 * shows an unread count badge.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class BottomItem extends LinearLayout {
    private ImageView icon;
    private TextView title;
    private TextView unreadBadge;

    public BottomItem(Context context) {
        this(context, null);
    }

    public BottomItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.bottom_item, this, true);
        icon = (ImageView) findViewById(R.id.iv_bg);
        title = (TextView) findViewById(R.id.tv_title);
        unreadBadge = (TextView) findViewById(R.id.tv_unread);
        // Index 0 is read as the icon resource and index 1 as the title, so they depend on the
        // attribute order in R.styleable.BottomItem.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomItem);
        int src = typedArray.getResourceId(0, 0);
        String titleS = typedArray.getString(1);
        typedArray.recycle();
        // A missing or empty title and a zero resource id leave the defaults from the inflated
        // layout in place.
        if (!TextUtils.isEmpty(titleS)) title.setText(titleS);
        if (src != 0) icon.setImageResource(src);
    }

    /**
     * Only the icon and title change state; super is not called, so the item's own selected flag
     * stays as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        icon.setSelected(selected);
        title.setSelected(selected);
    }

    public void setUread(int unread) {
        // Zero hides the badge. Any other value, negatives included, is shown as its decimal text,
        // so 7 shows "7".
        if (unread == 0) {
            unreadBadge.setVisibility(GONE);
        } else {
            unreadBadge.setVisibility(VISIBLE);
            unreadBadge.setText("" + unread);
        }

    }
}
