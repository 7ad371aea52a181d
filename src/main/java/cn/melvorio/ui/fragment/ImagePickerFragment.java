/*
 * Fills a horizontal strip with up to RECENT_COUNT recent device images, newest first, read from
 * MediaStore. It also wires buttons for the album picker and the camera. Tapping an image toggles
 * it in selected, and the send button hands a copy of selected to the listener. lazyLoad resets
 * both lists and the button, and it does nothing until onCreateView has found rvImages. The album
 * is opened from the Activity, so its result goes there rather than to this fragment.
 */
package cn.melvorio.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.model.Constant;
import cn.melvorio.model.GlideLoader;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ImagePickerHelper;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天"更多"面板的图片页: 最近的图片(点选后发送)、相册(多选, 请求码58)和拍照(请求码59)。
 * 相册和拍照的结果由所在的 Activity 处理。
 */
public class ImagePickerFragment extends Fragment {
    /**
     * Limits how many items come from MediaStore. Rows whose file is missing are skipped and do
     * not count toward it.
     */
    private static final int RECENT_COUNT = 20;
    /**
     * This cap is used both for taps in the strip and as the picker's limit.
     */
    private static final int MAX_PICK = 9;
    private RecyclerView rvImages;
    private TextView tvSend;
    /**
     * images feeds the adapter. selected holds items taken from it, and contains and remove match
     * them through ImageItem.equals.
     */
    private final List<ImageItem> images = new ArrayList<>();
    private final List<ImageItem> selected = new ArrayList<>();
    private OnImagesSelectedListener listener;

    public interface OnImagesSelectedListener {
        void onImagesSelected(List<ImageItem> items);
    }

    public void setOnImagesSelectedListener(OnImagesSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_picker, container, false);
        rvImages = (RecyclerView) view.findViewById(R.id.rv_images);
        tvSend = (TextView) view.findViewById(R.id.tv_send);
        rvImages.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvImages.setAdapter(new ImageAdapter());
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerHelper.takePhoto(getActivity(), 59);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending a copy means a later lazyLoad, which clears selected, does not empty the
                // list the listener received.
                if (listener != null && selected.size() > 0) {
                    listener.onImagesSelected(new ArrayList<>(selected));
                }
            }
        });
        // Calling lazyLoad here refills the strip every time the view is created.
        lazyLoad();
        return view;
    }

    /**
     * 重新读取最近的图片并清空已选。
     */
    public void lazyLoad() {
        // Until onCreateView has run there are no views to update, so calls from outside are
        // ignored.
        if (rvImages == null) {
            return;
        }
        // The selection is cleared along with images, because it refers to items from the old
        // list.
        selected.clear();
        images.clear();
        images.addAll(queryRecentImages());
        // The button is reset to match the now empty selection.
        tvSend.setEnabled(false);
        tvSend.setText("发送");
        rvImages.getAdapter().notifyDataSetChanged();
    }

    /**
     * 打开相册多选, 结果以请求码58回到 Activity。
     */
    public void openImagePicker() {
        // With no attached Activity there is nothing to start the picker from.
        if (getActivity() == null) {
            return;
        }
        ImagePicker imagePicker = ImagePicker.a();
        imagePicker.setImageLoader(new GlideLoader());
        imagePicker.c(false);
        imagePicker.b(false);
        imagePicker.a(MAX_PICK);
        imagePicker.a(true);
        // The picker is started through the Activity, so its onActivityResult receives the picked
        // images.
        getActivity().startActivityForResult(new android.content.Intent(getActivity(), ImageGridActivity.class), Constant.IMAGE_PICKER);
    }

    private List<ImageItem> queryRecentImages() {
        List<ImageItem> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only the path, width and height columns are requested, in that order, so they are
            // read by index 0, 1 and 2. DATE_ADDED descending puts the newest images first.
            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // The loop stops at RECENT_COUNT items or at the end of the rows. A null cursor yields
            // an empty list.
            while (cursor != null && cursor.moveToNext() && items.size() < RECENT_COUNT) {
                String path = cursor.getString(0);
                // Entries whose file is no longer on disk are skipped, so the loader only gets
                // existing paths.
                if (path != null && new File(path).isFile()) {
                    ImageItem item = new ImageItem();
                    item.path = path;
                    item.width = cursor.getInt(1);
                    item.height = cursor.getInt(2);
                    items.add(item);
                }
            }
        } catch (RuntimeException e) {
            // If the query or a read throws, the error is printed and the items gathered so far
            // are still returned.
            e.printStackTrace();
        } finally {
            // finally closes the cursor on both the normal and the failing path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Each cell is a plain ImageView created in code. A selected image is shown at half alpha.
     */
    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Cells are 96dp squares with a right gap of one sixteenth of the side. At density 3
            // that is 288px with an 18px gap.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, parent.getResources().getDisplayMetrics());
            ImageView imageView = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = size / 16;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ImageItem item = images.get(position);
            final ImageView imageView = (ImageView) holder.itemView;
            // Alpha is set on every bind because a recycled view keeps the previous item's alpha.
            imageView.setAlpha(selected.contains(item) ? 0.5f : 1f);
            ImageLoader.loadLocalImage(getActivity(), item.path, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 再点一次取消选择, 最多选 MAX_PICK 张
                    if (selected.contains(item)) {
                        selected.remove(item);
                    } else if (selected.size() < MAX_PICK) {
                        // Once nine images are selected, a tap on a new image adds nothing, but
                        // the alpha and the button are still refreshed.
                        selected.add(item);
                    }
                    imageView.setAlpha(selected.contains(item) ? 0.5f : 1f);
                    tvSend.setEnabled(selected.size() > 0);
                    // The label shows the count, so three selections append "(3)".
                    tvSend.setText(selected.size() > 0 ? "发送(" + selected.size() + ")" : "发送");
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
