/*
 * Paged two-column grid of courses with search. loadCourses asks for the current page using the
 * search keyword, which starts from the launching bundle and is replaced by the search dialog's
 * result. Pull-to-refresh and a new search reset page to 1, and reaching the end of the list
 * advances it while hasMore is set. The loading flag, set when a request starts and cleared when
 * it finishes, keeps these triggers from overlapping. The first page replaces the list, later
 * pages append to it, and the server's total decides whether more pages remain; tapping a course
 * opens its web page.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FindCourseBinding;
import cn.melvorio.binding.FindCourseItemBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.anim.ResultListener;
import cn.melvorio.ui.fragment.SearchDialogFragment;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.web.JsWebActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindCourseActivity extends BaseActivity {
    private FindCourseBinding binding;
    private BindingRecyclerAdapter<CourseInfo> courseAdapter;
    /**
     * A 1-based page number sent with each request; it is moved back by one when a later page
     * fails, so the next load-more asks for that page again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Guards all three triggers: search, pull-to-refresh and load-more. None of them starts a
     * request while one is running.
     */
    private boolean loading = false;
    private List<CourseInfo> courses;
    private SearchDialogFragment searchFragment;
    private LoadMore loadMore;
    /**
     * True only while the server's total is greater than the number of courses loaded; load-more
     * does nothing while it is false.
     */
    private boolean hasMore = false;
    private String searchKeyword;
    private Bundle arguments;

    @Override
    public int getLayoutId() {
        return R.layout.find_course;
    }

    @Override
    public void initView() {
        binding = (FindCourseBinding) getViewDataBinding();
        binding.titleLayout.ivRight.setImageResource(R.drawable.search_bg);
        binding.titleLayout.ivRight.setVisibility(View.VISIBLE);
        binding.titleLayout.tvTitle.setText("找课程");
        loadMore = new LoadMore(this);
        // Pull-to-refresh is handled by swipeRefresh; the recycler's own load-more stays off until
        // the first page shows that more results exist.
        binding.rvCourses.setPullRefreshEnabled(false);
        binding.rvCourses.setLoadingMoreEnabled(false);
        binding.rvCourses.setFootView(loadMore);
        binding.rvCourses.setLayoutManager(new GridLayoutManager(this, 2));
        ItemDividerDecoration gridItemDecoration = new ItemDividerDecoration(FindCourseActivity.this);
        Drawable mDivider = getResources().getDrawable(R.drawable.divider_drawable_grid_image);
        gridItemDecoration.setDivider(mDivider);
        binding.rvCourses.addItemDecoration(gridItemDecoration);
        if (courses == null) {
            courses = new ArrayList<>();
        }
        if (searchFragment == null) {
            searchFragment = SearchDialogFragment.newInstance();
        }
        arguments = getBundle();
        if (arguments != null) {
            // A missing extra gives an empty keyword; with no bundle at all, searchKeyword stays
            // null.
            searchKeyword = arguments.getString("intent_string_one", "");
        }
    }

    @Override
    public void initListener() {
        binding.titleLayout.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchFragment.show(getSupportFragmentManager(), "searchFragment");

            }
        });
        // Search keyword callback
        searchFragment.setSearchListener(new ResultListener() {
            @Override
            public void onResult(String keyWord) {
                searchKeyword = keyWord;
                // A search made while a request is running stores the keyword but starts nothing;
                // the next refresh or load-more uses it.
                if (!loading) {
                    binding.swipeRefresh.setRefreshing(true);
                    page = 1;
                    loadCourses();
                }
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    page = 1;
                    loadCourses();
                }

            }
        });
        binding.rvCourses.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (!loading && hasMore) {
                    // The page is advanced before the request so that it asks for the next page;
                    // the failure paths undo this.
                    page++;
                    loadCourses();
                }
            }
        });
    }

    float textMargin;

    @Override
    public void initData(Bundle savedInstanceState) {
        textMargin = getResources().getDimension(R.dimen.text_margin_d2_d2);

        courseAdapter = new BindingRecyclerAdapter<CourseInfo>(courses, R.layout.find_course_item) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, final CourseInfo item, int position) {
                FindCourseItemBinding binding = (FindCourseItemBinding) viewBinding;
                // The avatar's height is a third of the screen width, for example 360 px on a 1080
                // px screen.
                binding.ivAvatar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 3));
                // Two columns share the width left after three margins: on a 1080 px screen with a
                // 20 px margin, each item is (1080 - 60) / 2 = 510 px wide.
                int width = (ScreenUtils.screenWidth - (int) (3 * getResources().getDimension(R.dimen.text_margin_d2_d2))) / 2;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(FindCourseActivity.this, item.getTeacherAvatar(), binding.ivAvatar);
                binding.tvTitle.setText(item.getTitle());
                binding.tvDate.setText(DateUtils.formatMonthDay(item.getStartDate()) + "/" + DateUtils.formatMonthDay(item.getEndDate()));
                binding.tvGrade.setText(item.getGradeName());
                binding.tvSubject.setText(item.getSubjectName());
                binding.tvTeacher.setText(item.getTeacherName());
                binding.tvTime.setText(DateUtils.getTimeAgo(item.getCreateTime()));
                binding.tvPrice.setText("¥" + item.getFinalPrice() + "/节");
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(FindCourseActivity.this, JsWebActivity.class);
                        // The course is shown as a web page whose URL ApiClient builds from the
                        // course id.
                        intent.putExtra("intent_string_url", ApiClient.getOthersClassUrl(item.getId()));
                        startActivity(intent);

                    }
                });


            }
        };
        binding.rvCourses.setAdapter(courseAdapter);
        // The spinner is turned on by hand for the first load, since no pull gesture started it.
        binding.swipeRefresh.setRefreshing(true);
        if (!loading) {
            loadCourses();
        }
    }


    private void loadCourses() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("search", searchKeyword);
        params.put("types", "2,3");
        ApiClient.searchCourses(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the spinner and the load-more footer are
                // reset and loading is cleared either way.
                binding.swipeRefresh.setRefreshing(false);
                loading = false;
                binding.rvCourses.loadMoreComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the page++ from load-more so the same page is requested next time; page 1
                // never goes below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<CourseInfo> list = JsonUtils.parseList(result.getDatas(), CourseInfo.class);
                    if (page == 1) {
                        courses.clear();

                        if (list != null) {
                            courses.addAll(list);
                        }
                        courseAdapter.notifyDataSetChanged();
                        // Example with total 25 and pageSize 10: after page 1 there are 10 of 25,
                        // so load-more is enabled with status 4; page 2 brings 20, and page 3
                        // brings 25, where 25 <= 25 sets status 2 and clears hasMore.
                        if (result.getTotal() > courses.size()) {
                            binding.rvCourses.setLoadingMoreEnabled(true);
                            loadMore.setStatus(4);
                            hasMore = true;
                        } else {
                            loadMore.setStatus(2);
                            hasMore = false;
                        }
                        // An empty first page shows noDataView; any non-empty first page hides it
                        // again.
                        if (courses.size() == 0) {
                            binding.noDataView.setStaus(3);
                            binding.noDataView.setVisibility(View.VISIBLE);
                        } else {
                            binding.noDataView.setVisibility(View.GONE);
                        }
                    } else {
                        // A null list still notifies the adapter; hasMore changes only once the
                        // total has been reached.
                        if (list != null) {
                            courses.addAll(list);

                        }
                        courseAdapter.notifyDataSetChanged();
                        if (result.getTotal() <= courses.size()) {
                            loadMore.setStatus(2);
                            hasMore = false;
                        }
                    }

                } else if (page > 1) {
                    page--;
                }
            }
        });
    }


}
