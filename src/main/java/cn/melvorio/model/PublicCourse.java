package cn.melvorio.model;

/**
 * 公益课: a free public course and its live start.
 */
public class PublicCourse {
    private String id;
    private String title;
    private String imageUrl;
    private int enrollCount;//报名人数
    private int status;//直播状态
    private long liveStartDate;

    public PublicCourse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getEnrollCount() {
        return enrollCount;
    }

    public void setEnrollCount(int enrollCount) {
        this.enrollCount = enrollCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLiveStartDate() {
        return liveStartDate;
    }

    public void setLiveStartDate(long liveStartDate) {
        this.liveStartDate = liveStartDate;
    }
}
