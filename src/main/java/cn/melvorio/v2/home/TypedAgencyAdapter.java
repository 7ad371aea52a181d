/*
 * Binds one home_near_agency_item row per Agency for the nearby-agency section of
 * buildHomeBeanCells, reporting view type 12 for every row. Each bind fills the avatar, name,
 * active course count, star badge, rating bar, certification badge and a details line. It also
 * sets a click listener that opens AgencyDetail with the agency id. The context is kept at
 * construction for image loading, resources and navigation.
 */
package cn.melvorio.v2.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.HomeNearAgencyItemBinding;
import cn.melvorio.model.Agency;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.StringUtils;
import cn.melvorio.v2.layout.ListBindingAdapter;

import java.util.List;

final class TypedAgencyAdapter extends ListBindingAdapter<Agency> {
    final Context context;

    TypedAgencyAdapter(List data, com.alibaba.android.vlayout.LayoutHelper helper, int layoutResId, Context context) {
        super(data, helper, layoutResId);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return 12;
    }

    @Override
    public void bindItem(ViewDataBinding holder, final Agency item, final int position) {
        HomeNearAgencyItemBinding agencyItemBinding
                = (HomeNearAgencyItemBinding) holder;
        agencyItemBinding.getRoot().setLayoutParams(new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // viewLine is hidden on the first row and shown on every later one. Both branches set it,
        // so a recycled row never keeps the wrong state.
        if (position == 0) {
            agencyItemBinding.viewLine.setVisibility(View
                    .GONE);
        } else {
            agencyItemBinding.viewLine.setVisibility(View
                    .VISIBLE);
        }
        ImageLoader.loadImage(context, item.getAvatar(),
                agencyItemBinding.ivHead);
        agencyItemBinding.tvName.setText(item.getAgencyName());
        agencyItemBinding.tvSubGrade
                .setText("课程:" + item.getAllActiveCount() + "门");
        // Padding between the score text and its drawable comes from the text_margin_d2_d2
        // dimension resource.
        agencyItemBinding.tvScore
                .setCompoundDrawablePadding((int) context.getResources()
                        .getDimension(R.dimen.text_margin_d2_d2));
        Drawable star = ContextCompat.getDrawable(context, R.drawable.agency_star);
        // setCompoundDrawables draws with the bounds already on the drawable, so the star is given
        // explicit 48 x 48 px bounds first.
        star.setBounds(0, 0, 48, 48);
        // Scores of 8.0 and above get the star, e.g. 8.0 shows it and 7.9 clears it. Clearing
        // matters because views are recycled.
        if (item.getScore() >= 8.0F) {
            agencyItemBinding.tvScore.setCompoundDrawables(star, null, null,
                    null);
        } else {
            agencyItemBinding.tvScore.setCompoundDrawables(null, null, null,
                    null);
        }
        // The rating bar receives half the score, e.g. 9.0 becomes 4.5.
        agencyItemBinding.score.setRating(item.getScore() / 2.0F);
        // Only cert status 4 shows the badge. Other values use INVISIBLE rather than GONE, so the
        // badge keeps its space in the row.
        if (item.getCertStatus() == 4) {
            agencyItemBinding.ivAuth.setVisibility(View.VISIBLE);
        } else {
            agencyItemBinding.ivAuth
                    .setVisibility(View.INVISIBLE);
        }

        // The details line starts with the fan count, then adds course hours and distance only
        // when each is positive. For example, 120 fans, 0 hours and a positive distance give 120粉丝
        // | followed by the formatted distance.
        String detail = item.getCountFans() + "粉丝";
        int time = item.getCourseTotalNum();
        if (time > 0) {
            detail += " | " + item.getCourseTotalNum() + "课时";
        }
        if (item.getDistance() > 0) {
            String dis = StringUtils.formatDistance(item
                    .getDistance());
            detail += " | " + dis;
        }
        agencyItemBinding.tvDetail.setText(detail);
        agencyItemBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgencyDetail.class);
                intent.putExtra("intent_string_one", item.getId());
                context.startActivity(intent);
            }
        });
    }
}
