/*
 * Shows a web page in a web view with a JavaScript bridge, and does the native work the page asks
 * for. That work covers course purchase, editing, arranging and deletion, trial applications,
 * payment, maps, sharing, page title, back navigation, nested pages and the user's location.
 * Intent extras pick the title-bar style: "intent_string_one" pages keep a solid bar,
 * "intent_string_three" pages get a translucent status bar with a black overlay, and other pages
 * fade the bar in as they scroll. Once permissions are granted, a location fix is written into a
 * shared JsLocation. Course purchase is a chain of server calls, each started from the previous
 * response, with busy flags blocking a second start.
 */
package cn.melvorio.web;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import lib.permission.PermissionCallback;
import lib.permission.PermissionRequest;
import lib.permission.PermissionUtils;
import lib.permission.Permissions;
import lib.permission.RationaleListener;

import cn.melvorio.ActivityHelper;
import cn.melvorio.R;
import cn.melvorio.binding.JsWebviewBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.customview.JsWebView;
import cn.melvorio.model.Audition;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.Favour;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MatchDiscount;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.js.JsLocation;
import cn.melvorio.model.js.JsShare;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.ui.ArrangeCourseAcvtivity;
import cn.melvorio.ui.CourseApplyAudition;
import cn.melvorio.ui.OrderInfoActivity;
import cn.melvorio.ui.PayWayActivity;
import cn.melvorio.ui.ShareDialogActivity;
import cn.melvorio.ui.StudentDetail;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.ui.TeacherEditCourse;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.MapUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.ShareUtils;

import com.lzy.imagepicker.d.c_2;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import wendu.dsbridge.OnReturnValue;

/**
 * Registers itself as the share listener on every ShareAction it builds, so share start, success,
 * error and cancel all come back to the four callbacks below.
 */
public class JsWebActivity extends BaseActivity implements UMShareListener {

