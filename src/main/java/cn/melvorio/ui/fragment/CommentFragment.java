/*
 * Lists comments ten per page in an XRecyclerView and lets the user reply to one of them. Tapping
 * a row's reply icon opens the input view and stores that row's index in selectedPosition. The
 * send button later reads that index to pick the comment, posts the reply, and on success writes
 * the reply text into that Comment so the row shows it when redrawn. loadData, swipe-to-refresh
 * (which resets page to 1) and load-more (which advances page while hasMore holds) all go through
 * lazyLoad. The loading flag, set in onStart and cleared in onFinish, makes refresh and load-more
 * do nothing while a request is in flight.
 */
package cn.melvorio.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.CommentItemBinding;
import cn.melvorio.binding.OtherCommentBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentFragment extends BindingFragment {

	private OtherCommentBinding binding;

	private List<Comment> comments;

	private BindingRecyclerAdapter<Comment> adapter;

	private LoadMore footer;

	/**
	 * Starts at 0 and changes only when a reply icon is tapped.
	 */
	private int selectedPosition;// 选中的,可以回复的position

	private int pageSize = 10;

	private int page = 1;

	/**
	 * Set true in onStart and back to false in onFinish; both refresh paths and load-more check it
	 * before requesting.
	 */
	private boolean loading = false;

	/**
	 * For example, with a total of 25, page 1 loads 10 and sets this true, page 2 reaches 20, and
	 * page 3 reaches 25 and clears it.
	 */
	private boolean hasMore = false;

	@Override
	public int getLayoutId() {
		return R.layout.other_comment;
	}

	@Override
	public void initViews() {
		binding = (OtherCommentBinding) getBinding();

		// Both built-in modes start off. The SwipeRefreshLayout does refreshing, and load-more is
		// switched on only after page 1 reports more data.
		binding.recycler.setPullRefreshEnabled(false);
		binding.recycler.setLoadingMoreEnabled(false);

		footer = new LoadMore(getActivity());
		binding.recycler.setFootView(footer);

		DividerItemDecoration decoration = new DividerItemDecoration(
				getActivity(), DividerItemDecoration.VERTICAL);
		decoration.setDrawable(getResources().getDrawable(
				R.drawable.divider_drawable_no));
		binding.recycler.addItemDecoration(decoration);
		binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

		// An existing list is reused, so comments already loaded are kept if initViews runs again.
		// The adapter holds this same list, so changing it and then notifying redraws the rows.
		if (comments == null) {
			comments = new ArrayList<Comment>();
		}

		adapter = new BindingRecyclerAdapter<Comment>(comments,
				R.layout.comment_item) {

			@Override
			public void bindItem(ViewDataBinding viewBinding, final Comment comment,
								 final int position) {
				CommentItemBinding itemBinding = (CommentItemBinding) viewBinding;
				// 回复信息
				if (TextUtils.isEmpty(comment.getReplyContent())) {
					itemBinding.replyLayout.setVisibility(View.GONE);
				} else {
					itemBinding.replyLayout.setVisibility(View.VISIBLE);
					itemBinding.replyContentText.setText(comment
							.getReplyContent());
				}

				// 评级
				if (Constant.UUROLE == 1) {
					itemBinding.ratingBar.setVisibility(View.VISIBLE);
					itemBinding.ratingBar.setRating(comment.getSatisfyDegree());
				} else {
					itemBinding.ratingBar.setVisibility(View.GONE);
				}

				ImageLoader.loadSmallCircleImage(getActivity(),
						comment.getFromAvatar(), itemBinding.headImage);
				itemBinding.nameText.setText(comment.getFromName());
				itemBinding.timeText.setText(DateUtils.formatDate(comment
						.getCreateTime()));
				itemBinding.contentText.setText(StringUtils.nullToEmpty(comment
						.getContent()));

				// The listener captures the bound position, which is an index into comments.
				itemBinding.replyImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						binding.inputView.showInput(getActivity());
						// The index is stored before scrolling, so the list scrolls to the row
						// that the reply will target.
						selectedPosition = position;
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
				// A refresh that arrives while a request is running is dropped. Otherwise it
				// starts over from page 1, so onResponse replaces the list.
				if (!loading) {
					page = 1;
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
				// page is advanced before the request. If that request fails, the callback steps
				// it back.
				if (!loading && hasMore) {
					page++;
					lazyLoad();
				}
			}
		});

		binding.inputView.getSend().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String content = binding.inputView.getText();
				// Uses the row whose reply icon was tapped last, or index 0 if none has been
				// tapped yet.
				final Comment comment = comments.get(selectedPosition);

				if (comment != null) {
					binding.inputView.hideInput(getActivity());

					ApiClient.replyComment(comment.getId(), content, getActivity(), new ResultCallback() {
						@Override
						public void onStart(Request<String, ? extends Request> request) {
							super.onStart(request);
							((BaseActivity) getActivity()).showMyDialog("正在发布...", false);
						}

						@Override
						public void onResponse(JsonResult result) {
							if (result.isSuccess()) {
								// Changing the cached Comment and redrawing shows the reply
								// without reloading the list.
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
		// The spinner is switched on even when a load is already running; onFinish of that load
		// turns it off.
		binding.swipRefresh.setRefreshing(true);
		if (!loading) {
			lazyLoad();
		}
	}

	//懒加载
	private void lazyLoad() {
		HashMap<String, String> map = new HashMap<String, String>();
		// This endpoint takes the page number under the key pageNo.
		map.put("pageNo", String.valueOf(page));
		map.put("pageSize", String.valueOf(pageSize));

		ApiClient.getComments(0, map, getActivity(), new ResultCallback() {
			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
				loading = true;
			}

			@Override
			public void onResponse(JsonResult result) {
				if (result.isSuccess()) {
					List<Comment> commentList = JsonUtils.parseList(result.getDatas(), Comment.class);

					// Page 1 replaces the whole list and decides whether paging continues; later
					// pages only append.
					if (page == 1) {
						comments.clear();
						comments.addAll(commentList);
						adapter.notifyDataSetChanged();
						// With a total of 25 and 10 loaded, load-more is turned on, the footer
						// goes to state 4 and hasMore becomes true. A total of 10 or less ends
						// paging, and the footer goes to state 2.
						if (result.getTotal() > comments.size()) {
							binding.recycler.setLoadingMoreEnabled(true);
							footer.setStatus(4);
							hasMore = true;
						} else {
							binding.recycler.setLoadingMoreEnabled(false);
							footer.setStatus(2);
							hasMore = false;
						}

						// An empty first page shows the load view in state 3 in place of the list.
						if (comments.size() == 0) {
							binding.loadView.setStaus(3);
							binding.loadView.setVisibility(View.VISIBLE);
						} else {
							binding.loadView.setVisibility(View.GONE);
						}
					} else {
						comments.addAll(commentList);
						adapter.notifyDataSetChanged();
						// Paging ends once the loaded count reaches the total. For example, the
						// third page brings the count to 25 of 25.
						if (result.getTotal() <= comments.size()) {
							footer.setStatus(2);
							hasMore = false;
						}
					}
				} else if (page > 1) {
					page--;
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				if (page > 1) {
					page--;
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after either a response or an error. It hides the spinner, clears
				// loading and ends the footer's loading state.
				binding.swipRefresh.setRefreshing(false);
				loading = false;
				binding.recycler.loadMoreComplete();
			}
		});
	}
}
