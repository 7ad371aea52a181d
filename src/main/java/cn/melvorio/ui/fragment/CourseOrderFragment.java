/*
 * Lists received course requests page by page in an XRecyclerView. Its own pull refresh is off,
 * and a SwipeRefreshLayout refreshes it instead. Swipe refresh resets to page 1 and load-more
 * advances the page, and both call lazyLoad, which fills the orders list shared with the adapter.
 * isLoading is true from a request's onStart to its onFinish and stops overlapping requests.
 * hasMore stops load-more once the list reaches the server total. Tapping a row opens
 * TeacherReciveDto with that item.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FragmentCourseOrederBinding;
import cn.melvorio.binding.TeacherRecivedtoItemLayoutBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherReceiveCourseDto;
import cn.melvorio.ui.TeacherReciveDto;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseOrderFragment extends BindingFragment {
    private FragmentCourseOrederBinding binding;
    /**
     * Raised before a load-more request and lowered again when the request fails or is
     * unsuccessful.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private LoadMore footView;
    private List<TeacherReceiveCourseDto> orders;
    /**
     * True from a request's onStart until its onFinish. Both triggers check it before requesting.
     */
    private boolean isLoading = false;
    /**
     * Set on page 1 from the server total, and to false once a later page brings the list up to
     * it. After that, load-more triggers are ignored until a refresh.
     */
    private boolean hasMore = true;

    private BindingRecyclerAdapter<TeacherReceiveCourseDto> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_oreder;
    }

    @Override
    public void initViews() {
        binding = (FragmentCourseOrederBinding) getBinding();
        binding.recycleCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's own pull refresh is off, and refreshing comes from swipRefresh instead.
        // Load-more also starts off, until page 1 reports more items.
        binding.recycleCourse.setPullRefreshEnabled(false);
        binding.recycleCourse.setLoadingMoreEnabled(false);
        footView = new LoadMore(getActivity());
        // The footer is as wide as the list and has the height of the bottom_height dimension.
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.bottom_height)));
        binding.recycleCourse.setFootView(footView);
        // Created only once. The adapter below wraps this same list, so responses only need to
        // change it and call notifyDataSetChanged.
        if (orders == null)
            orders = new ArrayList<>();
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.recycleCourse.addItemDecoration(decoration);

        adapter = new BindingRecyclerAdapter<TeacherReceiveCourseDto>(orders, R.layout.teacher_recivedto_item_layout) {
            @Override
            public void bindItem(ViewDataBinding binding, final TeacherReceiveCourseDto data, int position) {
                TeacherRecivedtoItemLayoutBinding itemBinding = (TeacherRecivedtoItemLayoutBinding) binding;
                ImageLoader.loadImage(getActivity(), data.getStudentAvatar(), itemBinding.ivHead);
                itemBinding.tvName.setText(data.getStudentName());
                itemBinding.tvTime.setText(DateUtils.getTimeAgo(data.getCreateTime()));
                itemBinding.tvTitle.setText(data.getTitle());
                // Status 0 shows empty text, 1 shows green "已同意", and any other value shows red
                // "已失效".
                if (data.getStatus() == 0) {
                    itemBinding.tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color));
                    itemBinding.tvStatus.setText("");
                } else if (data.getStatus() == 1) {
                    itemBinding.tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.material_green));
                    itemBinding.tvStatus.setText("已同意");
                } else {
                    itemBinding.tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.material_red));
                    itemBinding.tvStatus.setText("已失效");
                }

                // The item is captured as a final parameter and passed under "intent_object".
                itemBinding.rlTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TeacherReciveDto.class);
                        intent.putExtra("intent_object", data);
                        startActivity(intent);
                    }
                });

            }
        };
        binding.recycleCourse.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.recycleCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe while a request is running starts nothing. The spinner stays until that
                // request's onFinish hides it.
                if (!isLoading) {
                    pageNo = 1;
                    lazyLoad();
                }
            }
        });

        binding.recycleCourse.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Load-more needs both no request running and hasMore still true.
                if (!isLoading && hasMore) {
                    pageNo++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The spinner is shown first. If a request is already running, its onFinish hides the
        // spinner.
        binding.swipRefresh.setRefreshing(true);
        if (!isLoading) {
            lazyLoad();
        }
    }

    /**
     * lazyLoad does not check isLoading or hasMore itself, so every caller checks them first.
     */
    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        ApiClient.getTeacherReceivedCoursePage(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isLoading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<TeacherReceiveCourseDto> page = JsonUtils.parseTeacherReceiveCoursePage(String.valueOf(result.getResult()));
                    List<TeacherReceiveCourseDto> content = page.getRecords();
                    // Page 1 replaces the list, switches load-more by the total and switches the
                    // empty layout.
                    if (pageNo == 1) {
                        orders.clear();
                        orders.addAll(content);
                        adapter.notifyDataSetChanged();
                        // For example, with a total of 15: page 1 brings 10 records, and 15 > 10
                        // turns load-more on with footer status 4. Page 2 brings 5 more, and 15 <=
                        // 15 sets footer status 2 and clears hasMore.
                        if (page.getTotal() > orders.size()) {
                            binding.recycleCourse.setLoadingMoreEnabled(true);
                            footView.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.recycleCourse.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                        if (orders.size() == 0) {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages append. The list's load-more stays enabled, and hasMore
                        // alone stops further requests.
                        orders.addAll(content);
                        adapter.notifyDataSetChanged();
                        if (page.getTotal() <= orders.size()) {
                            footView.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // An unsuccessful result undoes the load-more increment, the same as onError.
                    pageNo--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1)
                    pageNo--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after a response or an error, so both the swipe spinner and the load-more
                // footer are always reset.
                binding.swipRefresh.setRefreshing(false);
                isLoading = false;
                binding.recycleCourse.loadMoreComplete();
            }
        });
    }
}
