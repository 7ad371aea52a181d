/*
 * Lists the teachers the user follows, ten per page, in an XRecyclerView. Tapping a row opens
 * TeacherDetail with that teacher's user id. loadData, swipe-to-refresh and load-more all go
 * through lazyLoad, which sends page, pageSize and a userType of 1 to ApiClient.getFollowedUsers.
 * Page 1 replaces the list and sets whether paging continues, and later pages append. The loading
 * flag, set in onStart and cleared in onFinish, makes overlapping refresh or load-more calls do
 * nothing.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FollowItemBinding;
import cn.melvorio.binding.MyFollowFragmentBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SimpleUserInfoDto;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 关注的老师
 */
public class FollowTeacherFragment extends BindingFragment {

    private MyFollowFragmentBinding binding;

    private LoadMore footer;

    /**
     * 1-based. Refresh sets it back to 1 and load-more increments it before the request. A failed
     * later page is decremented again, so a retry asks for the same page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Only page 1 can set this true, when the total exceeds the loaded count. A page 1 that holds
     * the whole total, or a later page that reaches it, clears it.
     */
    private boolean hasMore = false;
    /**
     * Set in onStart and cleared in onFinish. Refresh and load-more check it first.
     */
    private boolean loading = false;

    private BindingRecyclerAdapter<SimpleUserInfoDto> adapter;

    /**
     * This is the list the adapter draws from, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<SimpleUserInfoDto> teachers;

    @Override
    public int getLayoutId() {
        return R.layout.my_follow_fragment;
    }

    @Override
    public void initViews() {
        binding = (MyFollowFragmentBinding) getBinding();
        footer = new LoadMore(getActivity());

        // An existing list is reused, so teachers already loaded are kept if initViews runs again.
        if (teachers == null) {
            teachers = new ArrayList<>();
        }

        // Pull refresh is left to the SwipeRefreshLayout. Load-more starts off until page 1
        // reports a total above what it loaded.
        binding.followRecycler.setPullRefreshEnabled(false);
        binding.followRecycler.setLoadingMoreEnabled(false);
        binding.followRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.followRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.followRecycler.setFootView(footer);
        adapter = new BindingRecyclerAdapter<SimpleUserInfoDto>(teachers, R.layout.follow_item) {

            @Override
            public void bindItem(ViewDataBinding binding, final SimpleUserInfoDto teacher, int position) {
                FollowItemBinding itemBinding = (FollowItemBinding) binding;
                ImageLoader.loadSmallCircleImage(getActivity(), teacher.getAvatarUrl(), itemBinding.ivHead);
                itemBinding.tvName.setText(teacher.getUserName());
                itemBinding.tvSign.setText(teacher.getSignature());
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TeacherDetail.class);
                        // The teacher's user id is passed under the extra key intent_string_one.
                        intent.putExtra("intent_string_one", teacher.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        binding.followRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Dropped while a request is running; otherwise the list restarts at page 1.
                if (!loading) {
                    page = 1;
                    lazyLoad();
                }
            }
        });
        binding.followRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Both an idle state and hasMore are needed, so no extra page is requested after
                // the last one.
                if (!loading && hasMore) {
                    page++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The spinner goes on before the loading check, so it also shows for a request already in
        // flight; that request's onFinish hides it.
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            lazyLoad();
        }
    }

    //懒加载
    private void lazyLoad() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // Same request shape as the agency list but with userType 1; the page number is sent under
        // the key page.
        map.put("userType", String.valueOf(1));
        ApiClient.getFollowedUsers(map, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<SimpleUserInfoDto> list = JsonUtils.parseList(result.getDatas(), SimpleUserInfoDto.class);

                    // Example: a total of 12 with 10 loaded enables load-more, sets the footer to
                    // state 4 and sets hasMore. Page 2 then brings 12 of 12 and ends paging.
                    if (page == 1) {
                        teachers.clear();
                        teachers.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (result.getTotal() > teachers.size()) {
                            binding.followRecycler.setLoadingMoreEnabled(true);
                            footer.setStatus(4);
                            hasMore = true;
                        } else {
                            // When page 1 holds the whole total, load-more is turned off and
                            // hasMore cleared; the footer's status is left as it was.
                            binding.followRecycler.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }

                        // An empty first page shows the load view in state 3.
                        if (teachers.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    } else {
                        teachers.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The loaded count reaching the total ends paging, and the footer goes to
                        // state 2.
                        if (result.getTotal() <= teachers.size()) {
                            footer.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else {
                    // On failure the server's reason is shown as a toast, and only a later page is
                    // rolled back.
                    showToast(result.getReason());
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The same rollback as for a failed response. page never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either outcome. It hides the spinner, clears loading and ends the
                // footer's loading state.
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                binding.followRecycler.loadMoreComplete();
            }
        });
    }
}