    private JsWebviewBinding binding;
    private String url;
    private Drawable drawable;
    /**
     * Running sum of the vertical scroll deltas the web view reports. It is compared against
     * headheight minus titleheight to get the title-bar alpha.
     */
    private int overscroll = 0 ;
    /**
     * Set to half the screen width on the first scroll event; 0 means it has not been set yet.
     */
    private int headheight = 0;
    /**
     * Title-bar height, read on the first scroll callback; 0 means it has not been read yet.
     */
    private int titleheight = 0;
    private TencentLocationManager manager;
    /**
     * One instance for the whole activity. The location listener writes latitude and longitude
     * into it, and getJsLocation hands out this same object.
     */
    private JsLocation jsLocation = new JsLocation();
    /**
     * One-shot listener: it unregisters itself on its first callback, so each location() call
     * yields one update.
     */
    private TencentLocationListener listener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            manager.removeUpdates(listener);
            if (error == TencentLocation.ERROR_OK) {
                jsLocation.setLat(tencentLocation.getLatitude());
                jsLocation.setLon(tencentLocation.getLongitude());
            } else {
                // On any error code other than ERROR_OK, a new request is started through
                // location(), which registers this same listener again.
                location();
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            // Only status 5 is acted on. It shows a snackbar saying the location switch is off, so
            // Wi-Fi scanning cannot run; other statuses are ignored.
            if(status == 5){
                showSnackBbar("位置开关关闭，无法进行wifi扫描");
            }
        }
    };
    /**
     * Holds the dialog currently on screen (pending-order confirmation or signup) so that its
     * listener callbacks can dismiss it. Each new dialog replaces it.
     */
    private AlertDialog meaasgeDialog;
    /**
     * True while the pending-order check is in flight. buyCourse skips checkPaying while it is
     * set, so repeated calls do not start overlapping checks.
     */
    private boolean ischecking = false;
    /**
     * False while a discount-match or trial-check request is in flight; each sets it in onStart
     * and restores it in onFinish. buyTrial and the failure branch of checkPaying only proceed
     * when it is true.
     */
    private boolean isFinish = true;
    /**
     * Last value reported by the signup dialog's check callback. It is sent as a string to
     * checkBuyCourseBefore and reset to 1 after a successful pre-order check.
     */
    private int isallow = 1;
    /**
     * Twice the count passed to the signup dialog's submit, for example submit(3) stores 6 and
     * sends "6". It is reset to 0 after a successful pre-order check.
     */
    private int temp;
    /**
     * Request code for the share chooser. Its result carries the chosen platform, which starts the
     * page-driven share in onActivityResult.
     */
    private static final int SHARE = 1090;
    /**
     * Request code for the course editor. Returning from it with data reloads the page.
     */
    private static final int UPDATE = 1091;
    /**
     * Taken from the shared page's extData JSON. onResult reports the share to the server only
     * when this is non-empty and shareType is non-zero.
     */
    private String shareId;
    private int shareType;


    @Override
    public int getLayoutId() {
        showStatus = false;
        // Pages opened with "intent_string_three" get the translucent status-bar flag while the
        // layout id is chosen, ahead of initView's overlay setup.
        if (getIntent().hasExtra("intent_string_three")) {
            adaptTheme();
        }
        return R.layout.js_webview;
    }


    @Override
    public void initView() {
        ActivityHelper.setup(this);
        binding = (JsWebviewBinding) getViewDataBinding();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the title bar's own background drawable so setTitleBarColor can change its alpha
        // in place rather than swap backgrounds.
        drawable = binding.titleBar.getRoot().getBackground();
        // "intent_string_one" marks a nested page, as opened by openJsweb. The share button shows
        // only if "intent_string_four" is also present, which openJsweb adds when show is true.
        // The overlay bar is hidden.
        if (getIntent().hasExtra("intent_string_one")) {
            if (getIntent().hasExtra("intent_string_four")) {
                binding.titleBar.ivRight.setVisibility(View.VISIBLE);
            } else {
                binding.titleBar.ivRight.setVisibility(View.INVISIBLE);
            }
            binding.overlayBar.getRoot().setVisibility(View.INVISIBLE);
        }
        // Immersive style: the normal bar's title and share button are hidden and the black
        // overlay bar is shown without its title. The normal bar starts fully transparent.
        if (getIntent().hasExtra("intent_string_three")) {
            binding.titleBar.ivRight.setVisibility(View.INVISIBLE);
            binding.titleBar.tvTitle.setVisibility(View.INVISIBLE);
            binding.overlayBar.getRoot().setVisibility(View.VISIBLE);
            binding.overlayBar.tvTitle.setVisibility(View.GONE);
            binding.overlayBar.rlContent.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            setTitleBarColor(0);
        }
        c_2.a(this, 0, null);
        // Sets up the bridge, clients and settings before initData loads the URL. Location work
        // starts only through the permission check.
        configWebView(binding.webview);
        checPermission();
    }

    @TargetApi(19)
    private void adaptTheme() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so the runtime check matches the @TargetApi
        // annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.ivRight.setOnClickListener(this);
        binding.titleBar.ivLeft.setOnClickListener(this);
        // Fades the title bar in as the page scrolls down. Both lengths are set on first use, and
        // overscroll is accumulated for every page style.
        binding.webview.setOnScrollChangeListener(new JsWebView.OnScrolledListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                if (headheight == 0) {
                    // Example: a 1080-pixel-wide screen gives 540. With a 150-pixel title bar the
                    // fade spans 390 pixels, so after 195 pixels of scroll the factor is 0.5 and
                    // the alpha is Math.round(127.5) = 128.
                    headheight = ScreenUtils.screenWidth / 2;
                }
                if (titleheight == 0) {
                    titleheight = binding.titleBar.getRoot().getHeight();
                }
                overscroll += dy;
                int maxOverscroll = headheight - titleheight;
                // Only the default style fades. Nested and immersive pages keep the bar state set
                // in initView.
                if (!getIntent().hasExtra("intent_string_one") && !getIntent().hasExtra("intent_string_three")) {
                    if (overscroll <= maxOverscroll) {
                        float scrolla = (overscroll * 1.0f / maxOverscroll) * 1.0f;
                        setTitleBarColor(scrolla);
                    } else {
                        // Past the fade range the bar stays fully opaque.
                        setTitleBarColor(1.0f);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // The page address comes from "intent_string_url"; openJsweb uses the same key when it
        // opens a nested page.
        url = getIntent().getStringExtra("intent_string_url");
        binding.webview.loadUrl(url);
        LogUtils.error("url", "url=" + url);
    }



    private void configWebView(JsWebView webView) {
        //js 交互接口
        webView.setJavascriptInterface(new BaseApi(this));
        // Drops the web view cache on every open. Together with LOAD_NO_CACHE below, pages are
        // fetched from the network rather than from cache.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {

            // Returns true for every URL, so the web view never navigates on its own. "tel:" links
            // open the dialer. URLs starting with "melvorio" open native profile screens. Any
            // other URL loads in this view unless openOutsidePage(url) returns true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.error("url===",url);
                if (url.startsWith("tel:")) {
                    Intent callintent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    // NEW_TASK lets the dial screen start as a separate task.
                    callintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callintent);
                } else {
                    // The test is a plain prefix match, so no ":" is required. A matching URL is
                    // never loaded in the page, even when its host is unknown.
                    if (url.startsWith("melvorio")) {
                        Uri uri = Uri.parse(url);
                        if (uri != null) {
                            String host = uri.getHost();
                            String lastPath = uri.getLastPathSegment();
                            LogUtils.error("uri===",host+"==/=="+lastPath);
                            if ("teacherhome".equalsIgnoreCase(host)) {//老师
                                Intent intent = new Intent(JsWebActivity.this, TeacherDetail.class);
                                intent.putExtra("intent_string_one", lastPath);
                                startActivity(intent);
                            } else if ("agencyhome".equalsIgnoreCase(host)) {//机构
                                Intent intent = new Intent(JsWebActivity.this, AgencyDetail.class);
                                intent.putExtra("intent_string_one", lastPath);
                                startActivity(intent);
                            } else if ("studenthome".equalsIgnoreCase(host)) {
                                Intent intent = new Intent(JsWebActivity.this, StudentDetail.class);
                                intent.putExtra("intent_string_one", lastPath);
                                startActivity(intent);
                            }
                        }
                    } else if (!openOutsidePage(url)) {
                        webView.loadUrl(url);
                    }
                }
                return true;
            }


            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                super.onPageFinished(webView, pageUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Empty titles are ignored, so the bar keeps its previous text; setPageTitle can
                // also overwrite it.
                if(!TextUtils.isEmpty(title)){
                    binding.titleBar.tvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // Hiding the progress bar at 100 is what lets the share button in onClick work,
                // since it checks that bar's visibility.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                    //透明
                    if (!getIntent().hasExtra("intent_string_one")) {
                        setTitleBarColor(0);
                    }
                }
            }
        });
        final WebSettings settings = webView.getSettings();
        //设置js支持
        settings.setJavaScriptEnabled(true);
        // Pages may open windows from script. Together with multiple-window support below, these
        // calls rely on the WebChromeClient above, which overrides only title and progress.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持访问文件
        settings.setAllowFileAccess(true);
        //设置webview推荐使用的窗口
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置webview支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //设置多窗口
        settings.setSupportMultipleWindows(true);
        // Enables the application cache with no size limit and turns on DOM storage and
        // geolocation for page scripts.
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Plugins load only on demand. The cache mode and a user-agent marker follow: the server
        // sees the default user agent with " teacherhouapp" appended.
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //缓存优化
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置UA
        settings.setUserAgentString(settings.getUserAgentString()+" teacherhouapp");
    }


    /**
     * num is expected in 0..1 and maps to an alpha of 0..255, for example 0.5 gives 128 and 1.0
     * gives 255. The same drawable is set back as the background so the change shows.
     */
    private void setTitleBarColor(float num) {//num 0-1
        drawable.setAlpha(Math.round(255 * num));
        binding.titleBar.getRoot().setBackground(drawable);
    }

    private void checPermission() {
        // Coarse location, phone state and storage are requested together. location() runs only
        // once all are granted, either already or after the request. A denial shows the permission
        // dialog with no token; a rationale request passes its token so the dialog can resume the
        // request.
        if (!PermissionUtils.hasPermissions(this, Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE)) {
            PermissionRequest.create().permissions(Permissions.ACCESS_COARSE_LOCATION, Permissions.READ_PHONE_STATE, Permissions.WRITE_EXTERNAL_STORAGE).setShowRationale(true).setCallback(new PermissionCallback() {
                @Override
                public void result(boolean allow) {
                    if (allow ) {
                        location();
                    } else {
                        showPermissionDialog(null);
                    }
                }
            }).setRationaleListener(new RationaleListener() {
                @Override
                public void showRequestPermission(final RationaleListener.PermissionToken request) {
                    showPermissionDialog(request);
                }
            }).request(this);
        } else {
          location();
        }
    }

    private void location() {
        // Requests a fix at administrative-area level. The manager is created once and reused
        // until onDestroy clears it.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        if(manager==null){
            manager = TencentLocationManager.getInstance(this);
        }
        // Each call registers the one-shot listener again; a repeat registration happens only
        // through the listener's error branch or a later permission grant.
        manager.requestLocationUpdates(request, listener);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left:
                // The left arrow closes the activity directly; back through web history is handled
                // only by the hardware back key and onGoback.
                finish();
                break;
            case R.id.iv_right://分享

                // Share is offered only after the page has reached 100% progress, when the
                // progress bar has been hidden. startShare opens the same chooser without this
                // check.
                if (binding.progressBar.getVisibility() != View.VISIBLE) {
                    goActivityForResult(ShareDialogActivity.class, SHARE);
                    overridePendingTransition(R.anim.bottom_sheet_in, 0);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webview.onResume();
        // Closes the progress dialog shown by the share onStart callback. onResult and onCancel do
        // not close it, so it is dismissed when the activity resumes.
        dissMissMydialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webview.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //webView 释放资源
    @Override
    protected void onDestroy() {
        // Detaches the web view from its parent before stopping, clearing and destroying it, so
        // the view is out of the hierarchy when destroy runs.
        if (binding.webview != null) {
            ViewParent parent = binding.webview.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(binding.webview);
            }
            binding.webview.stopLoading();
            binding.webview.getSettings().setJavaScriptEnabled(false);
            binding.webview.clearHistory();
            binding.webview.clearView();
            binding.webview.removeAllViews();
            binding.webview.destroy();
        }
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release();
        // Stops any location request still pending, for example when the activity closes before a
        // fix arrives.
        if (listener != null && manager != null) {
            manager.removeUpdates(listener);
            manager = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks web history first and only falls through to the default (closing the
        // activity) once there is nothing to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes any share progress dialog and forwards the result to the share API first. The
        // codes below are handled only when data is non-null, so a result returned without data
        // does nothing here.
        dissMissMydialog();
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // After the login screen returns, other screens are told through a broadcast and the
            // page is reloaded to pick up the new session.
            if (requestCode == Constant.LOGIN_REQ_CODE_ME) {
                sendBroadcast(new Intent("loginout_at_other_action"));
                if (binding.webview != null) {
                    binding.webview.reload();
                }
            }
            if (requestCode == UPDATE) {
                if (binding.webview != null) {
                    binding.webview.reload();
                }
            }
            if (requestCode == SHARE) {
                // Builds the share action for the platform chosen in the chooser, then asks the
                // page for content through the "getCourseShareInfo" bridge handler. The reply is
                // parsed into JsShare, and nothing is shared if it is empty or does not parse.
                final ShareAction action = ShareUtils.buildShareAction(this, (SHARE_MEDIA) data.getSerializableExtra("key_share_platform"), this);
                if (binding.webview != null) {
                    binding.webview.callHandler("getCourseShareInfo", new Object[]{}, new OnReturnValue() {
                        @Override
                        public void onValue(String value) {
                            if (!TextUtils.isEmpty(value)) {
                                JsShare share = JsonUtils.parseAs(value, JsShare.class);
                                if (share != null) {
                                    try {
                                        // extData is expected to be JSON with "type" and "id". Any
                                        // exception while reading it clears both, so onResult will
                                        // not report the share.
                                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(share.getExtData());
                                        shareType = json.getIntValue("type");
                                        shareId = json.getString("id");
                                    } catch (Exception ex) {
                                        shareId = null;
                                        shareType = 0;
                                    }
                                    action.withText(share.getTitle());
                                    UMImage image;
                                    // With no image URL from the page, the app icon is used as the
                                    // thumbnail.
                                    if (TextUtils.isEmpty(share.getImg())) {
                                        image = new UMImage(JsWebActivity.this, R.mipmap.icon);
                                    } else {
                                        image = new UMImage(JsWebActivity.this, share.getImg());
                                    }
                                    UMWeb web = new UMWeb(share.getUrl());
                                    web.setTitle(share.getTitle());
                                    web.setThumb(image);
                                    web.setDescription(share.getDescription());
                                    action.withMedia(web);
                                    // Starting the share triggers this activity's onStart, then
                                    // onResult, onError or onCancel.
                                    action.share();
                                }
                            }
                        }
                    });
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startShare() {
        // Opens the same chooser as the share button but without checking that the page has
        // finished loading.
        goActivityForResult(ShareDialogActivity.class, SHARE);
        overridePendingTransition(R.anim.bottom_sheet_in, 0);
    }


    private void goToShare(String url, SHARE_MEDIA type) {
        // Shares the given URL with fixed text, title and icon and an empty description; no page
        // data and no extData are involved, so shareId and shareType are left unchanged.
        ShareAction action = ShareUtils.buildShareAction(this, type, this);
        action.withText(getString(R.string.app_name) + "分享");
        UMImage image = new UMImage(this, R.mipmap.icon);
        UMWeb web = new UMWeb(url);
        web.setTitle("课程分享");
        web.setThumb(image);
        web.setDescription("");
        action.withMedia(web);
        action.share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Shows a progress dialog while the share runs. onError closes it; otherwise onResume or
        // onActivityResult does.
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToast("分享成功");
        // Reports a completed share only when the last page-driven share supplied both an id and a
        // non-zero type. The server response is ignored.
        if(!TextUtils.isEmpty(shareId)&&shareType!=0){
            ApiClient.shareTreasureItem(shareType, shareId, this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult j) {

                }
            });
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        dissMissMydialog();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        showToast("取消分享");
    }

    /**
     * 购买课程
     *
     * @param id
     */
    public void buyCourse(String id, int fromType) {
        // Purchase chain: course info, then checkPaying (pending-order check), then on failure
        // getMatchDisconut (discount dialog), then on submit willOrder (pre-order check), then
        // OrderInfoActivity. fromType is not used. A course that does not parse ends the chain
        // silently.
        getCourseInfo(id, new ResultCallback() {
            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    CourseInfo info = JsonUtils.parseCourseInfo(String.valueOf(j.getResult()));
                    if (info != null) {
                        // Skipped while a previous pending-order check is still running.
                        if(!ischecking){checkPaying(info);}
                    }
                } else {
                    showToast(j.getReason());
                }
            }
        });
    }

    public void editCourse(String id) {
        getCourseInfo(id, new ResultCallback() {
            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    CourseInfo info = JsonUtils.parseCourseInfo(String.valueOf(j.getResult()));
                    if (info != null) {
                        // Opened with the UPDATE code so that returning with data reloads the page
                        // and shows the edits.
                        goActivityForResult(TeacherEditCourse.class, info, 0, UPDATE);
                    }
                } else {
                    showToast(j.getReason());
                }
            }
        });
    }

    public void arrangeCourse(String id) {
        getCourseInfo(id, new ResultCallback() {
            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    CourseInfo info = JsonUtils.parseCourseInfo(String.valueOf(j.getResult()));
                    if (info != null) {
                        // Opens the arrangement screen with the parsed course; nothing is reloaded
                        // on return.
                        goActivity(ArrangeCourseAcvtivity.class, info);
                    }
                } else {
                    showToast(j.getReason());
                }
            }
        });
    }


    public void setPageTitle(final String title) {
        // Posted to the UI thread because the title view may only be touched there, and this
        // method may be called from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.titleBar.tvTitle.setText(title);
            }
        });
    }

    public void buyTrial(String id) {
        getCourseInfo(id, new ResultCallback() {
            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    CourseInfo info = JsonUtils.parseCourseInfo(String.valueOf(j.getResult()));
                    if (info != null) {
                        // Uses the same isFinish flag as the discount request, so a trial check
                        // cannot start while either one is running.
                        if (isFinish) {
                            applyAuditionBefore(info);
                        }
                    }
                } else {
                    showToast(j.getReason());
                }
            }
        });
    }


    private void checkPaying(final CourseInfo info) {
        // ischecking is set in onStart and cleared in onFinish, guarding buyCourse. A successful
        // response with an OrderView shows the order_toast confirmation, whose OK opens
        // OrderInfoActivity for that order. A failed response moves on to discount matching when
        // isFinish allows.
        ApiClient.checkCoursePaying(info.getId(), this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                ischecking = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ischecking = false;
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    final OrderView orderView = JsonUtils.parseOrderView(String.valueOf(j.getResult()));
                    if (orderView != null) {
                        // The field is replaced by the new dialog, so the listener below dismisses
                        // the dialog it belongs to.
                        meaasgeDialog = null;
                        meaasgeDialog = DialogHelper.showToastMessageDialog(JsWebActivity.this, getResources().getString(R.string.order_toast), new DialogHelper.ConfirmListener() {
                            @Override
                            public void cancel() {
                                if (meaasgeDialog != null) {
                                    meaasgeDialog.dismiss();
                                }
                            }

                            @Override
                            public void ok() {
                                if (meaasgeDialog != null) {
                                    meaasgeDialog.dismiss();
                                }
                                Intent intent = new Intent(JsWebActivity.this, OrderInfoActivity.class);
                                intent.putExtra("intent_object", orderView);
                                intent.putExtra("intent_string_two", "");
                                startActivity(intent);
                            }
                        });
                    }
                } else {
                    if (isFinish) {
                        getMatchDisconut(info);
                    }
                }
            }
        });

    }

    public void onGoback() {
        // Runs on the UI thread. It goes back one page in web history if possible, otherwise
        // closes the activity, like the back key.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding.webview != null && binding.webview.canGoBack()) {
                    binding.webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void getMatchDisconut(final CourseInfo info) {
        // isFinish is false for the duration of the request. A successful response builds the
        // signup dialog from the discounts and the course type. Submitting it records the chosen
        // count and starts willOrder; the check callback records isallow for that order.
        ApiClient.getMatchedDiscount(info.getId(), this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                isFinish = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                isFinish = true;
            }

            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    MatchDiscount discount = JsonUtils.parseValue(j.getResult(), MatchDiscount.class);
                    int num = 0;
                    int delnum = 0;
                    int studentCount = 0;
                    String price = "";
                    StringBuffer buffer = new StringBuffer();
                    List<Favour> l = discount.getDiscount();
                    // Joins discount details with ";\n" and ends the last with ";", for example
                    // "A" and "B" give "A;\nB;". An empty list gives "".
                    for (int i = 0; i < l.size(); i++) {
                        Favour favour = l.get(i);
                        if (i == l.size() - 1) {
                            buffer.append(favour.getDetail() + ";");
                        } else {
                            buffer.append(favour.getDetail() + ";\n");
                        }
                    }
                    meaasgeDialog = null;
                    // Type 2 passes the student count, total as delnum, the price, and num of -11
                    // or 100 depending on allowJoinCount. Type 3 passes total as num with -13 as
                    // studentCount. Type 4 passes -11 and -13. Other types pass zeros and an empty
                    // price. These values go to the dialog unchanged.
                    if (info.getType() == 2) {
                        studentCount = discount.getStudentCount();
                        delnum = info.getTotalNum();
                        price = info.getFinalPrice() + "";
                        if (info.getAllowJoinCount() > 1) {
                            num = -11;
                        } else {
                            num = 100;
                        }
                    }else if (info.getType() == 3){
                        num = info.getTotalNum();
                        price = info.getFinalPrice() + "";
                        studentCount = -13;
                    } else if (info.getType() == 4) {
                        price = info.getFinalPrice() + "";
                        studentCount = -13;
                        num = -11;
                    }
                    meaasgeDialog = DialogHelper.showSignupDialog(JsWebActivity.this, studentCount, buffer.toString(), num, delnum, price, new DialogHelper.SignupListener() {
                        @Override
                        public void close() {
                            if (meaasgeDialog != null) {
                                meaasgeDialog.dismiss();
                            }
                        }

                        @Override
                        public void submit(int i) {
                            // Example: submit(2) stores 4, which willOrder sends as "4".
                            temp = i * 2;
                            if (meaasgeDialog != null) {
                                meaasgeDialog.dismiss();
                            }
                            willOrder(info);
                        }

                        @Override
                        public void check(int i) {
                            isallow = i;
                        }
                    });
                }
            }
        });
    }

    private void willOrder(final CourseInfo info) {
        // Sends the course id with temp and isallow as strings. On success it opens the order
        // screen with request code 19 and resets both to 0 and 1 for the next purchase; on failure
        // it keeps them and shows the reason.
        ApiClient.checkBuyCourseBefore(info.getId(), String.valueOf(temp), String.valueOf(isallow), this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    OrderView orderView = JsonUtils.parseOrderView(String.valueOf(j.getResult()));
                    Intent intent = new Intent(JsWebActivity.this, OrderInfoActivity.class);
                    intent.putExtra("intent_object", orderView);
                    intent.putExtra("intent_string_one", info.getId());
                    startActivityForResult(intent, 19);
                    temp = 0;
                    isallow = 1;
                } else {
                    showToast(j.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }
        });
    }

    private void applyAuditionBefore(final CourseInfo info) {
        // isFinish is false for the duration of the request. Success with an Audition opens the
        // trial application screen with the course. Error code "20215" shows the reason and, if an
        // Order comes back, opens payment for it with "intent_string_three" set. Any other error
        // only shows the reason.
        ApiClient.checkTrialApplyBefore(info.getId(), this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                isFinish = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                isFinish = true;
            }

            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    Audition audition = JsonUtils.parseValue(j.getResult(), Audition.class);
                    if (audition != null) {
                        Intent intent = new Intent(JsWebActivity.this, CourseApplyAudition.class);
                        intent.putExtra("intent_object", audition);
                        intent.putExtra("intent_object1", info);
                        startActivity(intent);
                    }
                } else {
                    if (j.getErrorCode().equals("20215")) {
                        showToast(j.getReason());
                        Order order = JsonUtils.parseValue(j.getResult(), Order.class);
                        if (order != null) {
                            Intent intent = new Intent(JsWebActivity.this, PayWayActivity.class);
                            intent.putExtra("intent_object", order);
                            intent.putExtra("intent_string_three", "");
                            startActivity(intent);
                        }
                    } else {
                        showToast(j.getReason());
                    }
                }
            }
        });
    }

    private void getCourseInfo(String id, com.lzy.okgo.callback.Callback callback) {
        // Every course action here starts from this lookup; the caller's callback parses the
        // result.
        ApiClient.findCourseById(id, this, callback);
    }

    public void deleteCourse(String id) {
        // A successful delete shows the server's message and closes this page; a failure only
        // shows the message.
        ApiClient.deleteCourse(id, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    showToast(j.getReason());
                    finish();
                } else {
                    showToast(j.getReason());
                }
            }
        });
    }


    public JsLocation getJsLocation() {//获取用户位置信息
        // Returns the shared instance, so a caller holding it sees later writes from the location
        // listener.
        return jsLocation;
    }


    public void openMap(final double lat, final double lng, final String name, final String addr) {
        // Passes the coordinates, name and address straight to MapUtils.openMapMarker.
        MapUtils.openMapMarker(JsWebActivity.this, lat, lng, name, addr);
    }

    public void openPay(String id, final String successUrl) {
        // Fetches the order and opens the payment screen with it. successUrl is passed as
        // "intent_string_url", the same key this activity reads its page address from.
        ApiClient.getOrderDetail(id, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult j) {
                if (j.isSuccess()) {
                    Order order = JsonUtils.parseValue(j.getResult(), Order.class);
                    Intent intent = new Intent(JsWebActivity.this, PayWayActivity.class);
                    intent.putExtra("intent_object", order);
                    intent.putExtra("intent_string_url", successUrl);
                    startActivity(intent);
                } else {
                    showToast(j.getReason());
                }
            }
        });

    }

    public void openJsweb(String url, boolean show) {
        // Opens another instance of this activity. "intent_string_one" gives it a solid title bar
        // that does not fade, and "intent_string_four", added when show is true, makes its share
        // button visible.
        Intent intent = new Intent(this, JsWebActivity.class);
        intent.putExtra("intent_string_url", url);
        intent.putExtra("intent_string_one", "");
        if (show) {
            intent.putExtra("intent_string_four", "");
        }
        startActivity(intent);
    }
}
