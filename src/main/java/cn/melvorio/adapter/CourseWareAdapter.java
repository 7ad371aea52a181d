/*
 * Lists courseware entries in a row layout chosen by the caller, showing grade/subject, title,
 * creation time and teacher avatar. The edit button downloads the file in two steps. First it asks
 * the server for a signed URL, then it fetches that URL into a file named after the last path
 * segment, showing a progress dialog, and opens the result. The delete button appears only when
 * Constant.UUROLE equals 1. It asks for confirmation, calls the server and, on success, removes
 * the entry from the shared list and redraws. All user feedback goes through the context cast to
 * BaseActivity, so the adapter must be built with one.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.CourseWareItemBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseWareInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.StringUtils;

import java.io.File;
import java.util.List;

/**
 * 课件适配器
 */

public class CourseWareAdapter extends RecyclerView.Adapter {
    private List<CourseWareInfo> courseWares;
    private int layoutId;
    private Context context;
    /**
     * Fixed at construction; when false, a download tap only shows a toast and makes no request.
     */
    private boolean canDownload;

    public CourseWareAdapter(Context context, List<CourseWareInfo> courseWareInfos, int layoutId, boolean canDownload) {

        courseWares = courseWareInfos;
        this.layoutId = layoutId;
        this.context = context;
        this.canDownload = canDownload;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    public BindingViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent without attaching keeps the layout params from the XML, so
        // bindItem does not need to set any.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, viewGroup, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        return holder;
    }

    public void bindItem(final BindingViewHolder holder, final int position) {
        final CourseWareInfo courseWare = courseWares.get(position);
        CourseWareItemBinding binding = (CourseWareItemBinding) holder.getBinding();
        // The role check runs on every bind, so a change to Constant.UUROLE shows up once rows are
        // rebound.
        if (Constant.UUROLE == 1) {
            binding.tvDel.setVisibility(View.VISIBLE);
        } else {
            binding.tvDel.setVisibility(View.GONE);
        }

        // Plain concatenation turns a missing grade or subject name into the text "null". The
        // title, by contrast, goes through nullToEmpty.
        binding.tvCourse.setText(courseWare.getGradeName() + "/" + courseWare.getSubjectName());
        binding.tvCoursename.setText(StringUtils.nullToEmpty(courseWare.getTitle()));
        binding.tvTime.setText(DateUtils.formatDate(courseWare.getCreateTime()));
        ImageLoader.loadCircleImageFromContext(context, courseWare.getTeacherAvatar(), binding.ivCourse);//头像

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // courseWare is the item captured when this row was bound, so the tap downloads
                // that row's URL.
                if (canDownload) {
                    downloadCourseWare(courseWare.getUrl());
                } else {
                    ((BaseActivity) context).showToast("未获取到SD卡权限,无法下载");
                }
            }
        });
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One dialog field is shared by all rows. It always points to the most recently
                // opened confirmation, which the cancel and ok callbacks dismiss.
                dialog = null;
                dialog = DialogHelper.showMessageDialog(context, "你确定要删除该课件吗?", new DialogHelper.ConfirmListener() {
                    @Override
                    public void cancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void ok() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The id comes from the item captured at bind time, so the request targets
                        // the right entry even if positions have shifted since.
                        deleteCourseWare(courseWare.getId());

                    }
                });
            }
        });
    }

    /**
     * Holds the confirmation dialog so the listener callbacks can dismiss it.
     */
    private AlertDialog dialog = null;//定义一个全局的弹对象

    @Override
    public int getItemCount() {
        return courseWares.size();
    }

    private void deleteCourseWare(final String id) {
        // onStart shows a blocking "删除中..." dialog and onFinish hides it, so the dialog closes
        // whether the request succeeds or fails.
        ApiClient.deleteCourseWare(id, context, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((BaseActivity) context).showMyDialog("删除中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) context).dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {

                    // Only the first entry with a matching id is removed. The break ends the
                    // for-each right after the removal, so iterating the changed list never throws
                    // ConcurrentModificationException.
                    for (CourseWareInfo info : courseWares) {
                        if (info.getId().equals(id)) {
                            courseWares.remove(info);
                            break;
                        }
                    }
                    ((BaseActivity) context).showToast("删除成功");
                    // No position is kept for the removed entry, so the whole list is rebound.
                    notifyDataSetChanged();
                } else {
                    ((BaseActivity) context).showToast(result.getReason());
                }
            }
        });
    }

    private void downloadCourseWare(String url) {

        // The file name is the text after the last '/', e.g. "a/b/c.pdf" gives "c.pdf". With no
        // slash, lastIndexOf returns -1 and the whole string is used.
        final String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        // The stored URL is not fetched directly. The server returns a signed URL in the result,
        // and only that URL is downloaded.
        ApiClient.getSignedUrl(url, context, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // FileCallback saves the response body under fileName, and String.valueOf
                    // turns whatever getResult holds into the request URL.
                    ApiClient.executeRequest(String.valueOf(result.getResult()), context, new FileCallback(fileName) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                            ((BaseActivity) context).showProgressDialog(false);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                            ((BaseActivity) context).dismissMyProgress();
                        }

                        // The saved file is opened through the activity by its absolute path.
                        @Override
                        public void onSuccess(Response<File> response) {
                            ((BaseActivity) context).showAttachment(response.body().getAbsolutePath());
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // fraction runs from 0 to 1 and the cast truncates, so 0.457 becomes
                            // 45.
                            int percent = (int) (progress.fraction * 100);
                            ((BaseActivity) context).setMyProgress(percent);
                        }
                    });
                } else {
                    ((BaseActivity) context).showToast(result.getReason());
                }
            }
        });
    }
}
