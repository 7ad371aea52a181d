package cn.melvorio.util;

import cn.melvorio.model.Constant;
import cn.melvorio.model.DistrictInfo;
import cn.melvorio.model.MessageSetting;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.model.db.CacheData;
import cn.melvorio.model.db.ChatUser;
import cn.melvorio.model.db.CoustomSysMessage;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.model.db.LaunchData;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * 封装数据操作
 *
 */

public class RealmDao {
    /**
     * 获取数据库里所有的年级信息
     */
    public static List<GradeInfo> getGrades() {
        // Every read and write in this class except saveDistricts is bracketed by h() and i() on
        // the instance from Realm.x(). Keep each pair together when editing.
        Realm realm = Realm.x();
        realm.h();
        List<GradeInfo> list = realm.c(realm.b(GradeInfo.class).g());
        realm.i();
        return list;
    }

    public static List<DistrictInfo> getDistricts() {
        Realm realm = Realm.x();
        realm.h();
        List<DistrictInfo> list = realm.c(realm.b(DistrictInfo.class).g());
        realm.i();
        return list;
    }

    /**
     * 保存地区信息到数据库
     */
    public static void saveDistricts(final List<DistrictInfo> districtInfos) {
        Realm realm = Realm.x();
        // This is the only save that goes through a Realm.Transaction callback instead of the h()
        // and i() pair.
        realm.a(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.b(districtInfos);
            }
        });
    }

    /**
     * 保存年级信息到数据库
     */
    public static void saveGrades(List<GradeInfo> gradeInfos) {
        Realm realm = Realm.x();
        realm.h();
        realm.b(gradeInfos);
        realm.i();
    }

    /**
     * 获取AccessToken对象
     */
    public static AccessToken getAccessToken(String userid) {
        Realm realm = Realm.x();
        realm.h();
        AccessToken token = realm.b(AccessToken.class).a("id", userid).i();
        realm.i();
        return token;
    }

    /**
     * 保存AccessToken对象
     */
    public static void saveAccessToken(AccessToken token) {
        Realm realm = Realm.x();
        realm.h();
        realm.b(token);
        realm.i();
    }

    /**
     * 获取运营启动页数据
     */
    public static LaunchData getLaunchData(String id) {
        Realm realm = Realm.x();
        realm.h();
        LaunchData data = realm.b(LaunchData.class).a("id", id).i();
        realm.i();
        return data;
    }

    /**
     * 按 startDate 升序排列后取一条启动页数据
     *
     */
    public static LaunchData getLatestLaunchData() {
        Realm realm = Realm.x();
        realm.h();
        RealmResults<LaunchData> results = realm.b(LaunchData.class).a("startDate", Sort.ASCENDING);
        LaunchData data = null;
        // Returns null when no launch data is stored.
        if (null != results && results.size() > 0) {
            data = results.a();
        }
        realm.i();
        return data;
    }

    /**
     * 存储运营启动页数据对象
     */
    public static void saveLaunchData(LaunchData launchData) {
        Realm realm = Realm.x();
        realm.h();
        realm.b(launchData);
        realm.i();
    }

    /**
     * 保存用户消息推送设置
     */
    public static void saveMessageSetting(MessageSetting setting) {
        Realm realm = Realm.x();
        realm.h();
        realm.b(setting);
        realm.i();
    }

    /**
     * 获取用户消息推送设置
     */
    public static MessageSetting getMessageSetting(String id) {
        Realm realm = Realm.x();
        realm.h();
        MessageSetting setting = realm.b(MessageSetting.class).a("id", id).i();
        realm.i();
        return setting;
    }

    /**
     * 缓存用户信息
     */
    public static void saveChatUser(ChatUser chatuser) {
        Realm realm = Realm.x();
        realm.h();
        realm.b(chatuser);
        realm.i();
    }

    /**
     * 获取缓存用户信息
     */
    public static ChatUser getChatUser(String id) {
        Realm realm = Realm.x();
        realm.h();
        ChatUser user = realm.b(ChatUser.class).a("id", id).i();
        realm.i();
        return user;
    }

    /**
     * 缓存系统消息
     */
    public static void saveSysMessage(CoustomSysMessage msg) {
        Realm realm = Realm.x();
        realm.h();
        realm.b(msg);
        realm.i();
    }

    /**
     * 获取系统消息
     */
    public static CoustomSysMessage getSysMessage(String userId) {
        Realm realm = Realm.x();
        realm.h();
        CoustomSysMessage msg = realm.b(CoustomSysMessage.class).a("userId", userId).g().b();
        realm.i();
        return msg;
    }


    /**
     * 将该用户的所有系统消息的 isread 置为 1
     */
    public static void markSysMessagesRead(String userId) {
        Realm realm = Realm.x();
        realm.h();
        for (CoustomSysMessage msg : realm.b(CoustomSysMessage.class).a("userId", userId).g()) {
            msg.setIsread(1);
        }
        realm.i();

    }

    /**
     * 计算该用户 isread 为 "1" 的系统消息数量
     */
    public static int countUnreadSysMessages(String userId) {
        Realm realm = Realm.x();
        realm.h();
        int unread_count = (int) realm.b(CoustomSysMessage.class).a("userId", userId).a("isread", "1").f();
        realm.i();
        return unread_count;
    }

    /**
     * 缓存接口数据
     */
    public static void saveCacheData(CacheData data) {
        Realm realm = Realm.x();
        realm.h();
        realm.b(data);
        realm.i();
    }

    /**
     * 获取缓存接口数据
     */
    public static CacheData getCacheData(String id) {
        Realm realm = Realm.x();
        realm.h();
        CacheData data = realm.b(CacheData.class).a("id", id).i();
        realm.i();
        return data;
    }

    /**
     * 缓存用户基本信息
     */
    public static void cacheBaseInfo() {
        // Requires Constant.baseInfo to be set, since a null one throws NullPointerException when
        // its id is read.
        CacheData data = new CacheData();
        data.setContent(JsonUtils.toJson(Constant.baseInfo));
        data.setId(Constant.baseInfo.id);
        saveCacheData(data);
    }


}
