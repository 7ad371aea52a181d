/*
 * Binds PublicCourse items into rows whose binding is PublicCourseItemBinding. Each row gets a
 * cover image at a fixed ratio of the screen width, a title, the enrollment count, status badges
 * and a tap that opens the course page. The caller supplies the list, the vlayout helper and the
 * layout resource, and that resource must inflate to PublicCourseItemBinding or the cast in
 * bindItem fails. The context stored at construction is used for image loading and for starting
 * JsWebActivity. No getItemViewType override exists here, so the view type comes from
 * ListBindingAdapter.
 */
package cn.melvorio.v2.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.binding.PublicCourseItemBinding;
import cn.melvorio.model.PublicCourse;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.v2.layout.ListBindingAdapter;
import cn.melvorio.web.JsWebActivity;

import java.util.List;

final class TypedPublicCourseAdapter extends ListBindingAdapter<PublicCourse> {
    final Context context;

    TypedPublicCourseAdapter(List list, com.alibaba.android.vlayout.LayoutHelper helper, int layoutResId, Context context) {
        super(list, helper, layoutResId);
        this.context = context;
    }

    @Override
    public void bindItem(ViewDataBinding holder, final PublicCourse item, int position) {
        PublicCourseItemBinding itemBinding = (PublicCourseItemBinding) holder;
        // Both image views get height screenWidth * 9 / 32, read from ScreenUtils on every bind.
        // For example, 1080 px wide gives 303 px.
        itemBinding.ivClick.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 32));
        itemBinding.ivBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 9 / 32));
        ImageLoader.loadImage(context, item.getImageUrl(), itemBinding.ivBg);
        itemBinding.tvTitle.setText(item.getTitle());
        // The enroll count is concatenated with the 人报名 suffix into a single string.
        itemBinding.tvCount.setText(item.getEnrollCount() + "人报名");
        // Status selects the badges. Status 1 and statuses 2 to 3 show a label and the live start
        // time, 4 shows a label and the live icon, 5 only a label, and 6 a label and an image.
        // Each branch sets the visibility of tvTopLeft, tvBottomRight and ivStatus, so a recycled
        // row never carries badges over from its previous course.
        switch (item.getStatus()) {
            case 1:
                itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                itemBinding.tvTopLeft.setText("预报名");
                itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                itemBinding.ivStatus.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                itemBinding.tvTopLeft.setText("待直播");
                itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(item.getLiveStartDate()));
                itemBinding.ivStatus.setVisibility(View.GONE);
                break;
            case 4:
                itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                itemBinding.tvTopLeft.setText("直播中");
                itemBinding.tvBottomRight.setVisibility(View.GONE);
                itemBinding.ivStatus.setVisibility(View.VISIBLE);
                itemBinding.ivStatus.setImageResource(R.drawable.live_icon);
                break;
            case 5:
                itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                itemBinding.tvTopLeft.setText("直播结束");
                itemBinding.tvBottomRight.setVisibility(View.GONE);
                itemBinding.ivStatus.setVisibility(View.GONE);
                break;
            case 6:
                itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                itemBinding.tvTopLeft.setText("视频课");
                itemBinding.tvBottomRight.setVisibility(View.GONE);
                itemBinding.ivStatus.setVisibility(View.VISIBLE);
                itemBinding.ivStatus.setImageResource(R.drawable.umeng_socialize_share_web);
                break;
            // Any status outside 1 to 6 hides every badge view.
            default:
                itemBinding.tvTopLeft.setVisibility(View.GONE);
                itemBinding.tvTopLeft.setVisibility(View.GONE);
                itemBinding.tvBottomRight.setVisibility(View.GONE);
                itemBinding.ivStatus.setVisibility(View.GONE);
        }
        // The listener sits on ivClick, not the root, and is reassigned on every bind so the tap
        // opens the details page of the course currently shown.
        itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JsWebActivity.class);
                intent.putExtra("intent_string_url", ApiClient
                        .getOpenClassDetailsUrl(item.getId()));
                context.startActivity(intent);
            }
        });

    }
}
