/*
 * Shows one agency's courses as a paged list with pull-to-refresh and load-more, and opens a
 * course's web page on tap. initViews reads the order type and the agency from the arguments,
 * picks the type code sent to the server and wires an adapter over courseList. initData attaches
 * the loading listener, and loadData triggers the first refresh. Each page is fetched in lazyLoad,
 * then a second request fetches view counts for that page before the records are appended to the
 * shared courseList and the adapter is notified. The canLoadMore flag blocks a new request while
 * one is under way, and pageNo is stepped back when a request fails.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.AgencyCourseItemBinding;
import cn.melvorio.binding.AgencyCourseSubLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.DiscountDetail;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.UserBase;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.web.JsWebActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class AgencyCourseFragment2 extends BindingFragment implements CanScrollVerticallyDelegate {

    private AgencyCourseSubLayoutBinding binding;
    private int orderType;
    private List<CourseInfo> courseList;
    private BindingRecyclerAdapter<CourseInfo> adapter;
    /**
     * 1-based page index sent to the server; a refresh sets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 12;
    /**
     * Cleared when a list request starts and set again when it finishes, so refresh and load-more
     * triggers that arrive in between are ignored.
     */
    private boolean canLoadMore = true;
    private UserBase agency;
    /**
     * Server type filter chosen once in initViews from orderType; bindItem also branches on it.
     */
    private String typeCode;

    @Override
    public int getLayoutId() {
        return R.layout.agency_course_sub_layout;
    }

    @Override
    public void initViews() {
        binding = (AgencyCourseSubLayoutBinding) getBinding();
        orderType = getArguments().getInt("course_order_type");
        agency = (UserBase) getArguments().getParcelable(
                "intent_object");
        binding.recyclerSub.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recyclerSub.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerSub.setPullRefreshEnabled(true);
        // Load-more stays off until a loaded page shows that the server holds more records than
        // courseList.
        binding.recyclerSub.setLoadingMoreEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(android.support.v4.content.ContextCompat.getDrawable(getActivity(),
                R.drawable.divider_drawable_no_one));
        binding.recyclerSub.addItemDecoration(decoration);
        // Order type 0 maps to "4", and any other value maps to "3".
        if (orderType == 0) {
            typeCode = "4";
        } else {
            typeCode = "3";
        }
        // The adapter is given this same list object, so lazyLoad's clear and addAll on it are
        // what the adapter shows after notifyDataSetChanged.
        if (courseList == null) {
            courseList = new ArrayList<>();
        }
        adapter = new BindingRecyclerAdapter<CourseInfo>(courseList, R.layout.agency_course_item) {
            @Override
            public void bindItem(android.databinding.ViewDataBinding binding, final CourseInfo course, int position) {
                AgencyCourseItemBinding itemBinding = (AgencyCourseItemBinding) binding;

                ImageLoader.loadImage(getActivity(), course.getBackgroundImage(), itemBinding.ivBg);
                itemBinding.tvTitle.setText(course.getTitle());
                itemBinding.tvNowPrice.setText("¥" + StringUtils.formatMoney(course.getFinalPrice()));
                itemBinding.tvOldPrice.setText("¥" + StringUtils.formatMoney(course.getShowOriginPrice()));
                // The existing paint flags are ORed with strike-through, so any other flags on the
                // old price stay set.
                itemBinding.tvOldPrice.getPaint().setFlags(itemBinding.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                itemBinding.tvStartEndTime.setText(DateUtils.formatDate(course.getStartDate()) + "/" +
                        DateUtils.formatDate(course.getEndDate()));
                itemBinding.tvPubTime.setText(DateUtils.getTimeAgo(course.getCreateTime()) + "发布");
                List<DiscountDetail> discountList = course.getDiscountList();
                // Only the first discount's text is shown; a null or empty list hides the label.
                if (discountList != null && discountList.size() > 0) {
                    itemBinding.tvActivie.setVisibility(View.VISIBLE);
                    itemBinding.tvActivie.setText(discountList.get(0).getDetail());
                } else {
                    itemBinding.tvActivie.setVisibility(View.GONE);
                }
                if (typeCode.equalsIgnoreCase("4")) {
                    // INVISIBLE hides the count but keeps its space in the row.
                    itemBinding.tvNum.setVisibility(View.INVISIBLE);
                }
                if (typeCode.equals("3")) {
                    // Remaining places are the allowed count minus the students already joined,
                    // e.g. 30 allowed and 12 joined show 18.
                    itemBinding.tvSignNum.setText("剩余名额" + (course.getAllowJoinCount() - course.getStudentCount()) + "人");
                    itemBinding.tvSubGrade.setText(course.getGradeName() + "/" + course.getSubjectName());
                } else {
                    itemBinding.tvSignNum.setText(course.getStudentCount() + "人报名");
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), JsWebActivity.class);
                        // The web page is chosen by the course id alone, through
                        // ApiClient.getOthersClassUrl.
                        intent.putExtra("intent_string_url", ApiClient.getOthersClassUrl(course.getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recyclerSub.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.recyclerSub.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both onRefresh and onLoadMore do nothing while a request is in flight.
                if (canLoadMore) {
                    // A refresh restarts at page 1, so the response handler clears courseList
                    // before adding the new records.
                    pageNo = 1;
                    lazyLoad();
                }
            }

            @Override
            public void onLoadMore() {
                if (canLoadMore) {
                    pageNo++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Starts the XRecyclerView refresh, which reaches the onRefresh listener set in initData
        // and loads page 1, so initData must run first.
        binding.recyclerSub.refresh();
    }

    @Override
    public boolean canScrollVertically(final int direction) {
        // Tells the enclosing scrollable container whether the inner list can still move in the
        // given direction.
        return binding.recyclerSub != null && binding.recyclerSub.canScrollVertically(direction);
    }

    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", typeCode);
        params.put("agencyId", agency.getId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        ApiClient.getAgencyList(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com
                    .lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // Marks the request as in flight; onFinish clears this again.
                canLoadMore = false;
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Stepping back on failure makes the next load-more ask for the same page again;
                // page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canLoadMore = true;
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    // records holds CourseInfo items, and the counts callback casts them back to
                    // that type.
                    final PageModel pageModel = JsonUtils.parseCourseInfoPage(String.valueOf(response.getResult()));
                    final List records = pageModel.getRecords();
                    if (records != null && records.size() > 0) {
                        String joinCourseIds = StringUtils.joinCourseIds(records);
                        // A second request fetches view counts for just this page's ids before the
                        // page is shown.
                        ApiClient.getCourseCountsByIds(joinCourseIds, getActivity(), new ResultCallback() {
                            @Override
                            public void onResponse(JsonResult response) {
                                if (response.isSuccess()) {
                                    Map map = JsonUtils.parseValue(response.getResult(), Map.class);
                                    for (CourseInfo courseInfo : (List<CourseInfo>) records) {
                                        // Each course's scan number is looked up in the returned
                                        // map under its own id.
                                        courseInfo.setScanNum((Integer) map.get(courseInfo.getId()));
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Page 1 replaces the whole list, and after it loads
                                // pull-to-refresh is turned off.
                                if (pageNo == 1) {
                                    courseList.clear();
                                    binding.emptyView.setVisibility(View.GONE);
                                    binding.recyclerSub.setPullRefreshEnabled(false);
                                }
                                courseList.addAll(records);
                                adapter.notifyDataSetChanged();
                                canLoadMore = true;
                                binding.recyclerSub.refreshComplete();
                                binding.recyclerSub.loadMoreComplete();

                                // Load-more stays on while the server total exceeds what is held,
                                // e.g. a total of 30 with 12 loaded enables it, and 30 loaded
                                // disables it.
                                if (pageModel.getTotal() > courseList.size()) {
                                    binding.recyclerSub.setLoadingMoreEnabled(true);
                                } else {
                                    binding.recyclerSub.setLoadingMoreEnabled(false);
                                }
                            }
                        });
                    } else {
                        // With no records the list is left as it is, and on page 1 the empty view
                        // shows only when nothing was loaded before.
                        canLoadMore = true;
                        binding.recyclerSub.refreshComplete();
                        binding.recyclerSub.loadMoreComplete();
                        if (pageNo == 1) {
                            if (courseList.size() == 0) {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                binding.emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    // A failed result shows the server's reason and steps back from a load-more
                    // page so that it can be retried.
                    showToast(response.getReason());
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    binding.recyclerSub.refreshComplete();
                    binding.recyclerSub.loadMoreComplete();
                }
            }
        });
    }
}
