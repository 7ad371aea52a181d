/*
 * Background worker that, for each non-null start intent, loads app startup data in three
 * independent steps: provinces from the local Realm cache or else the district web API, grade
 * lists fetched when missing or older than seven days, and the server's launch image. Network
 * results arrive in asynchronous callbacks, so onHandleIntent returns before they finish and the
 * steps do not wait on one another. The results are shared through Constant.proviences and the
 * RealmDao store, which later readers see once the callbacks have written them.
 */
package cn.melvorio.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import cn.melvorio.model.Constant;
import cn.melvorio.model.DistrictInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.model.db.LaunchData;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.NetworkUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class InitDataService extends IntentService {

    public InitDataService() {
        super("InitDataService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // 加载行政区划
            loadDistricts();
            // 获取所有年级
            refreshGradesIfStale();
            // 加载后台提供的启动图资源
            loadLaunchData();
        }
    }

    private void loadDistricts() {
        // Cached districts win: the request is made only when Realm returns null or an empty list,
        // so this method does not refresh a stored list.
        List<DistrictInfo> result = RealmDao.getDistricts();
        if (result != null && result.size() > 0) {
            Constant.proviences.clear();
            Constant.proviences.addAll(result);
        } else {
            // The base URL comes from the melvorio.district.base system property, falling back to
            // the default shown, and list is appended to form the endpoint.
            OkGo.<String>get(System.getProperty("melvorio.district.base", "http://apis.map.qq.com/ws/district/v1/") + "list")
                    .params("key", "YOUR_MAP_API_KEY")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.isSuccessful()) {
                                try {
                                    JSONObject object = JSON.parseObject(response.body());
                                    // Status 0 means success; the first element of the result
                                    // array is itself parsed as the DistrictInfo list.
                                    if (object.getIntValue("status") == 0) {
                                        List<DistrictInfo> districtInfoList = JSON.parseArray(JSON
                                                .parseArray(object.getString("result"))
                                                .getString(0), DistrictInfo.class);
                                        // 更新行政区划
                                        Constant.proviences.clear();
                                        // The in-memory list and the Realm cache receive the same
                                        // parsed list; any exception here is swallowed by the
                                        // catch below.
                                        Constant.proviences.addAll(districtInfoList);
                                        RealmDao.saveDistricts(districtInfoList);
                                    }
                                } catch (Exception ignore) {
                                    // 解析错误
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 年级一般很少变动，7天之后再刷新
     */
    public void refreshGradesIfStale() {
        List<GradeInfo> gradeInfos = RealmDao.getGrades();
        if (gradeInfos != null && gradeInfos.size() > 0) {
            // Staleness uses only the first grade's stored time; the window is 7*24*3600*1000 =
            // 604,800,000 ms, which still fits in an int. For example, grades stamped at time T
            // are fetched again on the first run after T + 604,800,000.
            long time = gradeInfos.get(0).getTime() + 7 * 24 * 3600 * 1000;
            if (time < System.currentTimeMillis()) {
                fetchGrades();
            }
        } else {
            fetchGrades();
        }
    }

    /**
     * 加载数据
     **/
    private void loadLaunchData() {
        // When no network is available the launch image step is skipped for this run.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ApiClient.getAppLaunchImage(this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        LaunchData launchData = JsonUtils.parseValue(result.getResult(), LaunchData.class);
                        if (launchData != null) {
                            // 获取缓存数据
                            LaunchData cache = RealmDao.getLaunchData(launchData.getId());
                            // For a new launch id the image is downloaded to files/launch/ as the
                            // id plus the URL's suffix, and the record is saved only once that
                            // download succeeds, so a failed download leaves no Realm entry and a
                            // later run tries again.
                            if (cache == null) {
                                String fileName = launchData.getId() + StringUtils.getFileSuffix(launchData.getImageUrl());
                                ApiClient.executeRequest(launchData.getImageUrl(), this,
                                        new FileCallback(getFilesDir() + "/launch/", fileName) {
                                            @Override
                                            public void onSuccess(Response<File> response) {
                                                RealmDao.saveLaunchData(launchData);
                                            }
                                        });
                            } else if (launchData.getStartDate() != cache.getStartDate()
                                    || launchData.getEndDate() != cache.getEndDate()) {
                                // 时间有变动，更新控制时间
                                cache.setEndDate(launchData.getEndDate());
                                // For a known id whose dates changed, only the cached start and
                                // end dates are replaced; the cached record's other fields stay as
                                // they were.
                                cache.setStartDate(launchData.getStartDate());
                                RealmDao.saveLaunchData(cache);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取年级信息
     */
    private void fetchGrades() {
        ApiClient.getAllGrades(this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<GradeInfo> gradeInfos = JsonUtils.parseGradeInfos(String.valueOf(result.getResult()));
                    if (gradeInfos != null && gradeInfos.size() > 0) {
                        // Every grade gets the same fetch time, which refreshGradesIfStale later
                        // reads back from the first grade to decide staleness.
                        for (GradeInfo gradeInfo : gradeInfos) {
                            gradeInfo.setTime(System.currentTimeMillis());
                        }
                        RealmDao.saveGrades(gradeInfos);
                    }
                }
            }
        });
    }
}
