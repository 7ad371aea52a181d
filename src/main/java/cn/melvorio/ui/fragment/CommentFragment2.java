/*
 * Shows a paged list of comments below a score header, as a child fragment inside a scrollable
 * container. initViews builds the header from the score argument and wraps the shared comments
 * list in an adapter. Swipe refresh and load-more both go through loadComments, which picks an
 * endpoint by isAgency, and CommentCallback merges each page into the list. The canLoad flag is
 * cleared from request start to finish, so only one page request runs at a time. When the list
 * ends up empty the adapter is swapped for an empty-tip adapter, and the next non-empty page swaps
 * it back.
 */
package cn.melvorio.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.CommentFragmentItemBinding;
import cn.melvorio.binding.CommentHeadScoreBinding;
import cn.melvorio.binding.FragmentCommentLayoutBinding;
import cn.melvorio.model.Comment;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.v2.common.ScrollableChildFragment;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentFragment2 extends ScrollableChildFragment {

    private List<Comment> comments;
    private BindingRecyclerAdapter<Comment> commentAdapter;
    private FragmentCommentLayoutBinding binding;
    private CommentHeadScoreBinding headBinding;
    /**
     * pageNo is 1-based; it is incremented before a load-more request and rolled back if that
     * request fails.
     */
    private int pageNo = 1, pageSize = 15;
    /**
     * False while a request is in flight; refresh and load-more triggers are ignored until
     * onFinish sets it again.
     */
    private boolean canLoad = true;
    private String agencyId;
    /**
     * Set once setHeaderHeight has sized the spacer; lazyLoad reports it.
     */
    private boolean scoreSet = false;
    private boolean isAgency = false;
    /**
     * True while EmptyTipAdapter replaces commentAdapter on the recycler.
     */
    private boolean emptyTipShown = false;
    private float score;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_layout;
    }

    @Override
    public void initViews() {
        binding = (FragmentCommentLayoutBinding) getBinding();
        // The header is inflated without a parent, so full-width layout params are set explicitly
        // before it is added as a header view.
        headBinding = (CommentHeadScoreBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.comment_head_score, null, false);
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.recyclerComment.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recyclerComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.recyclerComment.addItemDecoration(itemDecoration);
        binding.recyclerComment.setPullRefreshEnabled(false);
        if (comments == null) {
            comments = new ArrayList<Comment>();
        }
        agencyId = getArguments().getString("intent_string_one");
        // Despite the key name, this is read as a float that defaults to 0.
        score = getArguments().getFloat("intent_string_two", 0f);
        if (getArguments().containsKey("intent_string_three")) {
            isAgency = getArguments().getBoolean("intent_string_three");
        }
        headBinding.scoreText.setText(score + "分");
        // The rating bar gets half the score, so 8.6 shows as 4.3.
        headBinding.ratingBar.setRating(score / 2f);
        commentAdapter = new BindingRecyclerAdapter<Comment>(comments, R.layout.comment_fragment_item) {
            @Override
            public void bindItem(ViewDataBinding binding, Comment item, int position) {
                ((CommentFragmentItemBinding) binding).commentView.bind(getActivity(), item);
            }
        };
        binding.recyclerComment.addHeaderView(headBinding.getRoot());
        binding.recyclerComment.setAdapter(commentAdapter);
        emptyTipShown = false;
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1; onResponse then clears the list before
                // adding that page.
                if (canLoad) {
                    pageNo = 1;
                    loadComments();
                }
            }
        });
        binding.recyclerComment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (canLoad) {
                    pageNo++;
                    loadComments();
                }
            }
        });
    }

    @Override
    public void setHeaderHeight(int height) {
        // Pads the top spacer to the given height, which moves the comments below the parent's
        // header; calls made before the view is bound are ignored and leave scoreSet false.
        if (binding != null) {
            ViewGroup.LayoutParams layoutParams = binding.space.getLayoutParams();
            layoutParams.height = height;
            binding.space.setLayoutParams(layoutParams);
            scoreSet = true;
        }
    }

    public boolean lazyLoad() {
        return scoreSet;
    }

    @Override
    public void loadData() {
        binding.swipRefresh.setRefreshing(true);
        if (canLoad) {
            pageNo = 1;
            loadComments();
        }
    }

    /**
     * Agency mode sends agencyId to endpoint type 2, and otherwise the same id goes as toId to
     * type 0; the two responses are parsed differently in onResponse.
     */
    private void loadComments() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        if (isAgency) {
            params.put("agencyId", agencyId);
            ApiClient.getComments(2, params, this, new CommentCallback());
        } else {
            params.put("toId", agencyId);
            ApiClient.getComments(0, params, this, new CommentCallback());
        }

    }

    private class CommentCallback extends ResultCallback {
        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            canLoad = false;

        }

        @Override
        public void onFinish() {
            super.onFinish();
            canLoad = true;
            binding.recyclerComment.loadMoreComplete();
            binding.recyclerComment.refreshComplete();
            binding.swipRefresh.setRefreshing(false);
        }

        /**
         * A failed load-more steps pageNo back, so the next attempt asks for the same page again;
         * page 1 is never decremented.
         */
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            if (pageNo > 1) {
                pageNo--;
            }
        }

        @Override
        public void onResponse(JsonResult response) {
            if (response.isSuccess()) {
                List<Comment> temps = null;
                PageModel<Comment> commentPageModel = null;
                if (isAgency) {
                    // Agency responses hold a page object with records and a total; other
                    // responses hold a plain list, with the total on the response itself.
                    commentPageModel = JsonUtils.parseCommentPage(String.valueOf(response.getResult()));
                    temps = commentPageModel.getRecords();
                } else {
                    temps = JsonUtils.parseList(response.getDatas(), Comment.class);
                }

                if (temps != null && temps.size() > 0) {
                    // Data has arrived after an empty state, so the real adapter is restored
                    // first.
                    if (emptyTipShown) {
                        binding.recyclerComment.setAdapter(commentAdapter);
                        emptyTipShown = false;
                    }
                    if (pageNo == 1) {
                        comments.clear();
                    }
                    comments.addAll(temps);
                    commentAdapter.notifyDataSetChanged();
                }
                // Checked after merging, so an empty later page leaves the existing items on
                // screen and only an empty first load shows the tip.
                if (comments.size() == 0) {
                    binding.recyclerComment.setAdapter(new EmptyTipAdapter("暂无评论"));
                    emptyTipShown = true;
                }
                if (isAgency) {
                    // Load-more stays on while the server total exceeds the loaded count. With a
                    // total of 40 and pages of 15, it stays on after 15 and 30 items and turns off
                    // at 40.
                    if (commentPageModel.getTotal() > comments.size()) {
                        binding.recyclerComment.setLoadingMoreEnabled(true);
                    } else {
                        binding.recyclerComment.setLoadingMoreEnabled(false);
                    }
                } else {
                    if (response.getTotal() > comments.size()) {
                        binding.recyclerComment.setLoadingMoreEnabled(true);
                    } else {
                        binding.recyclerComment.setLoadingMoreEnabled(false);
                    }
                }

            } else if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public boolean canScrollVertically(int dy) {
        // Lets the parent container ask whether the list can still scroll in the direction dy
        // before it takes the gesture.
        if (binding.recyclerComment != null) {
            return binding.recyclerComment.canScrollVertically(dy);
        } else {
            return false;
        }

    }


}
