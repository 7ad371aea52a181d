/*
 * Shows a paged list of comments and lets the user post a reply to one of them. initViews builds
 * the list and an adapter over the shared comments list, initData wires pull-to-refresh, load-more
 * and the send button, and loadData starts the first fetch. Every fetch goes through lazyLoad,
 * which sends pageNo and pageSize, replaces the list on page 1 or appends on later pages, and sets
 * hasMore from the server total. The loading flag is set when a request starts and cleared when it
 * finishes, so refresh and load-more cannot start a second fetch while one is running.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.CommentItemBinding;
import cn.melvorio.binding.MeCommentBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.Comment;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListFragment extends BindingFragment {

    private MeCommentBinding binding;
    private BindingRecyclerAdapter<Comment> adapter;
    /**
     * Rows asked for per page. Together with pageNo it forms the query that lazyLoad sends.
     */
    private int pageSize = 10;
    /**
     * One-based page to fetch next. Refresh resets it to 1, and load-more increments it before the
     * request; a failed later page rolls the increment back.
     */
    private int pageNo = 1;
    private List<Comment> comments;
    /**
     * True from a request's onStart until its onFinish.
     */
    private boolean loading = false;
    private boolean hasMore = false;
    /**
     * Footer under the last row; lazyLoad sets its status as pages arrive.
     */
    private LoadMore footer;
    /**
     * The position whose reply icon was tapped last. The list scrolls to it when the input opens.
     */
    private int selectedPosition;
    /**
     * The comment whose reply icon was tapped last. The send button reads it later as the comment
     * being answered.
     */
    private Comment selectedComment;

    @Override
    public int getLayoutId() {
        return R.layout.me_comment;
    }

    @Override
    public void initViews() {
        binding = (MeCommentBinding) getBinding();
        // The recycler's own refresh and load-more start disabled. Refresh comes from the
        // surrounding SwipeRefreshLayout, and load-more is turned on only after the first page
        // reports more rows than it returned.
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLoadingMoreEnabled(false);
        footer = new LoadMore(getActivity());
        binding.recycler.setFootView(footer);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_drawable_no));
        binding.recycler.addItemDecoration(itemDecoration);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is created only once, so if the views are rebuilt, the new adapter wraps the
        // same list and rows already loaded are kept.
        if(comments == null)
            comments = new ArrayList<>();
        // The adapter holds the very list that lazyLoad clears and appends to, so each change to
        // it must be followed by a notify call.
        adapter = new BindingRecyclerAdapter<Comment>(comments, R.layout.comment_item) {
            @Override
            public void bindItem(final ViewDataBinding itemBinding, final Comment o, final int position) {
                CommentItemBinding commentItemBinding = (CommentItemBinding) itemBinding;
                // The reply block appears only when the comment has reply text. A successful reply
                // sets that text, so the next bind reveals it.
                if(TextUtils.isEmpty(o.getReplyContent())) {
                    commentItemBinding.replyLayout.setVisibility(View.GONE);
                } else {
                    commentItemBinding.replyLayout.setVisibility(View.VISIBLE);
                    commentItemBinding.replyContentText.setText(o.getReplyContent());
                }
                // The rating bar depends on the global Constant.UUROLE: it is hidden when that
                // equals 1, and otherwise it shows the comment's satisfaction rating.
                if(Constant.UUROLE != 1) {
                    commentItemBinding.ratingBar.setVisibility(View.VISIBLE);
                    commentItemBinding.ratingBar.setRating(o.getSatisfyDegree());
                } else {
                    commentItemBinding.ratingBar.setVisibility(View.GONE);
                }

                ImageLoader.loadSmallCircleImage(getActivity(), o.getToAvatar(), commentItemBinding.headImage);
                commentItemBinding.nameText.setText(o.getToName());
                commentItemBinding.timeText.setText(DateUtils.formatDate(o.getCreateTime()));
                commentItemBinding.contentText.setText(StringUtils.nullToEmpty(o.getContent()));
                // The listener captures this row's comment and position at bind time and records
                // them for the send button.
                commentItemBinding.replyImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        selectedComment = o;
                        binding.input.showInput(getActivity());
                        binding.recycler.scrollToPosition(selectedPosition);
                    }
                });
            }
        };
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh while a fetch is running is ignored. Otherwise it goes back to page 1,
                // so the response replaces the list instead of appending to it.
                if (!loading) {
                    pageNo = 1;
                    lazyLoad();
                }
            }
        });

        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Both checks are needed: loading stops a second page request while one is in
                // flight, and hasMore stops requests past the total.
                if (!loading && hasMore) {
                    pageNo++;
                    lazyLoad();
                }
            }
        });

        binding.input.getSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text and the target comment are read now, so the callback updates the
                // comment selected at tap time even if another reply icon is tapped before the
                // response.
                final String content = binding.input.getText();
                final Comment comment = selectedComment;
                // With no comment chosen yet, the tap does nothing and the input stays open.
                if(comment != null) {
                    binding.input.hideInput(getActivity());
                    ApiClient.replyComment(comment.getId(), content, getActivity(), new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            ((BaseActivity) getActivity()).showMyDialog("正在发布...", false);
                        }

                        @Override
                        public void onResponse(JsonResult result) {
                            // On success the reply is stored only on the local comment object and
                            // the rows are redrawn; nothing is refetched.
                            if(result.isSuccess()) {
                                comment.setReplyContent(content);
                                adapter.notifyDataSetChanged();
                            } else {
                                ((BaseActivity) getActivity()).showToast(result.getReason());
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ((BaseActivity) getActivity()).dissMissMydialog();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The spinner is shown even when a fetch is already running; that fetch's onFinish hides
        // it.
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Parameters are built from the current pageNo, so callers set pageNo before calling.
        ApiClient.getComments(1, params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {

                    List<Comment> list = JsonUtils.parseList(result.getDatas(), Comment.class);
                    // Example with pageSize 10 and a total of 25: page 1 holds 10 rows, and since
                    // 25 > 10, load-more is enabled.
                    if (pageNo == 1) {
                        comments.clear();
                        comments.addAll(list);
                        adapter.notifyDataSetChanged();
                        // 总数大于当前集合
                        if (result.getTotal() > comments.size()) {
                            // hasMore is switched on here. It is switched off when the first page
                            // or a later page reaches the total.
                            binding.recycler.setLoadingMoreEnabled(true);
                            footer.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.recycler.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                        // An empty first page shows the load view in place of the list; any rows
                        // hide it.
                        if (comments.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    } else {
                        // Continuing the example, page 2 brings the list to 20 rows, and hasMore
                        // stays true because 25 > 20. Page 3 brings it to 25, and since 25 <= 25,
                        // hasMore turns false.
                        comments.addAll(list);
                        adapter.notifyDataSetChanged();
                        // 总数不大于当前集合
                        if (result.getTotal() <= comments.size()) {
                            footer.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // A failed later page steps pageNo back, so the next load-more asks for the
                    // same page again. Page 1 is never decremented.
                    pageNo--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.swipRefresh.setRefreshing(false);
                // Clearing loading here, after success or error, lets the next refresh or
                // load-more run. loadMoreComplete ends the recycler's load-more state.
                loading = false;
                binding.recycler.loadMoreComplete();
            }
        });
    }
}
