/*
 * Bridges JavaScript calls from a JsWebActivity page to native actions through DSBridge. Each
 * public method reads named fields from the page's argument object and then either forwards them
 * to the activity, starts an Android activity, or calls the server through ApiClient. Methods that
 * also take a CompletionHandler answer the page later with a JSON-serialized JsResult. That result
 * is built from the shared Constant login state and the tokens stored through RealmDao.
 * Field-reading failures are caught and printed, so a malformed call from the page does nothing
 * instead of throwing into the bridge.
 */
package cn.melvorio.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.melvorio.base.TeacherApplication;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.LiveInfo;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.model.js.JSUser;
import cn.melvorio.model.js.JsResult;
import cn.melvorio.netease.live.activity.LiveVideoActivity;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.StudentListActivity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class BaseApi {

    /**
     * Set once in the constructor; every call that touches the UI is forwarded to this one
     * activity.
     */
    private JsWebActivity baseActivity;
    public static final String WEIXIN = "weixin";
    public static final String WEIBO = "weibo";
    public static final String QQ = "qq";

    public BaseApi(JsWebActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @JavascriptInterface
    public void loadLoginInfo(JSONObject obj,CompletionHandler handler){
        // Stays unfilled unless both the user id and the cached profile exist, so a logged-out
        // page receives the bare JsResult instead of a user.
        JsResult user=new JsResult();
        if(Constant.UUID!=null&&Constant.baseInfo!=null) {
            // The token lookup is keyed by the user id; with no stored token the user is still
            // reported, only without access and refresh tokens.
            AccessToken accessToken = RealmDao.getAccessToken(Constant.UUID);
            JSUser userInfo = new JSUser();
            userInfo.setId(Constant.UUID);
            userInfo.setType(Constant.UUROLE);
            if (accessToken != null) {
                userInfo.setAccess_token(accessToken.getAccess_token());
                userInfo.setRefresh_token(accessToken.getRefresh_token());
            }
            userInfo.setAvatar(Constant.baseInfo.avatar);
            userInfo.setNickName(Constant.baseInfo.nickName);
            userInfo.setRealName(Constant.baseInfo.realName);
            user.setSuccess(true);
            user.setResult(userInfo);
        }
        // Both branches reach this line, so the page's call always gets exactly one answer.
        handler.complete(JsonUtils.toJson(user));
    }

    @JavascriptInterface
    public void getLocation(JSONObject obj,CompletionHandler handler){
        // Whatever getJsLocation returns is serialized as is, with no JsResult wrapper around it.
        handler.complete(JsonUtils.toJson(baseActivity.getJsLocation()));
    }

    @JavascriptInterface
    public void startShare(JSONObject obj){
        baseActivity.startShare();
    }

    @JavascriptInterface
    public void openShare(JSONObject obj){
        // openShare and startShare are two page-side names for the same native share action; the
        // argument object is ignored by both.
        baseActivity.startShare();
    }

    @JavascriptInterface
    public void openChat(JSONObject obj) {
        try {
            // A missing "toId" throws JSONException here, so no chat screen opens.
            String toId = obj.getString("toId");
            baseActivity.goChatActivity(toId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void browserGoBack(JSONObject obj){
        try {
            // The broad catch also swallows anything thrown by the activity's own back handling,
            // not only parse errors.
            baseActivity.onGoback();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void mapMarker(JSONObject obj) {
        try {
            // All four fields are required; if any is missing, or a coordinate cannot be read as a
            // number, the call is dropped before openMap.
            double lat = obj.getDouble("lat");
            double lon = obj.getDouble("lon");
            String locationTitle = obj.getString("title");
            String locationTag  = obj.getString("content");
            baseActivity.openMap(lat, lon, locationTitle, locationTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startBuyCourseBefore(JSONObject obj) {
        try {
            String courseId = obj.getString("courseId");
            // getInt also throws when totalNum is absent or not numeric, so buyCourse runs only
            // when both values are present.
            int totalNum = obj.getInt("totalNum");
            baseActivity.buyCourse(courseId, totalNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startBuyTrialCourseBefore(JSONObject obj) {
        try {
            String courseId = obj.getString("courseId");
            // Only the course id is passed; a trial purchase carries no count.
            baseActivity.buyTrial(courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setPageTitle(JSONObject obj) {
        try {
            // A missing "title" ends the call here, so the current title is left as it was.
            String title = obj.getString("title");
            baseActivity.setPageTitle(title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startBuyOpenCourse(JSONObject obj, final CompletionHandler handler) {
        try {
            // Created before the request so that both callbacks fill and send the same object; on
            // error it is sent unfilled.
            final JsResult jsResult = new JsResult();
            String courseId = obj.getString("courseId");
            // baseActivity is passed as the request context; the outcome arrives later in one of
            // the two callbacks below.
            ApiClient.enrollPubCourse(courseId, baseActivity, new ResultCallback() {
                @Override
                public void onResponse(JsonResult res) {
                    // The success flag and payload are copied straight from the server reply, so
                    // the page sees exactly what the enrollment endpoint returned.
                    jsResult.setSuccess(res.isSuccess());
                    jsResult.setResult(res.getResult());
                    handler.complete(JsonUtils.toJson(jsResult));
                }

                @Override
                public void onError(Response<String> response) {
                    // The base class's error handling runs first, then the page is still answered
                    // so its call resolves.
                    super.onError(response);
                    handler.complete(JsonUtils.toJson(jsResult));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startLiveOpenCourse(JSONObject obj) {
        try {
            final String courseId = obj.getString("courseId");
            // This call has no handler, so the page gets no reply; the only visible outcomes are a
            // new live screen or a toast.
            ApiClient.getPubCourseLiveInfo(courseId, baseActivity, new ResultCallback() {
                @Override
                public void onResponse(JsonResult res) {
                    if (res.isSuccess()) {
                        // If the result cannot be parsed into LiveInfo, nothing opens and no
                        // message is shown.
                        LiveInfo liveInfo = JsonUtils.parseValue(res.getResult(), LiveInfo.class);
                        if (liveInfo != null) {
                            Intent intent = new Intent(baseActivity, LiveVideoActivity.class);
                            // The extras name the stream type, decoder and pull URL, then pass the
                            // live id, teacher id and room id under the generic intent_string keys
                            // in that order.
                            intent.putExtra("media_type", "livestream");
                            intent.putExtra("decode_type", "software");
                            intent.putExtra("videoPath", liveInfo.getPullUrl());
                            intent.putExtra("intent_string_one", liveInfo.getId());
                            intent.putExtra("intent_string_two", liveInfo.getTeacherId());
                            intent.putExtra("intent_string_three", liveInfo.getRoomId());
                            baseActivity.startActivity(intent);
                        }
                    } else {
                        // A server-side failure surfaces only as a toast showing the server's
                        // reason.
                        baseActivity.showToast(res.getReason());
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startPlayVideo(JSONObject obj) {
        try {
            String videoPath = obj.getString("url");
            // Uses the same player entry point as live playback, but for on-demand video, so the
            // three id slots are empty strings.
            baseActivity.startPlayVideo("videoondemand", "software", videoPath, "", "", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void refreshCourse(JSONObject obj) {
        try {
            String courseId = obj.getString("courseId");
            baseActivity.refreshCourse(courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openPay(JSONObject obj) {
        try {
            String orderNo = obj.getString("orderNo");
            // Both the order number and the success URL are required; if either is missing,
            // openPay is never called.
            String successUrl = obj.getString("successUrl");
            baseActivity.openPay(orderNo, successUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void editCourse(JSONObject obj) {
        try {
            String courseId = obj.getString("courseId");
            baseActivity.editCourse(courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openOpenCourseComment(JSONObject obj) {
        try {
            String courseId = obj.getString("courseId");
            // The comment page opens in another JsWebActivity, with an empty "intent_string_one"
            // passed alongside the URL built from the course id.
            Intent intent = new Intent(baseActivity, JsWebActivity.class);
            intent.putExtra("intent_string_one", "");
            intent.putExtra("intent_string_url", ApiClient.getOpenClassCommentUrl(courseId));
            baseActivity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void deleteCourse(JSONObject obj) {
        try {
            String courseId = obj.getString("courseId");
            baseActivity.deleteCourse(courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void closePage(JSONObject obj){
        try {
            // Closes only this activity; any exception from finish is printed and ignored.
            baseActivity.finish();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void startArrangeCourse(JSONObject obj){
        try {
            String id=obj.getString("courseId");
            // Catches Exception, so errors raised inside arrangeCourse are swallowed along with
            // parse errors.
            baseActivity.arrangeCourse(id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openCourseStudent(JSONObject obj){
        try {
            String courseId=obj.getString("courseId");
            Intent toStudentList = new Intent(baseActivity, StudentListActivity.class);
            // The course id goes under the generic "intent_string_one" key.
            toStudentList.putExtra("intent_string_one", courseId);
            baseActivity.startActivity(toStudentList);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void refreshToken(JSONObject obj,final CompletionHandler handler){
        // Sent unfilled on every failure path: no stored token, an unreadable reply, a reply
        // lacking either token, or a network error.
        final JsResult user=new JsResult();
        // With no stored token there is nothing to refresh, so the page is answered at once and no
        // request is made.
        if (RealmDao.getAccessToken(Constant.UUID) == null) {
            handler.complete(JsonUtils.toJson(user));
            return;
        }
        ApiClient.refreshAccessToken(new StringCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Both tokens must be non-empty to count; otherwise the stored token is left
                // untouched and failure is reported.
                AccessToken accessToken = JsonUtils.parseAccessToken(response.body());
                if (accessToken != null) {
                    if (!TextUtils.isEmpty(accessToken.getRefresh_token()) && !TextUtils.isEmpty(accessToken.getAccess_token())) {
                        //保存access_token,进行后续的请求
                        accessToken.setId(Constant.UUID);
                        // The id set just above lets later lookups by Constant.UUID, such as the
                        // one in loadLoginInfo, find these new tokens.
                        RealmDao.saveAccessToken(accessToken);
                        JSUser userInfo = new JSUser();
                        userInfo.setId(Constant.UUID);
                        userInfo.setType(Constant.UUROLE);
                        userInfo.setAccess_token(accessToken.getAccess_token());
                        userInfo.setRefresh_token(accessToken.getRefresh_token());
                        // Profile fields are optional here, unlike in loadLoginInfo, where a
                        // missing profile means no user; this reply also carries the phone as the
                        // account.
                        if(Constant.baseInfo!=null) {
                            userInfo.setAvatar(Constant.baseInfo.avatar);
                            userInfo.setNickName(Constant.baseInfo.nickName);
                            userInfo.setRealName(Constant.baseInfo.realName);
                            userInfo.setAccount(Constant.baseInfo.phone);
                        }
                        user.setSuccess(true);
                        user.setResult(userInfo);
                    }
                }
                handler.complete(JsonUtils.toJson(user));
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                handler.complete(JsonUtils.toJson(user));
            }
        });
    }

    @JavascriptInterface
    public void logOut(JSONObject object){
        try {
            // Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added
            // before startActivity.
            Context context= TeacherApplication.getInstance().getApplicationContext();
            Intent intent=new Intent(context,MainActivity.class);
            // The custom action marks this MainActivity launch as a logout rather than a plain
            // start.
            intent.setAction("login_out_action");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void openLogin(JSONObject obj){
        try {
            // Login is opened for a result tagged with Constant.LOGIN_REQ_CODE_ME.
            baseActivity.goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Opens the given url in a new web page; "showShare" is passed on to the activity
    @JavascriptInterface
    public void openPage(JSONObject object) {
        try{
            String url = object.getString("url");
            // getBoolean throws when "showShare" is absent, so a call carrying only a url opens
            // nothing; the flag is passed on as isModal.
            boolean isModal = object.getBoolean("showShare");
            baseActivity.openJsweb(url,isModal);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
