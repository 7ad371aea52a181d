/*
 * Static helpers read and write app data in the default Realm: region and grade lists, access
 * tokens, launch-page data, message settings, cached chat users, custom system messages and cached
 * API responses. Each call opens its own Realm instance. List reads return detached copies, while
 * single-object reads return live objects. Saves use copyToRealmOrUpdate, so an object whose
 * primary key is already stored replaces the stored one. System messages are looked up by userId
 * and tracked through an isread flag: one method fetches the last message, one marks them all read
 * and one counts the unread ones.
 */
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
        // Every read and write in this class except saveDistricts is bracketed by beginTransaction()
        // and commitTransaction() on the instance from Realm.getDefaultInstance(). Keep each pair together when editing.
        // Methods that hand back a copy, a count or nothing close that instance; those that hand back
        // a live object leave it open, because the caller still reads the object.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // copyFromRealm detaches the results, so the list stays readable after the close below. An
        // empty table gives an empty list.
        List<GradeInfo> list = realm.copyFromRealm(realm.where(GradeInfo.class).findAll());
        realm.commitTransaction();
        realm.close();
        return list;
    }

    public static List<DistrictInfo> getDistricts() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The same copy-then-close read as getGrades, here for region records.
        List<DistrictInfo> list = realm.copyFromRealm(realm.where(DistrictInfo.class).findAll());
        realm.commitTransaction();
        realm.close();
        return list;
    }

    /**
     * 保存地区信息到数据库
     */
    public static void saveDistricts(final List<DistrictInfo> districtInfos) {
        Realm realm = Realm.getDefaultInstance();
        // This is the only save that goes through a Realm.Transaction callback instead of the
        // beginTransaction() and commitTransaction() pair.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Rows with matching primary keys are overwritten and the rest are inserted. The
                // transaction commits when execute returns; if execute throws, the transaction is
                // cancelled and the exception passes on.
                realm.copyToRealmOrUpdate(districtInfos);
            }
        });
        realm.close();
    }

    /**
     * 保存年级信息到数据库
     */
    public static void saveGrades(List<GradeInfo> gradeInfos) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(gradeInfos);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 获取AccessToken对象
     */
    public static AccessToken getAccessToken(String userid) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // findFirst gives null when no row has this id.
        AccessToken token = realm.where(AccessToken.class).equalTo("id", userid).findFirst();
        realm.commitTransaction();
        return token;
    }

    /**
     * 保存AccessToken对象
     */
    public static void saveAccessToken(AccessToken token) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(token);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 获取运营启动页数据
     */
    public static LaunchData getLaunchData(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        LaunchData data = realm.where(LaunchData.class).equalTo("id", id).findFirst();
        realm.commitTransaction();
        return data;
    }

    /**
     * 按 startDate 降序排列后取一条启动页数据
     *
     */
    public static LaunchData getLatestLaunchData() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Sorting by startDate in descending order puts the latest date first. For example, start
        // dates 10, 30 and 20 yield the row with 30. With no rows, data stays null.
        RealmResults<LaunchData> results = realm.where(LaunchData.class).findAllSorted("startDate", Sort.DESCENDING);
        LaunchData data = null;
        if (null != results && results.size() > 0) {
            data = results.first();
        }
        realm.commitTransaction();
        return data;
    }

    /**
     * 存储运营启动页数据对象
     */
    public static void saveLaunchData(LaunchData launchData) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(launchData);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 保存用户消息推送设置
     */
    public static void saveMessageSetting(MessageSetting setting) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(setting);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 获取用户消息推送设置
     */
    public static MessageSetting getMessageSetting(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // null when no setting is stored for this id.
        MessageSetting setting = realm.where(MessageSetting.class).equalTo("id", id).findFirst();
        realm.commitTransaction();
        return setting;
    }

    /**
     * 缓存用户信息
     */
    public static void saveChatUser(ChatUser chatuser) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(chatuser);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 获取缓存用户信息
     */
    public static ChatUser getChatUser(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ChatUser user = realm.where(ChatUser.class).equalTo("id", id).findFirst();
        realm.commitTransaction();
        return user;
    }

    /**
     * 缓存系统消息
     */
    public static void saveSysMessage(CoustomSysMessage msg) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(msg);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 获取系统消息
     */
    public static CoustomSysMessage getSysMessage(String userId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmResults<CoustomSysMessage> results = realm.where(CoustomSysMessage.class).equalTo("userId", userId).findAll();
        // No sort is applied, so last() takes the final element in the order Realm returns. No
        // matching rows gives null.
        CoustomSysMessage msg = results.isEmpty() ? null : results.last();
        realm.commitTransaction();
        return msg;
    }


    /**
     * 将该用户的所有系统消息的 isread 置为 1
     */
    public static void markSysMessagesRead(String userId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Setting isread on live objects inside the open transaction is what persists the change,
        // and the commit below writes all the updates together.
        for (CoustomSysMessage msg : realm.where(CoustomSysMessage.class).equalTo("userId", userId).findAll()) {
            msg.setIsread(1);
        }
        realm.commitTransaction();
        realm.close();

    }

    /**
     * 计算该用户 isread 不为 1 的系统消息数量
     */
    public static int countUnreadSysMessages(String userId) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Any isread value other than 1 counts as unread; for isread values 1, 0 and 0 the result
        // is 2. count() returns a long, which is narrowed to int.
        int unread_count = (int) realm.where(CoustomSysMessage.class).equalTo("userId", userId).notEqualTo("isread", 1).count();
        realm.commitTransaction();
        realm.close();
        return unread_count;
    }

    /**
     * 缓存接口数据
     */
    public static void saveCacheData(CacheData data) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * 获取缓存接口数据
     */
    public static CacheData getCacheData(String id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // null when this id was never cached.
        CacheData data = realm.where(CacheData.class).equalTo("id", id).findFirst();
        realm.commitTransaction();
        return data;
    }

    /**
     * 缓存用户基本信息
     */
    public static void cacheBaseInfo() {
        // Constant.baseInfo must be non-null, because its id becomes the cache key and its JSON
        // the content. A later getCacheData with that id returns this entry.
        CacheData data = new CacheData();
        data.setContent(JsonUtils.toJson(Constant.baseInfo));
        data.setId(Constant.baseInfo.id);
        saveCacheData(data);
    }


}
