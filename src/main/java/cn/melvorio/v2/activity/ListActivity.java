/*
 * Shows a paged list of articles for one type id passed in the intent, loading pages of 15 from
 * ApiClient.getTreasureList into one list that the RecyclerView adapter shares. Pull-to-refresh
 * resets to page 1 and load-more moves to the next page, and both go through loadArticles. Its
 * callback replaces or appends the rows and moves the page back by one on failure. The loading
 * flag is cleared when a request starts and set again when it finishes, so gestures made while a
 * request is running are ignored. Tapping a row opens that article's web page in JsWebActivity.
 */
package cn.melvorio.v2.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityListLayoutBinding;
import cn.melvorio.binding.HoubaoListItemBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.v2.Article;
import cn.melvorio.v2.layout.ListBindingAdapter;
import cn.melvorio.web.JsWebActivity;
import cn.melvorio.v2.home.HomeAdapters;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends BaseActivity {

    private ActivityListLayoutBinding binding;

    /**
     * 1-based number of the page being requested. It changes before each request and is moved back
     * by one if that request fails.
     */
    private int page = 1;
    private int pageSize = 15;

    /**
     * True when no request is running. It starts true so that the first refresh is allowed to
     * load.
     */
    private boolean loading = true;

    private ListBindingAdapter<Article> adapter;
    /**
     * The same list instance the adapter is built with, so clearing or adding here and then
     * calling notifyDataSetChanged updates the rows.
     */
    private List<Article> articles;
    private int typeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_layout;
    }

    @Override
    public void initView() {
        binding = (ActivityListLayoutBinding) getViewDataBinding();

        String title = getIntent().getStringExtra("intent_string_one");
        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.tvTitle.setText(title);
        }

        // Defaults to 0 when the extra is missing. The value is sent unchanged as the type filter
        // in every page request.
        typeId = getIntent().getIntExtra("intent_string_two", 0);

        if (articles == null) {
            articles = new ArrayList<>();
        }

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        HomeAdapters.configureRecycledPool(binding.recyclerView);

        // Each row shows the author, the title, the click count, the creation date formatted as
        // month and day, and the article image.
        adapter = new ListBindingAdapter<Article>(articles, new LinearLayoutHelper(), R.layout.houbao_list_item) {
            @Override
            public void bindItem(ViewDataBinding holder, final Article article, int position) {
                final HoubaoListItemBinding itemBinding = (HoubaoListItemBinding) holder;

                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.nameText.setText(article.getAuthor());
                itemBinding.titleText.setText(article.getTitle());
                itemBinding.scanleText.setText(article.getClick() + "");
                itemBinding.timeText.setText(DateUtils.formatMonthDay(article.getCreateTime()));
                ImageLoader.loadImage(ListActivity.this, article.getImageUrl(), itemBinding.backgroundImage);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the URL built from the article id, plus an empty title extra.
                        Intent intent = new Intent(ListActivity.this, JsWebActivity.class);
                        intent.putExtra("intent_string_url", ApiClient.getArticleUrl(article.getId()));
                        intent.putExtra("intent_string_one", "");
                        startActivity(intent);
                    }
                });
            }
        };

        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.g(true);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Skipped while a request is running, so page is not reset underneath a pending
                // response.
                if (loading) {
                    page = 1;
                    loadArticles();
                }
            }
        });

        binding.refreshLayout.a(new b_2() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                // Also skipped during a request, which keeps page from being incremented twice for
                // a single load.
                if (loading) {
                    page++;
                    loadArticles();
                }
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.refreshLayout.a(0, 150, 1f);
    }

    private void loadArticles() {
        ApiClient.getTreasureList(typeId, page, pageSize, this,
                new ResultCallback() {

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        loading = false;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loading = true;
                        if (binding.refreshLayout.q()) {
                            binding.refreshLayout.m();
                        }

                        if (binding.refreshLayout.r()) {
                            binding.refreshLayout.n();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again, and page 1 is never lowered. For example, a failed request
                        // for page 3 leaves page at 2, so the next load-more requests 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onResponse(JsonResult responseData) {
                        if (responseData.isSuccess()) {
                            // The result is turned into a string and parsed as a JSON object that
                            // holds a total count and a datas array of articles.
                            com.alibaba.fastjson.JSONObject jsStr = com.alibaba.fastjson.JSON.parseObject(String.valueOf(responseData.getResult()));
                            int total = jsStr.getIntValue("total");
                            List<Article> data = JsonUtils
                                    .parseList(jsStr.getString("datas"), Article.class);
                            if (data != null) {
                                // A page-1 response replaces the list and later pages append to
                                // it. If datas yields no list, the rows stay as they were, but the
                                // total check below still runs.
                                if (page == 1) {
                                    articles.clear();
                                }
                                articles.addAll(data);
                                adapter.notifyDataSetChanged();
                            }

                            // Compares the items held so far with the server total. With a total
                            // of 20 and pages of 15, page 1 leaves 15 items and passes true. Page
                            // 2 brings the count to 20 and passes false.
                            if (articles.size() >= total) {
                                binding.refreshLayout.a(false);
                            } else {
                                binding.refreshLayout.a(true);
                            }
                        } else {
                            showToast(responseData.getReason());
                            // A response that arrives but reports failure rolls the page back the
                            // same way onError does.
                            if (page > 1) {
                                page--;
                            }
                        }
                    }
                }
        );
    }
}
