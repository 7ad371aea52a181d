/*
 * Serves as the base OkGo string callback for API calls. It parses each response body into a
 * JsonResult and passes it to the subclass's onResponse. The exception is error code "10401", for
 * which it refreshes the access token and replays the request. onStart saves the request, which
 * retry later re-sends with the new Authorization header and which reLogin uses to find the
 * activity kept in its tag. A failed refresh, an unusable token or an error response carrying
 * 10401 all end in reLogin, which opens MainActivity with the "login_out_action" action.
 */
package cn.melvorio.model;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.TeacherApplication;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.RealmDao;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

public abstract class ResultCallback extends StringCallback {

    /**
     * Set only in onStart, which casts the request to PostRequest, so this callback expects POST
     * requests. Before onStart runs, retry returns without doing anything and reLogin only prints
     * an exception.
     */
    private PostRequest request;

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        super.onStart(request);
        this.request = (PostRequest) request;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
        // A body that fails to parse is printed and treated as having no result, so nothing
        // further happens.
        JsonResult jsonResult = null;
        try {
            LogUtils.error("mm", response.toString());
            jsonResult = JsonUtils.parseJsonResult(response.body());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != jsonResult) {
            // AccessToken过期，重新登录
            if (jsonResult.errorCode.equals("10401")) {
                reLogin();
            }
        }
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // If parsing fails, a toast is shown and jsonResult stays null, so the response ends at
        // the debug log and onResponse is not called.
        JsonResult jsonResult = null;
        try {
            jsonResult = JsonUtils.parseJsonResult(response.body());
        } catch (Exception e) {
            Toast.makeText(TeacherApplication.getInstance(), "服务器异常,请稍后重试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        if (null != jsonResult) {
            // 处理AccessToken过期
            if (jsonResult.errorCode.equals("10401")) {
                // The refresh result is checked before use: if no token can be parsed, or either
                // the refresh or the access token string is empty, reLogin is called instead of
                // retry.
                ApiClient.refreshAccessToken(new StringCallback() {
                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        AccessToken accessToken = JsonUtils.parseAccessToken(response.body());
                        if (null == accessToken) {
                            ResultCallback.this.reLogin();
                            return;
                        }
                        if (TextUtils.isEmpty(accessToken.getRefresh_token())
                                || TextUtils.isEmpty(accessToken.getAccess_token())) {
                            ResultCallback.this.reLogin();
                            return;
                        }
                        // The token is saved under the fixed key Constant.UUID, the same key retry
                        // reads, so the replayed request picks up the new token.
                        accessToken.setId(Constant.UUID);
                        RealmDao.saveAccessToken(accessToken);
                        ResultCallback.this.retry();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        ResultCallback.this.reLogin();
                    }
                });
            } else {
                // Only results whose code is not 10401 reach the subclass; a 10401 response is
                // never delivered to onResponse.
                onResponse(jsonResult);
            }
        } else {
            LogUtils.debug("ResultCallback", "json数据错误");
        }
    }

    /**
     * 重试
     */
    public void retry() {
        // Overwrites the Authorization header with the stored access token, then re-executes the
        // request with the callback it already holds, so the replayed response goes through that
        // callback's handling again.
        AccessToken accessToken = RealmDao.getAccessToken(Constant.UUID);
        if (null == accessToken || request == null) {
            return;
        }
        request.headers("Authorization", accessToken.getAccess_token());
        request.execute(request.getCallback());
    }
    /**
     * The activity used to start MainActivity is whatever was set as the request's tag, so callers
     * must tag requests with a BaseActivity for the logout navigation to happen.
     */
    public void reLogin() {
        try {
            // Any failure is only printed, including request still being null or request.getTag() not
            // returning a BaseActivity.
            Intent intent = new Intent((BaseActivity) request.getTag(), MainActivity.class);
            intent.setAction("login_out_action");
            ((BaseActivity) request.getTag()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the parsed result of each successful response that parsed and did not carry code
     * 10401.
     */
    public abstract void onResponse(JsonResult result);
}
