package cn.melvorio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.binding.ItemViewBinding;

/**
 * An entry row (item_view) with an icon and a description, taken from the item_icon and
 * item_desc attributes; the screen that holds it handles the click.
 */
public class ItemView extends FrameLayout {
    private ItemViewBinding binding;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_view, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        int icon = typedArray.getResourceId(R.styleable.ItemView_item_icon, 0);
        String desc = typedArray.getString(R.styleable.ItemView_item_desc);
        typedArray.recycle();
        // A missing icon or description keeps what the inflated layout shows.
        if (icon != 0) binding.ivIcon.setImageResource(icon);
        if (!TextUtils.isEmpty(desc)) binding.tvDesc.setText(desc);
    }
}
