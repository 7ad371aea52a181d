/*
 * Uploads files to Ali OSS, first making sure a usable access token is at hand. Each entry point
 * looks up a cached OssToken in the default Realm by the current user id in Constant.UUID and by
 * the bucket that ApiClient.BUCKET_BY_TYPE maps the file type to. A token whose Expiration is
 * still in the future goes straight to ApiClient. Otherwise new credentials are requested with
 * ApiClient.requestOssAuth, stored under the same id and bucket, and then used. The three methods
 * share this flow and differ only in the ApiClient upload call they end in: one file with an
 * UploadListener, or a map of files sent to public or private upload.
 */
package cn.melvorio.util;

import android.content.Context;

import cn.melvorio.UploadListener;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.db.OssToken;
import cn.melvorio.wxapi.UploadCallback;

import io.realm.Realm;

import java.util.HashMap;

/**
 * Ali Oss上传器
 */
public class OssUploader {

    /**
     * Uploads the single file at path under objectKey in bucketName. The cache is keyed by
     * Constant.UUID, so a token saved for one user is not found after that field changes, and a
     * new one is requested.
     */
    public static void uploadFile(final Context context, final String fileType, final String path, final String bucketName, final String objectKey, final UploadListener uploadListener) {

        Realm realm = Realm.getDefaultInstance();
        OssToken ossToken = realm.where(OssToken.class)
                .equalTo("id", Constant.UUID)
                .equalTo("fileType", ApiClient.BUCKET_BY_TYPE.get(fileType))
                .findFirst();
        if (ossToken != null) {
            // The result is detached before realm.close(), because a managed Realm object can no
            // longer be read once its Realm is closed; the unmanaged copy can be handed on and
            // used later.
            ossToken = realm.copyFromRealm(ossToken);
        }
        realm.close();
        // Expiration is parsed as an ISO UTC timestamp. The token is reused only while that
        // instant is strictly after now, so a token at or past its expiry leads to a new request.
        if (ossToken != null && (DateUtils.parseIsoUtcToMillis(ossToken.realmGet$Expiration()) > System.currentTimeMillis())) {
            ApiClient.uploadFile(context, ossToken, fileType, bucketName, path, objectKey, uploadListener);
        } else {
            ApiClient.requestOssAuth(fileType, context, new ResultCallback() {
                @Override
                public void onResponse(JsonResult response) {
                    // On an unsuccessful response the method returns without uploading.
                    if (response.isSuccess()) {
                        final OssToken ossToken = JsonUtils.parseOssToken(String.valueOf(response.getResult()));
                        // Setting id and fileType to the same values the lookup filters on is what
                        // lets the next call find this token in the cache.
                        ossToken.realmSet$id(Constant.UUID);
                        ossToken.realmSet$fileType(ApiClient.BUCKET_BY_TYPE.get(fileType));

                        // The callback opens its own Realm instead of the one closed earlier.
                        // copyToRealmOrUpdate replaces an existing row with the same primary key
                        // instead of adding a second one.
                        Realm tokenRealm = Realm.getDefaultInstance();
                        tokenRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(ossToken);
                            }
                        });
                        tokenRealm.close();
                        // The unmanaged ossToken is passed rather than the Realm copy, so it stays
                        // readable after tokenRealm is closed.
                        ApiClient.uploadFile(context, ossToken, fileType, bucketName, path, objectKey, uploadListener);
                    }
                }
            });
        }
    }

    /**
     * Same token lookup and refresh as uploadFile, ending in ApiClient.uploadPublicFiles with the
     * whole files map and the UploadCallback.
     */
    public static void uploadFileWithListener(final Context context, final String fileType, final HashMap<String, String> files, final UploadCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        OssToken ossToken = realm.where(OssToken.class)
                .equalTo("id", Constant.UUID)
                .equalTo("fileType", ApiClient.BUCKET_BY_TYPE.get(fileType))
                .findFirst();
        if (ossToken != null) {
            ossToken = realm.copyFromRealm(ossToken);
        }
        realm.close();
        if (ossToken != null && (DateUtils.parseIsoUtcToMillis(ossToken.realmGet$Expiration()) > System.currentTimeMillis())) {
            ApiClient.uploadPublicFiles(context, ossToken, fileType, files, callback);
        } else {
            ApiClient.requestOssAuth(fileType, context, new ResultCallback() {
                @Override
                public void onResponse(JsonResult response) {
                    if (response.isSuccess()) {
                        final OssToken ossToken = JsonUtils.parseOssToken(String.valueOf(response.getResult()));
                        ossToken.realmSet$id(Constant.UUID);
                        ossToken.realmSet$fileType(ApiClient.BUCKET_BY_TYPE.get(fileType));

                        Realm tokenRealm = Realm.getDefaultInstance();
                        tokenRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(ossToken);
                            }
                        });
                        tokenRealm.close();
                        ApiClient.uploadPublicFiles(context, ossToken, fileType, files, callback);
                    }
                }
            });
        }
    }

    /**
     * 用私有空间上传多个
     *
     * @param context
     * @param fileType
     * @param files
     * @param callback
     */
    public static void uploadFileByType(final Context context, final String fileType, final HashMap<String, String> files, final UploadCallback callback) {
        // Same token lookup and refresh as the other two methods, ending in
        // ApiClient.uploadPrivateFiles.
        Realm realm = Realm.getDefaultInstance();
        OssToken ossToken = realm.where(OssToken.class)
                .equalTo("id", Constant.UUID)
                .equalTo("fileType", ApiClient.BUCKET_BY_TYPE.get(fileType))
                .findFirst();
        if (ossToken != null) {
            ossToken = realm.copyFromRealm(ossToken);
        }
        realm.close();
        if (ossToken != null && (DateUtils.parseIsoUtcToMillis(ossToken.realmGet$Expiration()) > System.currentTimeMillis())) {
            ApiClient.uploadPrivateFiles(context, ossToken, fileType, files, callback);
        } else {
            ApiClient.requestOssAuth(fileType, context, new ResultCallback() {
                @Override
                public void onResponse(JsonResult response) {
                    if (response.isSuccess()) {
                        final OssToken ossToken = JsonUtils.parseOssToken(String.valueOf(response.getResult()));
                        ossToken.realmSet$id(Constant.UUID);
                        ossToken.realmSet$fileType(ApiClient.BUCKET_BY_TYPE.get(fileType));

                        Realm tokenRealm = Realm.getDefaultInstance();
                        tokenRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(ossToken);
                            }
                        });
                        tokenRealm.close();
                        ApiClient.uploadPrivateFiles(context, ossToken, fileType, files, callback);
                    }
                }
            });
        }
    }
}
