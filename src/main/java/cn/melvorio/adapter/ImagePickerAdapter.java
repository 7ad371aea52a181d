/*
 * Drives a grid of picked images that ends with an "add" tile while the image count is under the
 * limit. Each image tile's progress TextView is stored in nameViewMap under the image path, so a
 * caller can reach it through getNameViewMap and update upload progress for that path. Taps, long
 * presses and delete taps report the bound position to the ImageActionListener. setShowDelete
 * switches the delete buttons of all image tiles and rebinds the grid.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.UploadPicItemBinding;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.HashMap;
import java.util.List;

/**
 * 描述: 相片选择器适配器
 */
public class ImagePickerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ImageItem> images;
    /**
     * A value of 0, which the two-argument constructor leaves, makes getItemCount use a limit of
     * 9.
     */
    private int maxCount;
    private ImageActionListener listener;
    /**
     * 图片路径对应的TextView
     */
    private HashMap<String, TextView> nameViewMap;

    public interface ImageActionListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onItemLongClick(int position);
    }

    private boolean showDelete = false;

    public ImagePickerAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
        nameViewMap = new HashMap<>();
    }

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.images = images;
        nameViewMap = new HashMap<>();
        this.maxCount = maxCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.upload_pic_item, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BindingViewHolder) holder, position);
    }

    public void bindItemHolder(BindingViewHolder holder, final int position) {
        UploadPicItemBinding binding = (UploadPicItemBinding) holder.getBinding();
        // Tiles are square. Their side is the screen width, minus two text_margin outer margins
        // and three text_margin_d2_d2 gaps, divided by 4, giving four per row. For example, width
        // 1080 with margins 30 and 10 gives (1080 - 90) / 4 = 247 px.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams((ScreenUtils.screenWidth - (int) (2 * context.getResources().getDimension(R.dimen.text_margin) + 3 * context.getResources().getDimension(R.dimen.text_margin_d2_d2))) / 4, (ScreenUtils.screenWidth - (int) (2 * context.getResources().getDimension(R.dimen.text_margin) + 3 * context.getResources().getDimension(R.dimen.text_margin_d2_d2))) / 4));
        // A position equal to the list size is the extra add tile, which exists only while
        // getItemCount adds one.
        if (position == images.size()) {
            binding.ivMage.setImageResource(R.drawable.add_image);
        } else {
            ImageItem image = images.get(position);
            ImageLoader.loadLocalImage(context, image.path, binding.ivMage);
            binding.tvProgress.setTag(image.path);
            nameViewMap.put(image.path, binding.tvProgress);
        }
        if (showDelete) {
            // The add tile never shows a delete button, even in delete mode.
            if (position == images.size()) {
                binding.ivDel.setVisibility(View.GONE);
            } else {
                binding.ivDel.setVisibility(View.VISIBLE);
            }
        } else {
            binding.ivDel.setVisibility(View.GONE);
        }
        //点击图片
        binding.ivMageClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });

        //长按
        binding.ivMageClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null)
                    listener.onItemLongClick(position);
                // Returning true consumes the long press, so the click does not also fire on
                // release.
                return true;
            }
        });

        //点击删除
        binding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, maxCount 3 with 2 images gives 3 rows (2 plus the add tile), while 3 images
        // gives 3 rows and no add tile.
        if (maxCount > 0) {
            if (images.size() < maxCount) {
                return images.size() + 1;
            } else {
                return images.size();
            }
        } else {
            if (images.size() < 9) {
                return images.size() + 1;
            } else {
                return images.size();
            }
        }
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        // Every row is rebound so each tile's delete visibility follows the new flag.
        notifyDataSetChanged();
    }

    public HashMap<String, TextView> getNameViewMap() {
        return nameViewMap;
    }

    public boolean isShowDelete() {
        return showDelete;
    }
}
