/*
 * Lists the comments for one target, whose id arrives in the intent extra intent_string_one, and
 * loads them from the server one page at a time. initView fixes the target and the backing list,
 * and initData binds the adapter and fetches page one. The load-more listener then advances pageNo
 * and fetches the next page. canLoad is cleared when a request starts and set again when it
 * finishes, so load-more requests cannot overlap. After each successful response, load-more stays
 * enabled only while the server's total is larger than the number of comments held.
 */
package cn.melvorio.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.MoreCommentItemBinding;
import cn.melvorio.binding.MoreCommentsLayoutBinding;
import cn.melvorio.model.Comment;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreComments extends BaseActivity {



    private MoreCommentsLayoutBinding binding;
    /**
     * A 1-based page counter. onLoadMore increments it before a request, and an error or
     * unsuccessful response rolls it back so that a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    private String toId;
    /**
     * False only between a request's onStart and its onFinish.
     */
    private boolean canLoad = true;
    private BindingRecyclerAdapter<Comment> commentAdapter;

    private List<Comment> comments;

    @Override
    public int getLayoutId() {
        return R.layout.more_comments_layout;
    }

    @Override
    public void initView() {

        binding = (MoreCommentsLayoutBinding) getViewDataBinding();
        // Pull-to-refresh is disabled, and load-more starts off; it is switched on only after a
        // response shows that more comments remain.
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLoadingMoreEnabled(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        toId = getIntent().getStringExtra("intent_string_one");
        // The list is created only if absent, because the adapter in initData wraps this same list
        // and every later page is appended to it.
        if (comments == null)
            comments = new ArrayList<>();
    }

    @Override
    public void initListener() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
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
    public void initData(Bundle savedInstanceState) {

        commentAdapter = new BindingRecyclerAdapter<Comment>(comments, R.layout.more_comment_item) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, Comment data, int position) {
                MoreCommentItemBinding binding = (MoreCommentItemBinding) viewBinding;
                binding.commentView.bind(MoreComments.this, data);
            }
        };
        binding.recycler.setAdapter(commentAdapter);
        if (canLoad) {
            showMyDialog("", false);
            loadComments();
        }

    }

    private void loadComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("toId", toId);
        ApiClient.getComments(0, params, MoreComments.this, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canLoad = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canLoad = true;
                // Both the first-page dialog and the load-more footer are ended here, so they
                // finish whether the request succeeded or failed.
                binding.recycler.loadMoreComplete();
                dissMissMydialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment made in onLoadMore but never goes below 1. For example, if
                // a request for page 3 fails, pageNo is left at 2 and the next load-more asks for
                // page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(JsonResult result) {

                if (result.isSuccess()) {

                    List<Comment> back = JsonUtils.parseList(result.getDatas(), Comment.class);
                    if (back != null && back.size() > 0) {
                        // Pages are only ever appended, because this screen has no refresh path.
                        comments.addAll(back);
                        commentAdapter.notifyDataSetChanged();
                    }
                    // With a total of 40 and 30 held, load-more stays on; at 40 of 40 it is turned
                    // off.
                    if (result.getTotal() > comments.size()) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }

                } else if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

}
