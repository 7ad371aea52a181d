/*
 * Student coursework list that loads pages from the server and lets the user open, delete or
 * submit work through adapter callbacks. Paging state (pageNo, hasMore, loading) is shared by
 * pull-to-refresh, load-more, and the refreshes after a delete or a submission, and loading keeps
 * requests from overlapping. Opening an attachment fetches a signed URL, downloads the file with a
 * progress dialog and shows it. Submitting stores the path and work id, opens the image picker,
 * uploads the picked image to OSS, passes progress and the outcome through handleMessage, and then
 * submits the object key for that work.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import lib.permission.Permissions;

import cn.melvorio.R;
import cn.melvorio.UploadListener;
import cn.melvorio.adapter.CourseWorkAdapter;
import cn.melvorio.binding.CourseWorkListBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.callback.PairCallback;
import cn.melvorio.callback.StringCallback;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.Constant;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.OssUploader;
import cn.melvorio.model.CourseWorkInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SCourseWorkListActivity extends BaseActivity implements StringCallback, PairCallback {
    private CourseWorkAdapter adapter;
    private CourseWorkListBinding binding;
    private LoadMore footView;
    /**
     * Set to true by the permission callback once storage access is granted.
     */
    private boolean permissionGranted=false;
    /**
     * pageNo is 1-based and is rolled back when a later page fails to load; pageSize stays at 10.
     */
    private int pageNo=1,pageSize=10;
    /**
     * loading is true from a request's onStart until its onFinish; hasMore is true while the
     * server total exceeds the number of loaded items.
     */
    private boolean hasMore=false,loading=false;
    /**
     * The same list instance is handed to the adapter and changed in place, so it must not be
     * reassigned.
     */
    private List<CourseWorkInfo> workList;
    /**
     * Set by onResult and read after the picker returns, as the upload prefix and as the work to
     * submit.
     */
    private String uploadPath,workId;

    @Override
    public int getLayoutId() {
        return R.layout.s_course_work_list;
    }

    @Override
    public void initView() {
        binding=(CourseWorkListBinding)getViewDataBinding();
        chekPermission(Permissions.WRITE_EXTERNAL_STORAGE,Permissions.READ_EXTERNAL_STORAGE);
        footView=new LoadMore(this);
        workList=new ArrayList<>();
        binding.titleBar.tvTitle.setText("作业管理");
        // Pull-to-refresh belongs to the outer SwipeRefreshLayout, and load-more stays off until
        // the first page shows that more items exist.
        binding.courseworkRecycler.setPullRefreshEnabled(false);
        binding.courseworkRecycler.setLoadingMoreEnabled(false);
        binding.courseworkRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.courseworkRecycler.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        binding.courseworkRecycler.setFootView(footView);
        // Called with 1; onActivityResult uses only the first picked item in any case.
        ImagePickerHelper.pickImages(1);
    }

    @Override
    public void permissonOk() {
        permissionGranted=true;
    }

    @Override
    public void initListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 only when no load is running; otherwise the
                // running load's onFinish stops the spinner.
                if (!loading) {
                    pageNo = 1;
                    loadCourseWorks();
                }
            }
        });
        binding.courseworkRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page number only advances when more pages exist and no request is in flight,
                // so one page is never requested twice at once.
                if (!loading&&hasMore) {
                    pageNo++;
                    loadCourseWorks();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter=new CourseWorkAdapter(this,workList);
        adapter.setParentListener(this);
        adapter.setChildListener(this);
        binding.courseworkRecycler.setAdapter(adapter);
        // The spinner is started by hand because the first load is not triggered by a swipe.
        binding.swipeRefresh.setRefreshing(true);
        if (!loading) {
            loadCourseWorks();
        }
    }

    private void loadCourseWorks() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        ApiClient.getCourseWorkStudentList(this, params, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    PageModel<CourseWorkInfo> model = JsonUtils.parseCourseWorkInfoPage(String.valueOf(response.getResult()));
                    List<CourseWorkInfo> infoList = model.getRecords();
                    if (infoList != null) {
                        // Page 1 replaces the list, and later pages append to it.
                        if (pageNo == 1) {
                            workList.clear();
                            workList.addAll(infoList);
                            adapter.setExpandAll(false);
                            // Example: total 25 with 10 loaded means load-more is enabled with
                            // footer status 4; after pages 2 and 3 the size is 25, so the
                            // later-page branch sets status 2 and hasMore to false.
                            if (model.getTotal() > workList.size()) {
                                binding.courseworkRecycler.setLoadingMoreEnabled(true);
                                footView.setStatus(4);
                                hasMore = true;
                            } else {
                                binding.courseworkRecycler.setLoadingMoreEnabled(false);
                                footView.setStatus(2);
                                hasMore = false;
                            }
                            // An empty first page shows the load view in state 3 in place of the
                            // list.
                            if (workList.size() == 0) {
                                binding.loadView.setStaus(3);
                                binding.loadView.setVisibility(View.VISIBLE);
                            } else {
                                binding.loadView.setVisibility(View.GONE);
                            }
                        } else {
                            workList.addAll(infoList);
                            adapter.setExpandAll(false);
                            if (model.getTotal() <= workList.size()) {
                                footView.setStatus(2);
                                hasMore = false;
                            }
                        }
                    }

                } else {
                    showToast(response.getReason());
                    // Rolling back means the next load-more asks for the same page again; page 1
                    // is never decremented.
                    if (pageNo > 1) pageNo--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1) pageNo--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so loading is always cleared and both refresh
                // indicators stop.
                binding.swipeRefresh.setRefreshing(false);
                loading = false;
                binding.courseworkRecycler.loadMoreComplete();
            }
        });
    }

    @Override
    public void onFailure(final String url) {
        // The name is the text after the last slash; for example ".../files/report.pdf" gives
        // "report.pdf", and a URL with no slash gives the whole string.
        final String fileName=url.substring(url.lastIndexOf("/")+1,url.length());
        ApiClient.getSignedUrl(url, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    // The signed URL from the server is downloaded into a file with that name, and
                    // a progress dialog runs from onStart to onFinish.
                    ApiClient.executeRequest(String.valueOf(response.getResult()), SCourseWorkListActivity.this, new FileCallback(fileName) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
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
                        public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                            super.downloadProgress(progress);
                            // The fraction runs from 0 to 1; for example 0.375 becomes 37 after
                            // truncation.
                            int progr=(int)(progress.fraction*100.0F);
                            setMyProgress(progr);
                        }
                    });
                } else {
                    showToast(response.getReason());
                }
            }
        });
    }

    @Override
    public void onResult(String objectArg1, String objectArg2) {
        // The path and the work id are kept for the upload that starts when the picker returns
        // under IMAGE_PICKER.
        this.uploadPath=objectArg1;
        this.workId=objectArg2;
        startActivityForResult(new Intent(this, ImageGridActivity.class), Constant.IMAGE_PICKER);
    }

    @Override
    public void onSuccess2(String url) {
        // Same download-and-show flow as onFailure, for the URL this callback passes.
        final String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        ApiClient.getSignedUrl(url, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    ApiClient.executeRequest(String.valueOf(response.getResult()), SCourseWorkListActivity.this, new FileCallback(fileName) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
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
                        public void downloadProgress(com.lzy.okgo.model.Progress progress) {
                            super.downloadProgress(progress);
                            int progr = (int) (progress.fraction * 100.0F);
                            setMyProgress(progr);
                        }
                    });
                } else {
                    showToast(response.getReason());
                }
            }
        });
    }

    @Override
    public void onError2(String id) {
        // Deletes the work with this id, and on success reloads from page 1 if no load is running.
        ApiClient.deleteCourseWork(id, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("",false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    showToast("删除成功");
                    binding.swipeRefresh.setRefreshing(true);
                    if (!loading) {
                        pageNo = 1;
                        loadCourseWorks();
                    }
                } else {
                    showToast(response.getReason());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying data for IMAGE_PICKER are handled, and only the first picked image
        // is used.
        if(data!=null) {
            if (requestCode == Constant.IMAGE_PICKER) {
                // The picker returns its items in a serializable list, and only index 0 is read.
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                String mPath = ((com.lzy.imagepicker.bean.ImageItem) images.get(0)).path;
                if(mPath!=null) {
                    // The extension keeps its dot, so "/sd/img.jpg" gives ".jpg" and a path
                    // without a dot gives ""; the object name is the current time in milliseconds
                    // plus this extension.
                    int dot = mPath.lastIndexOf(".");
                    String ext = dot >= 0 ? mPath.substring(dot, mPath.length()) : "";
                    LogUtils.error("x", ext);
                    showProgressDialog(false);
                    OssUploader.uploadFile(this, "courseaware", uploadPath, System.currentTimeMillis() + ext, mPath, new UploadListener() {
                        @Override
                        public void onProgress(long currentSize, long totalSize) {
                            Message message = Message.obtain();
                            // The percentage is sent as message 1; for example 512 of 2048 bytes
                            // gives 25.
                            message.arg1 = (int) (long) (currentSize * 1.0f / totalSize * 1.0f * 100.0f);
                            message.what = 1;
                            mhandler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess(String objKey) {
                            // Message 2 carries the OSS object key, which handleMessage passes to
                            // uploadWork.
                            Message message = Message.obtain();
                            message.what = 2;
                            message.obj = objKey;
                            mhandler.sendMessage(message);
                        }

                        @Override
                        public void onFailure() {
                            mhandler.sendEmptyMessage(3);
                        }
                    });
                }
            }
        }
        // super receives every result, including those not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Upload callbacks report through message codes: 1 updates progress, 2 submits the
        // uploaded key, and 3 closes the progress dialog and shows a failure toast.
        switch (msg.what){
            case 1:
                setMyProgress(msg.arg1);
                break;
            case 2:
                uploadWork((String) msg.obj);
                break;
            case 3:
                dismissMyProgress();
                showToast("上传失败");
        }
        return super.handleMessage(msg);
    }

    private void uploadWork(String ossPath) {
        // Attaches the uploaded object to the work id stored in onResult; the progress dialog
        // opened before the upload closes here, and success reloads from page 1.
        ApiClient.submitStudentWork(workId, ossPath, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyProgress();
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    showToast("上传成功");
                    binding.swipeRefresh.setRefreshing(true);
                    if (!loading) {
                        pageNo = 1;
                        loadCourseWorks();
                    }
                } else {
                    showToast(response.getReason());
                }

            }
        });
    }
}
