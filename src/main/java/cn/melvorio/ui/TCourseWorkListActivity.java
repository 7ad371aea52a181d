/*
 * Lists the teacher's course works in an expandable list, loaded page by page. Swipe-to-refresh
 * reloads page one, and scrolling to the end fetches the next page. pageNo, hasMore and loading
 * are shared by both triggers and the request callback, which replaces or appends items and
 * decides whether more pages exist. The adapter reports clicks back through the callback
 * interfaces this activity implements. Two of those handlers resolve a signed URL for a file path
 * and then download it with a progress dialog.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import lib.permission.Permissions;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseWorkExpandableAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.TCourseWorkListBinding;
import cn.melvorio.callback.PairCallback;
import cn.melvorio.callback.StringCallback;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.CourseWorkInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TCourseWorkListActivity extends BaseActivity implements StringCallback, PairCallback {
	private TCourseWorkListBinding binding;
	private List<CourseWorkInfo> courseWorks;
	private CourseWorkExpandableAdapter adapter;

	private LoadMore footer;
	/**
	 * Set by permissonOk; nothing else in this class reads it.
	 */
	private boolean permissionGranted = false;
	private int pageNo = 1;
	private int pageSize = 10;
	private boolean hasMore = false;
	/**
	 * True from a request's onStart to its onFinish. Both refresh and load-more check it, so only
	 * one page request runs at a time.
	 */
	private boolean loading = false;

	@Override
	public int getLayoutId() {
		return R.layout.t_course_work_list;
	}

	@Override
	public void initView() {
		binding = (TCourseWorkListBinding) getViewDataBinding();

		chekPermission(Permissions.WRITE_EXTERNAL_STORAGE, Permissions.READ_EXTERNAL_STORAGE);

		footer = new LoadMore(this);
		courseWorks = new ArrayList<>();
		binding.mTitleBar.tvTitle.setText("作业管理");
		// Pull refresh is left to the surrounding SwipeRefreshLayout. Load-more stays off until
		// the first page shows the total exceeds what is loaded.
		binding.mCoursewareRecycler.setPullRefreshEnabled(false);
		binding.mCoursewareRecycler.setLoadingMoreEnabled(false);
		binding.mCoursewareRecycler.setLayoutManager(new LinearLayoutManager(this));
		binding.mCoursewareRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		binding.mCoursewareRecycler.setFootView(footer);
	}

	@Override
	public void permissonOk() {
		permissionGranted = true;
	}

	@Override
	public void initListener() {
		binding.mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh gesture during a pending request is ignored. onFinish still stops the
				// spinner when that request ends.
				if (!loading) {
					pageNo = 1;
					loadCourseWorks();
				}
			}
		});
		binding.mCoursewareRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {
			}


			@Override
			public void onLoadMore() {
				// pageNo is advanced before the request. If the request fails, the error paths
				// step it back.
				if (!loading && hasMore) {
					pageNo++;
					loadCourseWorks();
				}
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		adapter = new CourseWorkExpandableAdapter(this, courseWorks);
		adapter.setOnStudentWorkClickListener(this);
		adapter.setOnCourseWorkClickListener(this);
		binding.mCoursewareRecycler.setAdapter(adapter);

		// The spinner is shown by hand because no gesture triggered this first load.
		binding.mSwipRefresh.setRefreshing(true);
		if (!loading) {
			loadCourseWorks();
		}
	}


	/**
	 * Page one replaces the list and recomputes hasMore and the empty view. Later pages append and
	 * only ever turn hasMore off.
	 */
	private void loadCourseWorks() {
		HashMap<String, String> params = new HashMap<>();
		params.put("pageNo", String.valueOf(pageNo));
		params.put("pageSize", String.valueOf(pageSize));
		ApiClient.getCourseWorkTeacherList(TCourseWorkListActivity.this, params, new ResultCallback() {
			@Override
			public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
				super.onStart(request);
				loading = true;
			}

			@Override
			public void onResponse(JsonResult result) {
				if (result.isSuccess()) {
					PageModel<CourseWorkInfo> pageModel = JsonUtils.parseCourseWorkInfoPage(String.valueOf(result.getResult()));
					List<CourseWorkInfo> tmpList = pageModel.getRecords();
					if (tmpList != null) {
						if (pageNo == 1) {
							//替换数据源
							courseWorks.clear();
							courseWorks.addAll(tmpList);
							adapter.setExpandAll(false);
							// Example: total 23 and a page size of 10 leaves 10 loaded, so 23 > 10
							// enables load-more.
							if (pageModel.getTotal() > courseWorks.size()) {
								binding.mCoursewareRecycler.setLoadingMoreEnabled(true);
								footer.setStatus(4);
								hasMore = true;
							} else {
								binding.mCoursewareRecycler.setLoadingMoreEnabled(false);
								footer.setStatus(2);
								hasMore = false;
							}

							// An empty first page shows the load view in its empty state in place
							// of the list.
							if (courseWorks.size() == 0) {
								binding.mLoadView.setStaus(3);
								binding.mLoadView.setVisibility(View.VISIBLE);
							} else {
								binding.mLoadView.setVisibility(View.GONE);
							}
						} else {
							courseWorks.addAll(tmpList);
							adapter.setExpandAll(false);
							// Continuing the example, page 3 adds 3 items to make 23; 23 <= 23, so
							// loading more stops.
							if (pageModel.getTotal() <= courseWorks.size()) {//没有更多数据
								footer.setStatus(2);
								hasMore = false;
							}
						}
					}
				} else {
					showToast(result.getReason());
					// Rolling back keeps pageNo on the last page that actually loaded, so the next
					// load-more asks for the same page again.
					if (pageNo > 1) {
						pageNo--;
					}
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
				// Runs after success or error, so the spinner, the loading flag and the load-more
				// footer are reset either way.
				binding.mSwipRefresh.setRefreshing(false);
				loading = false;
				binding.mCoursewareRecycler.loadMoreComplete();
			}
		});
	}

	@Override
	public void onSuccess2(final String fileUrl) {
		// Takes the text after the last '/', so "a/b/c.pdf" is saved as "c.pdf". With no '/',
		// lastIndexOf gives -1 and the whole string is used.
		final String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1, fileUrl.length());// 从下载路径中截取下载文件的名字
		// A signed URL is fetched first, and only that URL is downloaded. A failed signing
		// response shows no message here, unlike onFailure.
		ApiClient.getSignedUrl(fileUrl, this, new ResultCallback() {
			@Override
			public void onResponse(JsonResult result) {
				if (result.isSuccess()) {
					ApiClient.executeRequest(String.valueOf(result.getResult()), this, new FileCallback(fileName){
						@Override
						public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
							super.onStart(request);
							showProgressDialog(false);
						}

						@Override
						public void onFinish() {
							super.onFinish();
							dismissMyProgress();
						}

						@Override
						public void onSuccess(Response<File> response) {
							showAttachment(response.body().getAbsolutePath());

						}

						@Override
						public void downloadProgress(com.lzy.okgo.model.Progress request) {
							super.downloadProgress(request);
							// The fraction runs from 0 to 1, so 0.375 becomes 37 after the int
							// cast truncates.
							int progress = (int) (request.fraction * 100);
							setMyProgress(progress);
						}
					});
				}
			}
		});
	}

	@Override
	public void onFailure(String id) {
		// Does the same file-name extraction and signed download as onSuccess2, but shows the
		// server's reason when signing fails.
		final String fileName = id.substring(id.lastIndexOf("/") + 1, id.length());// 从下载路径中截取下载文件的名字
		ApiClient.getSignedUrl(id, this, new ResultCallback() {
			@Override
			public void onResponse(JsonResult result) {
				if (result.isSuccess()) {
					ApiClient.executeRequest(String.valueOf(result.getResult()), TCourseWorkListActivity.this, new FileCallback(fileName) {
						@Override
						public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
							super.onStart(request);
							showProgressDialog(false);
						}

						@Override
						public void onFinish() {
							super.onFinish();
							dismissMyProgress();
						}

						@Override
						public void onSuccess(Response<File> response) {
							showAttachment(response.body().getAbsolutePath());

						}

						@Override
						public void downloadProgress(com.lzy.okgo.model.Progress request) {
							super.downloadProgress(request);
							int progress = (int) (request.fraction * 100);
							setMyProgress(progress);
						}
					});
				} else {
					showToast(result.getReason());
				}
			}
		});
	}

	@Override
	public void onResult(String path, String workId) {
	}

	@Override
	public void onError2(String id) {
	}
}
