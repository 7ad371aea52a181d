/*
 * Builds the home screen as four fixed sections, each a header, a "more" link and a nested
 * RecyclerView, all inflated from the same section layout. bindItemHolder chooses the content by
 * position. Position 0 shows public courses in a two-column grid and position 2 shows nearby
 * agencies. Position 1 shows either a horizontal row of active students or a vertical list of
 * nearby teachers, depending on Constant.UUROLE, and position 3 shows shared videos in a
 * two-column grid. Each section wraps its HomeBean list in an anonymous BindingRecyclerAdapter, or
 * uses an EmptyTipAdapter when the list is null or empty. Clicks start other screens through the
 * stored context, and one divider decoration object is shared by every section.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.FragmentHomeItemBinding;
import cn.melvorio.binding.FragmentHomeSpecialItemBinding;
import cn.melvorio.binding.FragmentHomeSubItemBinding;
import cn.melvorio.binding.HomeNearAgencyItemBinding;
import cn.melvorio.binding.HomeRecommendTItemBinding;
import cn.melvorio.binding.HomeStudentItemBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.Agency;
import cn.melvorio.model.Constant;
import cn.melvorio.model.HomeBean;
import cn.melvorio.model.HomeData;
import cn.melvorio.model.HomeFindStudentDto;
import cn.melvorio.model.HomeFindTeacherDto;
import cn.melvorio.model.PublicCourse;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.ui.FindFiterActivity;
import cn.melvorio.ui.FindOrganization;
import cn.melvorio.ui.HomeFindStudentLongDetail;
import cn.melvorio.ui.HomeFindStudentShortDetail;
import cn.melvorio.ui.ListGridActivity;
import cn.melvorio.ui.PublicCourseActivity;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.web.JsWebActivity;

import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter{

    /**
     * Used to inflate views, load images, read resources and start activities. The video click in
     * section 3 casts it to BaseActivity, so it must be one when that section is used.
     */
    private Context context;
    /**
     * Read again on every bind, so binding shows whatever lists the bean holds at that moment.
     */
    private HomeBean homeBean;
    /**
     * One decoration instance is shared by all sections. Every branch of bindItemHolder removes it
     * first, and only the grid sections add it back.
     */
    private ItemDividerDecoration gridDecoration;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindItemHolder((BindingViewHolder) holder, position);
    }

    public HomeItemAdapter(Context context,HomeBean homeBean) {
        this.context = context;
        this.homeBean = homeBean;
        gridDecoration = new ItemDividerDecoration(context);
        // The divider drawable is set once here and reused for every grid section.
        gridDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.divider_drawable_grid_image));
    }

    @Override
    public int getItemCount() {
        // Always four sections, positions 0 to 3, each handled by its own branch in
        // bindItemHolder, even when the bean's lists are empty.
        return 4;
    }

    public BindingViewHolder createItemHolder(final ViewGroup parent, int viewType) {

        final FragmentHomeItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.fragment_home_item, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindItemHolder(final BindingViewHolder holder, final int pos) {
        final FragmentHomeItemBinding binding = (FragmentHomeItemBinding) holder.getBinding();
        // Holders are recycled between positions, so these shared views are reset on every bind.
        // flStudentCounts is always hidden and the more link is always shown.
        binding.flStudentCounts.setVisibility(View.GONE);
        binding.tvItemMore.setVisibility(View.VISIBLE);
        if (pos == 0) {
            // Removing before adding keeps a rebound holder from holding the shared decoration
            // twice. A second copy would draw every divider twice.
            binding.recyclerItem.removeItemDecoration(gridDecoration);

            // A new two-column grid manager is created on each bind, replacing whatever layout the
            // recycled holder had before.
            binding.recyclerItem.setLayoutManager(new GridLayoutManager(context, 2));
            binding.recyclerItem.addItemDecoration(gridDecoration);
            binding.tvItemHead.setText("公开课");
            binding.tvItemMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,PublicCourseActivity.class);
                    context.startActivity(intent);
                }
            });
            // A null or empty course list falls through to the empty tip adapter.
            List<PublicCourse> list = homeBean.getPubCourses();
            if (list != null && list.size() > 0) {
                BindingRecyclerAdapter<PublicCourse> adapter = new BindingRecyclerAdapter<PublicCourse>(list,
                        R.layout.fragment_home_special_item) {

                    @Override
                    public void bindItem(ViewDataBinding vHolder, final PublicCourse data, int position) {

                        FragmentHomeSpecialItemBinding itemBinding = (FragmentHomeSpecialItemBinding) vHolder;
                        itemBinding.getRoot().setLayoutParams(new ViewGroup
                                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));

                        // Both the background and the click overlay get a height of one third of
                        // the screen width. For example, a 1080 px screen gives 360 px, so the
                        // overlay exactly covers the image.
                        itemBinding.ivBg
                                .setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ScreenUtils.screenWidth / 3));
                        itemBinding.ivClick
                                .setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ScreenUtils.screenWidth / 3));

                        ImageLoader.loadImage(context, data.getImageUrl(), itemBinding.ivBg);
                        itemBinding.tvTitle.setText(data.getTitle());
                        // Shows the enroll count followed by a fixed suffix, for example 12
                        // becomes "12" plus the suffix.
                        itemBinding.tvCount.setText(data.getEnrollCount() + "人报名");
                        // Status codes map to views as follows. 1 shows a pre-registration label
                        // and the live start time. 2 and 3 share an awaiting-live label with the
                        // start time. 4 shows a live label and the live icon without a time. 5
                        // shows an ended label only, and 6 shows a video-course label with the
                        // play icon. Any other value hides all three views. Every branch sets all
                        // three views because item views are reused.
                        switch (data.getStatus()) {
                            case 1:
                                itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                                itemBinding.tvTopLeft.setText("预报名");
                                itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                                itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(data.getLiveStartDate
                                        ()));
                                itemBinding.ivStatus.setVisibility(View.GONE);
                                break;
                            case 2:
                            case 3:
                                itemBinding.tvTopLeft.setVisibility(View.VISIBLE);
                                itemBinding.tvTopLeft.setText("待直播");
                                itemBinding.tvBottomRight.setVisibility(View.VISIBLE);
                                itemBinding.tvBottomRight.setText(DateUtils.formatMonthDayTime(data.getLiveStartDate
                                        ()));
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
                                itemBinding.ivStatus.setImageResource(R.drawable.video_play_normal);
                                break;
                            default:
                                itemBinding.tvTopLeft.setVisibility(View.GONE);
                                itemBinding.tvTopLeft.setVisibility(View.GONE);
                                itemBinding.tvBottomRight.setVisibility(View.GONE);
                                itemBinding.ivStatus.setVisibility(View.GONE);
                                break;
                        }
                        // The transparent overlay takes the click, not the image underneath it.
                        itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, JsWebActivity.class);

                                // The web page address is built from the course id, and
                                // JsWebActivity reads it from this extra.
                                intent.putExtra("intent_string_url", ApiClient.getOpenClassDetailsUrl
                                        (data.getId()));

                                context.startActivity(intent);
                            }
                        });
                    }
                };
                binding.recyclerItem.setAdapter(adapter);
            }else{
                // Used for a null list as well as an empty one; the grid layout and decoration
                // stay set on the section.
                binding.recyclerItem.setAdapter(new EmptyTipAdapter("暂无数据"));
            }
        } else if (pos==2){
            // Section 2 shows nearby agencies in a vertical list. Its more link opens the full
            // agency finder.
            binding.tvItemMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FindOrganization.class);
                    context.startActivity(intent);
                }
            });
            binding.recyclerItem.setLayoutManager(new LinearLayoutManager(context));
            // A vertical list never keeps the grid divider. Here it is removed after the manager
            // is set, whereas section 0 removes it first.
            binding.recyclerItem.removeItemDecoration(gridDecoration);
            binding.tvItemHead.setText("附近机构");
            List<Agency> list = homeBean.getAgencyList();
            if (list != null && list.size() > 0) {
                BindingRecyclerAdapter<Agency> adapter = new BindingRecyclerAdapter<Agency>(list,
                        R.layout.home_near_agency_item) {

                    @Override
                    public void bindItem(ViewDataBinding vHolder, final Agency data, int position) {

                        HomeNearAgencyItemBinding itemBinding = (HomeNearAgencyItemBinding) vHolder;
                        // The top line is hidden on the first row only, so lines appear only
                        // between rows.
                        if (position==0){
                            itemBinding.viewLine.setVisibility(View.GONE);
                        }else {
                            itemBinding.viewLine.setVisibility(View.VISIBLE);
                        }

                        ImageLoader.loadImage(context, data.getAvatar(), itemBinding.ivHead);
                        itemBinding.tvName.setText(data.getAgencyName());
                        itemBinding.tvSubGrade.setText("课程:"+data.getAllActiveCount()+"门");
                        itemBinding.tvScore.setCompoundDrawablePadding((int)context.getResources().getDimension(R.dimen.text_margin_d2_d2));
                        // setCompoundDrawables draws using the drawable's own bounds, and a
                        // freshly loaded drawable has none, so a fixed 48 by 48 px box is given.
                        Drawable ds = ContextCompat.getDrawable(context, R.drawable.agency_star);
                        ds.setBounds(0,0,48,48);
                        // A score of 8 or more shows the star and lower scores clear it. For
                        // example, 8 shows the star and 7 does not. The clear branch is needed
                        // because a reused row may still carry the star.
                        if (data.getScore()>=8){
                            itemBinding.tvScore.setCompoundDrawables(ds,null,null,null);
                        }else {
                            itemBinding.tvScore.setCompoundDrawables(null,null,null,null);
                        }
                        itemBinding.tvScore.setText(data.getScore() + "分");
                        // The detail line joins the fan count, the total lesson count and the
                        // distance as formatted by StringUtils, separated by bars.
                        itemBinding.tvDetail.setText(data.getCountFans() + "粉丝 | " + data.getCourseTotalNum() + "课时 | "
                                + StringUtils.formatDistance( data.getDistance()));

                        itemBinding.root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AgencyDetail.class);
                                // The agency id is passed under the same extra key that the
                                // teacher rows use for the teacher id.
                                intent.putExtra("intent_string_one",data.getId());
                                context.startActivity(intent);
                            }
                        });
                    }
                };
                binding.recyclerItem.setAdapter(adapter);
            }else{
                binding.recyclerItem.setAdapter(new EmptyTipAdapter("暂无数据"));
            }
        } else if (pos==1){
            binding.recyclerItem.removeItemDecoration(gridDecoration);
            // The role value picks what this position shows: above zero gives the active-students
            // row, otherwise the nearby-teachers list. Both branches share the one section layout.
            if (Constant.UUROLE > 0) {
                binding.tvItemMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context,FindFiterActivity.class);
                        // find_tag 1 opens the finder in student mode; the teacher branch below
                        // passes 0 for the same screen.
                        intent.putExtra("find_tag",1);
                        context.startActivity(intent);
                    }
                });
                // Students scroll horizontally in a single row, unlike the vertical lists of the
                // other sections.
                binding.recyclerItem.setLayoutManager(new LinearLayoutManager(context,
                        LinearLayoutManager.HORIZONTAL,false));
                binding.tvItemHead.setText("活跃学生");


                List<HomeFindStudentDto> list = homeBean.getStudentList();

                if (list != null && list.size()>0){
                    BindingRecyclerAdapter<HomeFindStudentDto> adapter = new BindingRecyclerAdapter<HomeFindStudentDto>(list,
                            R.layout.home_student_item) {

                        @Override
                        public void bindItem(ViewDataBinding vHolder, final HomeFindStudentDto data, int position) {

                            HomeStudentItemBinding itemBinding = (HomeStudentItemBinding) vHolder;
                            // WRAP_CONTENT in width lets each student card size itself inside the
                            // horizontal row instead of filling the screen width.
                            itemBinding.getRoot().setLayoutParams(new ViewGroup
                                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            // The divider is hidden on the first card only, so dividers appear
                            // only between cards.
                            if (position==0){
                                itemBinding.divider.setVisibility(View.GONE);
                            }else {
                                itemBinding.divider.setVisibility(View.VISIBLE);
                            }

                            ImageLoader.loadSmallCircleImage(context, data.getStudentAvatar(), itemBinding.headIv);
                            itemBinding.gradeSubText.setText(data.getGradeName() + "丨" + data.getSubjectName());
                            // 昵称超过三个字时截断显示
                            if (data.getNickName().length() > 3) {
                                // For example, a five-character nickname shows its first three
                                // characters plus "...", while a name of exactly three characters
                                // is shown unchanged.
                                itemBinding.nameText.setText(data.getNickName().substring(0, 3) + "...");
                            } else {
                                itemBinding.nameText.setText(data.getNickName());
                            }

                            itemBinding.innerRoot.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Type 1 opens the short detail screen and every other type
                                    // opens the long one. Both receive the whole DTO under
                                    // "intent_object", which this putExtra call accepts only for a
                                    // Serializable or Parcelable value.
                                    if (data.getType() == 1) {
                                        Intent intent = new Intent(context, HomeFindStudentShortDetail.class);
                                        intent.putExtra("intent_object", data);
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, HomeFindStudentLongDetail.class);
                                        intent.putExtra("intent_object", data);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                        }
                    };
                    binding.recyclerItem.setAdapter(adapter);
                }else{
                    binding.recyclerItem.setAdapter(new EmptyTipAdapter("暂无数据"));
                }

            }else{
                // The teacher list is vertical. The grid divider was already removed at the top of
                // this position's branch.
                binding.recyclerItem.setLayoutManager(new LinearLayoutManager(context));
                binding.tvItemHead.setText("附近老师");
                List<HomeFindTeacherDto> teacherList = homeBean.getTeacherList();
                binding.tvItemMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context,FindFiterActivity.class);
                        intent.putExtra("find_tag",0);
                        context.startActivity(intent);
                    }
                });
                if (teacherList != null && teacherList.size() > 0) {
                    BindingRecyclerAdapter<HomeFindTeacherDto> adapter = new BindingRecyclerAdapter<HomeFindTeacherDto>(teacherList,
                            R.layout.home_recommend_t_item) {

                        @Override
                        public void bindItem(ViewDataBinding vHolder, final HomeFindTeacherDto data, int position) {

                            HomeRecommendTItemBinding itemBinding = (HomeRecommendTItemBinding) vHolder;
                            if (position==0){
                                itemBinding.viewLine.setVisibility(View.GONE);
                            }else {
                                itemBinding.viewLine.setVisibility(View.VISIBLE);
                            }

                            ImageLoader.loadImage(context, data.getAvatar(), itemBinding.ivHead);
                            itemBinding.tvName.setText(data.getRealName());
                            // When both parts are non-empty they are joined by a middle dot.
                            // Otherwise whichever parts are non-null are concatenated, with null
                            // treated as empty. For example, a grade scope "A" with a null subject
                            // shows "A", and both null shows an empty line.
                            if (!TextUtils.isEmpty(data.getTeacherSubjectName()) && !TextUtils.isEmpty(data.getGradeScope())) {
                                itemBinding.tvSubGrade.setText(data.getGradeScope()+"·"+data.getTeacherSubjectName());
                            } else {
                                itemBinding.tvSubGrade.setText((data.getGradeScope() == null ? "" : data.getGradeScope())+
                                        (data.getTeacherSubjectName() == null ? "" : data.getTeacherSubjectName()));
                            }
                            itemBinding.tvScore.setCompoundDrawablePadding((int)context.getResources().getDimension(R.dimen.text_margin_d2_d2));
                            Drawable ds = ContextCompat.getDrawable(context,R.drawable.teacher_star);
                            // Same bounds rule and score threshold of 8 as the agency rows, using
                            // the teacher star drawable.
                            ds.setBounds(0,0,48,48);
                            if (data.getScore()>=8){
                                itemBinding.tvScore.setCompoundDrawables(ds,null,null,null);
                            }else {
                                itemBinding.tvScore.setCompoundDrawables(null,null,null,null);
                            }
                            itemBinding.tvScore.setText(data.getScore() + "分");
                            itemBinding.tvDetail.setText(data.getCountFans() + "粉丝 | " + data.getCourseTotalNum() + "课时 | "
                                    + StringUtils.formatDistance( data.getDistance()));

                            // The click target is the content block, not the whole row root as in
                            // the agency list.
                            itemBinding.llContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, TeacherDetail.class);
                                    // TeacherDetail receives the teacher id, not a general id
                                    // field, under the shared extra key.
                                    intent.putExtra("intent_string_one",data.getTeacherId());
                                    context.startActivity(intent);
                                }
                            });
                        }
                    };
                    binding.recyclerItem.setAdapter(adapter);
                }else{
                    binding.recyclerItem.setAdapter(new EmptyTipAdapter("暂无数据"));
                }
            }

        }  else if (pos==3){

            binding.recyclerItem.removeItemDecoration(gridDecoration);

            // Section 3 uses the same remove-then-add order as section 0, so the shared divider is
            // never added twice.
            binding.recyclerItem.setLayoutManager(new GridLayoutManager(context, 2));
            binding.recyclerItem.addItemDecoration(gridDecoration);
            binding.tvItemHead.setText("视频分享");
            List<HomeData> list = homeBean.getShareVideos();
            // A null list clears the more link's listener, while an empty list keeps the link
            // working; both show the empty tip.
            if(list!=null){
                binding.tvItemMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ListGridActivity.class);
                        intent.putExtra("intent_string_one","视频分享");
                        // The list screen receives the section title and the int value 4 under the
                        // two extra keys.
                        intent.putExtra("intent_string_two",4);
                        context.startActivity(intent);
                    }
                });
                if(list.size()>0){
                    BindingRecyclerAdapter<HomeData> adapter = new BindingRecyclerAdapter<HomeData>(list,
                            R.layout.fragment_home_sub_item) {

                        @Override
                        public void bindItem(ViewDataBinding vHolder, final HomeData data, int position) {

                            FragmentHomeSubItemBinding itemBinding = (FragmentHomeSubItemBinding) vHolder;
                            // Each video tile is one third of the screen width tall, matching the
                            // course tiles in section 0.
                            itemBinding.getRoot().setLayoutParams(new LinearLayout
                                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ScreenUtils.screenWidth / 3));
                            ImageLoader.loadImage(context, data.getThumbUrl(), itemBinding.ivSrc);
                            itemBinding.ivClick.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tile with an empty video URL does nothing on click;
                                    // otherwise playback starts through the hosting BaseActivity.
                                    if (!TextUtils.isEmpty(data.getVideoUrl())) {
                                        ((BaseActivity)context)
                                                .startPlayVideo("videoondemand",
                                                        "software", data.getVideoUrl(),
                                                        data.getThumbUrl(), data.getTitle(), data.getContent());
                                    }
                                }
                            });
                        }
                    };
                    // Applies only when the list is non-null and has at least one item.
                    binding.recyclerItem.setAdapter(adapter);
                }else{
                    // 当list不存在数据时显示温馨提示
                    binding.recyclerItem.setAdapter(new EmptyTipAdapter("暂无数据"));
                }
            }else{
                // 当list为空引用的时候显示温馨提示
                binding.tvItemMore.setOnClickListener(null);
                binding.recyclerItem.setAdapter(new EmptyTipAdapter("暂无数据"));
            }
        }
    }

}
