/*
 * Shows the past two days' scheduled courses as replay cards, each with a play button. loadData
 * computes a date window ending today and fetches the schedule once, and swipe refresh fetches
 * again with that same window. Each response replaces the list when it is non-empty, and otherwise
 * shows the load view. Tapping play starts the activity's video player when the item has a replay
 * URL.
 */
package cn.melvorio.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.CourseReplayItemBinding;
import cn.melvorio.binding.FragmentStuCourseManageBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseTab;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CourseReplayFragment extends BindingFragment {
    private FragmentStuCourseManageBinding binding;
    private int pageNo = 1, pageSize = 10;
    private List<CourseTab> tabs;
    private BindingRecyclerAdapter<CourseTab> adapter;
    /**
     * loading is true from request start to finish; refresh and loadData skip the request while it
     * is set.
     */
    private boolean loading = false, isRefreshing = false;
    private Calendar calendar;
    /**
     * Window bounds in yyyy-MM-dd form, set only in loadData and sent as regionTime.
     */
    private String today, startDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stu_course_manage;
    }

    @Override
    public void initViews() {
        binding = (FragmentStuCourseManageBinding) getBinding();
        binding.manageRecycler.setPullRefreshEnabled(false);
        binding.manageRecycler.setLoadingMoreEnabled(false);
        binding.manageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.manageRecycler.addItemDecoration(itemDecoration);
        if (tabs == null) {
            tabs = new ArrayList<CourseTab>();
        }
        adapter = new BindingRecyclerAdapter<CourseTab>(tabs, R.layout.course_replay_item) {

            @Override
            public void bindItem(ViewDataBinding ba, final CourseTab item, int position) {
                final CourseReplayItemBinding binding = (CourseReplayItemBinding) ba;
                // Each card is half the screen width tall, so a 1080-pixel-wide screen gives
                // 540-pixel cards.
                binding.flContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));

                ImageLoader.loadImage(getActivity(), item.getThumbnailsImage(), binding.ivThumb);
                binding.tvCourse.setText(item.getGradeName() + "·" + item.getSubjectName());
                binding.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items without a replay URL ignore the tap; otherwise the player gets the
                        // URL, thumbnail, title and detail.
                        if (!TextUtils.isEmpty(item.getReplayUrl())) {
                            ((BaseActivity) getActivity()).startPlayVideo("videoondemand", "software", item.getReplayUrl(), item.getThumbnailsImage(), item.getTitle(), item.getCourseDetail());
                        }

                    }
                });
            }
        };
        binding.manageRecycler.setAdapter(adapter);

    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the window from loadData, so it keeps the same end day even after
                // midnight passes.
                if (!loading) {
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1; months and days below 10 get a leading zero,
        // so 3 becomes "03".
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        today = year + "-" + (month < 10 ? "0" + month : String.valueOf(month)) + "-" + (day < 10 ? "0" + day : String.valueOf(day));
        // Moves back two days. Calendar.add carries across month and year boundaries, so on the
        // 1st of a month the start falls in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -2);
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        startDate = year1 + "-" + (month1 < 10 ? "0" + month1 : String.valueOf(month1)) + "-" + (day1 < 10 ? "0" + day1 : String.valueOf(day1));
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            lazyLoad();
        }
    }


    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Both bounds go in one comma-joined value, start first.
        params.put("regionTime", startDate + "," + today);
        ApiClient.getClassSchedule(Constant.UUROLE, params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;

            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
                binding.swipRefresh.setRefreshing(false);
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    List<CourseTab> temps = JsonUtils.parseList(String.valueOf(response.getResult()), CourseTab.class);
                    // A non-empty result replaces the list; an empty one shows the load view with
                    // status 3 and leaves the earlier items in the list.
                    if (temps != null && temps.size() > 0) {
                        tabs.clear();
                        tabs.addAll(temps);
                        adapter.notifyDataSetChanged();
                        binding.loadView.setVisibility(View.GONE);
                    } else {
                        binding.loadView.setStaus(3);
                        binding.loadView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
}
