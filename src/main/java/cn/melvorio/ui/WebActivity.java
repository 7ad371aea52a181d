/*
 * Hosts a JsWebView that loads a page address passed in the launching intent and registers a
 * WebApi object, given this activity, as its JavaScript interface. The web view also keeps the
 * title bar and progress bar in step with the page. The public methods turn course, order and map
 * actions into ApiClient requests and open other screens with the parsed results. Purchase runs as
 * a chain: course lookup, pay-check, an optional discount dialog, an order pre-check, then the
 * order screen. The requesting, canPrompt, dialog, selectedCount and payType fields are shared
 * across those callbacks, and the two flags keep a step from starting again while its request is
 * still running.
 */
package cn.melvorio.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityWebBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.customview.JsWebView;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.MapUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.model.Audition;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.Favour;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MatchDiscount;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.model.js.JsLocation;
import cn.melvorio.web.WebApi;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * web页
 */
public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;
    /**
     * Request code used by editCourse. onActivityResult reloads the page only for this code
     * (1091), and only when result data is present.
     */
    private static final int REQUEST_CODE_EDIT = 1091;
    /**
     * Page address read from the intent in initView. initData may extend it with an access-token
     * query before loading it.
     */
    private String url;
    /**
     * True from onStart to onFinish of the pay-check in confirmOrder. purchaseCourse skips
     * confirmOrder while it is set, so a second purchase response arriving in that window is
     * dropped.
     */
    private boolean requesting = false;
    /**
     * Cleared while the discount query or the audition pre-check is running, and set again in
     * their onFinish. applyAudition and the pay-check's failure branch act only while it is true.
     */
    private boolean canPrompt = true;
    /**
     * Quantity sent with the order pre-check. It is set from the signup dialog and reset to 0
     * after a successful pre-check.
     */
    private int selectedCount;
    /**
     * Most recent dialog shown. Both dialog listeners dismiss through this field rather than
     * through a local reference.
     */
    private AlertDialog dialog;
    /**
     * Pay type sent with the order pre-check. The signup dialog's check callback changes it, and
     * it is reset to 1 after a successful pre-check.
     */
    private int payType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        binding = (ActivityWebBinding) getViewDataBinding();
        setupWebView(binding.webView);
        // Every navigation request is handled here and true is always returned, so the WebView
        // never navigates on its own. openOutsidePage decides first, and the address is loaded in
        // this same view only when it returns false.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!openOutsidePage(url))
                    view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title bar's text view may be absent, so the page title is shown only when
                // that view exists.
                if (binding.titleBar.tvTitle != null) {
                    binding.titleBar.tvTitle.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100 and shown for any lower value. For
                // example, 40 shows the bar filled to 40.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setProgress(newProgress);
            }
        });
        // Read here but loaded only in initData, which relies on this value being set first.
        url = getIntent().getStringExtra("intent_string_url");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With the "intent_string_one" extra, the page needs the stored token for Constant.UUID,
        // so url becomes url + "?accessToken=" + the token. If no token is stored, nothing is
        // loaded at all.
        if (getIntent().hasExtra("intent_string_one")) {
            AccessToken token = RealmDao.getAccessToken(Constant.UUID);
            if (token != null) {
                url += ("?accessToken=" + token.getAccess_token());
                binding.webView.loadUrl(url);
            }
        } else {
            binding.webView.loadUrl(url);
        }
        // log the url without the access token
        LogUtils.debug("url", getIntent().getStringExtra("intent_string_url") + "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(JsWebView webView) {
        webView.setJavascriptInterface(new WebApi(this));
        // Clears the cache, disk files included, each time the view is set up, so every open
        // starts without cached pages.
        webView.clearCache(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setSoundEffectsEnabled(true);
        webView.setKeepScreenOn(false);
        // Appends " lessonapp" to the default agent string, giving pages a marker they can read.
        // For example, "Mozilla/5.0 ..." becomes "Mozilla/5.0 ... lessonapp".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " lessonapp");
        LogUtils.debug("TAG", "User Agent:" + webView.getSettings().getUserAgentString());
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key first walks the web history. Default handling runs only when there is no
        // page to return to, or for any other key.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                result = true;
            }
        }
        if (!result) {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // binding is assigned only in initView, so each lifecycle hook checks it before forwarding
        // to the WebView.
        if (binding != null) {
            binding.webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.binding != null) {
            this.binding.webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Destroying the WebView releases its page. Nothing may use binding.webView after this
            // point.
            binding.webView.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for the edit screen's result with data attached. Other request codes, such
        // as 19 from submitOrder, go only to the base handler.
        if (data != null && requestCode == REQUEST_CODE_EDIT) {
            if (binding.webView != null) {
                binding.webView.reload();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * First step of the purchase chain. It looks the course up by id, then starts the pay-check
     * unless one is already running. A failed lookup shows the server's reason, and a course that
     * fails to parse is ignored without any message.
     */
    public void purchaseCourse(String courseId, int type) {
        sendRequest(courseId, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    CourseInfo courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                    if (courseInfo != null) {
                        if (!requesting) {
                            confirmOrder(courseInfo);
                        }
                    }
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    /**
     * Looks the course up and opens the edit screen for a result with REQUEST_CODE_EDIT. When that
     * screen returns with data, this page reloads.
     */
    public void editCourse(String courseId) {
        sendRequest(courseId, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    CourseInfo courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                    if (courseInfo != null) {
                        goActivityForResult(TeacherEditCourse.class, courseInfo, 0, REQUEST_CODE_EDIT);
                    }
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }


    /**
     * Looks the course up and opens the arrange screen with it. No result is expected back.
     */
    public void arrangeCourse(String course) {
        sendRequest(course, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    CourseInfo courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                    if (courseInfo != null) {
                        goActivity(ArrangeCourseAcvtivity.class, courseInfo);
                    }
                } else {
                    showToast(result.getReason());
                }
            }
        });

    }

    /**
     * Posts to the UI thread, so it can be called from any thread. Unlike onReceivedTitle, it does
     * not check tvTitle for null.
     */
    public void setTitleText(final String title){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.titleBar.tvTitle.setText(title);
            }
        });

    }


    /**
     * Looks the course up and starts the audition pre-check only when no discount query or
     * audition check is running.
     */
    public void applyAudition(String course) {
        sendRequest(course, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    CourseInfo courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                    if (courseInfo != null) {
                        if (canPrompt) {
                            startAudition(courseInfo);
                        }
                    }
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    /**
     * Pay-check for the course. A success with an order view shows a confirm dialog, and its ok
     * button opens OrderInfoActivity with that view and an empty "intent_string_two". Any
     * unsuccessful result moves on to the discount dialog, if canPrompt allows it.
     */
    private void confirmOrder(final CourseInfo course) {
        ApiClient.checkCoursePaying(course.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                requesting = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                requesting = false;
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    final OrderView orderView = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    if (orderView != null) {
                        dialog = null;
                        dialog = DialogHelper.showToastMessageDialog(WebActivity.this,
                                getResources().getString(R.string.order_toast),
                                new DialogHelper.ConfirmListener() {

                                    @Override
                                    public void ok() {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        // orderView is final so that the listener can still hand
                                        // it to OrderInfoActivity after the network callback has
                                        // returned.
                                        final Intent intent = new Intent(WebActivity.this, OrderInfoActivity.class);
                                        intent.putExtra("intent_object", orderView);
                                        intent.putExtra("intent_string_two", "");
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void cancel() {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                    }
                } else if (canPrompt) {
                    showDiscountDialog(course);
                }
            }
        });
    }

    /**
     * 返回上一页
     */
    public void goBack() {
        // Runs on the UI thread, so it can be called from another thread. It goes back one page in
        // the web history, or finishes the activity when that history is empty.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 如果可以返回上一页，则返回，否则关闭
                if (binding.webView != null && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });

    }


    /**
     * 查询课程折扣信息
     */
    private void showDiscountDialog(final CourseInfo course) {
        // Queries the matched discounts, then shows the signup dialog, whose submit passes the
        // chosen amount on to submitOrder. canPrompt stays false for the whole request.
        ApiClient.getMatchedDiscount(course.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                canPrompt = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canPrompt = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    MatchDiscount match = JsonUtils.parseValue(result.getResult(), MatchDiscount.class);
                    StringBuffer sb = new StringBuffer();
                    List<Favour> list = match.getDiscount();
                    // Joins the discount details with ";" plus a line break, and gives the last
                    // one ";" only. Details "A" and "B" give "A;", a line break, then "B;". An
                    // empty list gives an empty string.
                    for (int i = 0; i < list.size(); i++) {
                        Favour favour = list.get(i);
                        if (i == list.size() - 1) {
                            sb.append(favour.getDetail() + ";");
                        } else {
                            sb.append(favour.getDetail() + ";\n");
                        }
                    }
                    dialog = null;
                    int fullSum = 0;
                    int totalNum = 0;
                    String desp = "";
                    int discountSum = 0;
                    // dialog parameters depend on the course type (2, 3 or 4)
                    if (course.getType() == 2) {
                        // For type 2, the student count and the course total are passed, and
                        // discountSum is -11 when more than one join is allowed, otherwise 100.
                        fullSum = match.getStudentCount();
                        totalNum = course.getTotalNum();
                        desp = String.valueOf(course.getFinalPrice());
                        if (course.getAllowJoinCount() > 1) {
                            discountSum = -11;
                        } else {
                            discountSum = 100;
                        }
                    } else if (course.getType() == 3) {
                        // For type 3, the course total goes in the discountSum slot, and fixed
                        // values fill the other two.
                        discountSum = course.getTotalNum();
                        desp = String.valueOf(course.getFinalPrice());
                        totalNum = 0;
                        fullSum = -13;
                    } else if (course.getType() == 4) {
                        // Type 4 passes only the price plus fixed values. Any other type keeps the
                        // zeros and the empty price set above.
                        desp = String.valueOf(course.getFinalPrice());
                        fullSum = -13;
                        totalNum = 0;
                        discountSum = -11;
                    }
                    dialog = DialogHelper.showSignupDialog(WebActivity.this,
                            fullSum, sb.toString(), discountSum,
                            totalNum, desp,
                            new DialogHelper.SignupListener() {

                                @Override
                                public void submit(int account) {
                                    // The stored count is twice the dialog value, so an account of
                                    // 3 sends 6 to the pre-check.
                                    selectedCount = account * 2;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    submitOrder(course);
                                }

                                @Override
                                public void close() {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void check(int id) {
                                    // Only records the choice. It is read when submitOrder builds
                                    // its request.
                                    payType = id;
                                }
                            });
                }
            }
        });
    }


    /**
     * Order pre-check, sending the course id, selectedCount and payType as strings. On success the
     * order screen opens for a result with request code 19, and both fields go back to their
     * defaults. On failure the reason is shown and both fields keep their values.
     */
    private void submitOrder(final CourseInfo course) {
        ApiClient.checkBuyCourseBefore(course.getId(), String.valueOf(selectedCount), String.valueOf(payType), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    final OrderView orderView = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    Intent intent = new Intent(WebActivity.this, OrderInfoActivity.class);
                    intent.putExtra("intent_object", orderView);
                    intent.putExtra("intent_string_one", course.getId());
                    startActivityForResult(intent, 19);
                    selectedCount = 0;
                    payType = 1;
                } else {
                    showToast(result.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }
        });
    }

    /**
     * Audition pre-check. On success it opens the apply screen with the audition and the course.
     * canPrompt is false while it runs, which also blocks the discount dialog.
     */
    private void startAudition(final CourseInfo course) {
        ApiClient.checkTrialApplyBefore(course.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                canPrompt = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canPrompt = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Audition audition = JsonUtils.parseValue(result.getResult(), Audition.class);
                    if (audition != null) {
                        Intent intent = new Intent(WebActivity.this, CourseApplyAudition.class);
                        intent.putExtra("intent_object", audition);
                        intent.putExtra("intent_object1", course);
                        startActivity(intent);
                    }
                } else {
                    // Error code "20215" carries an order in its result. After the toast, the user
                    // is sent to PayWayActivity with that order and an empty
                    // "intent_string_three". Other errors only show the reason.
                    if (result.getErrorCode().equals("20215")) {
                        showToast(result.getReason());
                        Order order = JsonUtils.parseValue(result.getResult(), Order.class);
                        if (order != null) {
                            Intent intent = new Intent(WebActivity.this, PayWayActivity.class);
                            intent.putExtra("intent_object", order);
                            intent.putExtra("intent_string_three", "");
                            startActivity(intent);
                        }
                    } else {
                        showToast(result.getReason());
                    }
                }
            }
        });
    }

    /**
     * Course lookup by id shared by purchase, edit, arrange and audition. Each caller parses
     * CourseInfo from the result itself.
     */
    private void sendRequest(String course, Callback callback) {
        ApiClient.findCourseById(course, this, callback);
    }

    /**
     * Deletes the course and closes this screen on success. The server's reason is shown in both
     * cases.
     */
    public void deleteCourse(String course) {
        ApiClient.deleteCourse(course, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast(result.getReason());
                    finish();
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }



    /**
     * 获取地理位置
     */
    public JsLocation getJsLocation() {
        // Returns a new JsLocation on each call. No fields are set on it here.
        JsLocation mJsLocation = new JsLocation();
        return mJsLocation;
    }

    /**
     * 打开地图
     *
     * @param lng     经度
     * @param lat     纬度
     * @param name    位置名称
     * @param address 地址
     */
    public void openMap(double lng, double lat, String name, String address) {
        // Forwards the arguments with longitude before latitude, the same order this method takes
        // them.
        MapUtils.openMapMarker(this, lng, lat, name, address);
    }

    /**
     * 订单pay
     */
    public void payOrder(String orderId, final String url) {
        // Fetches the order, then opens PayWayActivity with it and the given url as
        // "intent_string_url". The order is passed on even if parsing returned null.
        ApiClient.getOrderDetail(orderId, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Order order = JsonUtils.parseValue(result.getResult(), Order.class);
                    Intent intent = new Intent(WebActivity.this, PayWayActivity.class);
                    intent.putExtra("intent_object", order);
                    intent.putExtra("intent_string_url", url);
                    startActivity(intent);
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }
}
