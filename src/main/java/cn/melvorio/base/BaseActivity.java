/*
 * Base for the app's screens. onCreate binds the layout, then calls initView, applies the status
 * bar choice, and calls initListener and then initData. The status bar step comes after initView,
 * so a subclass can still change showStatus there. Each dialog kind keeps its one live instance in
 * a field. Its show method dismisses the old one first, and its dismiss method clears the field.
 * Permission requests, Alipay results and logout all end in hook methods that subclasses override,
 * or in a return to the main page.
 */
package cn.melvorio.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import cn.melvorio.R;
import cn.melvorio.binding.ConfirmDialogLayoutBinding;
import cn.melvorio.binding.ProgressDialogBinding;
import cn.melvorio.binding.StatusDialogLayoutBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.ui.ChatActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.CommonDialog;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.NimManager;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.SafeHandler;

import com.lzy.imagepicker.util.ProviderUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import io.realm.Realm;
import lib.permission.RationaleListener;

import java.io.File;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 所有页面的基类: 用 DataBindingUtil 设置布局，依次调用 initView、initListener、initData，并提供弹窗、提示、
 * 页面跳转和权限申请。
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback {

    /**
     * onRequestPermissionsResult acts only on results that carry this code, so requests made
     * elsewhere with other codes don't trigger permissonOk or noPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x100;

    /**
     * 是否给状态栏着色; false 时内容延伸到透明状态栏下。子类在 getLayoutId 或 initView 中设置。
     */
    public boolean showStatus = true;
    /**
     * Built first in onCreate, before any init hook runs, so subclasses can post to it from
     * initView onward.
     */
    public SafeHandler mhandler;

    /**
     * Both getViewDataBinding() and subclasses read this binding. It is set before initView, so it
     * is never null inside the init hooks.
     */
    private ViewDataBinding viewDataBinding;
    /**
     * Shared by both showMyDialog variants, so a loading dialog and a confirm dialog of this kind
     * never show at the same time.
     */
    private CommonDialog myDialog;
    private Dialog statusDialog;
    private Dialog confirmDialog;
    private Dialog progressDialog;
    /**
     * Non-null only while progressDialog is showing. setMyProgress relies on this to drop updates
     * that arrive after dismissal.
     */
    private ProgressDialogBinding progressBinding;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mhandler = new SafeHandler(this);
        NimManager.getInstance().addActivity(this);
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
        if (showStatus) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initListener();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the progress dialog went with the screen: a request that finishes later has none to dismiss
        myDialog = null;
        // Pairs with addActivity in onCreate, so NimManager tracks only activities that have not
        // yet been destroyed.
        NimManager.getInstance().removeActivity(this);
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    /**
     * 单独加载一个布局，如列表的头部
     */
    public ViewDataBinding getViewDataBinding(int layoutId) {
        // Inflated with no parent and not attached. The caller must add the root view itself, and
        // layout params from a parent are not applied here.
        return DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, null, false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for any other message, so a subclass override can call super first and
        // handle the rest itself.
        if (msg.what == Constant.ALI_SDK_PAY_FLAG) {
            // 支付宝返回 resultStatus 为 9000 表示支付成功
            Map<String, String> result = (Map<String, String>) msg.obj;
            // A null result map or a missing resultStatus both count as unfinished, because
            // TextUtils.equals accepts null.
            if (result != null && TextUtils.equals(result.get("resultStatus"), "9000")) {
                aliPayOk();
            } else {
                showToast("支付未完成");
            }
            return true;
        }
        return false;
    }

    /**
     * 支付宝支付成功
     */
    public void aliPayOk() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showSnackBbar(int resId) {
        showSnackBbar(getString(resId));
    }

    public void showSnackBbar(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * 加载中弹窗
     */
    public void showMyDialog(String msg, boolean cancelable) {
        // Dismissing first keeps a single dialog in the shared slot. dismissAllowingStateLoss
        // avoids an exception if the activity state has already been saved.
        dissMissMydialog();
        myDialog = new CommonDialog();
        myDialog.setType(CommonDialog.TYPE_TOAST);
        myDialog.setMessage(msg);
        myDialog.setCancelable(cancelable);
        myDialog.show(getSupportFragmentManager(), "my_dialog");
    }

    /**
     * 确认弹窗，点确定回调 listener
     */
    public void showMyDialog(String msg, CommonDialog.ConfirmListener listener) {
        dissMissMydialog();
        myDialog = new CommonDialog();
        myDialog.setType(CommonDialog.TYPE_MESSAGE);
        myDialog.setMessage(msg);
        myDialog.setListener(listener);
        myDialog.show(getSupportFragmentManager(), "my_dialog");
    }

    public void showMyDialogToast(String msg, boolean cancelable) {
        showMyDialog(msg, cancelable);
    }

    public void dissMissMydialog() {
        if (myDialog != null) {
            myDialog.dismissAllowingStateLoss();
            myDialog = null;
        }
    }

    public void dismissMyDialog() {
        dissMissMydialog();
    }

    /**
     * 状态弹窗: type 0 成功, 1 提示
     */
    public void showStatusDialog(int type, String msg, boolean cancelable, View.OnClickListener okListener,
                                 View.OnClickListener closeListener) {
        dissMissStatusdialog();
        StatusDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.status_dialog_layout, null, false);
        // Any type other than 0, not only 1, gets the warning image.
        binding.ivStatus.setImageResource(type == 0 ? R.drawable.status_success : R.drawable.status_warn);
        binding.tvShow.setText(msg);
        // Without an ok listener the ok button is hidden. A given ok listener does not close the
        // dialog unless it calls dissMissStatusdialog itself.
        binding.tvOk.setVisibility(okListener == null ? View.GONE : View.VISIBLE);
        binding.tvOk.setOnClickListener(okListener);
        // A custom close listener replaces the default one, so it must dismiss the dialog itself.
        binding.ivClose.setOnClickListener(closeListener != null ? closeListener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissMissStatusdialog();
            }
        });
        statusDialog = new Dialog(this, R.style.Dialog);
        statusDialog.setContentView(binding.getRoot());
        statusDialog.setCancelable(cancelable);
        statusDialog.show();
    }

    public void dissMissStatusdialog() {
        if (statusDialog != null) {
            statusDialog.dismiss();
            statusDialog = null;
        }
    }

    public void showConfirmDialog(String msg, boolean cancelable, View.OnClickListener okListener) {
        dismissConfirmDialog();
        ConfirmDialogLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.confirm_dialog_layout, null, false);
        binding.messageText.setText(msg);
        // Tapping ok does not dismiss the dialog, so the listener has to call
        // dismissConfirmDialog.
        binding.okText.setOnClickListener(okListener);
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialog();
            }
        });
        confirmDialog = new Dialog(this, R.style.Dialog);
        confirmDialog.setContentView(binding.getRoot());
        confirmDialog.setCancelable(cancelable);
        confirmDialog.show();
    }

    public void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    public void dissConfirmdialog() {
        dismissConfirmDialog();
    }

    /**
     * 上传/下载进度弹窗
     */
    public void showProgressDialog(boolean cancelable) {
        dismissMyProgress();
        progressBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.progress_dialog, null, false);
        // Callers pass percentages. For example, 512 of 2048 bytes uploaded becomes
        // setMyProgress(25), which shows "25%".
        progressBinding.progressBar.setMax(100);
        progressDialog = new Dialog(this, R.style.Dialog);
        progressDialog.setContentView(progressBinding.getRoot());
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void setMyProgress(int progress) {
        // Does nothing when no progress dialog is showing.
        if (progressBinding != null) {
            progressBinding.progressBar.setProgress(progress);
            progressBinding.tvProgress.setText(progress + "%");
        }
    }

    public void dismissMyProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
            progressBinding = null;
        }
    }

    /**
     * 刷新课程: 课程列表、课程详情和网页桥共用
     */
    public void refreshCourse(String courseId) {
        // The loading dialog opens in onStart and closes in onFinish. If the screen is destroyed
        // first, onDestroy has already cleared myDialog, so onFinish finds nothing to dismiss.
        ApiClient.refreshCourse(courseId, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showMyDialog("", false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                showToast(result.isSuccess() ? "刷新成功" : result.getReason());
            }
        }, this);
    }

    /**
     * 用系统中能打开该类型文件的应用打开下载好的附件(课件、作业)
     */
    public void showAttachment(String path) {
        File file = new File(path);
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf(".") + 1).toLowerCase();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            // getUriForFile throws IllegalArgumentException for a file outside the provider's
            // configured paths. That case is caught below and shown as a toast.
            Uri uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType == null ? "*/*" : mimeType);
            // Without this grant, the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开该文件的应用");
        } catch (IllegalArgumentException e) {
            showToast("无法打开该文件");
        }
    }

    /**
     * Opens a page of another site in the browser, away from the app's page bridge, and returns
     * true; returns false for the app's own pages, which the caller loads itself.
     */
    public boolean openOutsidePage(String url) {
        if (!ApiClient.isOutsidePage(url)) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast("没有可以打开该网页的应用");
        }
        // Returns true even when no browser is found, so the caller does not load the outside page
        // itself.
        return true;
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 按类名打开页面
     */
    public void goActivity(String className) {
        Intent intent = new Intent();
        // Expects a fully qualified class name inside this app's package.
        intent.setClassName(this, className);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Parcelable object) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(Constant.INTENT_OBJECT, object);
        startActivity(intent);
    }

    /**
     * 打开与该用户的单聊，已知对方名称时作为标题
     */
    public void goChatActivity(String userId) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chat_userid", userId);
        // getUserInfo returns null when the service has no info for this id. The chat page then
        // gets no username extra.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(userId);
        if (userInfo != null) {
            intent.putExtra("chat_username", userInfo.getName());
        }
        startActivity(intent);
    }

    /**
     * 播放视频: 媒体类型、解码方式、地址，以及分享用的图片、标题和内容
     */
    public void startPlayVideo(String mediaType, String decodeType, String videoPath, String shareImageUrl,
                               String shareTitle, String shareContent) {
        Intent intent = new Intent(this, cn.melvorio.netease.live.activity.NEVideoPlayerActivity.class);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("decode_type", decodeType);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("intent_string_one", shareImageUrl);
        intent.putExtra("intent_string_two", shareTitle);
        intent.putExtra("intent_string_three", shareContent);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(Constant.INTENT_BUNDLE, bundle);
        startActivity(intent);
    }

    /**
     * 退出登录: 清除本地保存的用户、令牌和云信登录，带 login_out_action 回到主页
     */
    public void logout() {
        // Only the token whose id equals Constant.UUID is deleted, so this must run before UUID is
        // reset below.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            AccessToken token = realm.where(AccessToken.class).equalTo("id", Constant.UUID).findFirst();
            if (token != null) {
                token.deleteFromRealm();
            }
            realm.commitTransaction();
        } finally {
            // Reached without a commit only if something above threw. The open transaction is then
            // rolled back before the realm is closed.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
        NimManager.getInstance().logout();
        PrefUtils.removeValue(this, "user_id");
        PrefUtils.removeValue(this, "user_role");
        PrefUtils.removeValue(this, "nim_im_token");
        // These are static values, so they are reset here as well as in preferences. The role
        // falls back to the not-logged-in role stored in preferences.
        Constant.UUID = "";
        Constant.UUROLE = PrefUtils.getNotLoginUserRole(this);
        Constant.baseInfo = null;
        Intent intent = new Intent(this, MainActivity.class);
        // The action marks the intent as a logout, so MainActivity can tell it apart from an
        // ordinary launch.
        intent.setAction(Constant.LOGINOUT_ACTION);
        startActivity(intent);
    }

    public Bundle getBundle() {
        // Returns null when this screen was not started through goActivity(cls, Bundle).
        return getIntent().getBundleExtra(Constant.INTENT_BUNDLE);
    }

    public void goActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void goActivityForResult(Class<?> cls, Parcelable object, int position, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(Constant.INTENT_OBJECT, object);
        // The list position travels with the object, so the result handler can tell which item was
        // changed.
        intent.putExtra(Constant.ITEM_PERSION, position);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 申请权限: 全部已授予时调用 permissonOk，否则在申请结果中调用 permissonOk 或 noPermission
     */
    public void chekPermission(String... permissions) {
        // Only the permissions not yet granted are requested. If all are granted, or none were
        // passed, permissonOk runs at once and the system is not asked.
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            permissonOk();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[needed.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result with another code, or an empty result (an interrupted request), triggers
        // neither hook.
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) {
            return;
        }
        // One denial is enough: if the camera is granted but storage is denied, only noPermission
        // runs.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                noPermission();
                return;
            }
        }
        permissonOk();
    }

    public void permissonOk() {
    }

    public void noPermission() {
    }

    /**
     * 权限说明弹窗: token 不为空时确认后再次申请，取消则按拒绝处理；token 为空表示已被拒绝，确认后去系统设置开启
     */
    public void showPermissionDialog(final RationaleListener.PermissionToken token) {
        // Not cancelable, so the user must choose. Tapping outside cannot leave a token
        // unanswered.
        new AlertDialog.Builder(this)
                .setMessage(token != null ? "需要相关权限才能正常使用此功能，是否授权？" : "缺少必要的权限，是否去设置中开启？")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (token != null) {
                            token.proceed();
                        } else {
                            gotoMiuiPermission();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With a null token there is nothing to cancel, and the dialog just
                        // closes.
                        if (token != null) {
                            token.cancel();
                        }
                    }
                })
                .show();
    }

    /**
     * 打开本应用的系统权限设置
     */
    public void gotoMiuiPermission() {
        // Opens the system app-details page for this package, where the user can switch
        // permissions on by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
