/*
 * Shows withdrawn-course records in rows built from course_order_item_layout. Each bind parses the
 * record's extendInfo JSON into an OrderView, which supplies the teacher, date range, lesson
 * count, title and image. When parsing yields null, every text is cleared and the placeholder
 * image is shown. Tapping a row opens QuitOrderInfoActivity with only the order number; swiping is
 * disabled, though rows are still registered with the item manager.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.CourseOrderItemLayoutBinding;
import cn.melvorio.model.CourseQuit;
import cn.melvorio.model.OrderView;
import cn.melvorio.ui.QuitOrderInfoActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

/**
 * 退课列表
 */

public class CourseQuitListAdapter extends RecyclerSwipeAdapter {
    /**
     * Held by reference; the adapter reads from it and never modifies it.
     */
    private List<CourseQuit> quits;
    private Context context;
    private int mode;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CourseQuitListAdapter(Context ctx, List<CourseQuit> list, int mode) {
        quits = list;
        this.mode = mode;

        context = ctx;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public BindingViewHolder inflateHolder(ViewGroup parent, int viewType) {
        CourseOrderItemLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.course_order_item_layout, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, final int position) {
        final CourseQuit courseOrder = quits.get(position);
        CourseOrderItemLayoutBinding binding = (CourseOrderItemLayoutBinding) holder.getBinding();
        binding.swipeLayout.setSwipeEnabled(false);
        // The badge is always shown here; its image comes from the layout, since this adapter
        // never sets it.
        binding.ivStatus.setVisibility(View.VISIBLE);

        this.mItemManger.bindView(holder.itemView, position);
        // The JSON is parsed again on every bind; nothing is cached per record.
        OrderView item = JsonUtils.parseOrderView(courseOrder.getExtendInfo());
        if (item != null) {
            binding.tvCourse.setText(item.getTeacherName());
            binding.tvDate.setText(DateUtils.formatDate(item.getStartDate()) + "/" + DateUtils.formatDate(item.getEndDate()));
            // For example, a totalNum of 12 gives "购买课时:12节".
            binding.tvCoursenumber.setText(String.valueOf("购买课时:" + item.getTotalNum() + "节"));
            binding.tvCoursename.setText(StringUtils.nullToEmpty(item.getTitle()));
            // An empty or null image URL falls back to the local placeholder instead of being
            // passed to the loader.
            if (!TextUtils.isEmpty(item.getBackgroundImage()))
                ImageLoader.loadImage(context, item.getBackgroundImage(), binding.ivCourse);
            else
                binding.ivCourse.setImageResource(R.drawable.me_head);
        } else {
            // Clearing every field keeps a reused row from showing another record's details when
            // extendInfo does not parse.
            binding.tvCourse.setText("");
            binding.tvDate.setText("");
            binding.tvCoursenumber.setText("");
            binding.tvCoursename.setText("");
            binding.ivCourse.setImageResource(R.drawable.me_head);
        }

        binding.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuitOrderInfoActivity.class);
                // Only the order number is passed, under "intent_string_one".
                intent.putExtra("intent_string_one", courseOrder.getOrderNo());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return quits.size();
    }

}
