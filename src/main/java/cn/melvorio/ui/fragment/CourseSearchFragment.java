/*
 * Shows course search results as a two-column grid, paging through the server's results ten at a
 * time. The list's loading listener drives loadCourses: a pull-to-refresh resets page to 1, a
 * load-more moves it forward, and search() swaps in a new keyword and triggers a refresh. Each
 * request captures a fresh requestId, and all four of its callbacks return early once the field
 * has moved on, so only the newest request may change page, loading, the list or the indicators.
 * The response handler replaces courseList on page 1 and appends to it on later pages; the adapter
 * renders from that same list.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FindCourseItemBinding;
import cn.melvorio.binding.SearchCourseFragmentBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.web.JsWebActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseSearchFragment extends BindingFragment {
    /**
     * 1-based page number sent with the next request; a failed later page moves it back by one, so
     * the next load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set in onStart and cleared in onFinish of the current request, or by search(). While it is
     * set, the loading listener ignores triggers, so page never moves while a request is running.
     */
    private boolean loading = false;
    /**
     * Moved forward by each loadCourses call and by search(); a callback acts only while the id it
     * captured still equals this field.
     */
    private int requestId = 0;
    private String keyword = "";

    private List<CourseInfo> courseList;
    private BindingRecyclerAdapter<CourseInfo> courseAdapter;

    private SearchCourseFragmentBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.search_course_fragment_layout;
    }

    @Override
    public void initViews() {
        binding = (SearchCourseFragmentBinding) getBinding();
        binding.recycleView.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ItemDividerDecoration itemDecoration = new ItemDividerDecoration(getActivity());
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.divider_drawable_grid_image));
        binding.recycleView.addItemDecoration(itemDecoration);
        // Load-more stays off until a response reports that fewer rows are shown than the total.
        binding.recycleView.setLoadingMoreEnabled(false);

        // The list is created once per fragment instance, so it survives view re-creation and the
        // new adapter binds to the same rows.
        if (courseList == null) {
            courseList = new ArrayList<>();
        }

        courseAdapter = new BindingRecyclerAdapter<CourseInfo>(courseList, R.layout.find_course_item) {
            @Override
            public void bindItem(android.databinding.ViewDataBinding holder, CourseInfo course, int position) {
                FindCourseItemBinding find = (FindCourseItemBinding) holder;

                find.ivAvatar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 3));
                // Two columns share the screen width minus three margins: with a 1080px screen and
                // a 20px margin, each item is (1080 - 60) / 2 = 510px wide.
                int viewW = (ScreenUtils.screenWidth - (int) (3 * getResources().getDimension(R.dimen.text_margin_d2_d2))) / 2;
                find.getRoot().setLayoutParams(new ViewGroup.LayoutParams(viewW, ViewGroup.LayoutParams.WRAP_CONTENT));

                ImageLoader.loadImage(getActivity(), course.getTeacherAvatar(), find.ivAvatar);
                find.tvTitle.setText(course.getTitle());
                find.tvDate.setText(DateUtils.formatDate(course.getStartDate()) + "/" + DateUtils.formatDate(course.getEndDate()));
                find.tvGrade.setText(course.getGradeName());
                find.tvSubject.setText(course.getSubjectName());
                find.tvTeacher.setText(course.getTeacherName());
                find.tvTime.setText(DateUtils.formatTime(course.getCreateTime()));
                find.tvPrice.setText("¥" + course.getFinalPrice() + "/节");

                find.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), JsWebActivity.class);
                        // The detail page is a web page whose URL ApiClient builds from the course
                        // id.
                        intent.putExtra("intent_string_url", ApiClient.getOthersClassUrl(course.getId()));
                        startActivity(intent);
                    }
                });

            }
        };
        binding.recycleView.setAdapter(courseAdapter);
    }

    @Override
    public void initData() {
        binding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh that arrives while a request is running is dropped; search() clears
                // loading first so that its own refresh is not dropped.
                if (!loading) {
                    page = 1;
                    loadCourses();
                }
            }

            @Override
            public void onLoadMore() {
                if (!loading) {
                    // The page is advanced before the request and moved back in onResponse or
                    // onError if the request fails.
                    page++;
                    loadCourses();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Stores the keyword, drops any running request and calls refresh() on the list; any later
     * load sends the new keyword.
     */
    public void search(String content) {
        keyword = content;
        // Moving requestId past the running request's id makes all of that request's callbacks
        // return early, so its rows cannot land in the new keyword's list.
        requestId++;
        // The dropped request's onFinish now returns early and would never clear this flag, so it
        // is cleared here; otherwise onRefresh would skip the load.
        loading = false;

        binding.recycleView.refresh();
    }


    private void loadCourses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("search", keyword);
        params.put("types", "2,3");
        // Pre-increment gives this request a new id; the callbacks compare it with the field,
        // which a later request or search() moves on.
        final int id = ++requestId;

        ApiClient.searchCourses(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                if (id != requestId) return;
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (id != requestId) return;
                if (result.isSuccess()) {
                    List<CourseInfo> temp = JsonUtils.parseList(result.getDatas(), CourseInfo.class);
                    if (temp != null) {
                        // Page 1 replaces the list, whether it came from a refresh or a new
                        // keyword; later pages append to it.
                        if (page == 1) {
                            courseList.clear();
                        }
                        courseList.addAll(temp);
                        courseAdapter.notifyDataSetChanged();
                    }

                    // Load-more is enabled only while fewer rows are shown than the total. With
                    // total 23 and pageSize 10, the list holds 23 after page 3 and load-more turns
                    // off. This check also runs when parsing returned null.
                    if (courseList.size() >= result.getTotal()) {
                        binding.recycleView.setLoadingMoreEnabled(false);
                    } else {
                        binding.recycleView.setLoadingMoreEnabled(true);
                    }

                    if (courseList.size() == 0){
                        binding.tvShow.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvShow.setVisibility(View.GONE);
                    }
                } else if (page > 1) {
                    // A failed later page undoes the page step; page 1 has nothing to undo.
                    page--;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (id != requestId) return;
                // Network errors undo the page step in the same way as a failed response.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (id != requestId) return;
                loading = false;
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                binding.recycleView.refreshComplete();
                binding.recycleView.loadMoreComplete();
            }
        });
    }
}
