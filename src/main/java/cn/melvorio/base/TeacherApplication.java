/*
 * Runs once per process at start-up. It sets the shared instance first, so code called during the
 * later setup can already reach it. It then prepares the messaging client, the Realm database with
 * a default configuration, the OkGo network client and the crash screens, and finally starts the
 * service that loads base data.
 */
package cn.melvorio.base;

import android.app.Application;
import android.content.Intent;

import cn.melvorio.service.InitDataService;
import cn.melvorio.ui.ErrorActivity;
import cn.melvorio.ui.WelComeActivity;
import cn.melvorio.util.NimManager;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.lzy.okgo.OkGo;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 应用入口: 初始化数据库、网络、云信和崩溃页，并启动基础数据的加载
 */
public class TeacherApplication extends Application {

    private static TeacherApplication instance;

    public static TeacherApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 云信在每个进程中都要初始化
        NimManager.getInstance().init(this);

        // Realm.init must run before the configuration builder is used.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().build());
        OkGo.getInstance().init(this);

        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create()
                .errorActivity(ErrorActivity.class)
                .restartActivity(WelComeActivity.class)
                .apply();

        // 年级、地区和启动图
        startService(new Intent(this, InitDataService.class));
    }
}
