/*
 * Holds one launch-screen image with its display window as a Realm row keyed by id. This class
 * declares no proxy interface, and its getters and setters read and write the fields directly.
 */
package cn.melvorio.model.db;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 运营启动页数据：图片地址和展示的起止时间（毫秒），按id存储。
 */
public class LaunchData extends RealmObject {

    /**
     * Realm allows only one row per id.
     */
    @PrimaryKey
    private String id;
    private String imageUrl;//启动图地址
    /**
     * Nothing here checks that startDate comes before endDate.
     */
    private long startDate;//开始展示时间
    private long endDate;//结束展示时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
