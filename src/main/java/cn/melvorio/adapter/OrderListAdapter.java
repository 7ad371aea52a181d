/*
 * Binds Order records into rows built from course_order_item_layout. bindHolder first chooses a
 * status badge, shown only in mode 0. It then parses the order's extendInfo into an OrderView to
 * fill the text and image, with separate layouts for trial orders and offline courses. Tapping
 * opens OrderInfoActivity. When Constant.UUROLE is not 1, a long press offers deletion for some
 * statuses, and deleteOrder calls the server, removes the order from the shared list and redraws.
 * The context must be a BaseActivity for the dialogs and toasts.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.CourseOrderItemLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.OrderInfoActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class OrderListAdapter extends RecyclerSwipeAdapter {

    /**
     * Held by reference, so deleteOrder removes orders from the caller's own list.
     */
    private List<Order> orders;
    /**
     * A mode of 0 shows status badges; any other value hides them on every row.
     */
    private int mode;
    private Context context;

    /**
     * Dialog from the latest long press, dismissed through this field by the confirm listener.
     */
    private AlertDialog dialog = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public OrderListAdapter(Context ctx, List<Order> list, int mode) {
        orders = list;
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
        final Order order = orders.get(position);
        CourseOrderItemLayoutBinding binding = (CourseOrderItemLayoutBinding) holder.getBinding();
        binding.swipeLayout.setSwipeEnabled(false);
        // Statuses 5, 0, 8 and 6 each get their own badge image; every other status, or any
        // nonzero mode, hides the badge.
        binding.ivStatus.setVisibility(View.VISIBLE);
        if (mode == 0) {
            if (order.getOrderStatus() == 5) {//退款中
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.tuikuaning);
            } else if (order.getOrderStatus() == 0) {//待支付
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.daizhif);
            } else if (order.getOrderStatus() == 8) {//待确认
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.dqr);
            } else if (order.getOrderStatus() == 6) {//已退款
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.yituikaun);
            } else {
                binding.ivStatus.setVisibility(View.GONE);
            }
        } else {
            binding.ivStatus.setVisibility(View.GONE);
        }


        this.mItemManger.bindView(holder.itemView, position);
        OrderView item = JsonUtils.parseOrderView(order.getExtendInfo());
        if (item != null) {
            // Trial orders, type 5, show a fixed icon and label and clear the date and lesson
            // count.
            if (order.getOrderType() == 5) {
                binding.ivCourse.setImageResource(R.drawable.iconshiting);
                binding.tvCoursename.setText(StringUtils.nullToEmpty(order.getTitle()));
                binding.tvCourse.setText("试听课程");
                binding.tvDate.setText("");
                binding.tvCoursenumber.setText("");
            } else {
                ImageLoader.loadImage(context, item.getBackgroundImage(), binding.ivCourse);
                // Offline courses, courseType 4, show a fixed label and no lesson count.
                if (item.getCourseType() == 4) {
                    binding.tvCourse.setText("线下课程");
                    binding.tvCoursenumber.setText("");
                } else {
                    // Role 1 sees the buyer's nickname and other roles see the teacher's name. For
                    // example, a totalNum of 10 gives "购买课时:10节".
                    String name = Constant.UUROLE == 1 ? order.getUserNickName() : item.getTeacherName();
                    binding.tvCourse.setText(name);
                    binding.tvCoursenumber.setText(String.valueOf("购买课时:" + item.getTotalNum() + "节"));
                }
                binding.tvCoursename.setText(StringUtils.nullToEmpty(order.getTitle()));
            }
        } else {
            binding.tvCourse.setText("");
            binding.tvDate.setText("");
            binding.tvCoursenumber.setText("");
            binding.tvCoursename.setText("");
            // When extendInfo does not parse, every field is cleared so a reused row keeps no
            // stale details.
            binding.ivCourse.setImageResource(R.drawable.me_head);
        }

        binding.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderInfoActivity.class);
                // The whole Order is passed, along with the "order_info" marker under
                // "intent_string_three".
                intent.putExtra("intent_object", order);
                intent.putExtra("intent_string_three", "order_info");
                context.startActivity(intent);
            }
        });

        binding.rlTop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Role 1 is never offered deletion; other roles may delete orders in status 0, 2,
                // 3, 4 or 6.
                if (Constant.UUROLE != 1) {
                    if (order.getOrderStatus() == 0 ||
                            order.getOrderStatus() == 2 ||
                            order.getOrderStatus() == 3 ||
                            order.getOrderStatus() == 4 ||
                            order.getOrderStatus() == 6) {
                        dialog = DialogHelper.showMessageDialog(context, "确定要删除该订单吗?", new DialogHelper.ConfirmListener() {
                            @Override
                            public void ok() {
                                // The dialog is closed before the request starts, because onStart
                                // shows the progress dialog.
                                if (dialog != null) dialog.dismiss();
                                deleteOrder(order.getId());
                            }

                            @Override
                            public void cancel() {
                                if (dialog != null) dialog.dismiss();
                            }
                        });
                        return true;
                    }
                }
                // Returning false leaves the long press unconsumed for rows that offer no deletion.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The progress dialog is shown in onStart and hidden in onFinish. On success the order is
     * removed and all rows are redrawn, and on failure the server's reason is shown.
     */
    private void deleteOrder(final String id) {
        ApiClient.deleteOrders(id, context, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((BaseActivity) context).showMyDialog("删除中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) context).dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {

                    // Only the first order with a matching id is removed. The break prevents a
                    // ConcurrentModificationException from continuing the for-each after remove.
                    for (Order order : orders) {
                        if (order.getId().equals(id)) {
                            orders.remove(order);
                            break;
                        }
                    }
                    ((BaseActivity) context).showToast("删除成功");
                    // A full rebind is needed because later positions shift and the row closures
                    // still hold the old Order objects.
                    notifyDataSetChanged();

                } else {
                    ((BaseActivity) context).showToast(result.getReason());
                }
            }
        });
    }
}
