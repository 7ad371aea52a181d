/*
 * Shows a paged list of videos of one listType, titled from the intent. The XRecyclerView's
 * refresh and load-more callbacks set page and call loadVideos, whose callback either replaces
 * (page 1) or extends the shared videos list, then notifies the adapter and decides whether more
 * pages can be loaded. The loading flag, set in onStart and cleared in onFinish, keeps requests
 * from overlapping. A failed load steps page back, so the next load-more asks for the same page
 * again.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.binding.ListGridItemBinding;
import cn.melvorio.binding.ListGridLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.NetVideo;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.web.JsWebActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class ListGridActivity extends BaseActivity
{
	private ListGridLayoutBinding binding;
	private List<NetVideo> videos;
	private BindingRecyclerAdapter<NetVideo> adapter;

	private String title;
	private int listType;
	private int page = 1;
	private int pageSize = 10;

	private boolean loading = false;

	@Override
	public int getLayoutId()
	{
		return R.layout.list_grid_layout;
	}

	@Override
	public void initView()
	{
		binding = (ListGridLayoutBinding) getViewDataBinding();
		title = getIntent().getStringExtra("intent_string_one");
		// Read as an int under "intent_string_two", defaulting to 0, and passed unchanged to
		// getVideos.
		listType = getIntent().getIntExtra("intent_string_two", 0);

		binding.titleBar.tvTitle.setText(title);
		binding.recycler.setLayoutManager(new LinearLayoutManager(this));
		binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);
		if (videos == null)
		{
			videos = new ArrayList<>();
		}
		adapter = new BindingRecyclerAdapter<NetVideo>(videos, R.layout.list_grid_item)
		{
			@Override
			public void bindItem(ViewDataBinding rawBinding, final NetVideo video, int position)
			{
				ListGridItemBinding itemBinding = (ListGridItemBinding) rawBinding;
				// Each thumbnail is made as tall as half the screen width.
				itemBinding.ivSrc.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ScreenUtils.screenWidth / 2));
				itemBinding.tvCourseName.setText(video.getTitle());
				ImageLoader.loadSmallImage(ListGridActivity.this, video.getThumbUrl(), itemBinding.ivSrc);
				itemBinding.ivPlay.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Play opens the video's page from ApiClient.getVideoUrl in JsWebActivity.
						Intent intent = new Intent(ListGridActivity.this, JsWebActivity.class);
						intent.putExtra("intent_string_url", ApiClient.getVideoUrl(video.getId()));
						ListGridActivity.this.startActivity(intent);
					}
				});
			}
		};
		binding.recycler.setAdapter(adapter);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	public void initListener()
	{
		binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener()
		{
			@Override
			public void onRefresh()
			{
				if (!loading)
				{
					page = 1;
					loadVideos();
				}
			}

			@Override
			public void onLoadMore()
			{
				if (!loading)
				{
					page++;
					loadVideos();
				}
			}
		});
	}

	@Override
	public void initData(Bundle bundle)
	{
		// The first page is loaded through the refresh path, so it goes through onRefresh and
		// starts at page 1.
		binding.recycler.refresh();
	}

	private void loadVideos()
	{
		ApiClient.getVideos(listType, page + "", pageSize + "", this, new ResultCallback()
		{
			@Override
			public void onStart(Request<String, ? extends Request> request)
			{
				super.onStart(request);
				loading = true;
			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				loading = false;
				binding.recycler.refreshComplete();
				binding.recycler.loadMoreComplete();
			}

			@Override
			public void onError(Response<String> response)
			{
				super.onError(response);
				// Undoes the increment from onLoadMore: a failed page 3 sets page back to 2, so
				// the next load-more requests page 3 again.
				if (page > 1)
				{
					page--;
				}
			}

			@Override
			public void onResponse(JsonResult result)
			{
				if (result.isSuccess())
				{
					List<NetVideo> list = JsonUtils.parseList(result.getDatas(), NetVideo.class);
					if (list != null)
					{
						// Page 1 replaces the list so that a refresh does not append duplicates; a
						// null parse leaves the list as it was.
						if (page == 1)
						{
							videos.clear();
						}
						videos.addAll(list);
						adapter.notifyDataSetChanged();
					}
					//控制加载更多
					if (result.getTotal() > videos.size())
					{
						// With a total of 25 and 10 per page, pages 1 and 2 leave 10 and 20 items
						// and keep load-more on; page 3 reaches 25 and turns it off.
						binding.recycler.setLoadingMoreEnabled(true);
					} else
					{
						binding.recycler.setLoadingMoreEnabled(false);
					}

				} else
				{
					if (page > 1)
					{
						page--;
					}
					showToast(result.getReason());
				}
			}
		});
	}
}
